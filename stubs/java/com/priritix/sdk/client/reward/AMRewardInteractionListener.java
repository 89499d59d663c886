// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): a shown reward ad's events.
package com.priritix.sdk.client.reward;

import com.priritix.sdk.client.AMError;

import java.util.Map;

public interface AMRewardInteractionListener {
    void onAdExposed();

    void onAdClicked();

    void onAdClosed();

    void onAdError(AMError error);

    void onVideoComplete();

    void onReward(Map map);
}
