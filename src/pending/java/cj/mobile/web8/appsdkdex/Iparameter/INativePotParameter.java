/*
 * Parameter contract for native pot ads, giving their listener on top of the base parameters typed
 * to NativeBean.
 */
package cj.mobile.web8.appsdkdex.Iparameter;

import cj.mobile.web8.common.Ibase.IBaseParameter;
import cj.mobile.web8.common.Ilistener.XAdNativePotListener;
import cj.mobile.web8.common.bean.NativeBean;

public interface INativePotParameter extends IBaseParameter<NativeBean> {
    XAdNativePotListener getNativePotListener();
}
