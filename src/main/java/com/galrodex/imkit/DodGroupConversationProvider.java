/*
 * Holds a private-letter list and a group list and merges them into allDataSource, private items
 * first, then groups. Each setter replaces its list by copying the given items and then rebuilds
 * the merge. Every merge sends the combined list, not the group list alone, to the callback's
 * onGroupDataChanged.
 */
package com.galrodex.imkit;

import com.galrodex.imkit.callback.DodUICallBack;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;
import java.util.List;

public class DodGroupConversationProvider {
    public static final String TAG = DodGroupConversationProvider.class.getName();

    public DodUICallBack callBack = null;
    public String currentId = "";
    /**
     * Rebuilt from scratch on every merge; an item present in both source lists appears twice.
     */
    public ArrayList<DodConversationItem> allDataSource = new ArrayList<>();
    public ArrayList<DodConversationItem> privateLetterDataSource = new ArrayList<>();
    public ArrayList<DodConversationItem> groupDataSource = new ArrayList<>();

    public void setUICallBack(DodUICallBack callBack) {
        this.callBack = callBack;
    }

    public void removeUICallBack(DodUICallBack callBack) {
        if (this.callBack == callBack) {
            this.callBack = null;
        }
    }

    public ArrayList<DodConversationItem> getGroupDataSource() {
        return groupDataSource;
    }


    public final void notifyCallBack() {
        if (allDataSource == null) {
            return;
        }
        if (callBack != null) {
            TUIChatLog.i(TAG, "DodGroupConversationProvider ----------- performGroupCallBack --> Total dataSource.size = " + allDataSource.size());
            // The merged list is passed live, so a later merge changes what the callback holds.
            callBack.onGroupDataChanged(allDataSource);
        }
    }

    public final void mergeDataSource() {
        if (allDataSource != null) {
            allDataSource.clear();
            if (privateLetterDataSource != null) {
                allDataSource.addAll(privateLetterDataSource);
            }
            if (groupDataSource != null) {
                allDataSource.addAll(groupDataSource);
            }
            notifyCallBack();
        }
    }

    /**
     * Copies the items, so later edits to the caller's list do not show here until this is called
     * again.
     */
    public void setPrivateLetterDataSource(List<DodConversationItem> privateLetterDataSource) {
        this.privateLetterDataSource.clear();
        this.privateLetterDataSource.addAll(privateLetterDataSource);
        mergeDataSource();
    }

    public void setGroupDataSource(List<DodConversationItem> groupDataSource) {
        this.groupDataSource.clear();
        this.groupDataSource.addAll(groupDataSource);
        mergeDataSource();
    }

}
