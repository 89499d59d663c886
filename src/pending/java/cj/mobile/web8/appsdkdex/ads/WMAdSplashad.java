/*
 * Wraps a splash ad request. load or getBuyerIdWithAdSlotId records the slot settings and
 * listeners in public fields, then buildAdLoader obtains an IAdLoader and hands it this object,
 * after which the requested operation runs on the ISplashInterface adapter stored by setImplement.
 * The adapter reads its inputs back through the getters, so getAdHeight and getCountDownDuration
 * adjust values on the way out. Queries go to the adapter while it exists and fall back to false,
 * null or 0 otherwise. Failures are logged and reported through onError, which calls the
 * listener's onNoAd only when asked to.
 */
package cj.mobile.web8.appsdkdex.ads;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import cj.mobile.web8.appsdkdex.Iparameter.ISplashParameter;
import cj.mobile.web8.appsdkdex.WMDexAdHelper;
import cj.mobile.web8.common.IAdLoader;
import cj.mobile.web8.common.Ibase.IBaseInterface;
import cj.mobile.web8.common.Ibase.XAdBaseListener;
import cj.mobile.web8.common.Iinterface.IGetBuyerIdListener;
import cj.mobile.web8.common.Iinterface.ISplashInterface;
import cj.mobile.web8.common.Ilistener.XAdSplashListener;
import cj.mobile.web8.common.bean.SplashBean;
import cj.mobile.web8.common.bean.WMAdSlot;
import cj.mobile.web8.common.utils.ConstantInfo;
import cj.mobile.web8.common.utils.DebugLog;
import cj.mobile.web8.common.utils.ReportUtils;
import cj.mobile.web8.common.utils.Utils;
import cj.mobile.web8.dexa;
import cj.mobile.web8.dexc;

import java.util.Map;

public class WMAdSplashad implements ISplashInterface,ISplashParameter
{
    /**
     * Raw value from the slot; getCountDownDuration stores 5 here in its place when it is not in
     * ConstantInfo.Config.VALID_COUNTDOWN_RANGES.
     */
    public int countDownDuration;
    public String adSlotId;
    public String serverBidToken;
    public int adWidth;
    public int adHeight;
    /**
     * Null during a load and non-null during a buyer-id request; getAdWidth and getAdHeight only
     * log when it is null.
     */
    public IGetBuyerIdListener getBuyerIdListener;
    public WMAdSlot adSlot;
    public ISplashInterface splashInterface;
    public XAdSplashListener adListener;
    /**
     * Set by load only when the slot's ext map holds a SplashBean under the looked-up key; when it
     * is present, getAdHeight shrinks the height.
     */
    public SplashBean mapSplashDrop;
    /**
     * Stays true until load copies the slot's setting.
     */
    public  boolean isMuted = true;
    /**
     * In dp; getAdHeight converts it with Utils.dip2px and subtracts it from the height.
     */
    public final int SPLASH_BOTTOM_LAYOUT_HEIGHT = 120;
    @Override
    public void load(WMAdSlot adSlot, XAdSplashListener splashListener) {
        // The listener is stored before validation, so it is set even when load returns early, yet
        // the validation errors pass isCallBack false and do not call onNoAd.
        this.adListener = splashListener;
        // Clearing this marks the call as a load rather than a buyer-id request, which turns on
        // the size logging in the getters.
        getBuyerIdListener = null;
        if (!parametersIsValid(adSlot, splashListener)) return;
        this.adSlot = adSlot;
        adSlotId = adSlot.getSlotId();
        serverBidToken = adSlot.getServerBidToken();
        adWidth = adSlot.getAdWidth();
        adHeight = adSlot.getAdHeight();
        isMuted=  adSlot.isMuted();
        countDownDuration = adSlot.getCountDownDuration();
        // Only a SplashBean value is kept; any other type or a missing key leaves mapSplashDrop as
        // it was.
        if (adSlot.getExt()!=null){
            Map<String,Object> ext =  adSlot.getExt();
            Object mapTarget =  ext.get(dexc.a("fyu`tqmbti`cfbo"));
            if (mapTarget instanceof SplashBean){
                mapSplashDrop = (SplashBean)mapTarget;
            }
        }
        // A non-empty token selects REQUEST_SERVER_BID_LOAD and an empty or null one selects
        // REQUEST_STANDARD_LOAD; doRequest treats both alike and calls the adapter's load.
        if (!TextUtils.isEmpty(adSlot.getServerBidToken())) {
            buildAdLoader(ConstantInfo.Config.REQUEST_SERVER_BID_LOAD);
        } else {
            buildAdLoader(ConstantInfo.Config.REQUEST_STANDARD_LOAD);
        }
    }
    @Override
    public SplashBean getExtraBean(){
        return mapSplashDrop;
    }

    @Override
    public boolean isMuted() {
        return isMuted;
    }

    @Override
    public String getServerBidToken(){
        return serverBidToken;
    }
    @Override
    public void getBuyerIdWithAdSlotId(String adSlotId, IGetBuyerIdListener getBuyerIdListener) {
        // Unlike load, this path leaves adSlot and adListener untouched, so doRequest uses only
        // adSlotId and the buyer-id listener.
        if (!buyerIdParametersIsValid(adSlotId, getBuyerIdListener)) return;
        this.adSlotId = adSlotId;
        this.getBuyerIdListener = getBuyerIdListener;
        buildAdLoader(ConstantInfo.Config.REQUEST_SERVER_BID_BUYER_ID);
    }

    @Override
    public void setImplement(ISplashInterface adapter) {
        this.splashInterface = adapter;
    }

    @Override
    public String getAdSlotId() {
        return adSlotId;
    }

    @Override
    public Context getContext() {
        return WMDexAdHelper.gapc();
    }

    @Override
    public int getAdWidth() {
        if (getBuyerIdListener == null) {
            DebugLog.common_all(dexc.a("XNTqmbtiBe!beXjeui>") + adWidth);
        }
        return adWidth;
    }

    @Override
    public int getAdHeight() {
        int height = adHeight;
        // leave room for the bottom layout when an extra splash bean is set
        if (height > 0 && getExtraBean() != null) {
            height = height - Utils.dip2px(SPLASH_BOTTOM_LAYOUT_HEIGHT);
        }
        if (getBuyerIdListener == null) {
            DebugLog.common_all(dexc.a("XNTqmbtiBe!beIfjhiu>") + height);
        }
        return height;
    }

    @Override
    public IGetBuyerIdListener getBuyerIdListener() {
        return getBuyerIdListener;
    }
    @Override
    public int getCountDownDuration() {
        // Example: if 0 is not in the valid set, a slot asking for 0 gets 5, and because the field
        // is overwritten, later calls take the else branch with 5.
        if (!ConstantInfo.Config.VALID_COUNTDOWN_RANGES.contains(countDownDuration)) {
            countDownDuration = 5;
            DebugLog.init_weak(dexc.a("efgbvmu!dpvouEpxo!") + countDownDuration);
        } else {
            DebugLog.init_weak(dexc.a("dvtupn!dpvouEpxo!") + countDownDuration);
        }
        return countDownDuration;
    }
    public void buildAdLoader(int requestType) {
        // An adapter from an earlier call is reused directly, skipping the loader lookup.
        if (splashInterface != null) {
            doRequest(requestType);
            return;
        }
        // Both error paths inside onLoaded use onError with isCallBack true, so the listener hears
        // about them just as it does from onFailed.
        dexa.d(getContext(), adSlotId, new dexa.dexb() {
            @Override
            public void onFailed(String error) {
                error = dexc.a("XNTqmbtiBe!cvjme!beMpbefs!gbjm-") + error;
                DebugLog.common_e(error);

                if (adListener != null) {
                    adListener.onNoAd(error);

                }
            }

            @Override
            public void onLoaded(IAdLoader adLoader) {
                if (adLoader != null) {
                    // Passing this object lets the loader read the slot settings through the
                    // getters; the check below succeeds only if an adapter was stored meanwhile,
                    // as setImplement does.
                    adLoader.fetchSplashAd(WMAdSplashad.this);
                    if (splashInterface != null) {
                        // requestType is captured from the enclosing call, so the loader's answer
                        // runs the operation that was asked for.
                        doRequest(requestType);
                    } else {
                        String  error = dexc.a("XNSfxbseBe!poMpbefe!gbjm-sfxpseJoufsgbdf!jt!ovmm");
                        DebugLog.common_e(error);
                        onError(200022, dexc.a("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), error,true);
                    }
                } else {
                    String error = dexc.a("XNTqmbtiBe!poMpbefe!gbjm-BeMpbefs!jt!ovmm");
                    DebugLog.common_e(error);
                    onError(200022, dexc.a("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), error,true);
                }
            }
        });
    }
    @Override
    public boolean isReady() {
        // False before an adapter is set and after destroy.
        if (splashInterface != null) {
            return splashInterface.isReady();
        }
        return false;
    }

    @Override
    public void show(ViewGroup container) {
        // A Throwable from the adapter is logged and reported, but with isCallBack false onNoAd is
        // not called; a null container or adapter is only logged.
        try {
            if (container != null) {
                if (splashInterface != null) {
                    splashInterface.show(container);
                } else {
                    String error = dexc.a("XNTqmbtiBe!tipx!gbjm-tqmbtiJoufsgbdf!jt!ovmm");
                    DebugLog.common_e(error);
                }
            } else {
                String error = dexc.a("XNTqmbtiBe!tipx!gbjm-tqmbtiDpoubjofs!jt!ovmm");
                DebugLog.common_e(error);
            }
        } catch (Throwable e) {
            String error = dexc.a("XNTqmbtiBe!tipx!gbjm!") + e;
            DebugLog.common_e(error);
            onError(900017, dexc.a("\u909b\u6449\u6f41\u6c90\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"), error,false);
        }
    }

    @Override
    public Map getAdInfo() {
        return splashInterface != null ? splashInterface.getAdInfo() : null;
    }

    @Override
    public int getECPM() {
        return splashInterface != null ? splashInterface.getECPM() : 0;
    }

    @Override
    public String getRequestId() {
        // Returns null both when no adapter exists and when the adapter throws.
        try {
            if (splashInterface != null) {
                return splashInterface.getRequestId();
            }
        } catch (Throwable e) {
            String error = dexc.a("XNTqmbtiBe!hfuSfrvftuJe!gbjm!") + e;
            DebugLog.common_e(error);
            onError(900017, dexc.a("\u909b\u6449\u6f41\u6c90\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"), error,false);
        }
        return null;
    }

    @Override
    public void destroy() {
        // Clearing splashInterface makes the queries fall back to their defaults and sends the
        // next buildAdLoader through the loader again.
        try {
            if (splashInterface != null) {
                splashInterface.destroy();
                splashInterface = null;
            }
            adListener = null;
            mapSplashDrop = null;
        } catch (Throwable e) {
            String error = dexc.a("XNTqmbtiBe!eftuspz!gbjm!") + e;
            DebugLog.common_weak(error);
            // adListener may already be null here, and isCallBack is false, so only the report is
            // sent.
            onError(900017, dexc.a("\u909b\u6449\u6f41\u6c90\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"), error,false);
        }
    }

    @Override
    public XAdSplashListener getSplashListener() {
        return adListener;
    }

    @Override
    public void sendWinNotificationWithInfo(Bundle info) {
        if(splashInterface != null) {
            splashInterface.sendWinNotificationWithInfo(info);
        }
    }

    @Override
    public void sendLossNotificationWithInfo(Bundle info) {
        if(splashInterface != null) {
            splashInterface.sendLossNotificationWithInfo(info);
        }
    }

    @Override
    public String getCurrentVCode() {
        try {
            if (splashInterface != null) {
                return splashInterface.getCurrentVCode();
            }
        } catch (Throwable e) {
            String error = dexc.a("XNTqmbtiBe!hfuDvssfouWDpef!gbjm!") + e;
            DebugLog.common_e(error);
            onError(900017, dexc.a("\u909b\u6449\u6f41\u6c90\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"), error,false);
        }
        return null;
    }
    /**
     * Called first by load; when either argument is null it reports and returns false, and load
     * stops before touching any other field.
     */
    public boolean parametersIsValid(WMAdSlot adSlot, XAdSplashListener splashListener) {
        DebugLog.common_all(dexc.a("XNTqmbtiBe!mpbe!tubsu"));
        if (adSlot == null) {
            String error = dexc.a("XNTqmbtiBe!beTmpu!jt!ovmm");
            DebugLog.common_e(error);
            onError(200022, dexc.a("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), error,false);
            return false;
        }
        if (splashListener == null) {
            String error = dexc.a("XNTqmbtiBe!beMjtufofs!jt!ovmm");
            DebugLog.common_e(error);
            onError(200022, dexc.a("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), error,false);
            return false;
        }
        return true;
    }

    /**
     * An empty or null slot id or a null listener fails the check with a report and no callback.
     */
    public boolean buyerIdParametersIsValid(String adSlotId, IGetBuyerIdListener getBuyerIdListener) {
        if (TextUtils.isEmpty(adSlotId)) {
            String error = dexc.a("XNTqmbtiBe!beTmpuJe!jt!ovmm");
            DebugLog.common_e(error);
            onError(200022, dexc.a("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), error,false);
            return false;
        }
        if (getBuyerIdListener == null) {
            String error = dexc.a("XNTqmbtiBe!hfuCvzfsJeMjtufofs!jt!ovmm");
            DebugLog.common_e(error);
            onError(200022, dexc.a("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), error,false);
            return false;
        }
        return true;
    }

    /**
     * isCallBack decides whether onNoAd is called, while the ReportUtils.exReport call runs in
     * every case with adSlotId as it stands, which may still hold an earlier call's id.
     */
    private void onError(int code, String msg, String error, boolean isCallBack) {
        if (isCallBack && adListener != null) {
            adListener.onNoAd(error);
        }
        ReportUtils.exReport(getContext(), adSlotId, code, msg, error);
    }
    /**
     * Only REQUEST_SERVER_BID_BUYER_ID runs the buyer-id lookup; any other type calls load with
     * the stored slot and listener. Both callers reach this only after checking that
     * splashInterface is non-null.
     */
    public void doRequest(int requestType) {
        if (requestType == ConstantInfo.Config.REQUEST_SERVER_BID_BUYER_ID) {
            splashInterface.getBuyerIdWithAdSlotId(adSlotId, getBuyerIdListener);

        } else {
            splashInterface.load(adSlot, adListener);
        }
    }
}
