/*
 * Binds a list of activity share items to a RecyclerView of square images. Each image loads the
 * item's dy_pic URL with Glide, and a tap is passed on to an ImgOnClickListener. The image size
 * comes from a dimension resource that the constructor reads once and that is applied to every
 * bound image. Callers create the adapter with a Context, then call setList and, if they want
 * taps, setImgOnClickListener. The listener is read when the tap happens, so it can be set after
 * binding.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.ArrayList;

public class CustomInviteJoinGroupImgAdapter extends RecyclerView.Adapter<CustomInviteJoinGroupImgAdapter.ShareActivityViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setList runs. setList stores the caller's list
     * reference rather than a copy.
     */
    private ArrayList<CustomJoinSubGroupCard.CustomJoinSubGroupCardDyItem> imgBeanList = new ArrayList<>();

    /**
     * Pixel size used for both the width and the height of each image. getDimension returns a
     * float in pixels, and the int cast truncates it.
     */
    private int itemWidth = 0;
    private ImgOnClickListener mImgOnClickListener;

    public CustomInviteJoinGroupImgAdapter(Context context) {
        Resources res = context.getResources();
        float dimension = res.getDimension(R.dimen.message_invite_img_width_and_height);
        itemWidth = (int) dimension;
    }

    @Override
    public int getItemCount() {
        return imgBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an item's id changes whenever items before it are added
        // or removed.
        return position;
    }

    public class ShareActivityViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView siv_img;

        public ShareActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            siv_img = itemView.findViewById(R.id.siv_img);
        }
    }

    public void setImgOnClickListener(ImgOnClickListener listener) {
        this.mImgOnClickListener = listener;
    }

    public void setList(ArrayList<CustomJoinSubGroupCard.CustomJoinSubGroupCardDyItem> list) {
        this.imgBeanList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ShareActivityViewHolder holder, int position) {
        // The cast expects the image's parent in the item layout to be a FrameLayout. Width and
        // height are both set to itemWidth, so every image is square.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.siv_img.getLayoutParams();
        layoutParams.width = layoutParams.height = itemWidth;
        holder.siv_img.setLayoutParams(layoutParams);
        // Skips loading when the list is null or the position is out of range. In that case the
        // recycled holder keeps whatever image it showed before.
        if (null != imgBeanList) {
            if (position >= 0 && position < imgBeanList.size()) {
                String img_url = imgBeanList.get(position).dy_pic;
                Glide.with(holder.siv_img.getContext())
                        .load(img_url)
                        .into(holder.siv_img);
                // The lambda captures position at bind time but reads the list and the listener at
                // tap time. It passes the whole list, the index and that item's activity_id.
                holder.siv_img.setOnClickListener(v -> {
                    if (null != mImgOnClickListener) {
                        mImgOnClickListener.onImgClick(imgBeanList, position, imgBeanList.get(position).activity_id);
                    }
                });
            }
        }
    }

    @Override
    public @NonNull
    ShareActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with no parent, so the root view gets no layout params from the RecyclerView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_share_activity_img, null);
        return new ShareActivityViewHolder(inflate);
    }

    public interface ImgOnClickListener {
        void onImgClick(ArrayList<CustomJoinSubGroupCard.CustomJoinSubGroupCardDyItem> list, int position, String activity_id);
    }
}
