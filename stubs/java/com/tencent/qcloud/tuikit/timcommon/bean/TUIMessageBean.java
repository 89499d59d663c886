// Stand-in for TUIKit's TIMCommon (see IUIKitCallback): a chat message as the chat screens show it.
// The common fields come from the IM message (setCommonAttribute); each kind of message (text,
// image, the app's custom cards...) is a subclass that reads its own content in onProcessMessage.
package com.tencent.qcloud.tuikit.timcommon.bean;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public abstract class TUIMessageBean implements Serializable {
    private V2TIMMessage v2TIMMessage;
    private String id;
    private long msgSeq;
    private long messageTime;
    private String extra;
    private String nickNamePrefix;

    /** Text shown for this message in lists, previews and quotes. */
    public abstract String onGetDisplayString();

    /** Reads the message's own content. */
    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    /** The bean a reply to this message quotes it with; null when it cannot be quoted. */
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return null;
    }

    public void setCommonAttribute(V2TIMMessage message) {
        v2TIMMessage = message;
        if (message != null) {
            id = message.getMsgID();
            msgSeq = message.getSeq();
            messageTime = message.getTimestamp();
        }
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return id;
    }

    public long getMsgSeq() {
        return msgSeq;
    }

    /** Seconds. */
    public long getMessageTime() {
        return messageTime;
    }

    /** The IM element type (V2TIMMessage.V2TIM_ELEM_TYPE_*); 0 for beans the app makes locally. */
    public int getMsgType() {
        return v2TIMMessage == null ? V2TIMMessage.V2TIM_ELEM_TYPE_NONE : v2TIMMessage.getElemType();
    }

    /** V2TIMMessage.V2TIM_MSG_STATUS_*; 0 for beans the app makes locally. */
    public int getStatus() {
        return v2TIMMessage == null ? 0 : v2TIMMessage.getStatus();
    }

    public boolean isSelf() {
        return v2TIMMessage != null && v2TIMMessage.isSelf();
    }

    public String getSender() {
        return v2TIMMessage == null ? null : v2TIMMessage.getSender();
    }

    public String getNickName() {
        return v2TIMMessage == null ? null : v2TIMMessage.getNickName();
    }

    public String getNameCard() {
        return v2TIMMessage == null ? null : v2TIMMessage.getNameCard();
    }

    /** The in-memory IM keeps no friend remarks. */
    public String getFriendRemark() {
        return null;
    }

    public String getFaceUrl() {
        return v2TIMMessage == null ? null : v2TIMMessage.getFaceUrl();
    }

    public String getUserId() {
        return v2TIMMessage == null ? null : v2TIMMessage.getUserID();
    }

    public String getGroupId() {
        return v2TIMMessage == null ? null : v2TIMMessage.getGroupID();
    }

    public boolean isGroup() {
        return !TextUtils.isEmpty(getGroupId());
    }

    /** Name card, then nickname, then the sender's id. */
    public String getUserDisplayName() {
        if (!TextUtils.isEmpty(getNameCard())) {
            return getNameCard();
        }
        if (!TextUtils.isEmpty(getNickName())) {
            return getNickName();
        }
        return getSender();
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** "name：" to put before the display text where a list shows who sent it. */
    public void setNickNamePrefix(String nickNamePrefix) {
        this.nickNamePrefix = nickNamePrefix;
    }
}
