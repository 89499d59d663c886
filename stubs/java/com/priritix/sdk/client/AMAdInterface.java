// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): what every loaded ad
// answers: where it came from, its price (fen), its extras and the bidding results told to it.
package com.priritix.sdk.client;

import java.util.Map;

public interface AMAdInterface {
    String getSource();

    int getEcpm();

    AMAdExtras getAdExtras();

    void notifyBidSuccess(int price);

    void notifyBidFail(int winPrice, int reason, Map<String, Object> extra);
}
