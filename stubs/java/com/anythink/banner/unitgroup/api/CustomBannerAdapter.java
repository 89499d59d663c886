// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): the base of a banner adapter;
// the host sets mImpressionEventListener and puts getBannerView() on screen.
package com.anythink.banner.unitgroup.api;

import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomBannerAdapter extends ATBaseAdAdapter {

    protected CustomBannerEventListener mImpressionEventListener;

    public void setImpressionListener(CustomBannerEventListener listener) {
        this.mImpressionEventListener = listener;
    }

    public abstract View getBannerView();

    @Override
    public void clearImpressionListener() {
        mImpressionEventListener = null;
    }
}
