/*
 * Declares an empty marker interface that splash ad types can implement.
 */
package com.youdao.sdk.nativeads;

public interface YoudaoBaseSplashAd {
}
