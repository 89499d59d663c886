// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): passes a
// native ad's video events on to the ad data's video callbacks; the channel's duration and
// progress are read through IVideoInfoFormChannel when given.
package com.velrilio.sdk.natives;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdData;

public class WMNativeAdMediaListenerWrapper {

    public interface IVideoInfoFormChannel {
        long getVideoDuration();

        long getVideoProgress();
    }

    private final WMCustomNativeAdData adData;
    private final IVideoInfoFormChannel videoInfo;
    private int progressUpdateInterval;

    public WMNativeAdMediaListenerWrapper(WMCustomNativeAdData adData) {
        this(adData, null);
    }

    public WMNativeAdMediaListenerWrapper(WMCustomNativeAdData adData, IVideoInfoFormChannel videoInfo) {
        this.adData = adData;
        this.videoInfo = videoInfo;
    }

    public void setVideoProgressUpdateInterval(int interval) {
        this.progressUpdateInterval = interval;
    }

    public int getVideoProgressUpdateInterval() {
        return progressUpdateInterval;
    }

    public long getVideoDuration() {
        return videoInfo == null ? -1 : videoInfo.getVideoDuration();
    }

    public long getVideoProgress() {
        return videoInfo == null ? -1 : videoInfo.getVideoProgress();
    }

    public void onVideoLoad() {
        adData.callNativeAdVideoLoad();
    }

    public void onVideoStart(long duration) {
        adData.callNativeAdVideoStart();
    }

    public void onVideoPause() {
        adData.callNativeAdVideoPause();
    }

    public void onVideoResume() {
        adData.callNativeAdVideoResume();
    }

    public void onVideoCompleted() {
        adData.callNativeAdVideoCompleted();
    }

    public void onVideoError(WMAdapterError error) {
        adData.callNativeAdVideoError(error);
    }
}
