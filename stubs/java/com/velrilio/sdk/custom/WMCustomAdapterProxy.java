// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the base of
// a network's init class. The host creates it by its class name and calls initializeADN with the
// channel's server extras; the network reports back with callInitSuccess / callInitFail, and
// callInitBefore hands the host the network's config builder before the network starts.
package com.velrilio.sdk.custom;

import android.content.Context;

import com.velrilio.sdk.WMNetworkInitListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class WMCustomAdapterProxy {

    public static final int INIT_NONE = 0;
    public static final int INIT_RUNNING = 1;
    public static final int INIT_SUCCESS = 2;
    public static final int INIT_FAILED = 3;

    public interface InitCallback {
        void onInitResult(boolean success, int errorCode, String errorMsg);
    }

    private int initStatus = INIT_NONE;
    private int channelId;
    private WMNetworkInitListener networkInitListener;
    private final List<InitCallback> initCallbacks = new ArrayList<>();

    /** Called by the host before initializeADN. */
    public synchronized void startInit(int channelId, WMNetworkInitListener listener, InitCallback callback) {
        this.channelId = channelId;
        this.networkInitListener = listener;
        if (callback != null) initCallbacks.add(callback);
        if (initStatus != INIT_SUCCESS) initStatus = INIT_NONE;
    }

    public abstract void initializeADN(Context context, Map<String, Object> serverExtras);

    public abstract void notifyPrivacyStatusChange();

    public abstract int baseOnToBidCustomAdapterVersion();

    public abstract String getNetworkSdkVersion();

    public int getAdapterSdkVersion() {
        return 0;
    }

    public synchronized int getInitStatus() {
        return initStatus;
    }

    public void callInitBefore(Object initInstance) {
        WMNetworkInitListener listener;
        synchronized (this) {
            initStatus = INIT_RUNNING;
            listener = networkInitListener;
        }
        if (listener != null) listener.onNetworkInitBefore(channelId, initInstance);
    }

    public void callInitSuccess() {
        List<InitCallback> callbacks;
        WMNetworkInitListener listener;
        synchronized (this) {
            initStatus = INIT_SUCCESS;
            callbacks = new ArrayList<>(initCallbacks);
            initCallbacks.clear();
            listener = networkInitListener;
        }
        if (listener != null) listener.onNetworkInitSuccess(channelId);
        for (InitCallback callback : callbacks) callback.onInitResult(true, 0, null);
    }

    public void callInitFail(int errorCode, String errorMsg) {
        List<InitCallback> callbacks;
        WMNetworkInitListener listener;
        synchronized (this) {
            initStatus = INIT_FAILED;
            callbacks = new ArrayList<>(initCallbacks);
            initCallbacks.clear();
            listener = networkInitListener;
        }
        if (listener != null) listener.onNetworkInitFailed(channelId, errorCode, errorMsg);
        for (InitCallback callback : callbacks) callback.onInitResult(false, errorCode, errorMsg);
    }
}
