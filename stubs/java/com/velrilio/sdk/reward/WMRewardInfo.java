// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the reward
// the adapter reported, with whether the network verified it.
package com.velrilio.sdk.reward;

public class WMRewardInfo {

    private final boolean isReward;

    public WMRewardInfo(boolean isReward) {
        this.isReward = isReward;
    }

    public boolean isReward() {
        return isReward;
    }

    @Override
    public String toString() {
        return "WMRewardInfo{isReward=" + isReward + "}";
    }
}
