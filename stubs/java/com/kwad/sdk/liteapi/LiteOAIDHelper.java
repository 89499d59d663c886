// Stand-in for the Kuaishou ad SDK's LiteOAIDHelper: the OAID is a device advertising identifier that
// only a device's vendor service gives out, so here none is available and the answer is null.
package com.kwad.sdk.liteapi;

import android.content.Context;

public class LiteOAIDHelper {
    public static String getAppOAID(Context context) {
        return null;
    }
}
