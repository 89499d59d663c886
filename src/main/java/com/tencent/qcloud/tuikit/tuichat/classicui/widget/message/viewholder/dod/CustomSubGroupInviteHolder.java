/*
 * Binds a sub-group invite message into a card with a cover image, title and description, drawn on
 * a bubble chosen by sender side. A click on the card passes the invite code to
 * onItemClickListener. Click and long-click listeners on the surrounding message area and content
 * frame are cleared, so only the card itself reacts.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomSubGroupInviteBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

public class CustomSubGroupInviteHolder extends MessageContentHolder {
    public static final String TAG = CustomSubGroupInviteHolder.class.getSimpleName();
    private RelativeLayout ll_custom_root;
    private ShapeableImageView siv_cover;
    private TextView tv_title;
    private TextView tv_desc;

    public CustomSubGroupInviteHolder(View itemView) {
        super(itemView);
        ll_custom_root = itemView.findViewById(R.id.ll_custom_msg_root);
        siv_cover = itemView.findViewById(R.id.siv_cover);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_desc = itemView.findViewById(R.id.tv_desc);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_sub_group_invite;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Clearing these four listeners removes the base holder's click and long-click handling
        // for this message type.
        msgContentFrame.setOnLongClickListener(null);
        msgArea.setOnLongClickListener(null);
        msgContentFrame.setOnClickListener(null);
        msgArea.setOnClickListener(null);
        msgArea.setBackground(msgArea.getContext().getResources().getDrawable(msg.isSelf() ? R.drawable.dod_right_whit_bubble : R.drawable.dod_left_bubble));
        // Content and the card's click listener are bound only for CustomSubGroupInviteBean
        // messages. For any other type only the background is set.
        if (msg instanceof CustomSubGroupInviteBean) {
            CustomSubGroupInviteBean subGroupInviteBean = (CustomSubGroupInviteBean) msg;
            Glide.with(TUILogin.getAppContext()).load(subGroupInviteBean.getImage()).into(siv_cover);
            tv_title.setText(subGroupInviteBean.getTitle());
            tv_desc.setText(subGroupInviteBean.getDesc());
            // Only the invite code, not the message itself, is passed to onShareSubGroupInvite.
            ll_custom_root.setOnClickListener((view) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onShareSubGroupInvite(view, subGroupInviteBean.getCode());
                }
            });
        }
    }
}
