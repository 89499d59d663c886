/*
 * Abstract full-screen callback base implementing the AM full-screen load and interaction
 * listeners, holding the TopOn load listener through its parent plus separate interstitial and
 * rewarded-video event listeners.
 */
package com.priritix.sdk.adapter.taku.listener;

import com.priritix.sdk.client.fullscreen.AMFullScreenAdInteractionListener;
import com.priritix.sdk.client.fullscreen.AMFullScreenAdListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;

public abstract class AMTFullScreenListener extends UnionBaseAdListener implements AMFullScreenAdListener, AMFullScreenAdInteractionListener {

    /**
     * Both event fields start null and are set independently by their setters, so either one, both
     * or neither may be present when a callback runs.
     */
    public CustomInterstitialEventListener mInterstitialEventListener;
    public CustomRewardedVideoEventListener mRewardEventListener;

    public AMTFullScreenListener(ATCustomLoadListener loadListener) {
        super(loadListener);
    }

    public void setInterstitialEventListener(CustomInterstitialEventListener mInterstitialEventListener) {
        this.mInterstitialEventListener = mInterstitialEventListener;
    }

    public void setRewardEventListener(CustomRewardedVideoEventListener mRewardEventListener) {
        this.mRewardEventListener = mRewardEventListener;
    }
}
