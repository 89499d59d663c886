/*
 * Parameter contract for native express ads, giving the ad listener and mute flag on top of the
 * base parameters typed to NativeExpressBean.
 */
package cj.mobile.web8.appsdkdex.Iparameter;

import cj.mobile.web8.common.Ibase.IBaseParameter;
import cj.mobile.web8.common.Ilistener.XAdNativeExpressListener;
import cj.mobile.web8.common.bean.NativeExpressBean;

public interface INativeExpressParameter extends IBaseParameter<NativeExpressBean> {
    XAdNativeExpressListener getNativeExpressListener();
    boolean isMuted();
}
