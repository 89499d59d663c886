/*
 * Abstract base for native ad loaders: it holds the host adapter, a listener for load results, and
 * the list of loaded ad data. Subclasses supply loading from a scene builder, media extras and bid
 * result handling. Readiness is a non-empty list; destroyAd drops the adapter and listener and
 * clears the list, so isReady is false afterwards.
 */
package com.velrilio.kuaishou;

import android.content.Context;

import com.kwad.sdk.api.KsScene;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.models.WMBidResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class KsNativeAd {


    protected WMCustomNativeAdapter nativeAdapter;
    protected AdListener listener;
    /**
     * Starts empty and is never null; isReady depends only on its size.
     */
    protected List<WMCustomNativeAdData> nativeAdDataList = new ArrayList<>();

    public KsNativeAd(WMCustomNativeAdapter adapter, AdListener listener) {
        this.nativeAdapter = adapter;
        this.listener = listener;
    }

    public void destroyAd() {
        if (listener != null) {
            listener = null;
        }
        if (nativeAdapter != null) {
            nativeAdapter = null;
        }
        nativeAdDataList.clear();
    }

    public Object getChannelObject() {
        // Returns null unless a subclass overrides it.
        return null;
    }


    public boolean isReady() {
        return !nativeAdDataList.isEmpty();
    }

    public abstract Map<String, Object> getMediaExtraOption();


    public abstract void loadAd(KsScene.Builder builder, Context context,
                                Map<String, Object> localExtras, Map<String, Object> serverExtras);

    public abstract void notifyBiddingResult(WMBidResult bidResult);

    /**
     * Load outcome callbacks; the success call also passes a string naming the source.
     */
    public interface AdListener {
        void onNativeAdLoadSuccess(List<WMCustomNativeAdData> list, String from);

        void onNativeAdFailToLoad(WMAdapterError error);
    }

}
