/*
 * Fills the reply quote text for a quoted CustomShareActivityBean message by copying its display
 * string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivityBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

public class CustomShareActivityReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // The instanceof guard protects the cast, and other bean types leave the text untouched.
        if (messageBean instanceof CustomShareActivityBean) {
            CustomShareActivityBean customShareActivityBean = (CustomShareActivityBean) messageBean;
            setText(customShareActivityBean.onGetDisplayString());
        }
    }
}
