/*
 * Fills the reply quote text for a quoted CustomCoinRedEnvelopeBean message from that message's
 * display string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomCoinRedEnvelopeBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

public class CustomCoinRedEnvelopeReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // The check guards the cast, and for other bean types no text is set.
        if (messageBean instanceof CustomCoinRedEnvelopeBean) {
            CustomCoinRedEnvelopeBean customCoinRedEnvelopeBean = (CustomCoinRedEnvelopeBean) messageBean;
            setText(customCoinRedEnvelopeBean.onGetDisplayString());
        }
    }
}
