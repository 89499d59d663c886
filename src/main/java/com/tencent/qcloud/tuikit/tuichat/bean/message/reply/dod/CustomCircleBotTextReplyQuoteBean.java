/*
 * Fills the reply quote text for a quoted CustomCircleBotTextBean message by copying its display
 * string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomCircleBotTextBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

public class CustomCircleBotTextReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // For any other bean type, setText is never called and the text keeps its prior value.
        if (messageBean instanceof CustomCircleBotTextBean) {
            CustomCircleBotTextBean customCircleBotTextBean = (CustomCircleBotTextBean) messageBean;
            setText(customCircleBotTextBean.onGetDisplayString());
        }
    }
}
