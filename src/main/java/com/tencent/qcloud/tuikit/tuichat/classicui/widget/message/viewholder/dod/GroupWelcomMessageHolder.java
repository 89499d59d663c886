/*
 * Renders a group welcome notice as a full-screen-width row showing a welcome tip with the channel
 * name, rather than as a chat bubble. The base message views are hidden, click and long-click
 * listeners on the message area are cleared, and the content layout and message area lose their
 * padding and background. Messages that are not GroupWelcomMessageBean return before any view is
 * changed.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.dod.GroupWelcomBean;
import com.tencent.qcloud.tuikit.timcommon.bean.dod.GroupWelcomMessageBean;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

public class GroupWelcomMessageHolder extends MessageContentHolder {

protected ImageView iv_welcome_action_icon;
protected TextView tv_welcom_tips;
protected TextView tv_welcom_action_title;
protected TextView tv_welcom_action_des;
protected LinearLayout ll_welcom_linear;

protected LinearLayout ll_invite_friend_layout;
protected View view_line;

public GroupWelcomMessageHolder(View itemView) {
    super(itemView);
    tv_welcom_tips = itemView.findViewById(R.id.tv_welcom_tips);
    tv_welcom_action_title = itemView.findViewById(R.id.tv_welcom_action_title);
    tv_welcom_action_des = itemView.findViewById(R.id.tv_welcom_action_des);
    iv_welcome_action_icon = itemView.findViewById(R.id.iv_welcome_action_icon);
    ll_welcom_linear = itemView.findViewById(R.id.ll_welcom_linear);
    ll_invite_friend_layout = itemView.findViewById(R.id.ll_invite_friend_layout);
    view_line = itemView.findViewById(R.id.view_line);
}

@Override
public int getVariableLayout() {
    return R.layout.message_adapter_content_group_welcom;
}

@Override
public void layoutVariableViews(TUIMessageBean msg, int position) {
    if(!(msg instanceof GroupWelcomMessageBean)) {
        return;
    }
    //隐藏其他群组控件
    setBaseViewGone();
    //显示tip
    tv_welcom_tips.setVisibility(View.VISIBLE);
    // Removing these listeners turns off the base holder's message click and long-click handling
    // for welcome notices.
    msgContentFrame.setOnLongClickListener(null);
    msgArea.setOnLongClickListener(null);
    msgContentFrame.setOnClickListener(null);
    msgArea.setOnClickListener(null);
    mContentLayout.setPadding(0, 0, 0, 0);

    // The container is set to the screen width in pixels and wraps its height to its content, so
    // it spans the list instead of sizing like a message bubble.
    int screenWith = ScreenUtil.getScreenWidth(ll_welcom_linear.getContext());
    ViewGroup.LayoutParams layoutParams = ll_welcom_linear.getLayoutParams();
    layoutParams.width = screenWith;
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    ll_welcom_linear.setLayoutParams(layoutParams);
    msgArea.setBackground(null);
    msgArea.setPadding(0, 0, 0, 0);

    GroupWelcomMessageBean groupWelcomMessageBean = (GroupWelcomMessageBean) msg;
    GroupWelcomBean groupWelcomBean = groupWelcomMessageBean.getGroupWelcomBean();
    // When the welcome bean is null, the tip stays visible but its text is not set during this
    // bind.
    if(groupWelcomBean != null) {
        // The tip text is a fixed prefix followed by '#' and the channel name.
        tv_welcom_tips.setText("欢迎来到 #"+groupWelcomBean.getChannelName());
        if(groupWelcomBean.isServerOwner()) {
            ll_invite_friend_layout.setVisibility(View.VISIBLE);
        }else{
            ll_invite_friend_layout.setVisibility(View.GONE);
        }
        int viewMode = groupWelcomBean.getViewMode();
        ll_invite_friend_layout.setVisibility(View.GONE);
        // Each bind with a welcome bean empties the action title, description and icon, and
        // removes the invite row's click listener.
        ll_invite_friend_layout.setOnClickListener(null);
        tv_welcom_action_title.setText("");
        tv_welcom_action_des.setText("");
        iv_welcome_action_icon.setImageDrawable(null);
    }
}
}
