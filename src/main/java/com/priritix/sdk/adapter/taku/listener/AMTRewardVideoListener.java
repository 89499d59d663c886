/*
 * Abstract rewarded-video callback base implementing the AM reward load and interaction listeners;
 * the TopOn load listener lives in the parent, and the rewarded-video event listener stays null
 * until setEventListener is called.
 */
package com.priritix.sdk.adapter.taku.listener;

import com.priritix.sdk.client.reward.AMRewardAdListener;
import com.priritix.sdk.client.reward.AMRewardInteractionListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;

public abstract class AMTRewardVideoListener extends UnionBaseAdListener implements AMRewardAdListener, AMRewardInteractionListener {

    public CustomRewardedVideoEventListener mEventListener;

    public AMTRewardVideoListener(ATCustomLoadListener loadListener) {
        super(loadListener);
    }

    public void setEventListener(CustomRewardedVideoEventListener mEventListener) {
        this.mEventListener = mEventListener;
    }
}
