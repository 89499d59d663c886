/*
 * Message holder for announcements: it inflates custom_announcement, shows the announcement
 * content, and colours the title and content by sender side.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomAnnouncementBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

public class CustomAnnouncementHolder extends MessageContentHolder {

    public static final String TAG = CustomAnnouncementHolder.class.getSimpleName();
    private TextView tvContent;
    private TextView tvTitle;

    public CustomAnnouncementHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvContent = itemView.findViewById(R.id.tv_content);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_announcement;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Starts empty, so a message that is not a CustomAnnouncementBean shows no content instead
        // of keeping the earlier text.
        String content = "";
        if (msg instanceof CustomAnnouncementBean) {
            CustomAnnouncementBean customAnnouncementBean = (CustomAnnouncementBean) msg;
            content = customAnnouncementBean.getAnnounceContent();
        }
        tvContent.setText(content);

        // Only the title's colour is set here, never its text: white for the user's own messages,
        // txt_main for others.
        tvTitle.setTextColor(tvTitle.getResources().getColor(msg.isSelf() ? R.color.white : R.color.txt_main));
        tvContent.setTextColor(tvContent.getResources().getColor(msg.isSelf() ? R.color.white : R.color.txt_main));
    }

}
