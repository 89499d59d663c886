// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): one placement's loading as the
// host does it. It walks the placement's ad sources from ATAdSourceStrategy in order, creates each
// custom adapter by its class name, and either asks it for a C2S bid (then loads a new instance
// of it with the bid's token as "payload" and tells the bid notice it won) or loads it directly.
// The first adapter that reports its cache loaded makes the ad ready; a load or bid failure moves
// on, and with no source left the load fails ("no fill" when there was none). Reports reach the
// owner on the main thread.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sources are tried one at a time with no timeout, unlike the TopOn SDK, which requests several
 * sources at once and drops slow ones after a timeout. Here an adapter that never reports leaves
 * loading set, so each later load call returns at once.
 */
public class ATAdSourceLoader {

    public interface Owner {
        void onLoaded(ATAdInfo adInfo);

        void onLoadFailed(AdError error);

        void onSourceEvent(String event, ATAdInfo adInfo, AdError error);
    }

    public static final String SOURCE_ATTEMPT = "attempt";
    public static final String SOURCE_BIDDING_ATTEMPT = "bidding_attempt";
    public static final String SOURCE_BIDDING_FILLED = "bidding_filled";
    public static final String SOURCE_BIDDING_FAIL = "bidding_fail";
    public static final String SOURCE_LOAD_FILLED = "load_filled";
    public static final String SOURCE_LOAD_FAIL = "load_fail";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Class<? extends ATBaseAdAdapter> adapterType;
    private final String placementId;
    private final Owner owner;

    private boolean loading;
    private Context context;
    private Map<String, Object> localExtra = new HashMap<>();
    private List<ATAdSourceStrategy.AdSource> sources = new ArrayList<>();
    private int index;
    private AdError lastError;
    private ATBaseAdAdapter current;
    private double currentPrice;
    private ATBiddingNotice currentNotice;
    private ATBaseAdAdapter ready;
    private ATAdInfo readyInfo;
    private List<BaseAd> readyAds = new ArrayList<>();

    public ATAdSourceLoader(Class<? extends ATBaseAdAdapter> adapterType, String placementId, Owner owner) {
        this.adapterType = adapterType;
        this.placementId = placementId;
        this.owner = owner;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void load(Context context, Map<String, Object> localExtra) {
        synchronized (this) {
            if (loading) return;
            if (!ATSDK.isStarted()) {
                post(() -> owner.onLoadFailed(new AdError("2001", "sdk not started", "", "")));
                return;
            }
            discardReady();
            this.context = context;
            this.localExtra = localExtra == null ? new HashMap<>() : new HashMap<>(localExtra);
            this.sources = ATAdSourceStrategy.adSources(placementId);
            this.index = -1;
            this.lastError = null;
            this.loading = true;
        }
        next();
    }

    private void next() {
        ATAdSourceStrategy.AdSource source;
        synchronized (this) {
            if (!loading) return;
            index++;
            current = null;
            currentPrice = 0;
            currentNotice = null;
            if (index >= sources.size()) {
                loading = false;
                AdError error = lastError != null ? lastError : new AdError("4001", "no ad fill", "", "");
                post(() -> owner.onLoadFailed(error));
                return;
            }
            source = sources.get(index);
        }
        ATBaseAdAdapter adapter = create(source);
        if (adapter == null) {
            next();
            return;
        }
        if (source.c2sBidding) {
            post(() -> owner.onSourceEvent(SOURCE_BIDDING_ATTEMPT, info(adapter, 0), null));
            boolean started;
            try {
                // Each bidding source is asked on its own, and a successful bid is loaded at once
                // without being compared with other sources' prices, unlike TopOn's bidding.
                started = adapter.startBiddingRequest(context, new HashMap<>(source.serverExtra), new HashMap<>(localExtra), new ATBiddingListener() {
                    @Override
                    public void onC2SBidResult(ATBiddingResult result) {
                        onBid(source, adapter, result);
                    }

                    @Override
                    public void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd baseAd) {
                        onBid(source, adapter, result);
                    }
                });
            } catch (Throwable t) {
                started = false;
            }
            if (!started) sourceFailed(adapter, new AdError("2002", "bidding not started", "", ""), true);
        } else {
            post(() -> owner.onSourceEvent(SOURCE_ATTEMPT, info(adapter, 0), null));
            startLoad(adapter, source.serverExtra, 0, null);
        }
    }

    private void onBid(ATAdSourceStrategy.AdSource source, ATBaseAdAdapter bidder, ATBiddingResult result) {
        if (result == null || !result.isSuccess) {
            sourceFailed(bidder, new AdError("2003", result == null ? "no bid" : String.valueOf(result.errorMsg), "", ""), true);
            return;
        }
        post(() -> owner.onSourceEvent(SOURCE_BIDDING_FILLED, info(bidder, result.price), null));
        ATBaseAdAdapter loader = create(source);
        if (loader == null) {
            next();
            return;
        }
        Map<String, Object> serverExtra = new HashMap<>(source.serverExtra);
        serverExtra.put("payload", result.token);
        startLoad(loader, serverExtra, result.price, result.biddingNotice);
    }

    private void startLoad(ATBaseAdAdapter adapter, Map<String, Object> serverExtra, double price, ATBiddingNotice notice) {
        synchronized (this) {
            if (!loading) return;
            current = adapter;
            currentPrice = price;
            currentNotice = notice;
        }
        adapter.setHostInfo(new ATCustomLoadListener() {
            @Override
            public void onAdDataLoaded() {
            }

            @Override
            public void onAdCacheLoaded(BaseAd... ads) {
                loaded(adapter, ads);
            }

            @Override
            public void onAdLoadError(String errorCode, String errorMsg) {
                sourceFailed(adapter, new AdError(errorCode, errorMsg, "", ""), false);
            }
        }, (String) localExtra.get("user_id"), (String) localExtra.get("user_custom_data"));
        try {
            adapter.loadCustomNetworkAd(context, serverExtra, new HashMap<>(localExtra));
        } catch (Throwable t) {
            sourceFailed(adapter, new AdError("2004", String.valueOf(t), "", ""), false);
        }
    }

    private void loaded(ATBaseAdAdapter adapter, BaseAd... ads) {
        ATAdInfo info;
        ATBiddingNotice notice;
        double price;
        synchronized (this) {
            if (adapter != current || !loading) return;
            loading = false;
            current = null;
            ready = adapter;
            price = currentPrice;
            notice = currentNotice;
            readyAds = new ArrayList<>();
            if (ads != null) for (BaseAd ad : ads) readyAds.add(ad);
            info = info(adapter, price);
            readyInfo = info;
        }
        // The win notice gets the bid price as both the second price and the bid price. No loss
        // notice is ever sent from this stub, while the TopOn host also tells losing bidders.
        if (notice != null) notice.notifyBidWin(price, price, new HashMap<>());
        post(() -> {
            owner.onSourceEvent(SOURCE_LOAD_FILLED, info, null);
            owner.onLoaded(info);
        });
    }

    private void sourceFailed(ATBaseAdAdapter adapter, AdError error, boolean bidding) {
        synchronized (this) {
            if (!loading) return;
            if (!bidding && adapter != current) return;
            lastError = error;
        }
        ATAdInfo info = info(adapter, 0);
        post(() -> owner.onSourceEvent(bidding ? SOURCE_BIDDING_FAIL : SOURCE_LOAD_FAIL, info, error));
        try {
            adapter.destory();
        } catch (Throwable ignored) {
        }
        next();
    }

    private ATBaseAdAdapter create(ATAdSourceStrategy.AdSource source) {
        try {
            return adapterType.cast(Class.forName(source.adapterClassName).getDeclaredConstructor().newInstance());
        } catch (Throwable t) {
            synchronized (this) {
                lastError = new AdError("2005", "adapter not loadable: " + t, "", "");
            }
            return null;
        }
    }

    private ATAdInfo info(ATBaseAdAdapter adapter, double price) {
        String name = null;
        String networkPlacementId = null;
        Map<String, Object> ext = null;
        try {
            name = adapter.getNetworkName();
            networkPlacementId = adapter.getNetworkPlacementId();
            ext = adapter.getNetworkInfoMap();
        } catch (Throwable ignored) {
        }
        return new ATAdInfo(placementId, name, networkPlacementId, price, ext);
    }

    public synchronized ATBaseAdAdapter getReadyAdapter() {
        return ready;
    }

    public synchronized ATAdInfo getReadyAdInfo() {
        return readyInfo;
    }

    public synchronized List<BaseAd> getReadyAds() {
        return new ArrayList<>(readyAds);
    }

    /** The ready ad has been used: it is destroyed and the loader holds none. */
    public void consumeReady() {
        discardReady();
    }

    private void discardReady() {
        ATBaseAdAdapter adapter;
        synchronized (this) {
            adapter = ready;
            ready = null;
            readyInfo = null;
            readyAds = new ArrayList<>();
        }
        if (adapter != null) {
            try {
                adapter.destory();
            } catch (Throwable ignored) {
            }
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
