// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): video play options.
package com.priritix.sdk.client;

public class AMVideoConfigs {

    private final boolean autoPlayMuted;

    private AMVideoConfigs(Builder builder) {
        this.autoPlayMuted = builder.autoPlayMuted;
    }

    public boolean isAutoPlayMuted() {
        return autoPlayMuted;
    }

    public static class Builder {
        private boolean autoPlayMuted = true;
        private int autoPlayPolicy;
        private boolean enableDetailPage;
        private boolean detailPageMuted;
        private boolean enableUserControl;
        private boolean needCoverImage;
        private boolean needProgressBar;

        public Builder setAutoPlayMuted(boolean muted) {
            this.autoPlayMuted = muted;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            this.autoPlayPolicy = policy;
            return this;
        }

        public Builder setEnableDetailPage(boolean enable) {
            this.enableDetailPage = enable;
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            this.detailPageMuted = muted;
            return this;
        }

        public Builder setEnableUserControl(boolean enable) {
            this.enableUserControl = enable;
            return this;
        }

        public Builder setNeedCoverImage(boolean need) {
            this.needCoverImage = need;
            return this;
        }

        public Builder setNeedProgressBar(boolean need) {
            this.needProgressBar = need;
            return this;
        }

        public AMVideoConfigs build() {
            return new AMVideoConfigs(this);
        }
    }
}
