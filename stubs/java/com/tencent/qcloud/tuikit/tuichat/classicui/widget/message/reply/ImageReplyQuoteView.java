// Stand-in for TUIKit's TUIChat (see ChatView): the quote box of a reply to a picture message: a text
// line and a thumbnail (with a play mark for videos), built in code.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.reply;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

public class ImageReplyQuoteView extends FrameLayout {
    protected TextView textView;
    protected FrameLayout imageMsgLayout;
    protected FrameLayout fl_image_layout;
    protected ImageView imageMsgIv;
    protected ImageView videoPlayIv;

    public ImageReplyQuoteView(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        textView = new TextView(context);
        box.addView(textView);
        imageMsgLayout = new FrameLayout(context);
        fl_image_layout = new FrameLayout(context);
        imageMsgIv = new ImageView(context);
        imageMsgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = ScreenUtil.dip2px(60);
        fl_image_layout.addView(imageMsgIv, new LayoutParams(size, size));
        videoPlayIv = new ImageView(context);
        videoPlayIv.setImageResource(android.R.drawable.ic_media_play);
        fl_image_layout.addView(videoPlayIv, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        imageMsgLayout.addView(fl_image_layout);
        box.addView(imageMsgLayout);
        addView(box);
    }

    /** Fills the box from the quote. */
    public void onDrawReplyQuote(TUIReplyQuoteBean data) {
        textView.setText(data.getSenderPrefix());
    }
}
