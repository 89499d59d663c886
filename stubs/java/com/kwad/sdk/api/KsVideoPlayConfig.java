// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): how a video ad plays.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    private final boolean landscape;
    private final boolean videoSoundEnable;

    private KsVideoPlayConfig(Builder builder) {
        this.landscape = builder.landscape;
        this.videoSoundEnable = builder.videoSoundEnable;
    }

    public boolean isShowLandscape() {
        return landscape;
    }

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }

    public static class Builder {
        private boolean landscape;
        private boolean videoSoundEnable;

        public Builder showLandscape(boolean landscape) {
            this.landscape = landscape;
            return this;
        }

        public Builder videoSoundEnable(boolean enable) {
            this.videoSoundEnable = enable;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(this);
        }
    }
}
