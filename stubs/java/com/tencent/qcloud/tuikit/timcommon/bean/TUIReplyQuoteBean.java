// Stand-in for TUIKit's TIMCommon (see IUIKitCallback): what a reply shows of the message it quotes.
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.io.Serializable;

public abstract class TUIReplyQuoteBean implements Serializable {
    private TUIMessageBean messageBean;

    /** Reads what to show from the quoted message. */
    public abstract void onProcessReplyQuoteBean(TUIMessageBean messageBean);

    public TUIMessageBean getMessageBean() {
        return messageBean;
    }

    public void setMessageBean(TUIMessageBean messageBean) {
        this.messageBean = messageBean;
    }

    /** "name: " of the quoted message's sender. */
    public String getSenderPrefix() {
        if (messageBean == null || messageBean.getUserDisplayName() == null) {
            return "";
        }
        return messageBean.getUserDisplayName() + ": ";
    }
}
