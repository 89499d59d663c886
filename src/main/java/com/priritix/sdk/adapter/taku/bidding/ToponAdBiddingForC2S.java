/*
 * Reports a client-side bid result to the mediation's bidding listener, once per obtained
 * instance. A success converts the price string to a double, wraps slot, cache id and ad in a
 * ToponATBiddingNotice for the later win or loss callbacks, then clears the listener so further
 * reports are ignored; a loss leaves the listener set.
 */
package com.priritix.sdk.adapter.taku.bidding;

import android.text.TextUtils;

import com.priritix.sdk.adapter.taku.LogHelper;
import com.priritix.sdk.client.AMError;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;

public class ToponAdBiddingForC2S {

    private ATBiddingListener biddingListener;

    public static ToponAdBiddingForC2S obtain(ATBiddingListener listener){
        ToponAdBiddingForC2S adBidding = new ToponAdBiddingForC2S();
        adBidding.setBiddingListener(listener);
        return adBidding;
    }

    public synchronized void noticeBiddingLose(AMError error) {
        LogHelper.e(ToponATBiddingNotice.TAG,"noticeBiddingLose");
        if (biddingListener != null) {
            // A null error gives a failure result with a null message.
            ATBiddingResult result = ATBiddingResult.fail(error == null ? null : error.msg);
            biddingListener.onC2SBidResult(result);
        }
    }

    public synchronized void noticeBiddingPrice(String price) {
        // Without slot, cache id or ad, the resulting notice forwards no win or loss to an ad and
        // removes no cached entry.
        noticeBiddingPrice(price,null,null,null);
    }

    public void setBiddingListener(ATBiddingListener biddingListener) {
        this.biddingListener = biddingListener;
    }

    public synchronized void noticeBiddingPrice(String price,String slotId,String cacheId,Object adData) {
        LogHelper.e(ToponATBiddingNotice.TAG,"noticeBiddingPrice " + biddingListener);
        if (biddingListener != null) {
            LogHelper.e(ToponATBiddingNotice.TAG,"ecpm " + price);
            if (TextUtils.isEmpty(price) ) {
                LogHelper.e(ToponATBiddingNotice.TAG,"no ecpm");
                price = "0";
            }
            double biddingPrice = 0;
            try{
                // Divides by 100, so "1234" gives 12.34; an unparsable string leaves 0, as does an
                // empty one after the default above.
                biddingPrice = Double.parseDouble(price)/100;
            }catch (Exception e){
                e.printStackTrace();
            }
            LogHelper.e(ToponATBiddingNotice.TAG,"bidding price = " + biddingPrice + "，cacheId " + cacheId);
            ToponATBiddingNotice notice = new ToponATBiddingNotice(slotId,cacheId,adData);
            ATBiddingResult result = ATBiddingResult.success(biddingPrice, cacheId, notice,ATAdConst.CURRENCY.RMB);
            biddingListener.onC2SBidResult(result);
            biddingListener = null;
        }
    }
}
