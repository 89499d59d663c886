// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the base of
// a native (feed) adapter, which loads a list of native ad data.
package com.velrilio.sdk.custom;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.Map;

public abstract class WMCustomNativeAdapter extends WMCustomBaseAdapter {

    public abstract void loadAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras);

    public boolean isExpressRender() {
        return false;
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void callLoadSuccess(List<WMCustomNativeAdData> list) {
        if (getHost() != null) getHost().onAdapterLoaded(this, list);
    }
}
