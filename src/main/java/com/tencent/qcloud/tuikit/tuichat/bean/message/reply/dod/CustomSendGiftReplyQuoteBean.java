/*
 * Sets the reply quote text from the display string of a quoted CustomSendGiftBean message.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomSendGiftBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

public class CustomSendGiftReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // If the quoted bean is another type, the text is not set.
        if (messageBean instanceof CustomSendGiftBean) {
            CustomSendGiftBean customSendGiftBean = (CustomSendGiftBean) messageBean;
            setText(customSendGiftBean.onGetDisplayString());
        }
    }
}
