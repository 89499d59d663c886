// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): an interstitial load's
// listener.
package com.priritix.sdk.client.interstitial;

import com.priritix.sdk.client.AMError;

import java.util.List;

public interface AMInterstitialAdListener {
    void onAdLoaded(List<AMInterstitialAd> ads);

    void onAdLoadFail(AMError error);

    void onAdVideoCached();
}
