// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): a shown banner adapter's events.
package com.anythink.banner.unitgroup.api;

public interface CustomBannerEventListener {
    void onBannerAdShow();

    void onBannerAdClicked();

    void onBannerAdClose();
}
