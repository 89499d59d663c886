package cj.mobile.web8.common.Ibase;

import android.os.Bundle;

/**
 * T is the implementing interface itself, so setImplement takes an object of that same interface
 * type.
 */
public interface IBaseInterface<T> {

    /*  whether the ad is loaded and ready  */
    boolean isReady();

    /* if success, Show ECPM!*/
    int getECPM();

    /*  set ad implement ,example ->SplashAd、NativePotAd.... */
    void setImplement(T binder);

    /*  Construct win information, kudo to win!  */
    void sendWinNotificationWithInfo(Bundle bundle);

    /*  Construct loss information, sorry to loss!  */
    void sendLossNotificationWithInfo(Bundle bundle);

    String getRequestId();

    String getCurrentVCode();
}
