/*
 * Fills the quoted-text preview for replies that quote a CustomAnnouncementBean message, using
 * that message's display string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomAnnouncementBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

public class CustomAnnouncementReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // Any other message type leaves the quote text untouched.
        if (messageBean instanceof CustomAnnouncementBean) {
            CustomAnnouncementBean customAnnouncementBean = (CustomAnnouncementBean) messageBean;
            setText(customAnnouncementBean.onGetDisplayString());
        }
    }
}
