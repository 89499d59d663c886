// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): the base of a network's init
// manager.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public abstract class ATInitMediation {
    public abstract void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback);

    public int getAdapterBridgeVersion() {
        return 0;
    }
}
