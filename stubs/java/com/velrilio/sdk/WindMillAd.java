// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served). The host's
// entry object: it keeps the app id, the global switches and the per-placement custom maps that
// the app sets, answers the start on the main thread, and starts each network's init class (the
// adapter proxy that a channel of WMAdStrategy names) the first time a load needs it.
package com.velrilio.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velrilio.sdk.custom.WMCustomAdapterProxy;

import java.util.HashMap;
import java.util.Map;

public class WindMillAd {

    public interface WindMillAdInitListener {
        void onInitSuccess();

        void onInitFailed(int errorCode, String errorMsg);
    }

    private static final WindMillAd INSTANCE = new WindMillAd();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Map<String, String>> placementCustomMaps = new HashMap<>();
    private final Map<String, WMCustomAdapterProxy> proxies = new HashMap<>();
    private Context context;
    private String appId;
    private WMAdConfig adConfig;
    private WMNetworkInitListener networkInitListener;
    private boolean started;
    private boolean adult;
    private boolean personalizedAdvertisingOn = true;
    private boolean debugEnable;
    private String userId;
    private String wxOpenAppId;

    public static WindMillAd sharedAds() {
        return INSTANCE;
    }

    public void startWithAppId(Context context, String appId, WMAdConfig config, WindMillAdInitListener listener) {
        if (context == null || TextUtils.isEmpty(appId)) {
            WindMillError error = WindMillError.ERROR_INIT;
            mainHandler.post(() -> {
                if (listener != null) listener.onInitFailed(error.getErrorCode(), error.getMessage() + ": appId is empty");
            });
            return;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        this.adConfig = config;
        this.started = true;
        mainHandler.post(() -> {
            if (listener != null) listener.onInitSuccess();
        });
    }

    public boolean isStarted() {
        return started;
    }

    public String getAppId() {
        return appId;
    }

    public Context getContext() {
        return context;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public boolean isAdult() {
        return adult;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        this.personalizedAdvertisingOn = on;
    }

    public boolean isPersonalizedAdvertisingOn() {
        return personalizedAdvertisingOn;
    }

    public void setDebugEnable(boolean debugEnable) {
        this.debugEnable = debugEnable;
    }

    public boolean isDebugEnable() {
        return debugEnable;
    }

    public void setNetworkInitListener(WMNetworkInitListener listener) {
        this.networkInitListener = listener;
    }

    public WMAdConfig getAdConfig() {
        return adConfig;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWxOpenAppId() {
        return wxOpenAppId;
    }

    public void setWxOpenAppId(String wxOpenAppId) {
        this.wxOpenAppId = wxOpenAppId;
    }

    public String getSdkVersion() {
        return "4.0.0";
    }

    public synchronized void initPlacementCustomMap(String placementId, Map<String, String> map) {
        Map<String, String> stored = placementCustomMaps.get(placementId);
        if (stored == null) {
            stored = new HashMap<>();
            placementCustomMaps.put(placementId, stored);
        }
        if (map != null) stored.putAll(map);
    }

    public synchronized Map<String, String> getPlacementCustomMap(String placementId) {
        Map<String, String> stored = placementCustomMaps.get(placementId);
        return stored == null ? new HashMap<>() : new HashMap<>(stored);
    }

    /**
     * Loads the channel's init class by name and runs its initializeADN once; the result reaches
     * the callback (at once when the network is already initialized).
     */
    synchronized void initNetwork(Context context, WMAdStrategy.Channel channel, WMCustomAdapterProxy.InitCallback callback) {
        if (TextUtils.isEmpty(channel.initClassName)) {
            callback.onInitResult(true, 0, null);
            return;
        }
        WMCustomAdapterProxy proxy = proxies.get(channel.initClassName);
        if (proxy != null && proxy.getInitStatus() == WMCustomAdapterProxy.INIT_SUCCESS) {
            callback.onInitResult(true, 0, null);
            return;
        }
        try {
            if (proxy == null) {
                proxy = (WMCustomAdapterProxy) Class.forName(channel.initClassName).getDeclaredConstructor().newInstance();
                proxies.put(channel.initClassName, proxy);
            }
        } catch (Throwable t) {
            if (networkInitListener != null) networkInitListener.onNetworkInitFailed(channel.channelId, WindMillError.ERROR_INIT.getErrorCode(), String.valueOf(t));
            callback.onInitResult(false, WindMillError.ERROR_INIT.getErrorCode(), "init class not loadable: " + t);
            return;
        }
        proxy.startInit(channel.channelId, networkInitListener, callback);
        proxy.initializeADN(context, new HashMap<>(channel.serverExtras));
    }
}
