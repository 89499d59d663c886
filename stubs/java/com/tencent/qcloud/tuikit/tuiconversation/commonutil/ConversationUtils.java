// Stand-in for TUIKit's TUIConversation (see ConversationInfo): IM conversations to list rows.
package com.tencent.qcloud.tuikit.tuiconversation.commonutil;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationUtils {
    public static ArrayList<ConversationInfo> convertV2TIMConversationList(List<V2TIMConversation> conversations) {
        ArrayList<ConversationInfo> out = new ArrayList<>();
        if (conversations == null) {
            return out;
        }
        for (V2TIMConversation c : conversations) {
            ConversationInfo info = new ConversationInfo();
            info.setConversationId(c.getConversationID());
            boolean group = c.getType() == V2TIMConversation.V2TIM_GROUP;
            info.setGroup(group);
            info.setId(group ? c.getGroupID() : c.getUserID());
            info.setTitle(c.getShowName());
            info.setIconPath(c.getFaceUrl());
            info.setUnRead(c.getUnreadCount());
            info.setLastMessageTime(c.getLastMessage() == null ? 0 : c.getLastMessage().getTimestamp());
            out.add(info);
        }
        return out;
    }
}
