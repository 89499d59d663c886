/*
 * Forwards confirm and cancel clicks from a native-ad confirm dialog to the public listener field
 * as onDialogConfirm and onDialogCancel, ignoring the NativeResponse. While the field is null,
 * both clicks are dropped.
 */
package com.youdao.sdk.splash;

import com.youdao.sdk.nativeads.NativeResponse;
import com.youdao.sdk.nativeads.YouDaoNative;
import com.youdao.sdk.nativeads.YoudaoSplashAdEventListener;

public class ConfirmDialogRelay implements YouDaoNative.YouDaoConfirmDialogClickListener {

    public YoudaoSplashAdEventListener listener;

    @Override
    public void onConfirm(NativeResponse nativeResponse) {
        if (this.listener != null) {
            this.listener.onDialogConfirm();
        }
    }

    @Override
    public void onCancel(NativeResponse nativeResponse) {
        if (this.listener != null) {
            this.listener.onDialogCancel();
        }
    }
}
