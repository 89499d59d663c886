package cj.mobile.web8.common.Iinterface;

import android.view.ViewGroup;

import cj.mobile.web8.common.Ibase.IBaseInterface;
import cj.mobile.web8.common.Ilistener.XAdSplashListener;
import cj.mobile.web8.common.bean.WMAdSlot;

import java.util.Map;

/**
 * T is this interface, so setImplement takes another ISplashInterface.
 */
public interface ISplashInterface extends IBaseInterface<ISplashInterface> {

    /*  request ad, and loading ad result would be call back to listener  */
    void load(WMAdSlot slot, XAdSplashListener listener);

    /*  show ad  */
    void show(ViewGroup container);

    /**
     * The result arrives through the listener's onSuccess or onFail, not as a return value.
     */
    void getBuyerIdWithAdSlotId(String adSlotId, IGetBuyerIdListener listener);

    void destroy();

    Map getAdInfo();
}
