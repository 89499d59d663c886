// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): a plain interstitial. Shown
// once, it reports exposure and close, on the main thread.
package com.priritix.sdk.client.interstitial;

import android.app.Activity;

import com.priritix.sdk.client.AMAdLoadSlot;
import com.priritix.sdk.client.AMBaseAd;
import com.priritix.sdk.client.AMError;

public class AMInterstitialAd extends AMBaseAd {

    public AMInterstitialAd(AMAdLoadSlot slot, int ecpm) {
        super(slot, ecpm);
    }

    public void show(Activity activity, AMInterstitialAdInteractionListener listener) {
        AMError error = showError();
        if (error != null) {
            if (listener != null) listener.onAdError(error);
            return;
        }
        shown = true;
        activity.getWindow().getDecorView().post(() -> {
            if (listener == null) return;
            listener.onAdExposed();
            listener.onAdClosed();
        });
    }
}
