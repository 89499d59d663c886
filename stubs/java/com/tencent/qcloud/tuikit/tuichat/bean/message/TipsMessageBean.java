// Stand-in for TUIKit's TUIChat (see TUIChatLog): a grey line in the chat: a recalled message, or a
// custom message of a kind this app does not know.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class TipsMessageBean extends TUIMessageBean {
    private String text;

    @Override
    public String onGetDisplayString() {
        return text;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            text = (isSelf() ? "你" : getUserDisplayName()) + "撤回了一条消息";
        } else if (v2TIMMessage.getCustomElem() != null && v2TIMMessage.getCustomElem().getDescription() != null) {
            text = v2TIMMessage.getCustomElem().getDescription();
        } else {
            text = "[不支持的消息]";
        }
        setExtra(text);
    }
}
