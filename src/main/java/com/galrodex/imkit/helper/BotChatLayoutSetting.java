/*
 * Restyles a TUIKit ChatView for bot conversations. apply hides the title bar and makes the
 * message list background transparent. It sets avatar, name, message, time and tip text sizes and
 * colors, and turns off the file-send and video-record input actions. Unlike ChatLayoutSetting, it
 * uses a transparent background, white text on both sides, 38 for the avatar and 13 for names.
 * Each value goes straight onto the view passed in, so apply can be called again on another
 * ChatView.
 */
package com.galrodex.imkit.helper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.galrodex.imkit.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;

public class BotChatLayoutSetting {

    /**
     * Every color lookup in apply goes through this context, so it must be non-null before apply
     * is called.
     */
    public Context context;

    public BotChatLayoutSetting(Context context) {
        this.context = context;
    }

    public void apply(ChatView view) {
        // 标题
        view.getTitleBar().setVisibility(View.GONE);

        MessageRecyclerView messageLayout = view.getMessageLayout();

        // 背景色
        messageLayout.setBackground(new ColorDrawable(context.getResources().getColor(R.color.transparent)));

        // 头像
        messageLayout.setAvatar(R.drawable.ic_im_avatar_default);
        messageLayout.setAvatarRadius(38);
        messageLayout.setAvatarSize(new int[]{38, 38});
        // 名称
        messageLayout.setNameFontSize(13);
        messageLayout.setNameFontColor(context.getResources().getColor(R.color.txt_secondary));
        // 消息内容
        messageLayout.setChatContextFontSize(16);
        messageLayout.setRightChatContentFontColor(context.getResources().getColor(R.color.white));
        // Left-side messages also use white, the same color as the right side.
        messageLayout.setLeftChatContentFontColor(context.getResources().getColor(R.color.white));
        messageLayout.setLeftNameVisibility(View.VISIBLE);
        //消息发送时间
        messageLayout.setChatTimeFontSize(12);
        messageLayout.setChatTimeFontColor(context.getResources().getColor(R.color.txt_secondary));
        //系统消息
        messageLayout.setTipsMessageFontSize(12);
        messageLayout.setTipsMessageFontColor(context.getResources().getColor(R.color.txt_secondary));

        InputView inputLayout = view.getInputLayout();
        inputLayout.disableSendFileAction(true);
        inputLayout.disableVideoRecordAction(true);
    }
}
