/*
 * Abstract banner callback base implementing both the AM banner load and interaction listeners,
 * with the TopOn load listener kept by the parent and a banner event listener set separately after
 * construction.
 */
package com.priritix.sdk.adapter.taku.listener;

import com.priritix.sdk.client.banner.AMBannerAdInteractionListener;
import com.priritix.sdk.client.banner.AMBannerAdListener;
import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.core.api.ATCustomLoadListener;

public abstract class AMTBannerListener extends UnionBaseAdListener implements AMBannerAdListener, AMBannerAdInteractionListener {

    public CustomBannerEventListener mEventListener;

    public AMTBannerListener(ATCustomLoadListener loadListener) {
        super(loadListener);
    }

    public void setEventListener(CustomBannerEventListener mEventListener) {
        this.mEventListener = mEventListener;
    }
}
