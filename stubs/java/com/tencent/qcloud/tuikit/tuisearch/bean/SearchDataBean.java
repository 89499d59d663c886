// Stand-in for TUIKit's TUISearch (com.tencent.qcloud.tuikit.tuisearch, a TUIKit source module the
// registry does not serve): one search result row.
package com.tencent.qcloud.tuikit.tuisearch.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public class SearchDataBean implements Serializable {
    private String title;
    private String subTitle;
    private String iconPath;
    private String userID;
    private String groupID;
    private boolean group;
    private V2TIMMessage locateTimMessage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    /** The found message, to jump to in the chat. */
    public V2TIMMessage getLocateTimMessage() {
        return locateTimMessage;
    }

    public void setLocateTimMessage(V2TIMMessage locateTimMessage) {
        this.locateTimMessage = locateTimMessage;
    }
}
