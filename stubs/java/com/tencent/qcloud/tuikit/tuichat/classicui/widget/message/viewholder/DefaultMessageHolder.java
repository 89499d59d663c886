// Stand-in for TUIKit's TUIChat (see MessageContentHolder): the bubble of TUIKit's own message kinds
// (text, image, face, video, file), built in code: a text line, or a picture; a reply shows its quote
// of the message it answers above its text.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.graphics.Color;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FaceMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;

public class DefaultMessageHolder extends MessageContentHolder {
    private final TextView quoteView;
    private final TextView textView;
    private final ImageView imageView;

    public DefaultMessageHolder(View itemView) {
        super(itemView);
        LinearLayout box = new LinearLayout(itemView.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        quoteView = new TextView(itemView.getContext());
        quoteView.setVisibility(View.GONE);
        box.addView(quoteView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView = new TextView(itemView.getContext());
        imageView = new ImageView(itemView.getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(ScreenUtil.dip2px(180));
        imageView.setMaxHeight(ScreenUtil.dip2px(240));
        box.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        msgContentFrame.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        quoteView.setVisibility(msg instanceof ReplyMessageBean ? View.VISIBLE : View.GONE);
        if (msg instanceof ReplyMessageBean) {
            TUIReplyQuoteBean quote = ((ReplyMessageBean) msg).getReplyQuoteBean();
            quoteView.setText(quote instanceof TextReplyQuoteBean ? quote.getSenderPrefix() + ((TextReplyQuoteBean) quote).getText()
                    : ((ReplyMessageBean) msg).getOriginAbstract());
        }
        String picture = null;
        if (msg instanceof ImageMessageBean) {
            picture = ((ImageMessageBean) msg).getDataPath();
        } else if (msg instanceof FaceMessageBean && ((FaceMessageBean) msg).getData() != null) {
            picture = new String(((FaceMessageBean) msg).getData(), StandardCharsets.UTF_8);
        } else if (msg instanceof VideoMessageBean) {
            picture = ((VideoMessageBean) msg).getSnapshotPath();
        }
        if (picture != null) {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView.getContext()).load(picture).into(imageView);
            if (msg instanceof FaceMessageBean) {
                msgArea.setBackground(null);
            }
            return;
        }
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        String text = msg.onGetDisplayString();
        FaceManager.handlerEmojiText(textView, text, false);
        if (properties.getChatContextFontSize() != 0) {
            textView.setTextSize(properties.getChatContextFontSize());
        }
        int color = msg.isSelf() ? properties.getRightChatContentFontColor() : properties.getLeftChatContentFontColor();
        if (color != 0) {
            textView.setTextColor(color);
        } else if (msg.isSelf()) {
            // a chat that sets no colours: white on the user's blue bubble
            textView.setTextColor(Color.WHITE);
        }
        if (msg instanceof TextMessageBean && text != null) {
            Matcher m = Patterns.WEB_URL.matcher(text);
            if (m.find()) {
                String url = m.group();
                textView.setOnClickListener(v -> {
                    if (onDodLogicListener != null) {
                        onDodLogicListener.httpLinkClick(url);
                    }
                });
                return;
            }
        }
        textView.setOnClickListener(null);
        textView.setClickable(false);
    }
}
