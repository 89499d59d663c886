// Stand-in for the Tencent IM SDK (see V2TIMCallback): the logged-in user's conversation list, kept
// in V2TIMStore.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    private final V2TIMStore store = V2TIMStore.INSTANCE;

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !store.conversationListeners.contains(listener)) {
            store.conversationListeners.add(listener);
        }
    }

    /** A page of the list, newest first; nextSeq is the index to ask for next. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        getConversationListByFilter(new V2TIMConversationListFilter(), nextSeq, count, callback);
    }

    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (store.loginUser == null) {
            V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> page = new ArrayList<>();
        long index = 0;
        boolean finished = true;
        synchronized (store) {
            for (V2TIMStore.Conv c : store.sortedConvs()) {
                // Only the conversation type is filtered on here, whereas the IM SDK's filter can
                // also select by conversation group and mark type.
                if (filter.getConversationType() != 0 && filter.getConversationType() != c.type) {
                    continue;
                }
                if (index++ < nextSeq) {
                    continue;
                }
                if (page.size() == count) {
                    finished = false;
                    break;
                }
                page.add(store.snapshot(c));
            }
        }
        V2TIMStore.succeed(callback, new V2TIMConversationResult(page, nextSeq + page.size(), finished));
    }

    /**
     * The conversations with these ids. An id the user has no conversation for yet ("c2c_" or
     * "group_" followed by the peer) is answered with an empty conversation.
     */
    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversation>> callback) {
        if (store.loginUser == null) {
            V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> out = new ArrayList<>();
        synchronized (store) {
            for (String id : conversationIDList) {
                V2TIMStore.Conv c = store.convsOf(store.loginUser).get(id);
                if (c == null) {
                    c = new V2TIMStore.Conv();
                    c.conversationID = id;
                    if (id.startsWith("group_")) {
                        c.type = V2TIMConversation.V2TIM_GROUP;
                        c.groupID = id.substring("group_".length());
                    } else if (id.startsWith("c2c_")) {
                        c.type = V2TIMConversation.V2TIM_C2C;
                        c.userID = id.substring("c2c_".length());
                    } else {
                        continue;
                    }
                }
                out.add(store.snapshot(c));
            }
        }
        V2TIMStore.succeed(callback, out);
    }

    /**
     * Takes the conversation off the user's list and drops its history for him; the other side
     * keeps the messages. A later message brings the conversation back with only the new ones.
     */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        if (store.loginUser == null) {
            V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (store) {
            V2TIMStore.Conv c = store.convsOf(store.loginUser).get(conversationID);
            if (c != null) {
                c.deleted = true;
                if (c.last != null) {
                    c.clearedSeq = c.last.seq;
                }
                c.last = null;
                c.unread = 0;
                c.draftText = null;
                c.draftTime = 0;
            }
        }
        V2TIMStore.succeed(callback);
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        if (store.loginUser == null) {
            V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMStore.Conv c;
        boolean isNew;
        synchronized (store) {
            c = store.convsOf(store.loginUser).get(conversationID);
            isNew = c == null || c.deleted;
            if (isNew) {
                if (draftText == null || draftText.isEmpty()) {
                    V2TIMStore.succeed(callback);
                    return;
                }
                String peer = conversationID.startsWith("c2c_") ? conversationID.substring(4) : null;
                String group = conversationID.startsWith("group_") ? conversationID.substring(6) : null;
                if (peer == null && group == null) {
                    V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "bad conversationID");
                    return;
                }
                c = store.conv(store.loginUser, peer, group, true);
                c.deleted = false;
            }
            boolean empty = draftText == null || draftText.isEmpty();
            c.draftText = empty ? null : draftText;
            c.draftTime = empty ? 0 : V2TIMManager.getInstance().getServerTime();
        }
        store.notifyConversation(c, isNew);
        V2TIMStore.succeed(callback);
    }
}
