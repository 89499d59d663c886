// Stand-in for EasyPermission's PermissionAlertInfo (com.zyq.easypermission, not on Maven Central):
// the title and text explaining why permissions are asked for.
package com.zyq.easypermission.bean;

public class PermissionAlertInfo {

    private final String title;
    private final String content;

    public PermissionAlertInfo(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
