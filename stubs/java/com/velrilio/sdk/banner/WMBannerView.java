// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the banner
// view the app puts on screen. loadAd runs the placement's banner adapters through WMAdSession (by
// class name); when one is ready its banner view is put inside this view, and the adapter's
// reports reach the app's listener. There is no timed refresh.
package com.velrilio.sdk.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velrilio.sdk.WMAdSession;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.custom.WMAdapterEvent;
import com.velrilio.sdk.custom.WMCustomBannerAdapter;
import com.velrilio.sdk.custom.WMCustomBaseAdapter;
import com.velrilio.sdk.models.AdInfo;

import java.util.Map;

public class WMBannerView extends FrameLayout implements WMAdSession.Owner {

    private WMBannerAdListener bannerAdListener;
    private WMAdSession session;
    private boolean autoAnimation;

    public WMBannerView(Context context) {
        super(context);
    }

    public void setBannerAdListener(WMBannerAdListener listener) {
        this.bannerAdListener = listener;
    }

    public void setAutoAnimation(boolean autoAnimation) {
        this.autoAnimation = autoAnimation;
    }

    public void setAutoScroll() {
    }

    public void loadAd(WMBannerAdRequest request) {
        if (request == null) return;
        if (session == null || !session.getPlacementId().equals(request.getPlacementId())) {
            if (session != null) session.destroy();
            session = new WMAdSession(WMCustomBannerAdapter.class, request.getPlacementId(), this);
        }
        session.load(getContext(), request.getOptions(), request.getUserId());
    }

    public boolean isReady() {
        return session != null && session.isReady();
    }

    public void destroy() {
        if (session != null) session.destroy();
        removeAllViews();
    }

    @Override
    public void startAdapterLoad(WMCustomBaseAdapter adapter, Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        ((WMCustomBannerAdapter) adapter).loadAd(context, localExtras, serverExtras);
    }

    @Override
    public void onSessionLoaded(AdInfo adInfo) {
        WMCustomBaseAdapter adapter = session == null ? null : session.getReadyAdapter();
        View view = adapter == null ? null : ((WMCustomBannerAdapter) adapter).getBannerView();
        removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (bannerAdListener != null) bannerAdListener.onAdLoadSuccess(session.getPlacementId());
    }

    @Override
    public void onSessionLoadFailed(WindMillError error) {
        if (bannerAdListener != null) bannerAdListener.onAdLoadError(error, session == null ? null : session.getPlacementId());
    }

    @Override
    public void onSessionEvent(String event, AdInfo adInfo, Object arg) {
        WMBannerAdListener listener = bannerAdListener;
        switch (event) {
            case WMAdapterEvent.SHOW:
                if (listener != null) listener.onAdShown(adInfo);
                break;
            case WMAdapterEvent.CLICK:
                if (listener != null) listener.onAdClicked(adInfo);
                break;
            case WMAdapterEvent.CLOSE:
                removeAllViews();
                session.consumeReady();
                if (listener != null) listener.onAdClosed(adInfo);
                break;
            default:
                break;
        }
    }
}
