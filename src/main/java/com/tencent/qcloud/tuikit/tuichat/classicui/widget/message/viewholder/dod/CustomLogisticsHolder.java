/*
 * Binds a logistics-order message: it removes click handlers from the shared frame, picks a bubble
 * by sender side, shows the order description, and on a tap of the root view passes the bean's
 * link URL to onItemClickListener.onLogisticsOrder.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomLogisticsBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

public class CustomLogisticsHolder extends MessageContentHolder {
    public static final String TAG = "CustomLogisticsHolder";
    private TextView tv_logistics_des;
    private View ll_custom_share_root;

    public CustomLogisticsHolder(View itemView) {
        super(itemView);
        tv_logistics_des = itemView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_logistics_des);
        ll_custom_share_root = itemView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.ll_custom_share_root);
    }

    @Override
    public int getVariableLayout() {
        return com.tencent.qcloud.tuikit.tuichat.R.layout.custom_logistics;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Clearing these listeners on each bind leaves the root view as the only tap target,
        // including on a reused holder.
        msgContentFrame.setOnLongClickListener(null);
        msgArea.setOnLongClickListener(null);
        msgContentFrame.setOnClickListener(null);
        msgArea.setOnClickListener(null);

        // Own messages get the right-side bubble drawable and others the left-side one.
        msgArea.setBackground(msgArea.getContext().getResources().getDrawable(
                msg.isSelf() ? com.tencent.qcloud.tuikit.tuichat.R.drawable.dod_right_whit_bubble : com.tencent.qcloud.tuikit.tuichat.R.drawable.dod_left_bubble));

        if (msg instanceof CustomLogisticsBean) {
            final CustomLogisticsBean customBean = (CustomLogisticsBean) msg;
            // The root listener below is set only for CustomLogisticsBean messages, so any other
            // bean leaves the previous listener on the root.
            tv_logistics_des.setText(customBean.getOrderDes());
            ll_custom_share_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onLogisticsOrder(v, customBean.getLinkUrl());
                    }
                }
            });
        }
    }
}
