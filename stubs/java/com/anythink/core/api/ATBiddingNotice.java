// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): the adapter's receiver of the
// bidding outcome.
package com.anythink.core.api;

import java.util.Map;

public interface ATBiddingNotice {
    ATAdConst.CURRENCY getNoticePriceCurrency();

    void notifyBidWin(double winSecondPrice, double winBidPrice, Map<String, Object> payload);

    void notifyBidLoss(String lossCode, double winPrice, Map<String, Object> lossMap);

    void notifyBidDisplay(boolean win, double lossPrice);
}
