// Stand-in for the AdScope/BeiZi ad SDK (com.beizi.fusion, not served): an interstitial's
// listener.
package com.beizi.fusion;

public interface InterstitialAdListener {
    void onAdLoaded();

    void onAdFailed(int code);

    void onAdShown();

    void onAdClick();

    void onAdClosed();
}
