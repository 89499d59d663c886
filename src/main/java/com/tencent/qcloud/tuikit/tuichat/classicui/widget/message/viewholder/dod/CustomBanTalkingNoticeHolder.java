/*
 * Shows a ban-talking notice in the custom_logistics layout. It clears the bubble's click and
 * long-click handlers, picks the bubble background by sender side, renders the notice description
 * as HTML with a button label, and forwards clicks on the root view to
 * onItemClickListener.onBanTalkingNotice with the notice's link URL.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomBanTalkingNoticeBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

public class CustomBanTalkingNoticeHolder extends MessageContentHolder {

    public static final String TAG = CustomBanTalkingNoticeHolder.class.getSimpleName();
    private TextView tv_logistics_des;
    private TextView tv_see_detail;
    private View ll_custom_share_root;

    public CustomBanTalkingNoticeHolder(View itemView) {
        super(itemView);
        tv_logistics_des = itemView.findViewById(R.id.tv_logistics_des);
        tv_see_detail = itemView.findViewById(R.id.tv_see_detail);
        ll_custom_share_root = itemView.findViewById(R.id.ll_custom_share_root);

    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_logistics;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        //重置气泡事件
        msgContentFrame.setOnLongClickListener(null);
        msgArea.setOnLongClickListener(null);
        msgContentFrame.setOnClickListener(null);
        msgArea.setOnClickListener(null);
        //重置背景
        msgArea.setBackground(msgArea.getContext().getResources().getDrawable(msg.isSelf() ? R.drawable.dod_right_whit_bubble : R.drawable.dod_left_bubble));
        if (msg instanceof CustomBanTalkingNoticeBean) {
            CustomBanTalkingNoticeBean customBean = (CustomBanTalkingNoticeBean) msg;

            String btnDesc = customBean.getBtnDesc();

            // An empty button description falls back to the see_common_tips string.
            tv_see_detail.setText(TextUtils.isEmpty(btnDesc) ? tv_see_detail.getContext().getString(R.string.see_common_tips) : btnDesc);
            if (customBean.getNoticeDes() != null) {
                String des = customBean.getNoticeDes();
                // The non-greedy pattern strips each opening tag that starts with "<p", attributes
                // included, along with every "</p>". For example, "<p class=\"a\">Hi</p>" becomes
                // "Hi", so paragraphs add no line breaks. A tag such as "<pre>" is also removed.
                des = des.replaceAll("<p(.*?)>", "").replaceAll("</p>", "");
                if (TextUtils.isEmpty(des)) {
                    des = "";
                }
                tv_logistics_des.setText(Html.fromHtml(des, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tv_logistics_des.setText("");
            }
            ll_custom_share_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener attached, the click is ignored.
                    if (onItemClickListener != null) {
                        onItemClickListener.onBanTalkingNotice(v, customBean.getLinkUrl());
                    }
                }
            });

        }

    }

}
