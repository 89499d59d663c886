/*
 * Contract for a loaded native ad: lifecycle calls (destroy, expiry, impression, click and view
 * registration), read access to its creative fields, and named groups of extra keys that callers
 * can use to read values through getExtra.
 */
package com.youdao.sdk.nativeads;

import android.view.View;

import java.util.Map;
import java.util.Set;

public interface NativeAdInterface {
    void destroy();

    boolean isExpired();

    void onImpression();

    void handleClick(View view);

    void registerView(View view);

    void unregisterView(View view);

    String getAdType();

    boolean isVideo();

    String getRequestId();

    String getAdvertiser();

    String getTitle();

    String getText();

    String getIconImageUrl();

    String getMainImageUrl();

    String getCallToAction();

    String getPrivacyUrl();

    Double getStarRating();

    Map<String, Object> getExtras();

    Set<String> getRequiredKeys();

    Set<String> getOptionalKeys();

    Set<String> getTextKeys();

    Set<String> getCallbackKeys();

    Set<String> getIconKeys();

    Set<String> getImageKeys();

    Set<String> getVideoKeys();

    Set<String> getTrackerKeys();

    Set<String> getDisplayKeys();

    Set<String> getMetaKeys();

    Set<String> getUrlKeys();

    Object getExtra(String key);

    Set<String> getExtraKeys();

    /**
     * The impression thresholds are plain ints; the interface fixes no unit or range, so each
     * implementation defines how the percentage and viewing time are measured.
     */
    int getImpressionMinPercentageViewed();

    int getImpressionMinTimeViewed();

    Set<String> getLinkKeys();

    Set<String> getMediaKeys();

    Set<String> getNetworkKeys();

    Set<String> getTrackingKeys();
}
