// Stand-in for the Youdao ad SDK (com.youdao.sdk, not served): the brand-ad tracker; start()
// marks it running.
package com.youdao.sdk.nativeads;

public class BrandTrackerMgr {

    private static final BrandTrackerMgr INSTANCE = new BrandTrackerMgr();
    private boolean started;

    public static BrandTrackerMgr getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
