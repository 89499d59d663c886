// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): one native ad as an adapter
// hands it to the host: the values the adapter sets, and its reports (notify*), which are kept in
// order and passed to the event listener the host sets.
package com.anythink.nativead.unitgroup.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.BaseAd;
import com.anythink.nativead.api.ATNativePrepareInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the values an adapter sets on one native ad and records each notify* report as a fixed
 * event name, in call order and under a lock, before passing it to the current EventListener, if
 * one is set; getReportedEvents returns a copy of that log.
 */
public abstract class CustomNativeAd extends BaseAd {

    public interface EventListener {
        void onNativeAdEvent(CustomNativeAd ad, String event);
    }

    /** The ad's source type as the adapter sets it ("1" video, "2" image). */
    protected String mAdSourceType;

    private String title;
    private String descriptionText;
    private String iconImageUrl;
    private String mainImageUrl;
    private String callToActionText;
    private List<String> imageUrlList = new ArrayList<>();
    private Map<String, Object> networkInfoMap = new HashMap<>();
    private Object adData;
    private EventListener eventListener;
    private final List<String> reportedEvents = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public void setCallToActionText(String callToActionText) {
        this.callToActionText = callToActionText;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList == null ? new ArrayList<>() : imageUrlList;
    }

    public Map<String, Object> getNetworkInfoMap() {
        return networkInfoMap;
    }

    public void setNetworkInfoMap(Map<String, Object> networkInfoMap) {
        this.networkInfoMap = networkInfoMap == null ? new HashMap<>() : networkInfoMap;
    }

    public Object getAdData() {
        return adData;
    }

    public void setAdData(Object adData) {
        this.adData = adData;
    }

    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    public List<String> getReportedEvents() {
        synchronized (reportedEvents) {
            return new ArrayList<>(reportedEvents);
        }
    }

    // What the adapter's ad overrides.

    public boolean isNativeExpress() {
        return false;
    }

    public View getAdMediaView(Object... objects) {
        return null;
    }

    public ViewGroup getCustomAdContainer() {
        return null;
    }

    public void prepare(View view, ATNativePrepareInfo prepareInfo) {
    }

    public void clear(View view) {
    }

    public void destroy() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    // Reports to the host.

    public final void notifyAdClicked() {
        report("click");
    }

    public final void notifyAdImpression() {
        report("impression");
    }

    public final void notifyAdDislikeClick() {
        report("dislike");
    }

    public final void notifyAdVideoStart() {
        report("video_start");
    }

    public final void notifyAdVideoEnd() {
        report("video_end");
    }

    public final void notifyAdVideoVideoPlayFail(String errorCode, String errorMsg) {
        report("video_fail");
    }

    private void report(String event) {
        synchronized (reportedEvents) {
            reportedEvents.add(event);
        }
        EventListener listener = eventListener;
        if (listener != null) listener.onNativeAdEvent(this, event);
    }

}
