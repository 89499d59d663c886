// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the price a
// bidding adapter hands back with its load.
package com.velrilio.sdk.models;

public class BidPrice {

    private final String price;

    public BidPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
