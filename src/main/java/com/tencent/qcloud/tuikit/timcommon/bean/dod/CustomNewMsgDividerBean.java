/*
 * Message bean that always returns a fixed literal as its display string and keeps nothing from
 * the SDK message, because onProcessMessage is empty.
 */
package com.tencent.qcloud.tuikit.timcommon.bean.dod;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class CustomNewMsgDividerBean extends TUIMessageBean {
    private String displayString = "新消息";

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

    }
}
