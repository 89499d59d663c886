/*
 * Wraps one rendered template ad view as a custom native ad item for the mediation layer. It
 * forwards the ad SDK's click, exposure, close and render events into the matching
 * WMCustomNativeAdData callbacks. NativeExpressAdapter builds one item for each successful render
 * and calls its handle methods from its listener.
 */
package cj.mobile.web8.tobid.ads;

import android.view.View;

import cj.mobile.web8.appsdkdex.ads.WMAdNativeExpress;
import cj.mobile.web8.tobid.StringDecryptor;
import cj.mobile.web8.tobid.utils.AdapterLogUtils;

import com.velrilio.sdk.custom.WMCustomNativeAdData;

public class NativeExpressAdData extends WMCustomNativeAdData {
    public final String TAG = NativeExpressAdData.class.getSimpleName();
    public WMAdNativeExpress expressAd;
    public View adView;

    /**
     * Marks the item as an express ad backed by the given view, and stores width and height so
     * render can report them later.
     */
    public NativeExpressAdData(WMAdNativeExpress expressAd, View adView, int width, int height) {
        this.expressAd = expressAd;
        this.adView = adView;
        this.width = width;
        this.height = height;
        setExpressAdView(adView);
        setIsExpressAd(true);
        setIsNativeDrawAd(false);
        setInteractionType(0);
    }

    @Override
    public void destroy() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("eftuspz"));
        // Clearing the reference after destroying means a second destroy call skips the SDK call.
        if (expressAd != null) {
            expressAd.destroy();
            this.expressAd = null;
        }
    }

    public void handleClick() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("poDmjdlBe"));
        callNativeAdClick();
    }


    public final void onDislike(String message) {
        // Reports a dislike with index 0 and the given message; the adapter calls this when the ad
        // is closed.
        callNativeAdDislikeSelect(0, message, true);
    }

    public void handleExposure() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("poFyqptvsfBe"));
        callNativeAdShow();
    }

    @Override
    public void render() {
        AdapterLogUtils.d(TAG, StringDecryptor.decrypt("sfoefs"));
        if (adView != null) {
            callNativeAdRenderSuccess(adView, width, height);
        } else {
            // With no view, render still reports success, but with a null view and zero size.
            callNativeAdRenderSuccess(null, 0.f, 0.f);
        }
    }


    public int width;
    public int height;

}
