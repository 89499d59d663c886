/*
 * Describes one permission entry as three strings: title, description and value.
 */
package cj.mobile.web8.common.nativepot;

public class WMPermission {
    public String title;

    public String description;

    public String permissionValue;

    public String getDescription() {
        return description;
    }

    public String getPermissionValue() {
        return permissionValue;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter returns this, so an entry can be built in one chain such as new
     * WMPermission().setTitle(t).setDescription(d). Any field left unset stays null.
     */
    public WMPermission setDescription(String description) {
        this.description = description;
        return this;
    }

    public WMPermission setPermissionValue(String permissionValue) {
        this.permissionValue = permissionValue;
        return this;
    }

    public WMPermission setTitle(String title) {
        this.title = title;
        return this;
    }
}
