// Stand-in for TUIKit's TUISearch (see SearchDataBean): a found message with its sender.
package com.tencent.qcloud.tuikit.tuisearch.bean;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class MessageInfo {
    private final TUIMessageBean bean;

    public MessageInfo(TUIMessageBean bean) {
        this.bean = bean;
    }

    public V2TIMMessage getTimMessage() {
        return bean.getV2TIMMessage();
    }

    public String getFriendRemark() {
        return bean.getFriendRemark();
    }

    public String getNameCard() {
        return bean.getNameCard();
    }

    public String getNickName() {
        return bean.getNickName();
    }

    public boolean isGroup() {
        return bean.isGroup();
    }

    public String getGroupId() {
        return bean.getGroupId();
    }

    public String getUserId() {
        return bean.getSender();
    }

    public String getFaceUrl() {
        return bean.getFaceUrl();
    }
}
