// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): told about each ad source the
// host tries.
package com.anythink.core.api;

public interface ATAdSourceStatusListener {
    void onAdSourceAttempt(ATAdInfo adInfo);

    void onAdSourceBiddingAttempt(ATAdInfo adInfo);

    void onAdSourceBiddingFilled(ATAdInfo adInfo);

    void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError);

    void onAdSourceLoadFilled(ATAdInfo adInfo);

    void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError);
}
