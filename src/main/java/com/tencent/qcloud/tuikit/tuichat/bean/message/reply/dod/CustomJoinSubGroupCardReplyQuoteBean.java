/*
 * Fills the quoted-text preview for replies to a CustomJoinSubGroupCardBean message, using that
 * message's display string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomJoinSubGroupCardBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

public class CustomJoinSubGroupCardReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // The instanceof check guards the cast, and mismatched beans leave the text unchanged.
        if (messageBean instanceof CustomJoinSubGroupCardBean) {
            CustomJoinSubGroupCardBean customJoinSubGroupCardBean = (CustomJoinSubGroupCardBean) messageBean;
            setText(customJoinSubGroupCardBean.onGetDisplayString());
        }
    }
}
