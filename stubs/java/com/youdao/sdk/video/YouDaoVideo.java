// Stand-in for the Youdao ad SDK (com.youdao.sdk, not served): a reward video under the names the
// adapters call: m(params) loads, l() says whether it is ready, o() plays, s(listener) sets the
// event listener, p()/r() switch options. No ad server can be reached here: a load answers as
// `answer` says — NO_FILL (the default), ERROR, or FILL with a plain video priced `ecpm`; only tests
// change these. A played plain video reports impression, play start, play end and close.
package com.youdao.sdk.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.youdao.sdk.nativeads.NativeErrorCode;
import com.youdao.sdk.nativeads.RequestParameters;

public class YouDaoVideo {

    public enum Answer { NO_FILL, FILL, ERROR }

    public static volatile Answer answer = Answer.NO_FILL;
    public static volatile int ecpm = 0;

    public interface YouDaoVideoListener {
        void onSuccess(VideoAd videoAd);

        void onFail(NativeErrorCode errorCode);
    }

    public interface YouDaoVideoEventListener {
        void onReady(VideoAd videoAd);

        void onImpression(VideoAd videoAd);

        void onPlayStart(VideoAd videoAd);

        void onPlayStop(VideoAd videoAd);

        void onPlayEnd(VideoAd videoAd, String result);

        void onClick(VideoAd videoAd);

        void onClosed(VideoAd videoAd);

        void onError(VideoAd videoAd, NativeErrorCode errorCode);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String placementId;
    private final YouDaoVideoListener listener;
    private YouDaoVideoEventListener eventListener;
    private VideoAd loaded;
    private boolean played;
    private boolean optionP;
    private boolean optionR;

    public YouDaoVideo(String placementId, String userId, Context context, YouDaoVideoListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void p(boolean on) {
        optionP = on;
    }

    public void r(boolean on) {
        optionR = on;
    }

    public void s(YouDaoVideoEventListener listener) {
        this.eventListener = listener;
    }

    public void m(RequestParameters parameters) {
        Answer a = answer;
        int price = ecpm;
        MAIN.post(() -> {
            if (a == Answer.FILL) {
                loaded = new VideoAd(placementId, price);
                played = false;
                if (listener != null) listener.onSuccess(loaded);
                if (eventListener != null) eventListener.onReady(loaded);
            } else {
                NativeErrorCode code = a == Answer.ERROR ? NativeErrorCode.NETWORK_INVALID_REQUEST : NativeErrorCode.NETWORK_NO_FILL;
                if (listener != null) listener.onFail(code);
                if (eventListener != null) eventListener.onError(null, code);
            }
        });
    }

    public boolean l() {
        return loaded != null && !played;
    }

    public void o() {
        if (!l()) return;
        played = true;
        VideoAd ad = loaded;
        MAIN.post(() -> {
            YouDaoVideoEventListener l = eventListener;
            if (l == null) return;
            l.onImpression(ad);
            l.onPlayStart(ad);
            l.onPlayEnd(ad, "complete");
            l.onClosed(ad);
        });
    }
}
