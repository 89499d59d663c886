/*
 * Holds a splash loader and its load listener, plus a Handler that turns message codes into loader
 * calls on the handler's thread.
 */
package com.youdao.sdk.nativeads;

import android.os.Handler;
import android.os.Message;

/**
 * @className:com.youdao.sdk.nativeads.YoudaoSplash.java
 * @classDescription: 开屏广告
 */
public class YoudaoSplash {

  public YoudaoSplashLoader loader;
  public YoudaoSplashAdLoadListener loadListener;

  public class SplashHandler extends Handler {

    /**
     * Must be assigned before any message arrives, since codes 2000 to 2002 dereference it.
     */
    public YoudaoSplash owner;

    @Override
    public void handleMessage(Message msg) {

      switch (msg.what) {

        case 2000:
          owner.loader.startLoading();
          break;
        case 2001:
          owner.loader.deliverResult(owner.loadListener);
          break;
        case 2002:
          owner.loader.handleTimeout();
          break;
        default:
          break;
      }

      super.handleMessage(msg);
    }
  }
}
