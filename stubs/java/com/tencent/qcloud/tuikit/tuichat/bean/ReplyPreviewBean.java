// Stand-in for TUIKit's TUIChat (see TUIChatLog): the message shown above the input while replying
// to or quoting it.
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class ReplyPreviewBean implements Serializable {
    private String messageAbstract;
    private String messageSender;
    private int messageType;
    private boolean replyMessage;

    public String getMessageAbstract() {
        return messageAbstract;
    }

    public void setMessageAbstract(String messageAbstract) {
        this.messageAbstract = messageAbstract;
    }

    public String getMessageSender() {
        return messageSender;
    }

    public void setMessageSender(String messageSender) {
        this.messageSender = messageSender;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /** True for a reply, false for a quote. */
    public boolean isReplyMessage() {
        return replyMessage;
    }

    public void setReplyMessage(boolean replyMessage) {
        this.replyMessage = replyMessage;
    }
}
