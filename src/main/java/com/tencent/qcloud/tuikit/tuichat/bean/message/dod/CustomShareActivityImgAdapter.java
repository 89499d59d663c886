/*
 * RecyclerView adapter that shows a shared post's picture URLs as square thumbnails sized for
 * three columns. The constructor computes one cell width from the screen width and fixed
 * chat-layout dimensions. setList swaps in the URL list and refreshes. onBindViewHolder sizes each
 * image to that width, loads it with Glide and shows a GIF badge for GIF URLs.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaldador.utilslib.ImageUtil;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.ArrayList;
import java.util.List;

public class CustomShareActivityImgAdapter extends RecyclerView.Adapter<CustomShareActivityImgAdapter.ShareActivityViewHolder> {
    private Context mContext;

    private int itemWidth = 0;  // 图片的宽

    private List<String> imgBeanList = new ArrayList<>();

    public CustomShareActivityImgAdapter(Context context) {
        mContext = context;
        // 三列图片：(屏幕宽度 - 各项边距与间距之和) / 3
        float marginsWidth = mContext.getResources().getDimension(R.dimen.message_content_padding_left)
                + mContext.getResources().getDimension(R.dimen.message_content_padding_right)
                + mContext.getResources().getDimension(R.dimen.message_share_activity_padding_left_and_right) * 2
                + (mContext.getResources().getDimension(R.dimen.message_user_icon_crown_width)
                + mContext.getResources().getDimension(R.dimen.message_user_icon_crown_margin)) * 2
                + mContext.getResources().getDimension(R.dimen.message_share_activity_horizontal_spacing) * 2
                + mContext.getResources().getDimension(R.dimen.message_share_activity_for_msg_padding);
        // The (int) cast applies to the difference before the division, so the division is an
        // integer one and truncates. For example, a 1080 px screen with 300.5 px of margins gives
        // (int) 779.5 = 779, and 779 / 3 = 259.
        itemWidth = (int) (ScreenUtil.getScreenWidth(mContext) - marginsWidth) / 3;
    }

    @Override
    public int getItemCount() {
        return imgBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, then redraws every row.
     */
    public void setList(List<String> imgBeanList) {
        this.imgBeanList = imgBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CustomShareActivityImgAdapter.ShareActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's own XML layout size is not applied; the
        // image's size is set explicitly in onBindViewHolder instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_share_activity_img, null);

        return new ShareActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomShareActivityImgAdapter.ShareActivityViewHolder holder, int position) {
        // This cast requires siv_img's parent in the item layout to be a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.siv_img.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemWidth;
        holder.siv_img.setLayoutParams(lp);


        // Reset first so that a recycled holder never keeps a GIF badge from an earlier row when
        // the position check below fails.
        holder.tv_gif.setVisibility(View.GONE);


        if (imgBeanList != null && position >= 0 && position < imgBeanList.size()) {
            String s = imgBeanList.get(position);
            Glide.with(holder.siv_img.getContext()).load(s).into(holder.siv_img);
            holder.tv_gif.setVisibility(ImageUtil.isGifUrl(s) ? View.VISIBLE : View.GONE);
        }
    }


    public class ShareActivityViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView siv_img;
        TextView tv_gif;

        public ShareActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            siv_img = (ShapeableImageView) itemView.findViewById(R.id.siv_img);
            tv_gif = (TextView) itemView.findViewById(R.id.tv_gif);
        }
    }

}
