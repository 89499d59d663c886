// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): an express ad's events.
package com.priritix.sdk.client.feedlist;

import com.priritix.sdk.client.AMError;

public interface AMExpressInteractionListener {
    void onRenderSuccess(AMExpressAd ad);

    void onRenderFail(AMExpressAd ad);

    void onAdExposed(AMExpressAd ad);

    void onAdClicked(AMExpressAd ad);

    void onAdClosed(AMExpressAd ad);

    void onAdError(AMError error);

    void onADOpenOverlay(AMExpressAd ad);

    void onADCloseOverlay(AMExpressAd ad);

    void onADLeftApplication(AMExpressAd ad);
}
