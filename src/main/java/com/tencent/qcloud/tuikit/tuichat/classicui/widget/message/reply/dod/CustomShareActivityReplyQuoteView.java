/*
 * Draws the reply-quote preview for a shared-activity message, reusing the text, thumbnail and
 * play-icon views of ImageReplyQuoteView.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.reply.dod;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivityBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.reply.ImageReplyQuoteView;

public class CustomShareActivityReplyQuoteView extends ImageReplyQuoteView {
 
    public CustomShareActivityReplyQuoteView(Context context) {
        super(context);
    }
 
 
    @Override
    public void onDrawReplyQuote(TUIReplyQuoteBean data) {
        // The cast requires the quoted message bean to be a CustomShareActivityBean; any other
        // type throws ClassCastException.
        CustomShareActivityBean bean = (CustomShareActivityBean) data.getMessageBean();
        String extra = bean.getExtra();
        // An empty or null extra falls back to the this_is_a_share_dynamic string, after the
        // sender prefix.
        textView.setText(data.getSenderPrefix() + (TextUtils.isEmpty(extra) ? textView.getContext().getString(R.string.this_is_a_share_dynamic) : extra));
        imageMsgLayout.setVisibility(VISIBLE);
        // media type 2 is a video
        videoPlayIv.setVisibility(2 == bean.getMediaType() ? VISIBLE : GONE);
        //未设置图片，不显示
        if (TextUtils.isEmpty(bean.getImage())) {
            // With no image URL, the thumbnail frame is hidden but the text and play icon are
            // still set.
            fl_image_layout.setVisibility(GONE);
        } else {
            fl_image_layout.setVisibility(VISIBLE);
            GlideEngine.loadCornerImageWithoutPlaceHolder(imageMsgIv, bean.getImage(), null,0);
        }
    }
}
