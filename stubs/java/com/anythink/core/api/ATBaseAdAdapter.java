// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): the base of a custom network
// adapter. The host creates the adapter by its class name, sets its load listener and user, and
// calls startBiddingRequest (C2S bidding sources) or loadCustomNetworkAd.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public abstract class ATBaseAdAdapter {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected ATCustomLoadListener mLoadListener;
    private String userId;
    private String userCustomData;
    private Map<String, Object> networkInfoMap = new HashMap<>();

    /** Called by the host before it loads. */
    public void setHostInfo(ATCustomLoadListener loadListener, String userId, String userCustomData) {
        this.mLoadListener = loadListener;
        this.userId = userId;
        this.userCustomData = userCustomData;
    }

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract void destory();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkName();

    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        return false;
    }

    public Map<String, Object> getNetworkInfoMap() {
        return networkInfoMap;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserCustomData() {
        return userCustomData;
    }

    public void postOnMainThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public void clearImpressionListener() {
    }
}
