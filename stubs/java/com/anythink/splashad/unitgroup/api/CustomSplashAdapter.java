// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): the base of a splash adapter;
// the host sets mImpressionListener before show.
package com.anythink.splashad.unitgroup.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomSplashAdapter extends ATBaseAdAdapter {

    protected CustomSplashEventListener mImpressionListener;

    public void setImpressionListener(CustomSplashEventListener listener) {
        this.mImpressionListener = listener;
    }

    public abstract boolean isAdReady();

    public abstract void show(Activity activity, ViewGroup container);

    @Override
    public void clearImpressionListener() {
        mImpressionListener = null;
    }
}
