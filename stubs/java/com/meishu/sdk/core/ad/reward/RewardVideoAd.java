// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): a loaded plain reward video. Shown,
// it reports exposure, the reward (to the load listener) and close, on the main thread; it can be
// shown once.
package com.meishu.sdk.core.ad.reward;

import android.app.Activity;

import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.ResultBean;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAd {

    private final String pid;
    private final ResultBean data;
    private final RewardAdEventListener eventListener;
    private InteractionListener interactionListener;
    private boolean shown;
    private boolean destroyed;

    public RewardVideoAd(String pid, ResultBean data, RewardAdEventListener eventListener) {
        this.pid = pid;
        this.data = data;
        this.eventListener = eventListener;
    }

    public ResultBean getData() {
        return data;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    public boolean isAdValid() {
        return !shown && !destroyed;
    }

    public void showAd(Activity activity) {
        if (!isAdValid()) return;
        shown = true;
        AdSdk.post(() -> {
            InteractionListener l = interactionListener;
            if (l != null) l.onAdExposure();
            Map<String, Object> reward = new HashMap<>();
            reward.put("pid", pid);
            if (eventListener != null) eventListener.onReward(reward);
            l = interactionListener;
            if (l != null) l.onAdClosed();
        });
    }

    public void destroy() {
        destroyed = true;
        interactionListener = null;
    }
}
