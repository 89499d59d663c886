// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): loads a splash ad as AdSdk's answer
// says. The plain splash ad, shown, puts an empty view into the container and reports present,
// exposure, time over and close on the main thread.
package com.meishu.sdk.core.ad.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.meishu.sdk.core.utils.ResultBean;

public class SplashAdLoader {

    private SplashAdEventListener listener;

    public SplashAdLoader(Context context, MsAdSlot slot, SplashAdEventListener listener, int timeoutMillis) {
        this.listener = listener;
    }

    public void loadAd() {
        AdErrorInfo error = AdSdk.loadError();
        AdSdk.post(() -> {
            SplashAdEventListener l = listener;
            if (l == null) return;
            if (error != null) {
                l.onAdError(error);
                return;
            }
            l.onAdReady(new PlainSplashAd(new ResultBean(AdSdk.ecpm), l));
        });
    }

    public void destroy() {
        listener = null;
    }

    private static final class PlainSplashAd implements ISplashAd {
        private final ResultBean data;
        private final SplashAdEventListener eventListener;
        private InteractionListener interactionListener;
        private boolean shown;

        PlainSplashAd(ResultBean data, SplashAdEventListener eventListener) {
            this.data = data;
            this.eventListener = eventListener;
        }

        @Override
        public void setInteractionListener(InteractionListener listener) {
            this.interactionListener = listener;
        }

        @Override
        public boolean isAdValid() {
            return !shown;
        }

        @Override
        public void showAd(ViewGroup container) {
            if (shown) return;
            shown = true;
            container.addView(new View(container.getContext()));
            AdSdk.post(() -> {
                eventListener.onAdPresent(this);
                InteractionListener l = interactionListener;
                if (l != null) l.onAdExposure();
                eventListener.onAdTimeOver(this);
                l = interactionListener;
                if (l != null) l.onAdClosed();
            });
        }

        @Override
        public ResultBean getData() {
            return data;
        }
    }
}
