// Stand-in for the Youdao ad SDK (com.youdao.sdk, not served): the device OAID, which cannot be
// read here, so it stays null.
package com.youdao.sdk.common;

import android.content.Context;

public class OAIDHelper {

    private static final OAIDHelper INSTANCE = new OAIDHelper();
    private String oaid;

    public static OAIDHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public String getOaid() {
        return oaid;
    }
}
