/*
 * Parses one splash ad JSON object into known parameters and extras, then pre-caches the ad's
 * assets before reporting through SplashNativeListener. Video ads with a video URL cache the video
 * and its cover in parallel, succeed as soon as either finishes, and fail with 1006 only when both
 * fail. Other ads must cache all their image URLs. loadAd resets the three flags, and after that
 * only the caching callbacks change them.
 */
package com.youdao.sdk.nativeads;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.youdao.sdk.common.logging.YouDaoLog;
import com.youdao.sdk.other.VideoCacheManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SplashNativeAd extends BaseNativeAd{
  public final Context context;
  public final SplashNativeListener listener;
  public final String responseBody;


  public interface SplashNativeListener {

    void onNativeLoaded(NativeAdInterface nativeAd);
    void onNativeFailed(int code);

  }

  public SplashNativeAd(Context context, String str, SplashNativeListener splashNativeListener) {
    this.context = context;
    this.responseBody = str;
    this.listener = splashNativeListener;
  }

  /**
   * Set by the first successful cache callback, so a second success does not report the ad again.
   */
  public boolean adReady;
  public boolean videoCacheFailed;
  public boolean coverCacheFailed;

  public final void cacheCoverImage(@NonNull final String url) {
    List<String> urlList = new ArrayList<>();
    urlList.add(url);

    preCacheImages(this.context, urlList, new CustomEventNative.ImageListener() {
      @Override
      public void onImagesFailedCaching(NativeErrorCode nativeErrorCode) {
        YouDaoLog.debug("cacheVideoCover fail");
        coverCacheFailed = true;
        notifyCacheFailed();
      }

      @Override
      public void onImagesCached() {
        YouDaoLog.debug("cacheVideoCover success");
        notifyAdReady();
      }
    });
  }

  public final void cacheVideo(@NonNull String url) {

    VideoCacheManager.cacheVideo(url, new VideoCacheManager.VideoCacheListener() {
      @Override
      public void onFailed(String fileUrl, String localPath) {
        YouDaoLog.debug("cacheVideo fail error = " + fileUrl);
        videoCacheFailed = true;
        notifyCacheFailed();
      }

      @Override
      public void onSuccess(String fileUrl, String localPath) {
        YouDaoLog.debug("cacheVideo success");
        notifyAdReady();
      }
    });

  }

  public final void notifyCacheFailed() {
    // Example: the cover fails first, so coverCacheFailed is true but nothing is reported; if the
    // video then fails too, 1006 is sent, and if it succeeds, notifyAdReady reports the ad
    // instead.
    if (coverCacheFailed && videoCacheFailed) {
          //both video and cover failed will be deemed as cache error
      listener.onNativeFailed(1006);
    }
  }

  //any of video or cover is ok, ad will be presented
  public final void notifyAdReady() {
    if (!adReady) {
      adReady = true;
      listener.onNativeLoaded(this);
    }
  }

  public final String getExtraString(String key) {
    Object extra = getExtra(key);
    // Non-string extras, such as numbers, are converted with String.valueOf; a missing key gives
    // null.
    return extra == null ? null : String.valueOf(extra);
  }

  public void loadAd() throws JSONException {
    coverCacheFailed = false;
    videoCacheFailed = false;
    adReady = false;

    if (this.responseBody == null) {
      throw new IllegalArgumentException("Json String cannot be null");
    } else {
      JSONTokener jsonTokener = new JSONTokener(this.responseBody);
      JSONObject jsonObject = new JSONObject(jsonTokener);
      // Missing required keys and values of the wrong type both surface as
      // IllegalArgumentException, which loadNativeAd in SplashEventNative maps to 1001.
      if (!this.containsRequiredKeys(jsonObject)) {
        throw new IllegalArgumentException("JSONObject did not contain required keys.");
      } else {
        Iterator<String> iterator = jsonObject.keys();

        while (iterator.hasNext()) {
          String key = iterator.next();
          // Keys that name a NativeResponse parameter set that field; every other key is kept as
          // an extra and is readable through getExtraString.
          NativeResponse.Parameter parameter = NativeResponse.Parameter.fromKey(key);
          if (parameter != null) {
            try {
              this.setParameter(parameter, jsonObject.opt(key));
            } catch (ClassCastException e) {
              throw new IllegalArgumentException(
                  "JSONObject key (" + key + ") contained unexpected value.");
            }
          } else {
            this.addExtra(key, jsonObject.opt(key));
          }
        }
        // Asset caching starts only after every key has been stored, since resolveAssets reads the
        // extras.
        resolveAssets();
      }
    }
  }

  public final void resolveAssets() {
    String videoUrl = getExtraString("videourl");
    String adCat = getExtraString("adCat");
    String coverImage = getExtraString("coverimage");

    if ("NATIVE_VIDEO".equals(adCat) && !TextUtils.isEmpty(videoUrl)) {
        // An already cached video reports the ad at once, without caching the cover or setting
        // adReady.
        if (VideoCacheManager.isCached(videoUrl)) {
          listener.onNativeLoaded(this);
        } else {
          if (TextUtils.isEmpty(coverImage)) {
            // Without a cover URL the cover counts as failed, so a single video failure is enough
            // to report 1006.
            coverCacheFailed = true;
          } else {
            cacheCoverImage(coverImage);
          }
          cacheVideo(videoUrl);
        }
    } else {
      cacheImages();
    }
  }

  public final void cacheImages() {
    // Any image that fails to cache fails the whole ad with 1006.
    BaseNativeAd.preCacheImages(context, getAllImageUrls(), new CustomEventNative.ImageListener() {

      @Override
      public void onImagesFailedCaching(NativeErrorCode nativeErrorCode) {
        YouDaoLog.debug("cacheImage fail error = " + nativeErrorCode.toString());
        listener.onNativeFailed(1006);
      }

      @Override
      public void onImagesCached() {
        YouDaoLog.debug("cacheImage success");
        listener.onNativeLoaded(SplashNativeAd.this);
      }
    });
  }
}
