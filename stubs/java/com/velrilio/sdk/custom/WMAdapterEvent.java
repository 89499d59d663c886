// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the names of
// the show-time events an adapter reports.
package com.velrilio.sdk.custom;

public final class WMAdapterEvent {
    public static final String SHOW = "show";
    public static final String SHOW_ERROR = "show_error";
    public static final String CLICK = "click";
    public static final String CLOSE = "close";
    public static final String SKIP = "skip";
    public static final String COMPLETE = "complete";
    public static final String REWARD = "reward";
    public static final String RENDER = "render";
    public static final String DISLIKE = "dislike";
    public static final String VIDEO = "video";
    public static final String DOWNLOAD = "download";

    private WMAdapterEvent() {
    }
}
