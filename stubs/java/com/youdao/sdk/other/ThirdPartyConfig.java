// Stand-in for the Youdao ad SDK (com.youdao.sdk, not served): the third-party app id and key
// (none configured).
package com.youdao.sdk.other;

public class ThirdPartyConfig {

    private static volatile String appId;
    private static volatile String appKey;

    public static String getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void set(String id, String key) {
        appId = id;
        appKey = key;
    }
}
