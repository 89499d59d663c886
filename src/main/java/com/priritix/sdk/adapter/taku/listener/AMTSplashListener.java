/*
 * Abstract splash callback base implementing the AM splash load and interaction listeners; the
 * TopOn load listener lives in the parent, and the splash event listener stays null until
 * setEventListener is called.
 */
package com.priritix.sdk.adapter.taku.listener;

import com.priritix.sdk.client.splash.AMSplashAdListener;
import com.priritix.sdk.client.splash.AMSplashInteractionListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;

public abstract class AMTSplashListener extends UnionBaseAdListener implements AMSplashAdListener, AMSplashInteractionListener {

    public CustomSplashEventListener mEventListener;

    public AMTSplashListener(ATCustomLoadListener loadListener) {
        super(loadListener);
    }

    public void setEventListener(CustomSplashEventListener mEventListener) {
        this.mEventListener = mEventListener;
    }

}
