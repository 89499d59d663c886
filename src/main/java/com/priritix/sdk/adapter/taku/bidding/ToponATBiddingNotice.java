/*
 * Receives the mediation's bid outcome for one ad and forwards it to the AM ad object. A win
 * reports the second price, and a loss reports the winning price and also removes the cached bid
 * entry for the slot. Prices arrive as doubles and are turned into ints scaled by 100 before
 * forwarding. Display notices are only logged.
 */
package com.priritix.sdk.adapter.taku.bidding;

import android.text.TextUtils;

import com.priritix.sdk.adapter.taku.AMTInitManager;
import com.priritix.sdk.adapter.taku.LogHelper;
import com.priritix.sdk.client.AMAdInterface;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingNotice;

import java.math.BigDecimal;
import java.util.Map;

public class ToponATBiddingNotice implements ATBiddingNotice {

    public static final String TAG = "BIDDING_TAG";
    private String slotId;
    private String cacheId;
    /**
     * The bidding ad; win and loss are forwarded to it only when it is an AMAdInterface.
     */
    private Object adData;

    public ToponATBiddingNotice() {
    }

    public ToponATBiddingNotice(String slotId,String cacheId,Object data){
        this.slotId = slotId;
        this.cacheId = cacheId;
        this.adData = data;
    }

    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        return ATAdConst.CURRENCY.RMB;
    }

    @Override
    public void notifyBidDisplay(boolean win, double lossPrice) {
        LogHelper.e(TAG,"notifyBidDisplay " + win + ", v = " + lossPrice);
    }

    @Override
    public void notifyBidLoss(String cur, double winPrice, Map<String, Object> lossMap) {
        LogHelper.e(TAG,"notifyBidLoss " + cur + ", v = " + winPrice);
        if (!TextUtils.isEmpty(slotId)){
            AMTInitManager.getInstance().removeATBiddingInfo(slotId,cacheId);
        }
        if (adData != null) {
            // Going through String.valueOf keeps the decimal as printed, so 12.34 becomes exactly
            // 1234; intValue drops any further digits, so 12.345 gives 1234.
            int winPriceI = new BigDecimal(String.valueOf(winPrice)).movePointRight(2).intValue();
            try {
                if (adData instanceof AMAdInterface){
                    ((AMAdInterface) adData).notifyBidFail(winPriceI,1,null);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when adData is null, is not an AMAdInterface, or the notify call threw.
        adData = null;
    }

    @Override
    public void notifyBidWin(double winSecondPrice, double winBidPrice, Map<String, Object> payload) {
        LogHelper.e(TAG,"notifyBidWin " + winSecondPrice);
        if (adData != null) {
            int winPrice = new BigDecimal(String.valueOf(winSecondPrice)).movePointRight(2).intValue();
            try {
                if (adData instanceof AMAdInterface){
                    ((AMAdInterface) adData).notifyBidSuccess(winPrice);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        adData = null;
    }
}
