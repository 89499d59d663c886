/*
 * Renders an image-and-text card for a CustomOfficialNumberImageTextBean: a cover image, a title
 * and an optional subtitle inside the left bubble drawable. layoutVariableViews takes the three
 * strings from the bean, styles the message area, and wires a click on the card root to
 * onItemClickListener.onOfficialNumberImageTextClick.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomOfficialNumberImageTextBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

public class CustomOfficialNumberImageTextHolder extends MessageContentHolder {
    public static final String TAG = "CustomOfficialNumberImageTextHolder";
    private ShapeableImageView coverSiv;
    private TextView tv_title;
    private TextView tv_subtitle;

    private RelativeLayout customShareRootLl;

    public CustomOfficialNumberImageTextHolder(View itemView) {
        super(itemView);
        customShareRootLl = itemView.findViewById(R.id.ll_custom_share_root);
        coverSiv = itemView.findViewById(R.id.siv_cover);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_subtitle = itemView.findViewById(R.id.tv_subtitle);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_official_number_image_text;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // These default to empty strings, so a message of another type renders a blank title, a
        // hidden subtitle and an empty image URL.
        String imageUrl = "";
        String title = "";
        String subtitle = "";
        if (msg instanceof CustomOfficialNumberImageTextBean) {
            CustomOfficialNumberImageTextBean customTextBean = (CustomOfficialNumberImageTextBean) msg;
            imageUrl = customTextBean.getImageUrl();
            title = customTextBean.getTitle();
            subtitle = customTextBean.getSubtitle();
        }
        msgArea.setBackground(msgArea.getContext().getDrawable(R.drawable.dod_left_bubble));
        // Base views are hidden first, then the top time is shown or hidden again for this message
        // by setMessageTopTimeVisible.
        setBaseViewGone();
        setMessageTopTimeVisible(msg);
        tv_title.setText(title);
        // An empty or null subtitle collapses its view so the title is the only text line.
        tv_subtitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        tv_subtitle.setText(subtitle);

        Glide.with(TUILogin.getAppContext()).load(imageUrl).into(coverSiv);
        // 12 dp is converted to pixels and used as equal padding on all four sides of the bubble.
        int paddingValue = ScreenUtil.dip2px(12);
        msgArea.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);

        // The listener captures this bind's msg and is replaced on every rebind. A tap does
        // nothing while onItemClickListener is null.
        customShareRootLl.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onOfficialNumberImageTextClick(view, msg);
            }
        });

        // Returning true consumes the long press on the card.
        customShareRootLl.setOnLongClickListener(view -> {
            return true;
        });
    }
}
