/*
 * Maps splash ad error codes to short English messages through one static lookup; codes 1000 to
 * 1010 each have their own text and every other value falls back to a generic no-ad message.
 */
package com.youdao.sdk.nativeads;

/**
 * @className:com.youdao.sdk.nativeads.SplashErrorCode.java
 * @classDescription: 开屏广告请求错误代码
 */
public final class SplashErrorCode {

  public static String getErrorMessage(int i) {
    String msg;
    switch (i) {
      case 1000:
        msg = "server error";
        break;
      case 1001:
        msg = "invalid json";
        break;
      case 1002:
        msg = "sdk not init";
        break;
      case 1003:
        msg = "net unavailable";
        break;
      case 1004:
        msg = "both server and cache failed";
        break;
      case 1005:
        msg = "weight index ad is empty";
        break;
      case 1006:
        msg = "offline ad info is not cached";
        break;
      case 1007:
        msg = "ad expired";
        break;
      case 1008:
        msg = "loader is destroyed";
        break;
      case 1009:
        msg = "base_ad_load_fail";
        break;
      case 1010:
        msg = "cache_ad_invalid, maybe ad resource not cached or weight index ad is empty";
        break;
      // Unknown codes, including 0 and negatives, land here, so every call returns a non-null
      // message.
      default:
        msg = "无广告返回，请检查广告投放";
        break;
    }
    return msg;
  }

}
