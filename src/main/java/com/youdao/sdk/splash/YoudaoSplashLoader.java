/*
 * Declares an empty final class with no fields or methods.
 */
package com.youdao.sdk.splash;

public final class YoudaoSplashLoader {
}
