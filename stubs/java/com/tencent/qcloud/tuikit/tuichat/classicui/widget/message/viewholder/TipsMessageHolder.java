// Stand-in for TUIKit's TUIChat (see MessageContentHolder): a grey centred line for recalled
// messages and for beans that have no card of their own.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;

public class TipsMessageHolder extends MessageBaseHolder {
    private final TextView tipsView;

    public TipsMessageHolder(View itemView) {
        super(itemView);
        tipsView = new TextView(itemView.getContext());
        tipsView.setGravity(Gravity.CENTER);
        tipsView.setTextColor(Color.GRAY);
        msgContentFrame.addView(tipsView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        tipsView.setText(msg.onGetDisplayString());
        if (properties.getTipsMessageBubble() != null) {
            tipsView.setBackground(properties.getTipsMessageBubble());
        }
        if (properties.getTipsMessageFontColor() != 0) {
            tipsView.setTextColor(properties.getTipsMessageFontColor());
        }
        if (properties.getTipsMessageFontSize() != 0) {
            tipsView.setTextSize(properties.getTipsMessageFontSize());
        }
    }
}
