/*
 * Restyles a TUIKit ChatView for regular conversations with the same steps as
 * BotChatLayoutSetting, but with different values. It uses the app's main background color, 39 for
 * avatar radius and size, 11 for name and tip text, the main text color for left-side messages and
 * a separate time color. apply reads every color through the stored context, writes it to the
 * passed view, hides the title bar and disables the file-send and video-record actions.
 */
package com.galrodex.imkit.helper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.galrodex.imkit.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;

public class ChatLayoutSetting {

    /**
     * Must be non-null before apply runs, because each color lookup goes through its resources.
     */
    public Context context;

    public ChatLayoutSetting(Context context) {
        this.context = context;
    }

    public void apply(ChatView view) {
        // 标题
        view.getTitleBar().setVisibility(View.GONE);

        MessageRecyclerView messageLayout = view.getMessageLayout();

        // 背景色
        messageLayout.setBackground(new ColorDrawable(context.getResources().getColor(R.color.bg_main)));

        // 头像
        messageLayout.setAvatar(R.drawable.ic_im_avatar_default);
        messageLayout.setAvatarRadius(39);
        messageLayout.setAvatarSize(new int[]{39, 39});
        // 名称
        messageLayout.setNameFontSize(11);
        messageLayout.setNameFontColor(context.getResources().getColor(R.color.txt_secondary));
        // 消息内容
        messageLayout.setChatContextFontSize(16);
        messageLayout.setRightChatContentFontColor(context.getResources().getColor(R.color.white));
        // Left-side text uses txt_main here, while right-side text stays white.
        messageLayout.setLeftChatContentFontColor(context.getResources().getColor(R.color.txt_main));
        messageLayout.setLeftNameVisibility(View.VISIBLE);
        //消息发送时间
        messageLayout.setChatTimeFontSize(12);
        messageLayout.setChatTimeFontColor(context.getResources().getColor(R.color.txt_time_color));
        //系统消息
        messageLayout.setTipsMessageFontSize(11);
        messageLayout.setTipsMessageFontColor(context.getResources().getColor(R.color.txt_secondary));

        InputView inputLayout = view.getInputLayout();
        inputLayout.disableSendFileAction(true);
        inputLayout.disableVideoRecordAction(true);
    }
}
