/*
 * Parameter contract for interstitial ads, giving the listener and mute flag over the base
 * parameters typed to InterstialBean.
 */
package cj.mobile.web8.appsdkdex.Iparameter;

import cj.mobile.web8.common.Ibase.IBaseParameter;
import cj.mobile.web8.common.Ilistener.XAdInterstitialListener;
import cj.mobile.web8.common.bean.InterstialBean;

public interface InterstitialParameter extends IBaseParameter<InterstialBean> {
    XAdInterstitialListener getInterstitialistener();
    boolean isMuted();
}
