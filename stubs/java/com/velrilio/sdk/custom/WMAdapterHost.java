// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the side of
// the host that an adapter's call* methods report to.
package com.velrilio.sdk.custom;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.models.BidPrice;

import java.util.List;

public interface WMAdapterHost {
    void onAdapterLoaded(WMCustomBaseAdapter adapter, List<WMCustomNativeAdData> nativeAds);

    void onAdapterBidPrice(WMCustomBaseAdapter adapter, BidPrice price);

    void onAdapterLoadFailed(WMCustomBaseAdapter adapter, WMAdapterError error);

    /** Show-time events: see WMAdapterEvent. */
    void onAdapterEvent(WMCustomBaseAdapter adapter, String event, Object arg);
}
