package com.galrodex.imkit;

import android.text.TextUtils;

import com.galrodex.imkit.callback.IMKitCallBack;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMTopicInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Process-wide bridge between the IM conversations and the app's conversation lists. It turns IM
 * conversations into DodConversationItems, keeps DodConversationProvider (the message tab) and the
 * DodGroupConversationProviders handed out for channel lists up to date, and remembers the message
 * tip mode of the channels and groups the user follows.
 */
public class DodConversationKit {
    public static final String TAG = DodConversationKit.class.getSimpleName();
    private static final String MODULE = "imkit";
    private static final String C2C_PREFIX = "c2c_";
    private static final String GROUP_PREFIX = "group_";
    private static final int PAGE_SIZE = 100;

    public static final DodConversationKit instance = new DodConversationKit();

    private ArrayList<String> pinnedIds = new ArrayList<>();
    /** Message tip mode of followed channels, by group id. */
    private final Map<String, Integer> c2cUnreadTips = new HashMap<>();
    /** Message tip mode of followed small groups, by IM group id. */
    private final Map<String, Integer> groupUnreadTips = new HashMap<>();
    /** Providers handed out by loadConversationListByIds, each with the conversation ids it shows. */
    private final Map<DodGroupConversationProvider, List<String>> groupProviders = new WeakHashMap<>();

    private DodConversationKit() {
    }

    public static DodConversationKit getInstance() {
        return instance;
    }

    /** The IM conversation id of a group: "group_" + id. */
    public String toGroupId(String id) {
        return GROUP_PREFIX + id;
    }

    /** The IM conversation id of a one-to-one chat: "c2c_" + id. */
    public String toC2cId(String id) {
        return C2C_PREFIX + id;
    }

    public ArrayList<String> getPinnedIds() {
        return pinnedIds;
    }

    public void setPinnedIds(ArrayList<String> pinnedIds) {
        this.pinnedIds = pinnedIds == null ? new ArrayList<>() : pinnedIds;
    }

    /** A copy of every conversation the message tab knows. */
    public ArrayList<DodConversationItem> getConversationItems() {
        return new ArrayList<>(DodConversationProvider.getInstance().getAllDataSource());
    }

    /**
     * The sender's name as a list shows it before the last message: name card, then nickname,
     * then id; "" without a message.
     */
    public String getSenderDisplayName(TUIMessageBean message) {
        if (message == null || message.getUserDisplayName() == null) {
            return "";
        }
        return message.getUserDisplayName();
    }

    private DodConversationItem toItem(V2TIMConversation conversation) {
        DodConversationItem item = new DodConversationItem();
        boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        item.setConversationId(conversation.getConversationID());
        item.setId(group ? conversation.getGroupID() : conversation.getUserID());
        item.setType(conversation.getType());
        item.setGroup(group);
        item.setTitle(conversation.getShowName());
        if (group) {
            item.setGroupName(conversation.getShowName());
        }
        if (!TextUtils.isEmpty(conversation.getFaceUrl())) {
            item.getIconUrlList().add(conversation.getFaceUrl());
        }
        item.setUnRead(conversation.getUnreadCount());
        item.setAtInfoText("");
        long time = 0;
        if (conversation.getLastMessage() != null) {
            TUIMessageBean last = ChatMessageParser.parseMessage(conversation.getLastMessage());
            item.setLastMessage(last);
            item.setLastMsgDisplayString(last.onGetDisplayString());
            item.setTipMsg(last instanceof TipsMessageBean);
            time = last.getMessageTime();
        }
        if (!TextUtils.isEmpty(conversation.getDraftText())) {
            DraftInfo draft = new DraftInfo();
            draft.setDraftText(conversation.getDraftText());
            draft.setDraftTime(conversation.getDraftTimestamp());
            item.setDraft(draft);
            time = Math.max(time, conversation.getDraftTimestamp());
        }
        item.setLastMessageTime(time);
        return item;
    }

    private DodConversationItem topicItem(String topicID, V2TIMTopicInfo topicInfo) {
        DodConversationItem item = new DodConversationItem();
        item.setConversationId(GROUP_PREFIX + topicID);
        item.setId(topicID);
        item.setType(V2TIMConversation.V2TIM_GROUP);
        item.setGroup(true);
        item.setTitle(topicInfo.getTopicName());
        item.setGroupName(topicInfo.getTopicName());
        if (!TextUtils.isEmpty(topicInfo.getTopicFaceUrl())) {
            item.getIconUrlList().add(topicInfo.getTopicFaceUrl());
        }
        if (!TextUtils.isEmpty(topicInfo.getDraftText())) {
            DraftInfo draft = new DraftInfo();
            draft.setDraftText(topicInfo.getDraftText());
            item.setDraft(draft);
        }
        item.setUnRead((int) topicInfo.getUnreadCount());
        item.setAtInfoText("");
        if (topicInfo.getLastMessage() != null) {
            TUIMessageBean last = ChatMessageParser.parseMessage(topicInfo.getLastMessage());
            item.setLastMessage(last);
            item.setLastMsgDisplayString(last.onGetDisplayString());
            item.setTipMsg(last instanceof TipsMessageBean);
            item.setLastMessageTime(last.getMessageTime());
        }
        return item;
    }

    /** Loads every IM conversation into the message tab; the callback gets the item list. */
    public void loadConversation2(IMKitCallBack callBack) {
        List<V2TIMConversation> all = new ArrayList<>();
        loadPage(0, all, callBack);
    }

    private void loadPage(long nextSeq, List<V2TIMConversation> all, IMKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_SIZE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                all.addAll(result.getConversationList());
                if (!result.isFinished()) {
                    loadPage(result.getNextSeq(), all, callBack);
                    return;
                }
                ArrayList<DodConversationItem> items = new ArrayList<>();
                for (V2TIMConversation c : all) {
                    items.add(toItem(c));
                }
                Collections.sort(items);
                DodConversationProvider.getInstance().setDataSource(items);
                if (callBack != null) {
                    callBack.onSuccess(items);
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "loadConversation2 failed " + code + " " + desc);
                if (callBack != null) {
                    callBack.onError(MODULE, code, desc);
                }
            }
        });
    }

    /**
     * The conversations with these IM conversation ids (see toGroupId), in a provider of their own.
     * The callback gets the provider first, so that it can set its UI callback; the provider is
     * then filled, and kept up to date when these conversations change.
     */
    public void loadConversationListByIds(List<String> conversationIds, IMKitCallBack callBack) {
        List<String> ids = new ArrayList<>(conversationIds);
        V2TIMManager.getConversationManager().getConversationList(ids, new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> conversations) {
                DodGroupConversationProvider provider = new DodGroupConversationProvider();
                groupProviders.put(provider, ids);
                if (callBack != null) {
                    callBack.onSuccess(provider);
                }
                ArrayList<DodConversationItem> items = new ArrayList<>();
                for (V2TIMConversation c : conversations) {
                    items.add(toItem(c));
                }
                provider.setGroupDataSource(items);
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(MODULE, code, desc);
                }
            }
        });
    }

    /** IM conversations changed: the lists show their new state. */
    public void onRefreshConversation(List<V2TIMConversation> conversationList) {
        List<DodConversationItem> changed = new ArrayList<>();
        for (V2TIMConversation c : conversationList) {
            changed.add(toItem(c));
        }
        apply(changed);
    }

    /** New IM conversations: they join the lists. */
    public void onUINewConversation(List<V2TIMConversation> conversationList) {
        onRefreshConversation(conversationList);
    }

    /** A topic (channel) got a message: the channel lists that show it are updated. */
    public void onTopicInfoChanged(String groupID, V2TIMTopicInfo topicInfo) {
        if (topicInfo == null || TextUtils.isEmpty(topicInfo.getTopicID())) {
            return;
        }
        updateGroupProviders(Collections.singletonList(topicItem(topicInfo.getTopicID(), topicInfo)));
    }

    private void apply(List<DodConversationItem> changed) {
        DodConversationProvider provider = DodConversationProvider.getInstance();
        ArrayList<DodConversationItem> all = new ArrayList<>(provider.getAllDataSource());
        for (DodConversationItem item : changed) {
            removeById(all, item.getConversationId());
            all.add(item);
        }
        Collections.sort(all);
        provider.setDataSource(all);
        updateGroupProviders(changed);
    }

    private static void removeById(List<DodConversationItem> list, String conversationId) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(list.get(i).getConversationId(), conversationId)) {
                list.remove(i);
            }
        }
    }

    private void updateGroupProviders(List<DodConversationItem> changed) {
        for (Map.Entry<DodGroupConversationProvider, List<String>> entry : groupProviders.entrySet()) {
            ArrayList<DodConversationItem> items = new ArrayList<>(entry.getKey().getGroupDataSource());
            boolean touched = false;
            for (DodConversationItem item : changed) {
                if (entry.getValue().contains(item.getConversationId())) {
                    removeById(items, item.getConversationId());
                    items.add(item);
                    touched = true;
                }
            }
            if (touched) {
                Collections.sort(items);
                entry.getKey().setGroupDataSource(items);
            }
        }
    }

    /** Takes the conversation out of the message tab's lists (it comes back on its next change). */
    public void removeFromProvider(String id) {
        DodConversationProvider provider = DodConversationProvider.getInstance();
        ArrayList<DodConversationItem> all = new ArrayList<>(provider.getAllDataSource());
        boolean found = false;
        for (int i = all.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(all.get(i).getId(), id)) {
                all.remove(i);
                found = true;
            }
        }
        if (found) {
            provider.setDataSource(all);
        }
    }

    private void deleteConversation(String conversationId, String id) {
        V2TIMManager.getConversationManager().deleteConversation(conversationId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                removeFromProvider(id);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "deleteConversation " + conversationId + " failed " + code + " " + desc);
            }
        });
    }

    public void deleteGroupConversation(String groupID) {
        if (!TextUtils.isEmpty(groupID)) {
            deleteConversation(toGroupId(groupID), groupID);
        }
    }

    public void deleteC2cConversation(String userID) {
        if (!TextUtils.isEmpty(userID)) {
            deleteConversation(toC2cId(userID), userID);
        }
    }

    public void deleteConversations(List<DodConversationItem> items) {
        for (DodConversationItem item : items) {
            deleteConversation(item.getConversationId(), item.getId());
        }
    }

    /** Clears the group's history for this user; the callback may be null. */
    public void clearGroupHistory(String groupID, IMKitCallBack callBack) {
        V2TIMManager.getMessageManager().clearGroupHistoryMessage(groupID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess(groupID);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(MODULE, code, desc);
                }
            }
        });
    }

    public void clearC2cHistory(String userID) {
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(userID, null);
    }

    public void markC2cRead(String userID) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userID, null);
    }

    /** The user follows this channel, with this message tip mode. */
    public void putC2cUnread(String id, int msgTip) {
        c2cUnreadTips.put(id, msgTip);
    }

    /** A followed channel's message tip mode changed; a channel not followed stays so. */
    public void updateC2cUnread(String id, int msgTip) {
        if (c2cUnreadTips.containsKey(id)) {
            c2cUnreadTips.put(id, msgTip);
        }
    }

    /** The user is in this small group, with this message tip mode. */
    public void putGroupUnread(String groupId, int msgTip) {
        groupUnreadTips.put(groupId, msgTip);
    }

    public void updateGroupUnread(String groupId, int msgTip) {
        if (groupUnreadTips.containsKey(groupId)) {
            groupUnreadTips.put(groupId, msgTip);
        }
    }

    /** Whether the user follows this channel or group. */
    public boolean containsConversation(String id) {
        return c2cUnreadTips.containsKey(id) || groupUnreadTips.containsKey(id);
    }

    /** The user stops following the channel: its conversation leaves the lists. */
    public void removeConversation(String id) {
        c2cUnreadTips.remove(id);
        groupUnreadTips.remove(id);
        deleteGroupConversation(id);
    }

    /** Forgets every list and setting kept for the user (account switch). */
    public void clearCaches() {
        c2cUnreadTips.clear();
        groupUnreadTips.clear();
        groupProviders.clear();
        DodConversationProvider.getInstance().clearTopIds();
        DodConversationProvider.getInstance().setDataSource(new ArrayList<>());
    }

    /** Logout: as clearCaches, and the pinned bots are forgotten too. */
    public void destroy() {
        clearCaches();
        pinnedIds = new ArrayList<>();
    }
}
