// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): a full-screen video load's
// listener.
package com.priritix.sdk.client.fullscreen;

import com.priritix.sdk.client.AMError;

import java.util.List;

public interface AMFullScreenAdListener {
    void onAdLoaded(List<AMFullScreenAd> ads);

    void onAdLoadFail(AMError error);

    void onAdVideoCached();
}
