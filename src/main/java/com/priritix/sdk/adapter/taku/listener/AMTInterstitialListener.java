/*
 * Abstract interstitial callback base implementing the AM interstitial load and interaction
 * listeners; the TopOn load listener lives in the parent, and the interstitial event listener
 * stays null until setEventListener is called.
 */
package com.priritix.sdk.adapter.taku.listener;

import com.priritix.sdk.client.interstitial.AMInterstitialAdInteractionListener;
import com.priritix.sdk.client.interstitial.AMInterstitialAdListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;

public abstract class AMTInterstitialListener extends UnionBaseAdListener implements AMInterstitialAdListener, AMInterstitialAdInteractionListener {

    public CustomInterstitialEventListener mEventListener;

    public AMTInterstitialListener(ATCustomLoadListener loadListener) {
        super(loadListener);
    }

    public void setEventListener(CustomInterstitialEventListener mEventListener) {
        this.mEventListener = mEventListener;
    }
}
