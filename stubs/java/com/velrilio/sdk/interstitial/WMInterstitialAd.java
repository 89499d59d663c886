// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): an
// interstitial ad, loaded through WMAdSession from the placement's interstitial adapters (by class
// name) and shown by the ready adapter; after a close the host loads the next ad by itself and
// reports it to the auto-load listener.
package com.velrilio.sdk.interstitial;

import android.app.Activity;
import android.content.Context;

import com.velrilio.sdk.WMAdSession;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.base.WMAutoAdLoadListener;
import com.velrilio.sdk.custom.WMAdapterEvent;
import com.velrilio.sdk.custom.WMCustomBaseAdapter;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;
import com.velrilio.sdk.models.AdInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WMInterstitialAd implements WMAdSession.Owner {

    private final Activity activity;
    private final WMInterstitialAdRequest request;
    private final WMAdSession session;
    private WMInterstitialAdListener interstitialAdListener;
    private WMAutoAdLoadListener autoAdLoadListener;
    private boolean autoLoading;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.activity = activity;
        this.request = request;
        this.session = new WMAdSession(WMCustomInterstitialAdapter.class, request.getPlacementId(), this);
    }

    public WMInterstitialAdRequest getRequest() {
        return request;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.interstitialAdListener = listener;
    }

    public void setAutoAdLoadListener(WMAutoAdLoadListener listener) {
        this.autoAdLoadListener = listener;
    }

    public void loadAd() {
        autoLoading = false;
        session.load(activity, request.getOptions(), request.getUserId());
    }

    public boolean isReady() {
        return session.isReady();
    }

    public List<AdInfo> checkValidAdCaches() {
        List<AdInfo> caches = new ArrayList<>();
        if (session.isReady() && session.getReadyAdInfo() != null) caches.add(session.getReadyAdInfo());
        return caches;
    }

    public void showAd(Activity activity, HashMap<String, String> showOptions) {
        WMCustomBaseAdapter adapter = session.getReadyAdapter();
        if (adapter == null || !session.isReady()) {
            if (interstitialAdListener != null) interstitialAdListener.onInterstitialAdPlayError(WindMillError.ERROR_AD_NOT_READY, request.getPlacementId());
            return;
        }
        ((WMCustomInterstitialAdapter) adapter).showAd(activity, showOptions == null ? new HashMap<>() : showOptions, session.getReadyServerExtras());
    }

    public void destroy() {
        session.destroy();
    }

    @Override
    public void startAdapterLoad(WMCustomBaseAdapter adapter, Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        ((WMCustomInterstitialAdapter) adapter).loadAd(context, localExtras, serverExtras);
    }

    @Override
    public void onSessionLoaded(AdInfo adInfo) {
        if (autoLoading) {
            autoLoading = false;
            if (autoAdLoadListener != null) autoAdLoadListener.onAutoAdLoadSuccess(request.getPlacementId());
            return;
        }
        if (interstitialAdListener != null) interstitialAdListener.onInterstitialAdLoadSuccess(request.getPlacementId());
    }

    @Override
    public void onSessionLoadFailed(WindMillError error) {
        if (autoLoading) {
            autoLoading = false;
            if (autoAdLoadListener != null) autoAdLoadListener.onAutoAdLoadFail(error, request.getPlacementId());
            return;
        }
        if (interstitialAdListener != null) interstitialAdListener.onInterstitialAdLoadError(error, request.getPlacementId());
    }

    @Override
    public void onSessionEvent(String event, AdInfo adInfo, Object arg) {
        WMInterstitialAdListener listener = interstitialAdListener;
        switch (event) {
            case WMAdapterEvent.SHOW:
                if (listener != null) listener.onInterstitialAdPlayStart(adInfo);
                break;
            case WMAdapterEvent.CLICK:
                if (listener != null) listener.onInterstitialAdClicked(adInfo);
                break;
            case WMAdapterEvent.COMPLETE:
            case WMAdapterEvent.SKIP:
                if (listener != null) listener.onInterstitialAdPlayEnd(adInfo);
                break;
            case WMAdapterEvent.SHOW_ERROR:
                if (listener != null) listener.onInterstitialAdPlayError(WMAdSession.toWindMillError((WMAdapterError) arg), request.getPlacementId());
                break;
            case WMAdapterEvent.CLOSE:
                session.consumeReady();
                if (listener != null) listener.onInterstitialAdClosed(adInfo);
                autoLoading = true;
                session.load(activity, request.getOptions(), request.getUserId());
                break;
            default:
                break;
        }
    }
}
