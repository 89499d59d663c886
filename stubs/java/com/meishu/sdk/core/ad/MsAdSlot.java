// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): an ad request slot.
package com.meishu.sdk.core.ad;

public class MsAdSlot {

    private final String pid;

    private MsAdSlot(Builder builder) {
        this.pid = builder.pid;
    }

    public String getPid() {
        return pid;
    }

    public static class Builder {
        private String pid;
        private boolean videoMute;
        private int fetchCount;
        private int width;
        private int height;
        private boolean hideSkipBtn;

        public Builder setPid(String pid) {
            this.pid = pid;
            return this;
        }

        public Builder setVideoMute(boolean videoMute) {
            this.videoMute = videoMute;
            return this;
        }

        public Builder setFetchCount(int fetchCount) {
            this.fetchCount = fetchCount;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setIsHideSkipBtn(boolean hideSkipBtn) {
            this.hideSkipBtn = hideSkipBtn;
            return this;
        }

        public MsAdSlot build() {
            return new MsAdSlot(this);
        }
    }
}
