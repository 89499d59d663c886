// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): events of a shown ad.
package com.meishu.sdk.core.loader;

public interface InteractionListener {
    void onAdClicked();

    void onAdClosed();

    void onAdExposure();
}
