/*
 * Message bean that pairs a fixed welcome display string with an attached GroupWelcomBean.
 * onProcessMessage reads nothing from the SDK message, so the bean is set only through
 * setGroupWelcomBean.
 */
package com.tencent.qcloud.tuikit.timcommon.bean.dod;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class GroupWelcomMessageBean extends TUIMessageBean {

    private GroupWelcomBean mGroupWelcomBean;

    public GroupWelcomBean getGroupWelcomBean() {
        return mGroupWelcomBean;
    }

    @Override
    public String onGetDisplayString() {
        return "欢迎来到 快乐集中营";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

    }

    public void setGroupWelcomBean(GroupWelcomBean groupWelcomBean) {
        mGroupWelcomBean = groupWelcomBean;
    }
}
