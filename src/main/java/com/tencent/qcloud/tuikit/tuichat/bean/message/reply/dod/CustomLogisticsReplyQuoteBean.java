/*
 * Sets the reply quote text to the display string of a quoted CustomLogisticsBean message.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomLogisticsBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

public class CustomLogisticsReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // For any other message type, setText is never reached.
        if (messageBean instanceof CustomLogisticsBean) {
            CustomLogisticsBean customLogisticsBean = (CustomLogisticsBean) messageBean;
            setText(customLogisticsBean.onGetDisplayString());
        }
    }
}
