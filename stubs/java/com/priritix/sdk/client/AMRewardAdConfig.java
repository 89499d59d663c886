// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): reward options of a request;
// its listener is told when a full-screen video grants the reward.
package com.priritix.sdk.client;

import java.util.Map;

public class AMRewardAdConfig {

    public interface RewardListener {
        void onReward(Map<String, Object> map);
    }

    private String userId;
    private String customData;
    private int rewardAmount;
    private String rewardName;
    private RewardListener rewardAdListener;

    public String getUserID() {
        return userId;
    }

    public void setUserID(String userId) {
        this.userId = userId;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public RewardListener getRewardAdListener() {
        return rewardAdListener;
    }

    public void setRewardAdListener(RewardListener listener) {
        this.rewardAdListener = listener;
    }
}
