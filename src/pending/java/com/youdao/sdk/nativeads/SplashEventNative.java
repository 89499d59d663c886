/*
 * Turns a cached splash response into YoudaoSplashAd objects. The response's cacheAds array is
 * read, and each chosen entry's ad object is handed to SplashNativeAd to parse and pre-cache its
 * assets. The result is wrapped in a NativeResponse before SplashListener.onAdLoaded fires. Every
 * failure is reported through onAdFailed with a code from SplashErrorCode.
 */
package com.youdao.sdk.nativeads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.youdao.sdk.common.YoudaoSDK;
import com.youdao.sdk.common.logging.YouDaoLog;
import com.youdao.sdk.other.SplashAdCache;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @className:com.youdao.sdk.nativeads.SplashEventNative.java
 * @classDescription: 开屏广告加载
 */
public class SplashEventNative {

  public interface SplashListener {

    void onAdLoaded(@NonNull YoudaoSplashAd splashAd);

    void onAdFailed(int errorCode);
  }


  public final void loadNativeAd(Context context, final SplashNativeAd.SplashNativeListener splashNativeListener,
      final Map<String, String> map) {
    SplashNativeAd splashNativeAd = new SplashNativeAd(context.getApplicationContext(),
        map.get("response_body_key"), splashNativeListener);
    // Synchronous parse errors become code 1001 here; cache failures arrive later through the
    // listener.
    try {
      splashNativeAd.loadAd();
    } catch (IllegalArgumentException | JSONException e) {
      splashNativeListener.onNativeFailed(1001);
    }
  }

  /**
   * 加载缓存中的一条开屏广告
   */
  public void loadSplashAd(final YoudaoSplashAdParameters splashAdParameters, String responseBody,
      final SplashListener splashListener) {
    if (TextUtils.isEmpty(responseBody)) {
      splashListener.onAdFailed(1001);
      return;
    }

    try {
      // The cache supplies the index of the next entry to show and, possibly, the ad already built
      // for it.
      Pair<Integer, YoudaoSplashAd> uselessPair = SplashAdCache.getInstance().getNextAd();

      JSONObject rootObj = new JSONObject(responseBody);
      JSONArray cacheAdsArray = rootObj.getJSONArray("cacheAds");

      // An index past the array, such as 3 for a two-entry array, yields 1005; a negative index
      // makes getJSONObject throw and yields 1001.
      if (uselessPair.first >= cacheAdsArray.length()) {
        splashListener.onAdFailed(1005);
        return;
      }
      // A null cached ad skips this check, so only an existing ad that reports itself invalid
      // yields 1007.
      if (uselessPair.second != null && !uselessPair.second.isValid()) {
        splashListener.onAdFailed(1007);
        return;
      }
      loadFromJson(splashAdParameters, cacheAdsArray.getJSONObject(uselessPair.first),
          splashListener);

    } catch (JSONException e) {
      YouDaoLog.error("loadSplashAd" + e.getMessage());
      splashListener.onAdFailed(1001);
    }

  }

  /**
   * 解析单条广告json并加载其原生广告
   */
  public final void loadFromJson(final YoudaoSplashAdParameters splashAdParameters,
      JSONObject proObject, final SplashListener splashListener) {
    if (splashAdParameters == null || proObject == null) {
      splashListener.onAdFailed(1001);
      return;
    }
    // The splash ad is created up front so the loaded callback below can attach the native
    // response to it.
    final YoudaoSplashAd splashAd = new YoudaoSplashAd(splashAdParameters.getPlacementId(), proObject);

    JSONObject uselessObject = null;
    try {
      uselessObject = proObject.getJSONObject("ad");
    } catch (JSONException e) {
    }
    // An entry without an object under "ad" fails with 1001 and nothing is loaded.
    if (uselessObject == null) {
      splashListener.onAdFailed(1001);
    } else {
      Map<String, String> localExtras = new HashMap<>();
      localExtras.put("response_body_key", uselessObject.toString());

      loadNativeAd(splashAdParameters.getContext(), new SplashNativeAd.SplashNativeListener() {

        @Override
        public void onNativeLoaded(NativeAdInterface nativeAd) {
          NativeResponse splashNativeResponse = new NativeResponse(YoudaoSDK.getContext(),
              splashAdParameters.getPlacementId(), nativeAd, null, null);
          splashAd.setNativeResponse(splashNativeResponse);
          splashAd.setAdData(splashNativeResponse.getAdData());

          if (splashListener != null) {
            splashListener.onAdLoaded(splashAd);
          }
        }

        @Override
        public void onNativeFailed(int errorCode) {
          YouDaoLog.i("loadSplashAd loadNativeResponse failed " + errorCode);
          if (splashListener != null) {
            splashListener.onAdFailed(errorCode);
          }
        }
      }, localExtras);
    }

  }


  /**
   * 加载缓存中的全部开屏广告
   */
  public void loadSplashAds(final YoudaoSplashAdParameters splashAdParameters, String response,
      final SplashListener splashListener) {
    if (TextUtils.isEmpty(response)) {
      splashListener.onAdFailed(1001);
      return;
    }

    try {
      JSONObject rootObj = new JSONObject(response);
      JSONArray cacheAdsArray = rootObj.getJSONArray("cacheAds");

      // Each entry starts its own load, so the listener may get one callback per entry; a
      // JSONException partway through stops later entries and adds a 1001 failure after earlier
      // loads have begun.
      for (int i = 0; i < cacheAdsArray.length(); i++) {
        JSONObject currentObj = cacheAdsArray.getJSONObject(i);
        loadFromJson(splashAdParameters, currentObj, splashListener);
      }
    } catch (JSONException e) {
      YouDaoLog.error("loadSplashAds" + e.getMessage());
      splashListener.onAdFailed(1001);
    }
  }
}
