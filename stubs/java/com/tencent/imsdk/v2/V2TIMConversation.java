// Stand-in for the Tencent IM SDK (see V2TIMCallback): a snapshot of one of the logged-in user's
// conversations.
package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * Only these fields are kept here, whereas the IM SDK's conversation also reports more, such as
 * whether it is pinned and its receive option.
 */
public class V2TIMConversation implements Serializable {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    String conversationID;
    int type;
    String userID;
    String groupID;
    String showName;
    String faceUrl;
    int unreadCount;
    V2TIMMessage lastMessage;
    String draftText;
    long draftTimestamp;

    V2TIMConversation() {
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public String getDraftText() {
        return draftText;
    }

    /** Seconds. */
    public long getDraftTimestamp() {
        return draftTimestamp;
    }
}
