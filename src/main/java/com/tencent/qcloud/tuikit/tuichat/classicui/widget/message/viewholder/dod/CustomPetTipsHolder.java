/*
 * Renders a centered tip row for a custom message whose payload holds a list of tip items.
 * Appearance overrides from properties are applied first, then both text views are reset and the
 * tip text is built from the items. Text from an item with operate text gets a colored, clickable
 * tail that sends the item's URL to onPetOperateClick. Plain text is used when it has none.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomPetTipsBean;

import java.util.List;

public class CustomPetTipsHolder extends MessageBaseHolder {

    public static final String TAG = "CustomPetTipsHolder";
    private TextView mChatTipsTv;
    private TextView mOperateTv;

    public CustomPetTipsHolder(View itemView) {
        super(itemView);
        mChatTipsTv = itemView.findViewById(R.id.chat_tips_tv);
        mOperateTv = itemView.findViewById(R.id.tv_operate_pet_msg);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_pet_tips;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        // Each override is applied only when set: a null bubble or a zero color or size keeps the
        // layout's own styling.
        if (properties.getTipsMessageBubble() != null) {
            mChatTipsTv.setBackground(properties.getTipsMessageBubble());
        }
        if (properties.getTipsMessageFontColor() != 0) {
            mChatTipsTv.setTextColor(properties.getTipsMessageFontColor());
        }
        if (properties.getTipsMessageFontSize() != 0) {
            mChatTipsTv.setTextSize(properties.getTipsMessageFontSize());
            mOperateTv.setTextSize(properties.getTipsMessageFontSize());
        }
        // Reset before building, since a reused row may still hold the previous message's text or
        // link handling, and the loop may set nothing.
        mOperateTv.setVisibility(View.GONE);
        mChatTipsTv.setMovementMethod(null);
        mChatTipsTv.setText("");

        // A non-matching message type, a null payload or a null item list leaves the row empty.
        if (msg instanceof CustomPetTipsBean && ((CustomPetTipsBean) msg).getCustomPetTips() != null
                && ((CustomPetTipsBean) msg).getCustomPetTips().getPet() != null) {
            CustomPetTipsBean myBean = (CustomPetTipsBean) msg;
            List<CustomPetTipsBean.PetTipsItem> arr = myBean.getCustomPetTips().getPet();
            // Every item that is not skipped overwrites the text, so the last one wins. If none
            // qualifies, the text stays cleared.
            for (CustomPetTipsBean.PetTipsItem bean : arr
            ) {
                // Items about the message's own sender are skipped. An item without a user id is
                // shown, as the bean does.
                if (bean.getUserId() != null && bean.getUserId().equals(msg.getUserId())) {
                    continue;
                }
                String textContent;
                String operateText;
                // A space is added after non-null content to separate it from the operate text.
                // Content "Hi" with operate "Go" gives "Hi Go", and the span covers characters 3
                // to 5. With null content the span covers the whole text.
                textContent = bean.getContent() == null ? "" : bean.getContent() + " ";
                operateText = bean.getOperateTxt() == null ? "" : bean.getOperateTxt();

                // Without operate text the row is plain, and any click listener on the text view
                // is removed.
                if (operateText.isEmpty()) {
                    mChatTipsTv.setText(textContent);
                    mChatTipsTv.setOnClickListener(null);
                } else {
                    // The color is read once here so that updateDrawState does not read resources
                    // on each redraw.
                    final int operateColor = mChatTipsTv.getContext().getColor(R.color.main_color);
                    SpannableString spannableContent = new SpannableString(textContent + operateText);
                    spannableContent.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onPetOperateClick(mChatTipsTv, myBean, bean.getFenberexUrl());
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // Draws the operate text in the main color without the default link
                            // underline.
                            ds.setColor(operateColor);
                            ds.setUnderlineText(false);
                        }
                    }, textContent.length(), textContent.length() + operateText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mChatTipsTv.setText(spannableContent);
                    // Without LinkMovementMethod the ClickableSpan never receives taps. It is
                    // reset to null above for plain rows.
                    mChatTipsTv.setMovementMethod(LinkMovementMethod.getInstance());
                    // A transparent highlight hides the press highlight when the span is tapped.
                    mChatTipsTv.setHighlightColor(Color.TRANSPARENT);
                }
            }
        }
    }

}
