// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): a splash ad,
// loaded through WMAdSession from the placement's splash adapters (by class name) and shown by the
// ready adapter into the container the app gives.
package com.velrilio.sdk.splash;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.velrilio.sdk.WMAdSession;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMAdapterEvent;
import com.velrilio.sdk.custom.WMCustomBaseAdapter;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;
import com.velrilio.sdk.models.AdInfo;

import java.util.Map;

public class WMSplashAd implements WMAdSession.Owner {

    private final Activity activity;
    private final WMSplashAdRequest request;
    private final WMAdSession session;
    private WMSplashAdListener splashAdListener;

    public WMSplashAd(Activity activity, WMSplashAdRequest request) {
        this.activity = activity;
        this.request = request;
        this.session = new WMAdSession(WMCustomSplashAdapter.class, request.getPlacementId(), this);
    }

    public void setSplashAdListener(WMSplashAdListener listener) {
        this.splashAdListener = listener;
    }

    public void loadAdOnly() {
        session.load(activity, request.getOptions(), request.getUserId());
    }

    public boolean isReady() {
        return session.isReady();
    }

    public void showAd(ViewGroup container) {
        WMCustomBaseAdapter adapter = session.getReadyAdapter();
        if (adapter == null || !session.isReady() || container == null) {
            if (splashAdListener != null) splashAdListener.onSplashAdFailToPresent(WindMillError.ERROR_AD_NOT_READY, request.getPlacementId());
            return;
        }
        ((WMCustomSplashAdapter) adapter).showAd(container, session.getReadyServerExtras());
    }

    public void destroy() {
        session.destroy();
    }

    @Override
    public void startAdapterLoad(WMCustomBaseAdapter adapter, Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        ((WMCustomSplashAdapter) adapter).loadAd(context, localExtras, serverExtras);
    }

    @Override
    public void onSessionLoaded(AdInfo adInfo) {
        if (splashAdListener != null) splashAdListener.onSplashAdSuccessLoad(request.getPlacementId());
    }

    @Override
    public void onSessionLoadFailed(WindMillError error) {
        if (splashAdListener != null) splashAdListener.onSplashAdFailToLoad(error, request.getPlacementId());
    }

    @Override
    public void onSessionEvent(String event, AdInfo adInfo, Object arg) {
        WMSplashAdListener listener = splashAdListener;
        switch (event) {
            case WMAdapterEvent.SHOW:
                if (listener != null) listener.onSplashAdSuccessPresent(adInfo);
                break;
            case WMAdapterEvent.CLICK:
                if (listener != null) listener.onSplashAdClicked(adInfo);
                break;
            case WMAdapterEvent.SHOW_ERROR:
                if (listener != null) listener.onSplashAdFailToPresent(WMAdSession.toWindMillError((WMAdapterError) arg), request.getPlacementId());
                break;
            case WMAdapterEvent.CLOSE:
            case WMAdapterEvent.SKIP:
                session.consumeReady();
                if (listener != null) listener.onSplashClosed(adInfo);
                break;
            default:
                break;
        }
    }
}
