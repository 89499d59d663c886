// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): loads a reward video as AdSdk's
// answer says and reports to the listener on the main thread.
package com.meishu.sdk.core.ad.reward;

import android.content.Context;

import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.meishu.sdk.core.utils.ResultBean;

public class RewardVideoLoader {

    private final MsAdSlot slot;
    private RewardAdEventListener listener;

    public RewardVideoLoader(Context context, MsAdSlot slot, RewardAdEventListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        AdErrorInfo error = AdSdk.loadError();
        AdSdk.post(() -> {
            RewardAdEventListener l = listener;
            if (l == null) return;
            if (error != null) {
                l.onAdError(error);
                return;
            }
            RewardVideoAd ad = new RewardVideoAd(slot.getPid(), new ResultBean(AdSdk.ecpm), l);
            l.onAdReady(ad);
            l.onVideoCached(ad);
        });
    }

    public void destroy() {
        listener = null;
    }
}
