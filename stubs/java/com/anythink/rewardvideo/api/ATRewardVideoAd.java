// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): a reward video. load runs the
// placement's reward adapters through ATAdSourceLoader (by class name); show has the ready adapter
// show and passes its events to the app's listener; the ad is used up by its close.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceLoader;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps one placement's ATAdSourceLoader: load hands it a copy of the local extras, and show sets
 * a CustomRewardedVideoEventListener on the ready adapter that forwards each adapter event to the
 * app's listener with the ready ATAdInfo, calling consumeReady on close. Source events from the
 * loader are matched by name onto ATAdSourceStatusListener, and any unmatched name is reported as
 * a load failure.
 */
public class ATRewardVideoAd implements ATAdSourceLoader.Owner {

    private static final Map<String, String> SCENARIOS = new HashMap<>();

    private final Context context;
    private final ATAdSourceLoader loader;
    private ATRewardVideoListener listener;
    private ATAdSourceStatusListener sourceStatusListener;
    private Map<String, Object> localExtra = new HashMap<>();

    public ATRewardVideoAd(Context context, String placementId) {
        this.context = context;
        this.loader = new ATAdSourceLoader(CustomRewardVideoAdapter.class, placementId, this);
    }

    public static synchronized void entryAdScenario(String placementId, String scenarioId) {
        SCENARIOS.put(placementId, scenarioId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceStatusListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra == null ? new HashMap<>() : new HashMap<>(localExtra);
    }

    public void load() {
        loader.load(context, localExtra);
    }

    public boolean isAdReady() {
        ATBaseAdAdapter adapter = loader.getReadyAdapter();
        try {
            return adapter != null && ((CustomRewardVideoAdapter) adapter).isAdReady();
        } catch (Throwable t) {
            return false;
        }
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    /**
     * The scenario argument is ignored, and nothing reads the map entryAdScenario fills, unlike
     * the AnyThink SDK, which tags the show with that scenario.
     */
    public void show(Activity activity, String scenario) {
        CustomRewardVideoAdapter adapter = (CustomRewardVideoAdapter) loader.getReadyAdapter();
        ATAdInfo info = loader.getReadyAdInfo();
        if (adapter == null || !isAdReady()) {
            if (listener != null) listener.onRewardedVideoAdPlayFailed(new AdError("4002", "ad not ready", "", ""), info);
            return;
        }
        adapter.setImpressionListener(new CustomRewardedVideoEventListener() {
            @Override
            public void onRewardedVideoAdPlayStart() {
                if (listener != null) listener.onRewardedVideoAdPlayStart(info);
            }

            @Override
            public void onRewardedVideoAdPlayEnd() {
                if (listener != null) listener.onRewardedVideoAdPlayEnd(info);
            }

            @Override
            public void onRewardedVideoAdPlayFailed(String errorCode, String errorMsg) {
                if (listener != null) listener.onRewardedVideoAdPlayFailed(new AdError(errorCode, errorMsg, "", ""), info);
            }

            @Override
            public void onRewardedVideoAdClosed() {
                loader.consumeReady();
                if (listener != null) listener.onRewardedVideoAdClosed(info);
            }

            @Override
            public void onRewardedVideoAdPlayClicked() {
                if (listener != null) listener.onRewardedVideoAdPlayClicked(info);
            }

            @Override
            public void onReward() {
                if (listener != null) listener.onReward(info);
            }
        });
        adapter.show(activity);
    }

    @Override
    public void onLoaded(ATAdInfo adInfo) {
        if (listener != null) listener.onRewardedVideoAdLoaded();
    }

    @Override
    public void onLoadFailed(AdError error) {
        if (listener != null) listener.onRewardedVideoAdFailed(error);
    }

    @Override
    public void onSourceEvent(String event, ATAdInfo adInfo, AdError error) {
        ATAdSourceStatusListener l = sourceStatusListener;
        if (l == null) return;
        switch (event) {
            case ATAdSourceLoader.SOURCE_ATTEMPT:
                l.onAdSourceAttempt(adInfo);
                break;
            case ATAdSourceLoader.SOURCE_BIDDING_ATTEMPT:
                l.onAdSourceBiddingAttempt(adInfo);
                break;
            case ATAdSourceLoader.SOURCE_BIDDING_FILLED:
                l.onAdSourceBiddingFilled(adInfo);
                break;
            case ATAdSourceLoader.SOURCE_BIDDING_FAIL:
                l.onAdSourceBiddingFail(adInfo, error);
                break;
            case ATAdSourceLoader.SOURCE_LOAD_FILLED:
                l.onAdSourceLoadFilled(adInfo);
                break;
            default:
                l.onAdSourceLoadFail(adInfo, error);
                break;
        }
    }
}
