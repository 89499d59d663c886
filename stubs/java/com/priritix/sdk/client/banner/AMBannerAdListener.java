// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): a banner load's listener.
package com.priritix.sdk.client.banner;

import com.priritix.sdk.client.AMError;

import java.util.List;

public interface AMBannerAdListener {
    void onAdLoaded(List<AMBannerAd> ads);

    void onAdLoadFail(AMError error);
}
