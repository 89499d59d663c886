/*
 * Copies a quoted CustomGroupCollectBean message's display string into the reply quote's text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomGroupCollectBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

public class CustomGroupCollectReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // Other bean types pass through without changing the quote text.
        if (messageBean instanceof CustomGroupCollectBean) {
            CustomGroupCollectBean customGroupCollectBean = (CustomGroupCollectBean) messageBean;
            setText(customGroupCollectBean.onGetDisplayString());
        }
    }
}
