/*
 * Interstitial ad contract whose show takes a Context; setImplement takes another
 * InterstitialInterface.
 */
package cj.mobile.web8.common.Iinterface;

import android.content.Context;

import cj.mobile.web8.common.Ibase.IBaseInterface;

import java.util.Map;

public interface InterstitialInterface extends IBaseInterface<InterstitialInterface> {
    /**
     * 加载插屏广告
     */
    void load();

    void show(Context activity);

    void close();

    void destroy();

    /**
     * Same contract as IBaseInterface, declared again here unchanged.
     */
    @Override
    boolean isReady();

    Map getAdInfo();
}
