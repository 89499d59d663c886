/*
 * Forwards impression and click events from the native-ad layer, with their view and response, to
 * the public listener field as onAdImpression and onAdClick. Nothing is forwarded while that field
 * is null.
 */
package com.youdao.sdk.splash;

import android.view.View;

import com.youdao.sdk.nativeads.NativeResponse;
import com.youdao.sdk.nativeads.YouDaoNative;
import com.youdao.sdk.nativeads.YoudaoSplashAdEventListener;

public class NativeEventRelay implements YouDaoNative.YouDaoNativeEventListener {

    public YoudaoSplashAdEventListener listener;

    @Override
    public void onImpression(View view, NativeResponse nativeResponse) {
        if (listener != null) {
            listener.onAdImpression(view, nativeResponse);
        }
    }

    @Override
    public void onClick(View view, NativeResponse nativeResponse) {
        if (listener != null) {
            listener.onAdClick(view, nativeResponse);
        }
    }
}
