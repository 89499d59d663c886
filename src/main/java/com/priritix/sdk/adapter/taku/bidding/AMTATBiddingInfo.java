/*
 * Holds the result of one bid: the ad object, its price as a string and an extra pair of untyped
 * objects, bundled so they can be stored and passed together. Fields are public and mutable, and
 * the getters hand back the stored references unchanged.
 */
package com.priritix.sdk.adapter.taku.bidding;

public class AMTATBiddingInfo {

    public Object adData;
    public String price;

    /**
     * May be null; toString then prints null for it and getInfoExtra returns null.
     */
    public BiddingInfoExtra extra;

    public AMTATBiddingInfo(Object adData, String price, BiddingInfoExtra extra) {
        this.adData = adData;
        this.price = price;
        this.extra = extra;
    }

    public Object getAdData() {
        return adData;
    }

    public BiddingInfoExtra getInfoExtra() {
        return extra;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "UnionATBiddingInfo{" +
                "adData=" + adData +
                ", price='" + price + '\'' +
                ", extra =" + extra +
                '}';
    }

    /**
     * Pairs a listener object with one further untyped value; neither is checked or typed, so
     * callers must cast what they read back.
     */
    public static class BiddingInfoExtra {
        public Object listenerObject;
        public Object other;

        public BiddingInfoExtra(Object listenerObject, Object other) {
            this.listenerObject = listenerObject;
            this.other = other;
        }

        public Object getListenerObject() {
            return listenerObject;
        }

        public Object getOther() {
            return other;
        }

        @Override
        public String toString() {
            return "BiddingInfoExtra{" +
                    "listenerObject=" + listenerObject +
                    ", other=" + other +
                    '}';
        }
    }
}
