// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): a loaded splash ad.
package com.meishu.sdk.core.ad.splash;

import android.view.ViewGroup;

import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.ResultBean;

public interface ISplashAd {
    void setInteractionListener(InteractionListener listener);

    boolean isAdValid();

    void showAd(ViewGroup container);

    ResultBean getData();
}
