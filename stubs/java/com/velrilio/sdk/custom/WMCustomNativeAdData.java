// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): one native
// ad as a native adapter hands it to the host. It keeps the values the adapter sets; the bind and
// video methods are the adapter's to override; the callNativeAd* reports are kept in order
// (getReportedEvents) and passed to the interaction listener the host sets.
package com.velrilio.sdk.custom;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.core.api.ad.feed.WMImage;
import com.velrilio.sdk.natives.WMNativePrivacyInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class WMCustomNativeAdData {

    public interface InteractionListener {
        void onNativeAdEvent(WMCustomNativeAdData adData, String event, Object arg);
    }

    private String title;
    private String desc;
    private String iconUrl;
    private String ctaText;
    private int adPatternType;
    private int interactionType;
    private boolean isExpressAd;
    private boolean isNativeDrawAd;
    private List<WMImage> imageList = new ArrayList<>();
    private List<String> imageUrlList = new ArrayList<>();
    private WMNativePrivacyInfo appInfo;
    private View expressAdView;
    private InteractionListener interactionListener;
    private final List<String> reportedEvents = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCTAText() {
        return ctaText;
    }

    public void setCTAText(String ctaText) {
        this.ctaText = ctaText;
    }

    public int getAdPatternType() {
        return adPatternType;
    }

    public void setAdPatternType(int adPatternType) {
        this.adPatternType = adPatternType;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public boolean isExpressAd() {
        return isExpressAd;
    }

    public void setIsExpressAd(boolean isExpressAd) {
        this.isExpressAd = isExpressAd;
    }

    public boolean isNativeDrawAd() {
        return isNativeDrawAd;
    }

    public void setIsNativeDrawAd(boolean isNativeDrawAd) {
        this.isNativeDrawAd = isNativeDrawAd;
    }

    public List<WMImage> getImageList() {
        return imageList;
    }

    public void setImageList(List<WMImage> imageList) {
        this.imageList = imageList == null ? new ArrayList<>() : imageList;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList == null ? new ArrayList<>() : imageUrlList;
    }

    public WMNativePrivacyInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(WMNativePrivacyInfo appInfo) {
        this.appInfo = appInfo;
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    public void setExpressAdView(View expressAdView) {
        this.expressAdView = expressAdView;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    public List<String> getReportedEvents() {
        synchronized (reportedEvents) {
            return new ArrayList<>(reportedEvents);
        }
    }

    // What the adapter's ad data overrides.

    public void bindViewForInteraction(Context context, View customRenderView, List<View> clickViews, List<View> creativeViews, View closeView) {
    }

    public void bindMediaView(Context context, ViewGroup container) {
    }

    public void bindImageViews(Context context, List<ImageView> imageViews, int defaultImageRes) {
    }

    public void setAdLogoParams(FrameLayout.LayoutParams logoParams) {
    }

    public void render() {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void destroy() {
    }

    public Object getOriginNativeAdData() {
        return null;
    }

    public long getVideoDuration() {
        return -1;
    }

    public long getVideoProgress() {
        return -1;
    }

    public void setVideoMute(boolean mute) {
    }

    public void startVideo() {
    }

    public void pauseVideo() {
    }

    public void resumeVideo() {
    }

    public void stopVideo() {
    }

    public void setVideoProgressUpdateInterval(int interval) {
    }

    // Reports to the host.

    public void callNativeAdShow() {
        report(WMAdapterEvent.SHOW, null);
    }

    public void callNativeAdShowError(WMAdapterError error) {
        report(WMAdapterEvent.SHOW_ERROR, error);
    }

    public void callNativeAdClick() {
        report(WMAdapterEvent.CLICK, null);
    }

    public void callNativeAdDislikeSelect(int position, String value, boolean enforce) {
        report(WMAdapterEvent.DISLIKE, value);
    }

    public void callNativeAdRenderSuccess(View view, float width, float height) {
        if (view != null) expressAdView = view;
        report(WMAdapterEvent.RENDER, view);
    }

    public void callNativeAdVideoLoad() {
        report(WMAdapterEvent.VIDEO, "load");
    }

    public void callNativeAdVideoStart() {
        report(WMAdapterEvent.VIDEO, "start");
    }

    public void callNativeAdVideoPause() {
        report(WMAdapterEvent.VIDEO, "pause");
    }

    public void callNativeAdVideoResume() {
        report(WMAdapterEvent.VIDEO, "resume");
    }

    public void callNativeAdVideoCompleted() {
        report(WMAdapterEvent.VIDEO, "completed");
    }

    public void callNativeAdVideoError(WMAdapterError error) {
        report(WMAdapterEvent.VIDEO, error);
    }

    public void callNativeAdAPKDownloadIdle() {
        report(WMAdapterEvent.DOWNLOAD, "idle");
    }

    public void callNativeAdAPKDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        report(WMAdapterEvent.DOWNLOAD, "active");
    }

    public void callNativeAdAPKDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        report(WMAdapterEvent.DOWNLOAD, "paused");
    }

    public void callNativeAdAPKDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        report(WMAdapterEvent.DOWNLOAD, "failed");
    }

    public void callNativeAdAPKDownloadFinished(long totalBytes, String fileName, String appName) {
        report(WMAdapterEvent.DOWNLOAD, "finished");
    }

    public void callNativeAdAPKDownloadInstalled(String fileName, String appName) {
        report(WMAdapterEvent.DOWNLOAD, "installed");
    }

    private void report(String event, Object arg) {
        synchronized (reportedEvents) {
            reportedEvents.add(event);
        }
        InteractionListener listener = interactionListener;
        if (listener != null) listener.onNativeAdEvent(this, event, arg);
    }
}
