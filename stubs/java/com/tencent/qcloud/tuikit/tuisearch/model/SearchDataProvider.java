// Stand-in for TUIKit's TUISearch (see SearchDataBean): searching the messages of a conversation in
// the in-memory IM stand-in, page by page.
package com.tencent.qcloud.tuikit.tuisearch.model;

import android.text.TextUtils;
import android.util.Pair;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuisearch.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuisearch.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean;
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchMessageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SearchDataProvider {
    private static final int PAGE_SIZE = 20;

    /**
     * Messages of the conversation ("c2c_<user>" or "group_<group>") whose text holds every keyword
     * (ignoring case), newest first, PAGE_SIZE at a time. The cursor is the number of matches
     * already returned ("" for the first page); the result gives the next cursor, the same cursor
     * when nothing is left.
     */
    public void searchCloudMessages(List<String> keywordList, String conversationId, String cursor,
                                    IUIKitCallback<Pair<String, List<SearchMessageBean>>> callback) {
        String groupID = conversationId.startsWith("group_") ? conversationId.substring("group_".length()) : null;
        String userID = conversationId.startsWith("c2c_") ? conversationId.substring("c2c_".length()) : null;
        int offset;
        try {
            offset = TextUtils.isEmpty(cursor) ? 0 : Integer.parseInt(cursor);
        } catch (NumberFormatException e) {
            callback.onError("TUISearch", 6017, "bad cursor " + cursor);
            return;
        }
        if (groupID == null && userID == null) {
            callback.onError("TUISearch", 6017, "bad conversationId " + conversationId);
            return;
        }
        V2TIMValueCallback<List<V2TIMMessage>> cb = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<MessageInfo> matches = new ArrayList<>();
                for (TUIMessageBean bean : ChatMessageParser.parseMessageList(messages)) {
                    if (matches(bean.onGetDisplayString(), keywordList)) {
                        matches.add(new MessageInfo(bean));
                    }
                }
                int from = Math.min(offset, matches.size());
                int to = Math.min(matches.size(), from + PAGE_SIZE);
                List<MessageInfo> page = new ArrayList<>(matches.subList(from, to));
                String next = page.isEmpty() ? cursor : String.valueOf(to);
                List<SearchMessageBean> result = page.isEmpty() ? Collections.emptyList()
                        : Collections.singletonList(new SearchMessageBean(page));
                callback.onSuccess(new Pair<>(next, result));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("TUISearch", code, desc);
            }
        };
        if (groupID != null) {
            // The whole history is loaded (count Integer.MAX_VALUE) and filtered in memory here,
            // with the cursor counting matches. The IM SDK's cloud message search, by contrast,
            // runs on the server and returns its own cursor.
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupID, Integer.MAX_VALUE, null, cb);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(userID, Integer.MAX_VALUE, null, cb);
        }
    }

    private static boolean matches(String text, List<String> keywords) {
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

    /** The text a found message shows. */
    public String getMessageText(MessageInfo info) {
        return info == null || info.getTimMessage() == null ? "" : ChatMessageParser.parseMessage(info.getTimMessage()).onGetDisplayString();
    }

    /** The chat to open for a result, set to jump to its message. */
    public ChatInfo generateChatInfo(SearchDataBean bean) {
        ChatInfo info = new ChatInfo();
        info.setType(bean.isGroup() ? 2 : 1);
        info.setId(bean.isGroup() ? bean.getGroupID() : bean.getUserID());
        info.setChatName(bean.getTitle());
        info.setLocateMessage(bean.getLocateTimMessage());
        return info;
    }
}
