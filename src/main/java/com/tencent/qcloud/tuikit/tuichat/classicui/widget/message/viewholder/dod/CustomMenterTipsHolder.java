/*
 * Binds a tips message row: a leading description plus a tappable trailing label with an arrow
 * that opens a follow-up page. layoutViews first applies optional tips styling from the shared
 * properties, then fills both text views from the CustomMenterTips payload. The label's click
 * listener routes by payload type to one of two onItemClickListener callbacks: type 1 passes the
 * payload URL and type 2 passes its relation id.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomMenterTipsBean;

public class CustomMenterTipsHolder extends MessageBaseHolder {
    public static final String TAG = "CustomMenterTipsHolder";

    private TextView mChatTipsTv;
    protected TextView mReEditText;

    public CustomMenterTipsHolder(View itemView) {
        super(itemView);
        mChatTipsTv = (TextView) itemView.findViewById(R.id.chat_tips_tv);
        mReEditText = (TextView) itemView.findViewById(R.id.re_edit);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_menter_tips;
    }

    @Override
    public void layoutViews(final TUIMessageBean msg, final int position) {
        super.layoutViews(msg, position);
        // Each style override is applied only when configured: a null bubble or a zero color or
        // size leaves the layout defaults in place. The font size is applied to both text views.
        if (properties.getTipsMessageBubble() != null) {
            mChatTipsTv.setBackground(properties.getTipsMessageBubble());
        }
        if (properties.getTipsMessageFontColor() != 0) {
            mChatTipsTv.setTextColor(properties.getTipsMessageFontColor());
        }
        if (properties.getTipsMessageFontSize() != 0) {
            mChatTipsTv.setTextSize(properties.getTipsMessageFontSize());
            mReEditText.setTextSize(properties.getTipsMessageFontSize());
        }
        // Hidden before the type check, so a recycled holder bound to a message that is not a
        // CustomMenterTipsBean shows no stale label from an earlier bind.
        mReEditText.setVisibility(View.GONE);

        if (msg instanceof CustomMenterTipsBean) {
            CustomMenterTipsBean customMenterTipBean = (CustomMenterTipsBean) msg;

            CustomMenterTipsBean.CustomMenterTips customMenterTips = customMenterTipBean.getCustomMenterTips();

            mChatTipsTv.setText(customMenterTips.getPrefix_des());

            mReEditText.setTextColor(mReEditText.getContext().getColor(R.color.main_color));
            mReEditText.setText(customMenterTips.getPostfix_des());
            mReEditText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(mReEditText.getContext(), R.drawable.ic_menter_tip_arrow), null);
            mReEditText.setVisibility(View.VISIBLE);

            // The listener captures this bind's bean, so every rebind replaces it. A type other
            // than 1 or 2 makes a tap do nothing, and so does a missing onItemClickListener.
            mReEditText.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    if (customMenterTips.getType() == 1) {
                        onItemClickListener.onGoMenterPageClick(mChatTipsTv, customMenterTipBean, customMenterTips.getUrl());
                    } else if (customMenterTips.getType() == 2) {
                        onItemClickListener.onGoMasterEvaluationClick(mChatTipsTv, customMenterTipBean, customMenterTips.getRelation_id());
                    }
                }
            });

        }


    }
}
