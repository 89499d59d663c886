// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): a plain full-screen video.
// Shown once, it reports exposure, video complete, the reward (to the slot's reward config
// listener, when there is one) and close, on the main thread.
package com.priritix.sdk.client.fullscreen;

import android.app.Activity;

import com.priritix.sdk.client.AMAdLoadSlot;
import com.priritix.sdk.client.AMBaseAd;
import com.priritix.sdk.client.AMError;
import com.priritix.sdk.client.AMRewardAdConfig;

import java.util.HashMap;
import java.util.Map;

public class AMFullScreenAd extends AMBaseAd {

    public AMFullScreenAd(AMAdLoadSlot slot, int ecpm) {
        super(slot, ecpm);
    }

    public void show(Activity activity, AMFullScreenAdInteractionListener listener) {
        AMError error = showError();
        if (error != null) {
            if (listener != null) listener.onAdError(error);
            return;
        }
        shown = true;
        activity.getWindow().getDecorView().post(() -> {
            if (listener == null) return;
            listener.onAdExposed();
            listener.onAdVideoCompleted();
            AMRewardAdConfig config = slot.getRewardConfig();
            if (config != null && config.getRewardAdListener() != null) {
                Map<String, Object> reward = new HashMap<>();
                reward.put("slotId", slot.getSlotId());
                config.getRewardAdListener().onReward(reward);
            }
            listener.onAdClosed();
        });
    }
}
