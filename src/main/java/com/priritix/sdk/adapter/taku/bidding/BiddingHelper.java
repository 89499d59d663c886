/*
 * Formats an ad's ecpm from AMTAdapterGlobal as a string and names the payload key and value used
 * for bidding.
 */
package com.priritix.sdk.adapter.taku.bidding;

import com.priritix.sdk.adapter.taku.AMTAdapterGlobal;
import com.priritix.sdk.client.AMAdInterface;

public class BiddingHelper {

    public static String getAdEcpm(AMAdInterface amai){
        return String.valueOf(AMTAdapterGlobal.getEcpm(amai));
    }

    public interface BiddingKey {
        String PAYLOAD = "payload";
        String PAYLOAD_VALUE = "AT_UNION_C2S";
    }
}
