// Stand-in for TUIKit's TUISearch (see SearchDataBean): the chat to open for a search result, with
// the message to jump to.
package com.tencent.qcloud.tuikit.tuisearch.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private int type;
    private String id;
    private String chatName;
    private V2TIMMessage locateMessage;

    /** 1 one-to-one, 2 group. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public V2TIMMessage getLocateMessage() {
        return locateMessage;
    }

    public void setLocateMessage(V2TIMMessage locateMessage) {
        this.locateMessage = locateMessage;
    }
}
