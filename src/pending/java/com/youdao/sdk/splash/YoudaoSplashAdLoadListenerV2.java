/*
 * Callback pair reporting a loaded splash ad or a failure code with message.
 */
package com.youdao.sdk.splash;

import androidx.annotation.NonNull;

/**
 * 有道 开屏 广告加载监听器 v2
 */
public interface YoudaoSplashAdLoadListenerV2 {
    public void onLoadSucceeded(@NonNull YoudaoSplashAdV2 ad);

    public void onLoadFailed(int code, String message);
}
