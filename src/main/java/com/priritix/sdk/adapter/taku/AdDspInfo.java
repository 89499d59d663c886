/*
 * Holds a dsp string, a price and an exposed flag; the shorter constructors default these to an
 * empty string, zero and false.
 */
package com.priritix.sdk.adapter.taku;

public class AdDspInfo {
    public String dsp;
    public double price;
    public boolean hasExposed;

    public AdDspInfo() {
        this("" , 0 , false);
    }

    public AdDspInfo(String dsp , double price) {
        this(dsp , price , false);
    }

    public AdDspInfo(String dsp, double price, boolean hasExposed) {
        this.dsp = dsp;
        this.price = price;
        this.hasExposed = hasExposed;
    }
}
