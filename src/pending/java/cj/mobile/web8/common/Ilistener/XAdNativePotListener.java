package cj.mobile.web8.common.Ilistener;

import cj.mobile.web8.common.Ibase.XAdBaseListener;
import cj.mobile.web8.common.nativepot.NativeWMResponse;

//自渲染callback
public interface XAdNativePotListener extends XAdBaseListener {

    /**
     * 自渲染广告 html 内容曝光
     * @param nativeWMObject
     */
    void onNativePresent(NativeWMResponse nativeWMObject);
}
