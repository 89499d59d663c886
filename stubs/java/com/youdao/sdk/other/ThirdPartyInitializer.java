// Stand-in for the Youdao ad SDK (com.youdao.sdk, not served): the third-party init step; it
// keeps the id and key it is given.
package com.youdao.sdk.other;

import android.content.Context;

public class ThirdPartyInitializer {

    private static volatile String appId;

    public static void init(Context context, String id, String key) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }
}
