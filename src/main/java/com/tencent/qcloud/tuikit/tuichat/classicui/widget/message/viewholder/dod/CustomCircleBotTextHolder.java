/*
 * Renders a bot text message in custom_circle_bot_text, in one of two modes. If the bean has a
 * rich-text item with text, that text fills tv_desc and its colorText becomes a separate button.
 * Otherwise desc is shown with coloured, clickable spans built from the rich-text list, plus an
 * optional icon. Both modes report clicks through onDodLogicListener.onCircleBotTextClick. After
 * either mode, the bubble gets 10dp padding on every side and loses its own click and long-click
 * handlers.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.zaldador.utilslib.ImageUtil;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.interfaces.dod.TouchLinkMovementMethod;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.util.TIMCommonLog;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomCircleBotText;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomCircleBotTextBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

import java.util.ArrayList;

public class CustomCircleBotTextHolder extends MessageContentHolder {

    public static final String TAG = CustomCircleBotTextHolder.class.getSimpleName();
    private TextView tv_desc;
    private ImageView iv_icon;
    private TextView tv_btn;

    public CustomCircleBotTextHolder(View itemView) {
        super(itemView);
        iv_icon = itemView.findViewById(R.id.iv_icon);
        tv_desc = itemView.findViewById(R.id.tv_desc);
        tv_btn = itemView.findViewById(R.id.tv_btn);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_circle_bot_text;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // These defaults send any non-CustomCircleBotTextBean message down the desc path with an
        // empty desc and image URL, which clears tv_desc and hides the icon.
        String imageUrl = "";
        String desc = "";
        CustomCircleBotText.RichTextItem richText = null;
        ArrayList<CustomCircleBotText.RichTextItem> richTextList = null;
        if (msg instanceof CustomCircleBotTextBean) {
            CustomCircleBotTextBean customBean = (CustomCircleBotTextBean) msg;
            imageUrl = customBean.getImageUrl();
            desc = customBean.getDesc();
            richTextList = customBean.getRichTextList();
            richText = customBean.getRichText();
        }
        // Both views are hidden first, and each branch shows only what it needs, so a reused
        // holder keeps no stale button or icon.
        tv_btn.setVisibility(View.GONE);
        iv_icon.setVisibility(View.GONE);
        // A rich-text item with non-empty text takes priority over desc and the rich-text list,
        // which are then ignored.
        if (richText != null && !TextUtils.isEmpty(richText.text)) {
            String colorText = richText.colorText;
            String param = richText.param;
            tv_desc.setText(FaceManager.handlerEmojiText(richText.text));
            tv_btn.setText(colorText);
            // The click listener is attached either way, but the button is visible only when
            // colorText is non-empty.
            if (!TextUtils.isEmpty(colorText))
                tv_btn.setVisibility(View.VISIBLE);
            // The listener is checked at click time. The first argument is always an empty string,
            // and param is the one captured at bind time.
            tv_btn.setOnClickListener(v -> {
                if (onDodLogicListener != null) {
                    onDodLogicListener.onCircleBotTextClick("", param);
                }
            });
        } else {
            //设置富文本
            setRichText(desc, richTextList);
            //设置icon
            if (TextUtils.isEmpty(imageUrl)) {
                iv_icon.setVisibility(View.GONE);
            } else {
                iv_icon.setVisibility(View.VISIBLE);
                //显示
                int[] size = ImageUtil.parseSizeFromName(imageUrl, 20, 20);
                iv_icon.getLayoutParams().width = size[0];
                iv_icon.getLayoutParams().height = size[1];
                // Loading with the application context ties the request to the application instead
                // of this view's screen.
                Glide.with(TUILogin.getAppContext()).load(imageUrl).into(iv_icon);
            }
        }


        // 10dp is converted to pixels once and applied to all four sides.
        int padding = ScreenUtil.dip2px(10);
        msgArea.setPadding(padding, padding, padding, padding);

        msgArea.setOnClickListener(null);
        msgContentFrame.setOnClickListener(null);
        msgArea.setOnLongClickListener(null);
        msgContentFrame.setOnLongClickListener(null);

    }


    /**
     * Builds a SpannableStringBuilder over desc and adds one ClickableSpan for each list item
     * whose colorText appears in desc. It then sets the emoji-processed result on tv_desc. A null
     * or empty list shows plain desc with emoji.
     */
    private void setRichText(String desc, ArrayList<CustomCircleBotText.RichTextItem> richTextList) {
        // With an empty desc, tv_desc is cleared.
        if (TextUtils.isEmpty(desc)) {
            tv_desc.setText("");
            return;
        }
        if (richTextList != null && !richTextList.isEmpty()) {
            //设置富文本
            try {
                SpannableStringBuilder ssb = new SpannableStringBuilder(desc);
                //如果内容长度比处理后的小,会崩溃
                int allDescLength = ssb.length();
                for (CustomCircleBotText.RichTextItem richTextItem : richTextList) {
                    final String colorText = richTextItem.colorText;
                    if (TextUtils.isEmpty(colorText))
                        continue;
                    // indexOf finds only the first occurrence, so later repeats of the same
                    // colorText stay uncoloured.
                    int clickStart = desc.indexOf(colorText);
                    if (clickStart == -1)
                        continue;
                    // Example: for desc "Tap here" and colorText "here", clickStart is 4 and
                    // clickEnd is 8, which equals the length, so the clamp below leaves it as is.
                    int clickEnd = clickStart + colorText.length();
                    clickEnd = clickEnd > allDescLength ? allDescLength : clickEnd;
                    // Fixed at bind time: if onDodLogicListener is null now, the span stays inert
                    // even if a listener is set later. Items without a param are coloured but not
                    // clickable.
                    final boolean isClick = !TextUtils.isEmpty(richTextItem.param) && onDodLogicListener != null;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            if (isClick) {
                                onDodLogicListener.onCircleBotTextClick(colorText, richTextItem.param);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            //初始化默认的颜色
                            String color =  TextUtils.isEmpty(richTextItem.colorValue) ? "#297FFB" : richTextItem.colorValue;
                            int colorInt;
                            try {
                                colorInt = Color.parseColor(color);
                            } catch (IllegalArgumentException e) {
                                colorInt = Color.parseColor("#297FFB");
                            }
                            ds.setColor(colorInt);
                            ds.setUnderlineText(false); // 去掉下划线
                        }
                    };
                    //富文本方式
                    ssb.setSpan(clickableSpan, clickStart, clickEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // A plain TextView does not call ClickableSpan.onClick by itself. Span taps here
                // depend on this touch listener.
                tv_desc.setOnTouchListener(TouchLinkMovementMethod.getInstance());
                // A transparent highlight stops a tapped span from showing a pressed background.
                tv_desc.setHighlightColor(Color.TRANSPARENT);
                // Emoji conversion runs on the builder after all spans are set.
                tv_desc.setText(FaceManager.handlerEmojiText(ssb));
            } catch (Exception e) {
                // Any exception is only logged at debug level. tv_desc keeps whatever text it had,
                // because setText is the last step in the try.
                TIMCommonLog.d(TAG, "setRichText->  exception: " + e.toString());
            }
        } else {
            tv_desc.setText(FaceManager.handlerEmojiText(desc));
        }
    }
}
