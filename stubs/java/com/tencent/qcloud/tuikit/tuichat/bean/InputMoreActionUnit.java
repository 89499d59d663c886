// Stand-in for TUIKit's TUIChat (see TUIChatLog): one entry of the input's "more" panel. Subclasses
// say what a tap does in onAction.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class InputMoreActionUnit {
    private int iconResId;
    private String iconUrl;
    private String name;
    private int priority;

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Higher comes first. */
    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /** data is the chat's id, position the entry's place in the panel. */
    public void onAction(String data, int position) {
    }
}
