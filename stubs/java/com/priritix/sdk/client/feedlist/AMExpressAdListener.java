// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): an express (template) load's
// listener.
package com.priritix.sdk.client.feedlist;

import com.priritix.sdk.client.AMError;

import java.util.List;

public interface AMExpressAdListener {
    void onAdLoaded(List<AMExpressAd> ads);

    void onAdLoadFail(AMError error);
}
