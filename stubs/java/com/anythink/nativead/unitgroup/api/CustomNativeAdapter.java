// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): the base of a native adapter,
// which hands its CustomNativeAd objects to onAdCacheLoaded.
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomNativeAdapter extends ATBaseAdAdapter {
}
