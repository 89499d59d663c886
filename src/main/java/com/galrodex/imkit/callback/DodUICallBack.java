package com.galrodex.imkit.callback;

import com.galrodex.imkit.DodConversationItem;

import java.util.ArrayList;

/**
 * Hears a conversation provider's lists change. The group list is the one every provider reports;
 * the private-letter list only DodConversationProvider does.
 */
public interface DodUICallBack {
    void onGroupDataChanged(ArrayList<DodConversationItem> list);

    default void onPrivateLetterDataChanged(ArrayList<DodConversationItem> list) {
    }
}
