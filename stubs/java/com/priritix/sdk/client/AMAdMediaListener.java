// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): a native video's events.
package com.priritix.sdk.client;

public interface AMAdMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady();

    void onVideoLoaded(int duration);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(AMError error);

    void onVideoStop();

    void onVideoClicked();
}
