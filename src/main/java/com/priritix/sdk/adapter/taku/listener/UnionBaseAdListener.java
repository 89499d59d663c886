/*
 * Shared base that keeps the TopOn custom load listener, given at construction and replaceable
 * later through setLoadListener.
 */
package com.priritix.sdk.adapter.taku.listener;

import com.anythink.core.api.ATCustomLoadListener;

public class UnionBaseAdListener {

    public ATCustomLoadListener loadListener;

    public void setLoadListener(ATCustomLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public UnionBaseAdListener(ATCustomLoadListener loadListener) {
        this.loadListener = loadListener;
    }
}
