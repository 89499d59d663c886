// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): the init configuration.
package com.meishu.sdk.core;

import android.location.Location;

public class MSAdConfig {

    public static class CustomController {
        public boolean isCanUsePhoneState() {
            return true;
        }

        public boolean isCanUseWifiState() {
            return true;
        }

        public String getAndroidId() {
            return null;
        }

        public boolean isCanUseAndroidId() {
            return true;
        }

        public String getOaid() {
            return null;
        }

        public boolean isCanUseLocation() {
            return true;
        }

        public Location getLocation() {
            return null;
        }

        public boolean isCanUsePermissionRecordAudio() {
            return true;
        }

        public boolean canReadInstalledPackages() {
            return true;
        }

        public boolean canUseStoragePermission() {
            return true;
        }
    }

    private final Builder builder;

    private MSAdConfig(Builder builder) {
        this.builder = builder;
    }

    public String getAppId() {
        return builder.appId;
    }

    public CustomController getCustomController() {
        return builder.customController;
    }

    public static class Builder {
        private String appId;
        private boolean debug;
        private String userId;
        private String wxAppId;
        private boolean useMediation;
        private boolean oaid;
        private int downloadConfirm;
        private CustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder enableDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setWxAppid(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public Builder setUseMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        public Builder enableOaid(boolean oaid) {
            this.oaid = oaid;
            return this;
        }

        public Builder downloadConfirm(int downloadConfirm) {
            this.downloadConfirm = downloadConfirm;
            return this;
        }

        public Builder customController(CustomController customController) {
            this.customController = customController;
            return this;
        }

        public MSAdConfig build() {
            return new MSAdConfig(this);
        }
    }
}
