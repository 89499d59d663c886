// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the app
// information (compliance data) of a download native ad.
package com.velrilio.sdk.natives;

public class WMNativePrivacyInfo {

    private final String appName;
    private final String versionName;
    private final long packageSize;
    private final String appIconUrl;
    private final String developerName;
    private final String privacyUrl;
    private final String privacyText;
    private final String permissionUrl;
    private final String descriptionUrl;

    public WMNativePrivacyInfo(String appName, String versionName, long packageSize, String appIconUrl, String developerName,
                               String privacyUrl, String privacyText, String permissionUrl, String descriptionUrl) {
        this.appName = appName;
        this.versionName = versionName;
        this.packageSize = packageSize;
        this.appIconUrl = appIconUrl;
        this.developerName = developerName;
        this.privacyUrl = privacyUrl;
        this.privacyText = privacyText;
        this.permissionUrl = permissionUrl;
        this.descriptionUrl = descriptionUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public long getPackageSize() {
        return packageSize;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getPermissionUrl() {
        return permissionUrl;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }
}
