// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): a plain splash ad. Shown once
// into a container, it puts an empty view there and reports exposure and close.
package com.priritix.sdk.client.splash;

import android.view.View;
import android.view.ViewGroup;

import com.priritix.sdk.client.AMAdLoadSlot;
import com.priritix.sdk.client.AMBaseAd;
import com.priritix.sdk.client.AMError;

public class AMSplashAd extends AMBaseAd {

    public AMSplashAd(AMAdLoadSlot slot, int ecpm) {
        super(slot, ecpm);
    }

    public void showViewGroup(ViewGroup container, AMSplashInteractionListener listener) {
        AMError error = showError();
        if (error == null && container == null) error = new AMError(AMError.CODE_SHOW, "no container");
        if (error != null) {
            if (listener != null) listener.onAdError(error);
            return;
        }
        shown = true;
        container.addView(new View(container.getContext()));
        container.post(() -> {
            if (listener == null) return;
            listener.onAdExposed();
            listener.onAdClosed();
        });
    }
}
