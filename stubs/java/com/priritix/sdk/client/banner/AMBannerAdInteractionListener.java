// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): a shown banner's events.
package com.priritix.sdk.client.banner;

import com.priritix.sdk.client.AMError;

public interface AMBannerAdInteractionListener {
    void onAdExposed();

    void onAdClicked();

    void onAdClosed();

    void onAdError(AMError error);

    void onADOpenOverlay();

    void onADCloseOverlay();

    void onADLeftApplication();
}
