/*
 * Fills the quoted-text preview for replies to a CustomBanTalkingNoticeBean message with that
 * message's display string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomBanTalkingNoticeBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

public class CustomBanTalkingNoticeReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // The type check guards the cast, and other beans leave the text as it was.
        if (messageBean instanceof CustomBanTalkingNoticeBean) {
            CustomBanTalkingNoticeBean customBanTalkingNoticeBean = (CustomBanTalkingNoticeBean) messageBean;
            setText(customBanTalkingNoticeBean.onGetDisplayString());
        }
    }
}
