// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): a reward load's listener.
package com.priritix.sdk.client.reward;

import com.priritix.sdk.client.AMError;

import java.util.List;

public interface AMRewardAdListener {
    void onAdLoaded(List<AMRewardAd> ads);

    void onAdLoadFail(AMError error);

    void onAdVideoCached();
}
