package com.velrilio.android.custom.adset;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.velrilio.android.custom.adset";
  public static final String BUILD_TYPE = "debug";
}
