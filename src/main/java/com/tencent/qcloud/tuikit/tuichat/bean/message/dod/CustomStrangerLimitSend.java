/*
 * Plain payload with a sender user ID and separate texts for the receiver and the sender.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;

public class CustomStrangerLimitSend implements Serializable {
    public String senderUserId;
    public String receiveContent;
    public String senderContent;
}
