// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): one
// placement's loading as the host does it. It walks the placement's channels from WMAdStrategy in
// order, has WindMillAd start the network's init class, creates the adapter by its class name,
// hands it the request options (local extras) and the channel's server extras, and reports what
// the adapter calls back: the first load success (or bidding price) makes the ad ready, a load
// failure moves on to the next channel, and with no channel left the load fails ("no fill" when
// there was none). Show-time events of the ready adapter are passed on. Every report reaches the
// owner on the main thread.
package com.velrilio.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMAdapterHost;
import com.velrilio.sdk.custom.WMCustomBaseAdapter;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class WMAdSession implements WMAdapterHost {

    public interface Owner {
        /** Starts the adapter's own load (the entry differs per ad type). */
        void startAdapterLoad(WMCustomBaseAdapter adapter, Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras);

        void onSessionLoaded(AdInfo adInfo);

        void onSessionLoadFailed(WindMillError error);

        void onSessionEvent(String event, AdInfo adInfo, Object arg);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Class<? extends WMCustomBaseAdapter> adapterType;
    private final String placementId;
    private final Owner owner;

    private boolean loading;
    private Context context;
    private Map<String, Object> localExtras;
    private List<WMAdStrategy.Channel> channels = new ArrayList<>();
    private int channelIndex;
    private String loadId;
    private String userId;
    private WMAdapterError lastError;
    private WMCustomBaseAdapter current;
    private WMCustomBaseAdapter ready;
    private WMAdStrategy.Channel readyChannel;
    private AdInfo readyInfo;
    private String readyPrice;
    private List<WMCustomNativeAdData> nativeAds;
    private boolean destroyed;

    public WMAdSession(Class<? extends WMCustomBaseAdapter> adapterType, String placementId, Owner owner) {
        this.adapterType = adapterType;
        this.placementId = placementId;
        this.owner = owner;
    }

    public String getPlacementId() {
        return placementId;
    }

    public synchronized boolean isLoading() {
        return loading;
    }

    public void load(Context context, Map<String, Object> localExtras, String userId) {
        synchronized (this) {
            if (destroyed) return;
            if (loading) {
                post(() -> owner.onSessionLoadFailed(toWindMillError(TBError.ERROR_LOAD_REPEAT.getErrorCode(), TBError.ERROR_LOAD_REPEAT.getMessage())));
                return;
            }
            if (!WindMillAd.sharedAds().isStarted()) {
                post(() -> owner.onSessionLoadFailed(WindMillError.ERROR_NOT_INIT));
                return;
            }
            discardReady();
            this.context = context;
            this.localExtras = localExtras == null ? new HashMap<>() : new HashMap<>(localExtras);
            this.channels = WMAdStrategy.channels(placementId);
            this.channelIndex = -1;
            this.lastError = null;
            this.userId = userId;
            this.loadId = UUID.randomUUID().toString();
            this.loading = true;
        }
        nextChannel();
    }

    private void nextChannel() {
        WMAdStrategy.Channel channel;
        synchronized (this) {
            if (!loading) return;
            channelIndex++;
            if (channelIndex >= channels.size()) {
                loading = false;
                current = null;
                WindMillError error = lastError == null
                        ? WindMillError.ERROR_AD_NO_FILL
                        : toWindMillError(lastError.getErrorCode(), lastError.getMessage());
                post(() -> owner.onSessionLoadFailed(error));
                return;
            }
            channel = channels.get(channelIndex);
        }
        WindMillAd.sharedAds().initNetwork(context, channel, (success, code, message) -> {
            if (!success) {
                synchronized (this) {
                    lastError = new WMAdapterError(code, message);
                }
                nextChannel();
                return;
            }
            startChannel(channel);
        });
    }

    private void startChannel(WMAdStrategy.Channel channel) {
        WMCustomBaseAdapter adapter;
        try {
            Object instance = Class.forName(channel.adapterClassName).getDeclaredConstructor().newInstance();
            adapter = adapterType.cast(instance);
        } catch (Throwable t) {
            synchronized (this) {
                lastError = new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "adapter not loadable: " + t);
            }
            nextChannel();
            return;
        }
        synchronized (this) {
            if (!loading) return;
            current = adapter;
        }
        adapter.attachHost(this, channel.biddingType, (String) channel.serverExtras.get("hbResponse"), userId, channel.serverExtras);
        try {
            owner.startAdapterLoad(adapter, context, new HashMap<>(localExtras), new HashMap<>(channel.serverExtras));
        } catch (Throwable t) {
            onAdapterLoadFailed(adapter, new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), String.valueOf(t)));
        }
    }

    @Override
    public void onAdapterLoaded(WMCustomBaseAdapter adapter, List<WMCustomNativeAdData> list) {
        synchronized (this) {
            if (adapter == ready) {
                if (list != null) nativeAds = new ArrayList<>(list);
                return;
            }
            if (adapter != current || !loading) return;
        }
        markReady(adapter, list);
    }

    @Override
    public void onAdapterBidPrice(WMCustomBaseAdapter adapter, BidPrice price) {
        synchronized (this) {
            if (adapter != current || !loading) return;
            readyPrice = price == null ? null : price.getPrice();
            if (channels.get(channelIndex).biddingType == 0) return;
        }
        markReady(adapter, null);
    }

    private void markReady(WMCustomBaseAdapter adapter, List<WMCustomNativeAdData> list) {
        AdInfo info;
        WMAdStrategy.Channel channel;
        synchronized (this) {
            channel = channels.get(channelIndex);
            loading = false;
            current = null;
            ready = adapter;
            readyChannel = channel;
            nativeAds = list == null ? null : new ArrayList<>(list);
            String ecpm = readyPrice != null ? readyPrice : String.valueOf(channel.serverExtras.getOrDefault("eCpm", "0"));
            readyPrice = ecpm;
            info = new AdInfo(placementId, networkName(channel), ecpm, loadId, localExtras);
            readyInfo = info;
        }
        if (channel.biddingType != 0) {
            adapter.notifyBiddingResult(new WMBidResult(true, readyPrice, "0", networkName(channel)));
        }
        post(() -> owner.onSessionLoaded(info));
    }

    @Override
    public void onAdapterLoadFailed(WMCustomBaseAdapter adapter, WMAdapterError error) {
        synchronized (this) {
            if (adapter != current || !loading) return;
            lastError = error;
            current = null;
        }
        try {
            adapter.destroyAd();
        } catch (Throwable ignored) {
        }
        nextChannel();
    }

    @Override
    public void onAdapterEvent(WMCustomBaseAdapter adapter, String event, Object arg) {
        AdInfo info;
        synchronized (this) {
            if (adapter != ready) return;
            info = readyInfo;
        }
        post(() -> owner.onSessionEvent(event, info, arg));
    }

    /** The ready adapter, or null. */
    public synchronized WMCustomBaseAdapter getReadyAdapter() {
        return ready;
    }

    public synchronized Map<String, Object> getReadyServerExtras() {
        return readyChannel == null ? new HashMap<>() : new HashMap<>(readyChannel.serverExtras);
    }

    public synchronized AdInfo getReadyAdInfo() {
        return readyInfo;
    }

    public synchronized List<WMCustomNativeAdData> getNativeAds() {
        return nativeAds == null ? new ArrayList<>() : new ArrayList<>(nativeAds);
    }

    public boolean isReady() {
        WMCustomBaseAdapter adapter = getReadyAdapter();
        try {
            return adapter != null && adapter.isReady();
        } catch (Throwable t) {
            return false;
        }
    }

    /** The ready ad has been used: it is destroyed and the session holds none. */
    public void consumeReady() {
        discardReady();
    }

    public void destroy() {
        synchronized (this) {
            destroyed = true;
            loading = false;
            current = null;
        }
        discardReady();
    }

    private void discardReady() {
        WMCustomBaseAdapter adapter;
        synchronized (this) {
            adapter = ready;
            ready = null;
            readyChannel = null;
            readyInfo = null;
            readyPrice = null;
            nativeAds = null;
        }
        if (adapter != null) {
            try {
                adapter.destroyAd();
            } catch (Throwable ignored) {
            }
        }
    }

    public static WindMillError toWindMillError(WMAdapterError error) {
        return error == null ? WindMillError.ERROR_AD_ADAPTER_PLAY : toWindMillError(error.getErrorCode(), error.getMessage());
    }

    static WindMillError toWindMillError(int code, String message) {
        return new WindMillError(code, message);
    }

    private static String networkName(WMAdStrategy.Channel channel) {
        Object name = channel.serverExtras.get("networkName");
        if (name != null) return String.valueOf(name);
        String className = channel.adapterClassName;
        return className.substring(className.lastIndexOf('.') + 1);
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
