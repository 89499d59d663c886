/*
 * Native feed adapter that chooses a loading handler from a server setting and passes the results
 * on to the mediation base class. loadAd reads placementId from the server extras, and
 * autoPlayMuted and native_type from the custom_info JSON. A native_type of 2 selects
 * AMToBidExpressAdHandler; any other value selects AMToBidNativeAdHandler. The chosen handler
 * calls back into this object as its FeedAdCallback. Success becomes an optional bid price
 * followed by callLoadSuccess, and failure becomes callLoadFail. isReady, destroyAd, onResume and
 * getNativeAdDataList all delegate to the most recently created handler.
 */
package com.priritix.sdk.adapter.tobid;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.List;
import java.util.Map;

public class AMToBidFeed extends WMCustomNativeAdapter implements AMToBidBaseFeedAdHandler.FeedAdCallback{

    private static final String TAG = "AMToBidInterTAG";

    /**
     * A new handler replaces this one on each load, so a previous handler's ads can no longer be
     * reached through this adapter.
     */
    private AMToBidBaseFeedAdHandler feedAdHandler;

    public AMToBidFeed() {

    }

    public List<WMCustomNativeAdData> getNativeAdDataList() {
        if (feedAdHandler != null) {
            return feedAdHandler.getAdDataList();
        }
        return null;
    }

    @Override
    public boolean isExpressRender() {
        // Returns false even when the express handler is chosen. The express wrapper marks its own
        // data with setIsExpressAd(true) instead.
        return false;
    }

    @Override
    public boolean isReady() {
        // An exception from the handler is swallowed and treated as not ready.
        try {
            if (feedAdHandler != null) {
                return feedAdHandler.isReady();
            }
        } catch (Exception ex) {
        }
        return false;
    }

    @Override
    public void destroyAd() {
        if (feedAdHandler != null)
        {
            feedAdHandler.destroyAd();
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult wmBidResult) {

    }

    @Override
    public void onNativeAdFailToLoad(WMAdapterError error) {
        callLoadFail(error);
    }

    @Override
    public void onResume(Activity activity) {
        if(feedAdHandler!=null)
            feedAdHandler.onResume(activity);
    }


    private void loadAdInner(Context context,Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        try {
            String placeId = (String) serverExtras.get("placementId");
            String mutePlay = AMToBidGlobal.getCustomString(serverExtras,"autoPlayMuted");
            // Muting stays on unless autoPlayMuted is present and not "0". An absent value or "0"
            // gives muted; "1" or "false" gives unmuted.
            boolean isMutePlay = true;
            if (mutePlay!=null && !mutePlay.equals("0")){
                isMutePlay = false;
            }
            String nativeAdType = AMToBidGlobal.getCustomString(serverExtras,"native_type"); //1原生  2模板
            // The type defaults to 1. Text that is not a number, such as "x", makes parseInt
            // throw; the exception is ignored, so 1 stays and the native handler is used.
            int adType = 1;
            try {
                if(!TextUtils.isEmpty(nativeAdType)){
                    adType = Integer.parseInt(nativeAdType);
                }
            } catch (Exception ex){

            }
            TDLogUtils.i(TAG, "--load AM feed server extras : "+serverExtras);

            TDLogUtils.i(TAG, "---load AM feed  posId ---" + placeId+ ", isMutePlay "+ isMutePlay + ", nativeAdType " + nativeAdType + ", adType = " + adType);
            if (adType == 2) {
                feedAdHandler = new AMToBidExpressAdHandler(AMToBidFeed.this, AMToBidFeed.this);
            } else {
                feedAdHandler = new AMToBidNativeAdHandler(AMToBidFeed.this, AMToBidFeed.this);
            }
            // The handler is assigned before loadInner runs, so a callback arriving during the
            // load already finds feedAdHandler set.
            feedAdHandler.loadInner(context, placeId, isMutePlay, localExtras, serverExtras);
        } catch (Throwable throwable) {
            TDLogUtils.i(TAG, "---load AM feed invoke err  ---" + throwable.getMessage());
            // This also covers a null serverExtras map and a placementId that is not a String,
            // which fails the cast.
            callLoadFail(new WMAdapterError(-2510, "广告请求失败!"));
        }
    }

    public void loadAd(Activity activity, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        TDLogUtils.i(TAG, "---load AM feed #1 enter---" );
        loadAdInner(activity,localExtras, serverExtras);
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        TDLogUtils.i(TAG, "---load AM feed  enter---" );
        loadAdInner(context,localExtras, serverExtras);
    }

    @Override
    public void onNativeAdLoadSuccess(List<WMCustomNativeAdData> list, int ecpm) {
        // The bid price is sent only in bidding mode and always before callLoadSuccess. The list
        // is delivered either way.
        if (feedAdHandler!=null) {
            // 1 = bidding mode
            if (getBiddingType() == 1) {
                BidPrice bidPrice = new BidPrice(String.valueOf(ecpm));
                callLoadBiddingSuccess(bidPrice);
            }
        }
        callLoadSuccess(list);
    }
}
