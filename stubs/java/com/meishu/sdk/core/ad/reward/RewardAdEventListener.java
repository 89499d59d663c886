// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): a reward video load's listener.
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.utils.AdErrorInfo;

import java.util.Map;

public interface RewardAdEventListener {
    void onAdReady(RewardVideoAd ad);

    void onAdError(AdErrorInfo error);

    void onVideoCached(RewardVideoAd ad);

    void onReward(Map<String, Object> map);
}
