/*
 * Parameter contract for splash ads, giving the listener, countdown duration and mute flag on top
 * of the base parameters typed to SplashBean.
 */
package cj.mobile.web8.appsdkdex.Iparameter;

import cj.mobile.web8.common.Ibase.IBaseParameter;
import cj.mobile.web8.common.Ilistener.XAdSplashListener;
import cj.mobile.web8.common.bean.SplashBean;

public interface ISplashParameter extends IBaseParameter<SplashBean> {
    XAdSplashListener getSplashListener();
    int getCountDownDuration();
    boolean isMuted();
}
