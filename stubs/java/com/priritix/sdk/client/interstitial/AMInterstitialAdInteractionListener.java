// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): a shown interstitial's events.
package com.priritix.sdk.client.interstitial;

import com.priritix.sdk.client.AMError;

public interface AMInterstitialAdInteractionListener {
    void onAdExposed();

    void onAdClicked();

    void onAdClosed();

    void onAdError(AMError error);

    void onAdVideoCompleted();

    void onADLeftApplication();
}
