// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): a plain reward video. Shown
// once, it reports exposure, video complete, the reward and close, on the main thread.
package com.priritix.sdk.client.reward;

import android.app.Activity;

import com.priritix.sdk.client.AMAdLoadSlot;
import com.priritix.sdk.client.AMBaseAd;
import com.priritix.sdk.client.AMError;

import java.util.HashMap;
import java.util.Map;

public class AMRewardAd extends AMBaseAd {

    public AMRewardAd(AMAdLoadSlot slot, int ecpm) {
        super(slot, ecpm);
    }

    public void show(Activity activity, AMRewardInteractionListener listener) {
        AMError error = showError();
        if (error != null) {
            if (listener != null) listener.onAdError(error);
            return;
        }
        shown = true;
        activity.getWindow().getDecorView().post(() -> {
            if (listener == null) return;
            listener.onAdExposed();
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("slotId", slot.getSlotId());
            listener.onReward(reward);
            listener.onAdClosed();
        });
    }
}
