// Stand-in for the Youdao ad SDK (com.youdao.sdk, not served): the SDK-wide options. Which
// init steps run is kept here as set; pulling the server config is off, since the config host
// cannot be reached here. b() is the options object under the name the adapters call.
package com.youdao.sdk.common;

public class YouDaoAd {

    public static class Options {
        private boolean pullConfigEnabled;
        private boolean appInfoEnabled = true;
        private boolean extraInitEnabled;
        private boolean thirdPartyInitEnabled;
        private boolean oaidEnabled = true;
        private boolean personalRecommend = true;
        private int defaultSlideAngle = 30;

        public boolean isPullConfigEnabled() {
            return pullConfigEnabled;
        }

        public void setPullConfigEnabled(boolean enabled) {
            this.pullConfigEnabled = enabled;
        }

        public boolean isAppInfoEnabled() {
            return appInfoEnabled;
        }

        public boolean isExtraInitEnabled() {
            return extraInitEnabled;
        }

        public boolean isThirdPartyInitEnabled() {
            return thirdPartyInitEnabled;
        }

        public boolean isOaidEnabled() {
            return oaidEnabled;
        }

        public int getDefaultSlideAngle() {
            return defaultSlideAngle;
        }

        /** The personalised-recommendation switch (the name the adapters call). */
        public void A(boolean on) {
            this.personalRecommend = on;
        }

        public boolean isPersonalRecommend() {
            return personalRecommend;
        }
    }

    private static final Options OPTIONS = new Options();

    public static Options getOptions() {
        return OPTIONS;
    }

    public static Options b() {
        return OPTIONS;
    }
}
