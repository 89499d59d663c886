// Stand-in for TUIKit's TUIChat (see ChatPresenter): searching a conversation's messages in the
// in-memory IM stand-in.
package com.tencent.qcloud.tuikit.tuichat.model;

import android.util.Pair;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChatProvider {
    /**
     * Messages of the conversation ("c2c_<user>" or "group_<group>") whose text holds every keyword
     * (ignoring case), newest first. Gives (number of matches, page index of pageSize matches).
     */
    public void searchMessagesFromLocal(List<String> keywordList, String conversationId, int index, int pageSize,
                                        IUIKitCallback<Pair<Integer, List<TUIMessageBean>>> callback) {
        String groupID = conversationId.startsWith("group_") ? conversationId.substring("group_".length()) : null;
        String userID = conversationId.startsWith("c2c_") ? conversationId.substring("c2c_".length()) : null;
        if (groupID == null && userID == null) {
            callback.onError("TUIChat", 6017, "bad conversationId " + conversationId);
            return;
        }
        V2TIMValueCallback<List<V2TIMMessage>> cb = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<TUIMessageBean> matches = new ArrayList<>();
                for (TUIMessageBean bean : ChatMessageParser.parseMessageList(messages)) {
                    if (matches(bean.onGetDisplayString(), keywordList)) {
                        matches.add(bean);
                    }
                }
                int from = Math.min(matches.size(), Math.max(0, index) * pageSize);
                int to = Math.min(matches.size(), from + pageSize);
                callback.onSuccess(new Pair<>(matches.size(), new ArrayList<>(matches.subList(from, to))));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIChat", code, desc);
            }
        };
        // The stub loads the conversation's whole history and filters and pages it here, unlike
        // TUIKit, which passes the keywords and page to the IM SDK's local message search.
        if (groupID != null) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupID, Integer.MAX_VALUE, null, cb);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(userID, Integer.MAX_VALUE, null, cb);
        }
    }

    static boolean matches(String text, List<String> keywords) {
        if (text == null || keywords == null || keywords.isEmpty()) {
            return false;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        for (String k : keywords) {
            if (k == null || !lower.contains(k.toLowerCase(Locale.ROOT))) {
                return false;
            }
        }
        return true;
    }
}
