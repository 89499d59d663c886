// Stand-in for the Youdao ad SDK (com.youdao.sdk, not served): an init step; it keeps the
// application context it is given.
package com.youdao.sdk.other;

import android.content.Context;

public class CoreInitializer {

    private static volatile Context context;

    public static void init(Context ctx) {
        context = ctx;
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
