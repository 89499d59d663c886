// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): receives a C2S bid.
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBidResult(ATBiddingResult result);

    void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd baseAd);
}
