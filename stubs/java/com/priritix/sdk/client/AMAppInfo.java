// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): the app information of a
// download ad.
package com.priritix.sdk.client;

public class AMAppInfo {

    private final String appName;
    private final String versionName;
    private final long packageSize;
    private final String authorName;
    private final String privacyAgreement;
    private final String permissionsUrl;
    private final String descriptionUrl;

    public AMAppInfo(String appName, String versionName, long packageSize, String authorName,
                     String privacyAgreement, String permissionsUrl, String descriptionUrl) {
        this.appName = appName;
        this.versionName = versionName;
        this.packageSize = packageSize;
        this.authorName = authorName;
        this.privacyAgreement = privacyAgreement;
        this.permissionsUrl = permissionsUrl;
        this.descriptionUrl = descriptionUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public long getPacakgesSize() {
        return packageSize;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }

    public String getPermissionsUrl() {
        return permissionsUrl;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }
}
