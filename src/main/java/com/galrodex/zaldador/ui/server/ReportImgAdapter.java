/*
 * Grid adapter for report images in which each cell is a square thumbnail sized so three fit
 * across the screen. Items of type 0 show an add placeholder without a close button; other items
 * load their image path with Glide and show a close button. Tapping it removes the item from the
 * list, tells the CallBack and refreshes the grid.
 */
package com.galrodex.zaldador.ui.server;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.galrodex.zaldador.R;
import com.galrodex.zaldador.util.DodScreenUtil;
import com.galrodex.model.bean.UploadImgBean;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public class ReportImgAdapter extends BaseAdapter {
    /**
     * setItems replaces this with the caller's own list, so removals in getView also change that
     * list.
     */
    public List<UploadImgBean> items = new ArrayList<>();
    public CallBack callBack;
    public Context context;
    public int itemWidth = 0;

    public ReportImgAdapter(Context context) {
        this.context = context;
        int screenWidth = DodScreenUtil.getScreenWidth(context);
        int totalMargin = DodScreenUtil.dp2px(96f);
        int spacingBetweenItems = DodScreenUtil.dp2px(6f);
        // Width of one square cell: screen width minus 96dp of margins, split across three
        // columns, minus 6dp spacing; for a 1080px screen with margin and spacing of 288 and 18
        // pixels, (1080 - 288) / 3 - 18 = 246.
        itemWidth = (screenWidth - totalMargin) / 3 - spacingBetweenItems;
    }

    /**
     * Skips duplicates as judged by equals; it does not notify, so the grid shows the item only
     * after a later notifyDataSetChanged or setItems.
     */
    public void addItem(UploadImgBean item) {
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setItems(List<UploadImgBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when an item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and sized to itemWidth once; recycled cells keep that size and
        // get their holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_circle_report_img, null);
            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.siv_img);
            holder.closeView = convertView.findViewById(R.id.iv_close);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)holder.image.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;
            holder.image.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        // Out-of-range positions return the cell without binding it.
        if (items == null || position < 0 || position >= items.size()) {
            return convertView;
        }

        UploadImgBean item = items.get(position);
        // Type 0 marks the add placeholder, which has no close button and so cannot be removed.
        if (0 == item.getType()) {
            holder.closeView.setVisibility(View.GONE);
            Glide.with(holder.image.getContext())
                    .load(R.drawable.ic_img_add)
                    .into(holder.image);
        } else {
            holder.closeView.setVisibility(View.VISIBLE);
            Glide.with(holder.image.getContext())
                    .load(item.getImgPath())
                    .into(holder.image);
        }

        // Set again on every bind because a recycled cell shows a new position; the listener
        // captures this bind's position and item.
        holder.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by position, then reports the removed item and redraws.
                items.remove(position);
                if (callBack != null)callBack.onImageRemoved(item);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public ShapeableImageView image;
        public ImageView closeView;
    }
    public interface CallBack {
        void onImageRemoved(UploadImgBean removedItem);
    }
}
