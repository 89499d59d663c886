// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): a shown splash adapter's events.
package com.anythink.splashad.unitgroup.api;

public interface CustomSplashEventListener {
    void onSplashAdShow();

    void onSplashAdClicked();

    void onSplashAdDismiss();
}
