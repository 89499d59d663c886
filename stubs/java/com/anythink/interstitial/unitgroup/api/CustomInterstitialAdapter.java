// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): the base of an interstitial
// adapter; the host sets mImpressListener before show.
package com.anythink.interstitial.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomInterstitialAdapter extends ATBaseAdAdapter {

    protected CustomInterstitialEventListener mImpressListener;

    public void setImpressionListener(CustomInterstitialEventListener listener) {
        this.mImpressListener = listener;
    }

    public abstract boolean isAdReady();

    public abstract void show(Activity activity);

    @Override
    public void clearImpressionListener() {
        mImpressListener = null;
    }
}
