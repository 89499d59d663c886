/*
 * Serializable bean holding the data for one row of a conversation list: ids, title, last message
 * and its time, unread counts, draft, icons and flags, all set and read through plain accessors.
 * Its natural order puts pinned rows before unpinned ones, then newer last-message times before
 * older ones. compareTo recomputes the top flag of both items from DodConfig.isTrusted before
 * comparing, so any sort overwrites values given to setTop.
 */
package com.galrodex.imkit;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.zaldador.utilslib.DodConfig;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DodConversationItem implements Serializable, Comparable<DodConversationItem> {

    private String conversationId;
    private String id;
    private String ext;

    private int type;

    private boolean    isTipMsg;

    /**
     * A count kept apart from unRead; the conversation providers classify unread rows by unRead,
     * not by this field.
     */
    private int unNumRead;

    private String title;
    /**
     * Sort key used by compareTo; a larger value sorts earlier.
     */
    private long   lastMessageTime;
    /**
     * Starts false and is reassigned on both items by every compareTo call.
     */
    private boolean top = false;
    private String lastMsgDisplayString;

    private String  groupName;
    private String  atInfoText;
    private DraftInfo draft;
    private boolean isGroup;
    private TUIMessageBean lastMessage;
    private Bitmap icon;
    /**
     * Starts as an empty list, so getIconUrlList returns non-null until setIconUrlList is given
     * null.
     */
    private List<Object> iconUrlList = new ArrayList<>();
    /**
     * Any value above zero makes DodConversationProvider put a one-to-one row into its unread
     * list.
     */
    private int     unRead;
    private boolean is_lock;

    public String getAtInfoText() {
        return atInfoText;
    }

    public String getConversationId() {
        return conversationId;
    }

    public int getType() {
        return type;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public String getExt() {
        return ext;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public List<Object> getIconUrlList() {
        return this.iconUrlList;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public TUIMessageBean getLastMessage() {
        return lastMessage;
    }

    public String getLastMsgDisplayString() {
        return lastMsgDisplayString;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public int getUnRead() {
        return unRead;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public boolean isIs_lock() {
        return is_lock;
    }

    public int getUnNumRead() {
        return unNumRead;
    }

    public boolean isTipMsg() {
        return isTipMsg;
    }

    public boolean isTop() {
        return top;
    }

    public void setAtInfoText(String atInfoText) {
        this.atInfoText = atInfoText;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setIconUrlList(List<Object> iconUrlList) {
        this.iconUrlList = iconUrlList;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_lock(boolean is_lock) {
        this.is_lock = is_lock;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setLastMessage(TUIMessageBean lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMsgDisplayString(String lastMsgDisplayString) {
        this.lastMsgDisplayString = lastMsgDisplayString;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public void setTipMsg(boolean tipMsg) {
        isTipMsg = tipMsg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnNumRead(int unNumRead) {
        this.unNumRead = unNumRead;
    }

    public void setUnRead(int unread) {
        this.unRead = unread;
    }

    /**
     * Example: a unpinned with time 200 against b unpinned with time 100 returns -1, so a comes
     * first; equal times return 0; a pinned item against an unpinned one returns -1 whatever the
     * times.
     */
    @Override
    public int compareTo(@NonNull DodConversationItem item) {
        // Side effect on both items: the pinned flag is refreshed from DodConfig on each
        // comparison, so sorting always uses its current answer.
        setTop(DodConfig.isTrusted(id));
        item.setTop(DodConfig.isTrusted(item.id));
        if (isTop()) {
            if (!item.isTop()) {
                return -1;
            }
        } else {
            if (item.isTop()) {
                return 1;
            }
        }
        // Only reached when both items have the same pinned state.
        if (lastMessageTime > item.lastMessageTime) {
                return -1;
        } else {
            if (lastMessageTime == item.lastMessageTime) {
                return 0;
            }
        }
        return 1;
    }

}
