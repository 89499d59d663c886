/*
 * Process-wide singleton that splits a conversation list into an all-items list, a private-letter
 * list (one-to-one chats plus pinned or top groups), an unread one-to-one list and a group list,
 * and pushes list changes to one registered DodUICallBack. setDataSource clears the lists and
 * rebuilds them through addDataSource; pin, unpin and remove methods then edit them in place.
 * topIdMap holds ids pinned through pinConversation and is read by isTop during classification.
 * The getters return the live lists, so callers and this class share the same objects.
 */
package com.galrodex.imkit;

import android.text.TextUtils;

import com.zaldador.utilslib.DodConfig;
import com.galrodex.imkit.callback.DodUICallBack;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DodConversationProvider {
    public static final String TAG = DodConversationProvider.class.getName();
    /**
     * Created eagerly; getInstance returns this same object.
     */
    public static DodConversationProvider instance = new DodConversationProvider();

    public DodUICallBack callBack = null;
    /**
     * Reset to an empty string whenever setDataSource rebuilds the lists.
     */
    public String currentId = "";
    public ArrayList<DodConversationItem> allDataSource = new ArrayList<>();
    public ArrayList<DodConversationItem> privateLetterDataSource = new ArrayList<>();
    public ArrayList<DodConversationItem> unreadPrivateLetterDataSource = new ArrayList<>();
    public ArrayList<DodConversationItem> groupDataSource = new ArrayList<>();

    /**
     * Keyed by item id; stores the last message time of each item removed from the private-letter
     * list.
     */
    public Map<String, Long> lastMessageTimeMap = new HashMap<>();
    /**
     * Used as a set: each key maps to itself and only key presence is checked.
     */
    public Map<String, String> topIdMap = new HashMap<>();

    private DodConversationProvider() {
    }

    public static DodConversationProvider getInstance() {
        return instance;
    }

    /**
     * Appends to the existing lists without checking for duplicates, so passing the same item
     * twice lists it twice; use setDataSource for a full reload.
     */
    public void addDataSource(List<DodConversationItem> dataSource) {
        TUIChatLog.i(TAG, "DodConversationProvider ----==----- addDataSource start ");
        for (DodConversationItem item : dataSource) {
            // Activity helper bot rows are dropped before anything else, so they do not appear
            // even in allDataSource.
            if (DodConfig.isActivityHelperBot(item.getId())) {
                continue;
            }
            allDataSource.add(item);
            if (item.isGroup()) {
                // A pinned group goes only into the private-letter list because of the continue; a
                // top group goes into both lists; any other group goes only into the group list.
                if (DodConfig.isPinnedGroup(item.getId())) {
                    privateLetterDataSource.add(item);
                    continue;
                } else if (isTop(item.getId())){//判断Top
                    privateLetterDataSource.add(item);
                }
                groupDataSource.add(item);
            } else {
                boolean isUnread = item.getUnRead() > 0;
                 // A game partner bot row stays out of the private and unread lists unless
                 // DodConversationKit has pinned its id, but it is already in allDataSource from
                 // the earlier add.
                 if (DodConfig.isGamePartnerBot(item.getId()) && !DodConversationKit.getInstance().getPinnedIds().contains(item.getId())) {
                    continue;
                }
                privateLetterDataSource.add(item);
                if (isUnread) {
                    unreadPrivateLetterDataSource.add(item);
                }
            }
        }
        // Listeners are notified once, after the whole batch has been classified.
        notifyPrivateLetterChanged();
        notifyUnreadChanged();
        notifyGroupChanged();
        TUIChatLog.i(TAG, "DodConversationProvider -----==------ addDataSource end ");
    }

    /**
     * The id is recorded first, so a later rebuild through isTop keeps the group in the
     * private-letter list as well.
     */
    public void pinConversation(String conversationId) {
        if (topIdMap != null) {
            topIdMap.put(conversationId, conversationId);
            showGroupConversation(conversationId);
        }
    }

    /**
     * Copies a group row to the head of the private-letter list; it stays in the group list too.
     * Nothing changes if the id is already in the private-letter list or is not in the group list.
     */
    public void showGroupConversation(String conversationId) {
        boolean isExistInAllPrivateData = false;
        for (int i = 0; i < privateLetterDataSource.size(); i++) {
            DodConversationItem item = privateLetterDataSource.get(i);
            if (TextUtils.equals(item.getId(), conversationId)) {
                isExistInAllPrivateData = true;
                break;
            }
        }
        if (!isExistInAllPrivateData) {
            for (int i = 0; i < groupDataSource.size(); i++) {
                DodConversationItem item = groupDataSource.get(i);
                if (TextUtils.equals(item.getId(), conversationId)) {
                    privateLetterDataSource.add(0, item);
                    notifyPrivateLetterChanged();
                    break;
                }
            }
        }
    }

    public void setUICallBack(DodUICallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Removes the row from the private-letter list whether it is a group or a one-to-one chat.
     */
    public void unpinConversation(String id) {
        if (topIdMap != null) {
            topIdMap.remove(id);
            removeConversationById(id);
        }
    }

    public void clearTopIds() {
        if (topIdMap != null) {
            topIdMap.clear();
        }
    }

    /**
     * Removes only the first matching row. The unread list is searched only when no private-letter
     * row matched, so a row present in both lists stays in the unread list.
     */
    public void removeConversationById(String id) {
        for (int i = 0; i < privateLetterDataSource.size(); i++) {
            DodConversationItem item = privateLetterDataSource.get(i);
            if (item.getId().equals(id)) {
                DodConversationItem result = privateLetterDataSource.remove(i);
                if (result != null) {
                    lastMessageTimeMap.put(item.getId(), item.getLastMessageTime());
                    notifyPrivateLetterChanged();
                }
                return;
            }
        }
        removeUnreadById(id);
    }

    /**
     * Same flow as removeConversationById, but matched on conversation id; the time is still
     * stored under the item id.
     */
    public void removeConversationByConversationId(String conversationId) {
        for (int i = 0; i < privateLetterDataSource.size(); i++) {
            DodConversationItem item = privateLetterDataSource.get(i);
            if (item.getConversationId().equals(conversationId)) {
                DodConversationItem result = privateLetterDataSource.remove(i);
                if (result != null) {
                    lastMessageTimeMap.put(item.getId(), item.getLastMessageTime());
                    notifyPrivateLetterChanged();
                }
                return;
            }
        }
        removeUnreadByConversationId(conversationId);
    }

    /**
     * Removes the first match and sends no notification.
     */
    public void removeFromAllDataSource(String conversationId) {
        for (int i = 0; i < allDataSource.size(); i++) {
            DodConversationItem item = allDataSource.get(i);
            if (item.getConversationId().equals(conversationId)) {
                allDataSource.remove(i);
                break;
            }
        }
    }

    /**
     * Removes the row from allDataSource and the group list, but not from the private-letter list;
     * the group callback fires only when a row was found.
     */
    public void removeGroupConversation(String conversationId) {
        removeFromAllDataSource(conversationId);
        for (int i = 0; i < groupDataSource.size(); i++) {
            DodConversationItem item = groupDataSource.get(i);
            if (item.getConversationId().equals(conversationId)) {
                DodConversationItem removeItem = groupDataSource.remove(i);
                if (removeItem != null) {
                    notifyGroupChanged();
                }
                return;
            }
        }
    }

    public void removeUnreadById(String id) {
        for (int i = 0; i < unreadPrivateLetterDataSource.size(); i++) {
            DodConversationItem item = unreadPrivateLetterDataSource.get(i);
            if (item.getId().equals(id)) {
                DodConversationItem result = unreadPrivateLetterDataSource.remove(i);
                if (result != null) {
                    notifyUnreadChanged();
                }
                return;
            }
        }
    }

    public void removeUnreadByConversationId(String conversationId) {
        for (int i = 0; i < unreadPrivateLetterDataSource.size(); i++) {
            DodConversationItem item = unreadPrivateLetterDataSource.get(i);
            if (item.getConversationId().equals(conversationId)) {
                DodConversationItem result = unreadPrivateLetterDataSource.remove(i);
                if (result != null) {
                    notifyUnreadChanged();
                }
                return;
            }
        }
    }

    /**
     * Clears the callback only when the same instance is passed, so an older screen unregistering
     * cannot drop a newer screen's callback.
     */
    public void removeUICallBack(DodUICallBack callBack) {
        if (this.callBack == callBack) {
            this.callBack = null;
        }
    }


    public ArrayList<DodConversationItem> getPrivateLetterDataSource() {
        return privateLetterDataSource;
    }

    public ArrayList<DodConversationItem> getAllDataSource() {
        return allDataSource;
    }

    public ArrayList<DodConversationItem> getGroupDataSource() {
        return groupDataSource;
    }

    /**
     * addDataSource passes item ids here, so pins must be stored under the id, not the
     * conversation id, to affect classification.
     */
    public boolean isTop(String conversationId) {
        if (topIdMap != null) {
            return topIdMap.containsKey(conversationId);
        }
        return false;
    }
    /**
     * Hands the live list to the callback rather than a copy.
     */
    public void notifyPrivateLetterChanged() {
        if (privateLetterDataSource == null) {
            return;
        }
        if (callBack != null) {
            TUIChatLog.i(TAG, "DodConversationProvider ----------- mAllPrivateLetterDataSource.size  " + privateLetterDataSource.size());
            callBack.onPrivateLetterDataChanged(privateLetterDataSource);
        }
    }

    public final void notifyUnreadChanged() {
    }

    public final void notifyGroupChanged() {
        if (groupDataSource == null) {
            return;
        }
        if (callBack != null) {
            TUIChatLog.i(TAG, "DodConversationProvider ----------- mGroupDataSource.size  " + groupDataSource.size());
            callBack.onGroupDataChanged(groupDataSource);
        }
    }

    /**
     * The four lists are cleared but topIdMap and lastMessageTimeMap are not, so pins and stored
     * times survive a reload.
     */
    public void setDataSource(List<DodConversationItem> source) {
        allDataSource.clear();
        privateLetterDataSource.clear();
        unreadPrivateLetterDataSource.clear();
        groupDataSource.clear();
        currentId = "";

        TUIChatLog.i(TAG, "DodConversationProvider -----**------ setDataSource start ");
        addDataSource(source);
        TUIChatLog.i(TAG, "DodConversationProvider -----**------ setDataSource end ");

    }
}
