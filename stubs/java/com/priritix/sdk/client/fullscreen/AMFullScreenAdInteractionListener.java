// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): a shown full-screen video's
// events.
package com.priritix.sdk.client.fullscreen;

import com.priritix.sdk.client.AMError;

public interface AMFullScreenAdInteractionListener {
    void onAdExposed();

    void onAdClicked();

    void onAdClosed();

    void onAdError(AMError error);

    void onAdVideoCompleted();

    void onADLeftApplication();
}
