// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): an ad request slot.
package com.priritix.sdk.client;

import android.view.ViewGroup;

public class AMAdLoadSlot {

    private final Builder b;

    private AMAdLoadSlot(Builder builder) {
        this.b = builder;
    }

    public String getSlotId() {
        return b.slotId;
    }

    public int getAdCount() {
        return b.adCount;
    }

    public AMRewardAdConfig getRewardConfig() {
        return b.rewardConfig;
    }

    public ViewGroup getAdContainer() {
        return b.adContainer;
    }

    public int getFetchTimeOut() {
        return b.fetchTimeOut;
    }

    public static class Builder {
        private String slotId;
        private int adCount = 1;
        private AMRewardAdConfig rewardConfig;
        private AMVideoConfigs videoConfig;
        private ViewGroup adContainer;
        private int fetchTimeOut;
        private AMAdSize adSize;
        private int refreshTime;
        private String ssBidToken;

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setRewardConfig(AMRewardAdConfig rewardConfig) {
            this.rewardConfig = rewardConfig;
            return this;
        }

        public Builder setVideoConfig(AMVideoConfigs videoConfig) {
            this.videoConfig = videoConfig;
            return this;
        }

        public Builder setAdContainer(ViewGroup adContainer) {
            this.adContainer = adContainer;
            return this;
        }

        public Builder setFetchTimeOut(int fetchTimeOut) {
            this.fetchTimeOut = fetchTimeOut;
            return this;
        }

        public Builder setAMAdSize(AMAdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        public Builder setRefreshTime(int refreshTime) {
            this.refreshTime = refreshTime;
            return this;
        }

        public Builder setSSBidToken(String ssBidToken) {
            this.ssBidToken = ssBidToken;
            return this;
        }

        public AMAdLoadSlot build() {
            return new AMAdLoadSlot(this);
        }
    }
}
