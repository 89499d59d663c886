// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): a plain splash ad. Its view is an
// empty frame; once the view is attached it reports show start and show end.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class KsSplashScreenAd extends BaseKSAd {

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    public KsSplashScreenAd(long posId, int ecpm) {
        super(posId, ecpm);
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return new FrameLayout(context) {
            private boolean reported;

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (reported || listener == null) return;
                reported = true;
                post(() -> {
                    listener.onAdShowStart();
                    listener.onAdShowEnd();
                });
            }
        };
    }
}
