// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): a splash load's listener.
package com.priritix.sdk.client.splash;

import com.priritix.sdk.client.AMError;

import java.util.List;

public interface AMSplashAdListener {
    void onAdLoaded(List<AMSplashAd> ads);

    void onAdLoadFail(AMError error);
}
