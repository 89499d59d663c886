// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): a shown splash ad's events.
package com.priritix.sdk.client.splash;

import com.priritix.sdk.client.AMError;

public interface AMSplashInteractionListener {
    void onAdExposed();

    void onAdClicked();

    void onAdClosed();

    void onAdError(AMError error);

    /** Time left on the splash countdown; not every listener needs it. */
    default void onAdTick(long millisUntilFinished) {
    }
}
