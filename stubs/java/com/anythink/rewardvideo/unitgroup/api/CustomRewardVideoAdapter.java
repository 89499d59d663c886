// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): the base of a reward video
// adapter; the host sets mImpressionListener before show.
package com.anythink.rewardvideo.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomRewardVideoAdapter extends ATBaseAdAdapter {

    protected CustomRewardedVideoEventListener mImpressionListener;

    public void setImpressionListener(CustomRewardedVideoEventListener listener) {
        this.mImpressionListener = listener;
    }

    public abstract boolean isAdReady();

    public abstract void show(Activity activity);

    @Override
    public void clearImpressionListener() {
        mImpressionListener = null;
    }
}
