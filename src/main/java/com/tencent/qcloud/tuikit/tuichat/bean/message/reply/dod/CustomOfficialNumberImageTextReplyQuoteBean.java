/*
 * Sets the reply quote text for a quoted CustomOfficialNumberImageTextBean message to its display
 * string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomOfficialNumberImageTextBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

public class CustomOfficialNumberImageTextReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        if (messageBean instanceof CustomOfficialNumberImageTextBean) {
            // No cast is needed, because onGetDisplayString is called through the base bean type.
            setText(messageBean.onGetDisplayString());
        }
    }
}
