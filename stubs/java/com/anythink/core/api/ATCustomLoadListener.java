// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): receives an adapter's load
// result.
package com.anythink.core.api;

public interface ATCustomLoadListener {
    void onAdDataLoaded();

    void onAdCacheLoaded(BaseAd... ads);

    void onAdLoadError(String errorCode, String errorMsg);
}
