// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): loads ads for one slot. Each
// load answers as AMSdk's answer says: the listener gets the slot's count of plain ads, or the
// error, on the main thread (a timeout only once the slot's fetch timeout has passed).
package com.priritix.sdk.client;

import android.content.Context;
import android.view.View;

import com.priritix.sdk.client.banner.AMBannerAd;
import com.priritix.sdk.client.banner.AMBannerAdInteractionListener;
import com.priritix.sdk.client.banner.AMBannerAdListener;
import com.priritix.sdk.client.feedlist.AMExpressAd;
import com.priritix.sdk.client.feedlist.AMExpressAdListener;
import com.priritix.sdk.client.feedlist.AMNativeAd;
import com.priritix.sdk.client.feedlist.AMNativeAdListener;
import com.priritix.sdk.client.fullscreen.AMFullScreenAd;
import com.priritix.sdk.client.fullscreen.AMFullScreenAdListener;
import com.priritix.sdk.client.interstitial.AMInterstitialAd;
import com.priritix.sdk.client.interstitial.AMInterstitialAdListener;
import com.priritix.sdk.client.reward.AMRewardAd;
import com.priritix.sdk.client.reward.AMRewardAdListener;
import com.priritix.sdk.client.splash.AMSplashAd;
import com.priritix.sdk.client.splash.AMSplashAdListener;

import java.util.ArrayList;
import java.util.List;

public class AMAdLoader {

    private interface Factory<T> {
        T make();
    }

    private final AMAdLoadSlot slot;

    AMAdLoader(AMAdLoadSlot slot) {
        this.slot = slot;
    }

    private <T> List<T> fill(Factory<T> factory) {
        List<T> ads = new ArrayList<>();
        int count = Math.max(1, slot.getAdCount());
        for (int i = 0; i < count; i++) ads.add(factory.make());
        return ads;
    }

    public void loadRewardAd(Context context, AMRewardAdListener listener) {
        AMError error = AMSdk.loadError();
        int ecpm = AMSdk.ecpm;
        AMSdk.answer(slot, () -> {
            if (listener == null) return;
            if (error != null) {
                listener.onAdLoadFail(error);
                return;
            }
            listener.onAdLoaded(fill(() -> new AMRewardAd(slot, ecpm)));
            listener.onAdVideoCached();
        });
    }

    public void loadFullScreenAd(Context context, AMFullScreenAdListener listener) {
        AMError error = AMSdk.loadError();
        int ecpm = AMSdk.ecpm;
        AMSdk.answer(slot, () -> {
            if (listener == null) return;
            if (error != null) {
                listener.onAdLoadFail(error);
                return;
            }
            listener.onAdLoaded(fill(() -> new AMFullScreenAd(slot, ecpm)));
            listener.onAdVideoCached();
        });
    }

    public void loadInterstitialAd(Context context, AMInterstitialAdListener listener) {
        AMError error = AMSdk.loadError();
        int ecpm = AMSdk.ecpm;
        AMSdk.answer(slot, () -> {
            if (listener == null) return;
            if (error != null) {
                listener.onAdLoadFail(error);
                return;
            }
            listener.onAdLoaded(fill(() -> new AMInterstitialAd(slot, ecpm)));
        });
    }

    public void loadSplashAd(Context context, AMSplashAdListener listener) {
        AMError error = AMSdk.loadError();
        int ecpm = AMSdk.ecpm;
        AMSdk.answer(slot, () -> {
            if (listener == null) return;
            if (error != null) {
                listener.onAdLoadFail(error);
                return;
            }
            listener.onAdLoaded(fill(() -> new AMSplashAd(slot, ecpm)));
        });
    }

    /** Loads a banner and, once loaded, shows it (an empty view) in the slot's container. */
    public void loadAndShowBannerAd(Context context, AMBannerAdListener listener, AMBannerAdInteractionListener interactionListener) {
        AMError error = AMSdk.loadError();
        int ecpm = AMSdk.ecpm;
        AMSdk.answer(slot, () -> {
            if (error != null) {
                if (listener != null) listener.onAdLoadFail(error);
                return;
            }
            AMBannerAd ad = new AMBannerAd(slot, ecpm);
            List<AMBannerAd> ads = new ArrayList<>();
            ads.add(ad);
            if (listener != null) listener.onAdLoaded(ads);
            if (slot.getAdContainer() != null) {
                slot.getAdContainer().removeAllViews();
                slot.getAdContainer().addView(new View(slot.getAdContainer().getContext()));
                slot.getAdContainer().post(() -> {
                    if (interactionListener != null && ad.isValid()) interactionListener.onAdExposed();
                });
            }
        });
    }

    public void loadNativeAd(Context context, AMNativeAdListener listener) {
        AMError error = AMSdk.loadError();
        int ecpm = AMSdk.ecpm;
        AMSdk.answer(slot, () -> {
            if (listener == null) return;
            if (error != null) {
                listener.onAdLoadFail(error);
                return;
            }
            listener.onAdLoaded(fill(() -> new AMNativeAd(slot, ecpm)));
        });
    }

    public void loadExpressAd(Context context, AMExpressAdListener listener) {
        AMError error = AMSdk.loadError();
        int ecpm = AMSdk.ecpm;
        AMSdk.answer(slot, () -> {
            if (listener == null) return;
            if (error != null) {
                listener.onAdLoadFail(error);
                return;
            }
            listener.onAdLoaded(fill(() -> new AMExpressAd(context, slot, ecpm)));
        });
    }
}
