/*
 * Backs a grid of custom face images, holding a list of CustomFaceItem and sizing every cell as a
 * square from the screen width. The entry whose emoji id equals MyFaceListActivity's add type is
 * drawn as a fixed add icon, and every other entry is loaded from its URL. addItem inserts new
 * faces at index 1, just after that entry, while setItems swaps the whole list. Each row's
 * ImageView is kept in a ViewHolder stored in the view's tag, so recycled views skip the lookup.
 */
package com.galrodex.zaldador.ui.face.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldador.utilslib.bean.CustomFaceItem;
import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ext.GlideExtKt;
import com.galrodex.zaldador.ui.face.ui.MyFaceListActivity;
import com.galrodex.zaldador.util.DodScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFaceAdapter extends BaseAdapter {
    /**
     * Side length in pixels of each square cell. It is computed once in the constructor and
     * applied only when a cell is first inflated.
     */
    public int itemSize = 0;
    public List<CustomFaceItem> items = new ArrayList<>();
    public Context context;

    public MyFaceAdapter(Context context) {
        this.context = context;
        // four columns across the screen width minus the fixed margins
        itemSize = (DodScreenUtil.getScreenWidth(context) - DodScreenUtil.dp2px(13.799999f) - DodScreenUtil.dp2px(112f)) / 4;
    }

    /**
     * Duplicates are found by List.contains, which uses equals. The size check keeps add(1, ...)
     * within bounds, so nothing is added while the list is empty.
     */
    public void addItem(CustomFaceItem item) {
        // index 0 holds the "add" entry, so new faces go right after it
        if (!items.contains(item) && items.size() > 0) {
            items.add(1, item);
            notifyDataSetChanged();
        }
    }
    /**
     * The caller's list is kept by reference, not copied, so later changes to it appear on the
     * next redraw.
     */
    public void setItems(List<CustomFaceItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return (items == null || position < 0 || position >= items.size()) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // The size is set only on a fresh inflate, because a recycled view keeps the layout params
        // it was given then.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_my_face, null);
            vh = new ViewHolder();
            vh.image = convertView.findViewById(R.id.siv_img);
            ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) vh.image.getLayoutParams();
            imgParams.width = imgParams.height = itemSize;
            vh.image.setLayoutParams(imgParams);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Position is bounds-checked as in getItem, so an out-of-range position returns the view
        // without loading an image.
        if (items != null && position >= 0 &&  position < items.size()) {
            CustomFaceItem item = items.get(position);
            if (MyFaceListActivity.Companion.getTypeAdd() == item.getEmoji_id()) {
                GlideExtKt.loadResource(R.drawable.ic_custom_face_add, vh.image);
            } else {
                GlideExtKt.loadUrl(item.getEmoji_url(), vh.image, true);
            }
        }
        return convertView;
    }
    public class ViewHolder {
        public ImageView image;
    }
}
