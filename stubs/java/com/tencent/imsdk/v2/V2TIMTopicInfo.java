// Stand-in for the Tencent IM SDK (see V2TIMCallback): a topic of a community group, as seen by the
// logged-in user when a message reaches it.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMTopicInfo implements Serializable {
    private final String topicID;
    private final V2TIMMessage lastMessage;
    private final long unreadCount;
    private final String draftText;

    V2TIMTopicInfo(String topicID, V2TIMMessage lastMessage, long unreadCount, String draftText) {
        this.topicID = topicID;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
        this.draftText = draftText;
    }

    public String getTopicID() {
        return topicID;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    /** The stand-in's groups carry no name or face (the app names its channels from its backend). */
    public String getTopicName() {
        return null;
    }

    public String getTopicFaceUrl() {
        return null;
    }

    public String getDraftText() {
        return draftText;
    }
}
