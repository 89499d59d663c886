package com.galrodex.zaldador.push;

import java.io.Serializable;

/**
 * What a tapped offline push carries in its ext ("entity"): which chat the message came from.
 * chatType 1 is a one-to-one chat (sender is the user id), 2 a group (sender is the group id).
 */
public class OfflineMessageBean implements Serializable {
    public int chatType = 1;
    public String sender = "";
    public String nickname = "";

    @Override
    public String toString() {
        return "OfflineMessageBean{chatType=" + chatType + ", sender='" + sender + "', nickname='" + nickname + "'}";
    }
}
