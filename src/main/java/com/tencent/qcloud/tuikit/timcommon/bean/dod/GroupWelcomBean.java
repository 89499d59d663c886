/*
 * Mutable holder for a server ID, a channel ID and name, two ownership flags and an int view mode.
 * Each field has one getter and one setter, and none of them validates its argument.
 */
package com.tencent.qcloud.tuikit.timcommon.bean.dod;

public class GroupWelcomBean {
    private String serverID;
    private String channelID;
    private String channelName;
    /**
     * The accessors drop the is prefix and are named isMaster and setMaster. Both boolean flags
     * default to false.
     */
    private boolean isMaster;
    /**
     * This class does not interpret the value. A fresh instance returns 0.
     */
    private int viewMode;
    private boolean isServerOwner;

    public String getChannelID() {
        return channelID;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getServerID() {
        return serverID;
    }

    public int getViewMode() {
        return viewMode;
    }

    public boolean isMaster() {
        return isMaster;
    }

    public boolean isServerOwner() {
        return isServerOwner;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setMaster(boolean master) {
        isMaster = master;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public void setServerOwner(boolean serverOwner) {
        isServerOwner = serverOwner;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }
}
