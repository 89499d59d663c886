// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): a native load's listener.
package com.priritix.sdk.client.feedlist;

import com.priritix.sdk.client.AMError;

import java.util.List;

public interface AMNativeAdListener {
    void onAdLoaded(List<AMNativeAd> ads);

    void onAdLoadFail(AMError error);
}
