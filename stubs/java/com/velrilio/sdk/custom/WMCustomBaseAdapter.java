// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the base of
// every custom network adapter. The host creates the adapter by its class name, gives it the
// channel's bidding type and itself as the receiver of the call* reports.
package com.velrilio.sdk.custom;

import android.content.Context;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.util.NumberUtils;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomBaseAdapter {

    private WMAdapterHost host;
    private int biddingType;
    private String hbResponseStr;
    private String userId;
    private Map<String, Object> channelConfig = new HashMap<>();

    /** Called by the host before it loads: the channel's bidding type and config, and the user. */
    public void attachHost(WMAdapterHost host, int biddingType, String hbResponseStr, String userId, Map<String, Object> channelConfig) {
        this.host = host;
        this.biddingType = biddingType;
        this.hbResponseStr = hbResponseStr;
        this.userId = userId;
        this.channelConfig = channelConfig == null ? new HashMap<>() : new HashMap<>(channelConfig);
    }

    public String getUserId() {
        return userId;
    }

    /** The channel's sub-type for interstitials (channel config "interstitialAdType", 0 by default). */
    public int getInterstitialAdType() {
        return NumberUtils.parseInt(channelConfig.get("interstitialAdType"));
    }

    /** The channel's bidding timeout in seconds (channel config "bidTimeout", 5 by default). */
    public int getBidTimeout() {
        Object value = channelConfig.get("bidTimeout");
        return value == null ? 5 : NumberUtils.parseInt(value);
    }

    protected WMAdapterHost getHost() {
        return host;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public String getHbResponseStr() {
        return hbResponseStr;
    }

    public abstract boolean isReady();

    public void destroyAd() {
    }

    public Object getChannelObject() {
        return null;
    }

    public Map<String, Object> getMediaExtraOption() {
        return new HashMap<>();
    }

    public Map<String, String> getBiddingToken(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        return null;
    }

    public void notifyBiddingResult(WMBidResult result) {
    }

    public void callLoadSuccess() {
        if (host != null) host.onAdapterLoaded(this, null);
    }

    public void callLoadFail(WMAdapterError error) {
        if (host != null) host.onAdapterLoadFailed(this, error);
    }

    public void callLoadBiddingSuccess(BidPrice price) {
        if (host != null) host.onAdapterBidPrice(this, price);
    }

    protected void callEvent(String event, Object arg) {
        if (host != null) host.onAdapterEvent(this, event, arg);
    }
}
