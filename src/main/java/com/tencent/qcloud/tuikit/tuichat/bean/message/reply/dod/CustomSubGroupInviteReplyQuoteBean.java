/*
 * Builds the quoted-text preview for CustomSubGroupInviteBean, which names this class in
 * getReplyQuoteBeanClass. The preview text is the invite's title.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomSubGroupInviteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

public class CustomSubGroupInviteReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        if (messageBean instanceof CustomSubGroupInviteBean) {
            CustomSubGroupInviteBean customSubGroupInviteBean = (CustomSubGroupInviteBean) messageBean;
            // This is the title stored by onProcessMessage, or an empty string if the payload did
            // not parse.
            setText(customSubGroupInviteBean.onGetDisplayString());
        }
    }
}
