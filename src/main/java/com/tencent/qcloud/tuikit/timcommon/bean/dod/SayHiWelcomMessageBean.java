/*
 * Message bean with a fixed greeting display string and an attached SayHiWelcomBean.
 * onProcessMessage ignores the SDK message, so getBean returns null until setBean is called.
 */
package com.tencent.qcloud.tuikit.timcommon.bean.dod;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class SayHiWelcomMessageBean extends TUIMessageBean {

    private SayHiWelcomBean mBean;

    public SayHiWelcomBean getBean() {
        return mBean;
    }

    @Override
    public String onGetDisplayString() {
        return "HI, 打个招呼吧 ";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

    }

    public void setBean(SayHiWelcomBean bean) {
        this.mBean = bean;
    }
}
