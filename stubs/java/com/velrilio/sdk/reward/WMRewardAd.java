// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): a reward
// video ad. loadAd runs the placement's channels through WMAdSession (reward adapters, loaded by
// class name); showAd has the ready adapter show on the activity; the adapter's reports reach the
// app's listener. After a close the used ad is dropped and the host loads the next one by itself,
// reporting that load to the auto-load listener.
package com.velrilio.sdk.reward;

import android.app.Activity;
import android.content.Context;

import com.velrilio.sdk.WMAdSession;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.base.WMAutoAdLoadListener;
import com.velrilio.sdk.custom.WMAdapterEvent;
import com.velrilio.sdk.custom.WMCustomBaseAdapter;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.AdInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WMRewardAd implements WMAdSession.Owner {

    private final Activity activity;
    private final WMRewardAdRequest request;
    private final WMAdSession session;
    private WMRewardAdListener rewardAdListener;
    private WMAutoAdLoadListener autoAdLoadListener;
    private boolean autoLoading;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.activity = activity;
        this.request = request;
        this.session = new WMAdSession(WMCustomRewardAdapter.class, request.getPlacementId(), this);
    }

    public WMRewardAdRequest getRequest() {
        return request;
    }

    public void setRewardAdListener(WMRewardAdListener listener) {
        this.rewardAdListener = listener;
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

    /** The ads ready to show (this host keeps at most one per ad object). */
    public List<AdInfo> checkValidAdCaches() {
        List<AdInfo> caches = new ArrayList<>();
        if (session.isReady() && session.getReadyAdInfo() != null) caches.add(session.getReadyAdInfo());
        return caches;
    }

    public void showAd(Activity activity, HashMap<String, String> showOptions) {
        WMCustomBaseAdapter adapter = session.getReadyAdapter();
        if (adapter == null || !session.isReady()) {
            if (rewardAdListener != null) rewardAdListener.onVideoAdPlayError(WindMillError.ERROR_AD_NOT_READY, request.getPlacementId());
            return;
        }
        ((WMCustomRewardAdapter) adapter).showAd(activity, showOptions == null ? new HashMap<>() : showOptions, session.getReadyServerExtras());
    }

    public void destroy() {
        session.destroy();
    }

    @Override
    public void startAdapterLoad(WMCustomBaseAdapter adapter, Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        ((WMCustomRewardAdapter) adapter).loadAd(context, localExtras, serverExtras);
    }

    @Override
    public void onSessionLoaded(AdInfo adInfo) {
        if (autoLoading) {
            autoLoading = false;
            if (autoAdLoadListener != null) autoAdLoadListener.onAutoAdLoadSuccess(request.getPlacementId());
            return;
        }
        if (rewardAdListener != null) rewardAdListener.onVideoAdLoadSuccess(request.getPlacementId());
    }

    @Override
    public void onSessionLoadFailed(WindMillError error) {
        if (autoLoading) {
            autoLoading = false;
            if (autoAdLoadListener != null) autoAdLoadListener.onAutoAdLoadFail(error, request.getPlacementId());
            return;
        }
        if (rewardAdListener != null) rewardAdListener.onVideoAdLoadError(error, request.getPlacementId());
    }

    @Override
    public void onSessionEvent(String event, AdInfo adInfo, Object arg) {
        WMRewardAdListener listener = rewardAdListener;
        switch (event) {
            case WMAdapterEvent.SHOW:
                if (listener != null) listener.onVideoAdPlayStart(adInfo);
                break;
            case WMAdapterEvent.CLICK:
                if (listener != null) listener.onVideoAdClicked(adInfo);
                break;
            case WMAdapterEvent.COMPLETE:
            case WMAdapterEvent.SKIP:
                if (listener != null) listener.onVideoAdPlayEnd(adInfo);
                break;
            case WMAdapterEvent.REWARD:
                if (listener != null) listener.onVideoRewarded(adInfo, new WMRewardInfo(Boolean.TRUE.equals(arg)));
                break;
            case WMAdapterEvent.SHOW_ERROR:
                if (listener != null) listener.onVideoAdPlayError(WMAdSession.toWindMillError((WMAdapterError) arg), request.getPlacementId());
                break;
            case WMAdapterEvent.CLOSE:
                session.consumeReady();
                if (listener != null) listener.onVideoAdClosed(adInfo);
                autoLoading = true;
                session.load(activity, request.getOptions(), request.getUserId());
                break;
            default:
                break;
        }
    }
}
