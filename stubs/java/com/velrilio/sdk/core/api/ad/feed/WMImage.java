// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): one image of
// a native ad.
package com.velrilio.sdk.core.api.ad.feed;

public interface WMImage {
    boolean isValid();

    int getWidth();

    int getHeight();

    String getImageUrl();
}
