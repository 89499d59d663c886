/*
 * Loads and fronts one native express ad. The constructor checks the slot and listener, copies the
 * slot settings, then asks for a loader through a callback. A loader, once it arrives, gets this
 * object as its parameter source via fetchNativeExpressAd. setImplement stores the implementation
 * that most query and win/loss methods then forward to. Before one is set, and after destroy,
 * those methods return null, 0 or false. Errors are logged and sent through ReportUtils. Load
 * failures reach the listener as onNoAd.
 */
package cj.mobile.web8.appsdkdex.ads;

import android.content.Context;
import android.os.Bundle;

import cj.mobile.web8.appsdkdex.Iparameter.INativeExpressParameter;
import cj.mobile.web8.appsdkdex.WMDexAdHelper;
import cj.mobile.web8.common.IAdLoader;
import cj.mobile.web8.common.Iinterface.IGetBuyerIdListener;
import cj.mobile.web8.common.Iinterface.INativeExpressInterface;
import cj.mobile.web8.common.Ilistener.XAdNativeExpressListener;
import cj.mobile.web8.common.bean.NativeExpressBean;
import cj.mobile.web8.common.bean.WMAdSlot;
import cj.mobile.web8.common.utils.DebugLog;
import cj.mobile.web8.common.utils.ReportUtils;
import cj.mobile.web8.dexa;
import cj.mobile.web8.dexc;

import java.util.Map;

public class WMAdNativeExpress implements INativeExpressInterface, INativeExpressParameter {

    public String adSlotId;
    public XAdNativeExpressListener adListener;
    public boolean isMuted;
    public int adWidth;
    public int adHeight;
    /**
     * Set only by setImplement and cleared by destroy. While it is null, the forwarding methods
     * fall back to their defaults.
     */
    public INativeExpressInterface nativeExpressInterface;

    /**
     * Fields are filled and loading starts only when both arguments are non-null. Otherwise every
     * field keeps its default and the listener gets no callback.
     */
    public WMAdNativeExpress(WMAdSlot adslot, XAdNativeExpressListener adListener){
        if (parametersIsValid(adslot, adListener)){
            this.adSlotId = adslot.getSlotId();
            this.isMuted = adslot.isMuted();
            this.adListener = adListener;
            this.adWidth = adslot.getAdWidth();
            this.adHeight = adslot.getAdHeight();

            // Runs last so that adSlotId is already assigned when it is passed to the loader
            // request and used in error reports.
            loadAd();
        }
    }

    /**
     * 加载广告
     */
    private void loadAd(){
        dexa.d(getContext(), adSlotId, new dexa.dexb() {
            @Override
            public void onLoaded(IAdLoader mAdLoader) {
                // A null loader counts as an internal error. isInnerError is true, so the listener
                // gets onNoAd and the report is sent with code 200022.
                if (mAdLoader != null){
                    mAdLoader.fetchNativeExpressAd(WMAdNativeExpress.this);
                }else {
                    String msg = dexc.a("XNFyqsfttBe!poMpbefe!gbjm-BeMpbefs!jt!ovmm");
                    DebugLog.common_e(msg);
                    onError(200022, dexc.a("\uFFFD\uFFFD\u648B\u9C38\u7C83\u6972\u9D66"), msg, true);
                }
            }

            @Override
            public void onFailed(String errorCode) {
                // The error code is appended to the message given to onNoAd. Unlike the
                // null-loader case, this path sends no report through ReportUtils.
                String msg = dexc.a("XNFyqsfttBe!cvjme!beMpbefs!gbjm-") + errorCode;
                DebugLog.common_e(msg);

                if (adListener != null){
                    adListener.onNoAd(msg);
                }
            }
        });
    }

    /**
     * 参数判断
     */
    public boolean parametersIsValid(WMAdSlot adSlot, XAdNativeExpressListener adListener){
        // Runs from the constructor before adSlotId is assigned, so any report sent here carries a
        // null slot id. isInnerError is false, so the listener is not told.
        DebugLog.common_all(dexc.a("XNFyqsfttBe!mpbe!tubsu"));

        if (adSlot == null){
            String msg = dexc.a("XNFyqsfttBe!beTmpu!jt!ovmm");
            DebugLog.common_e(msg);
            onError(200022, dexc.a("\uFFFD\uFFFD\u648B\u9C38\u7C83\u6972\u9D66"), msg, false);
            return false;
        }

        if (adListener == null){
            String msg = dexc.a("XNFyqsfttBe!beMjtufofs!jt!ovmm");
            DebugLog.common_e(msg);
            onError(200022, dexc.a("\uFFFD\uFFFD\u648B\u9C38\u7C83\u6972\u9D66"), msg, false);
            return false;
        }
        return true;
    }

    /**
     * 错误处理
     * @param isInnerError 为 true 时同时通知监听器
     */
    private void onError(int code, String desc, String msg, boolean isInnerError){
        if (isInnerError){
            if (adListener != null){
                adListener.onNoAd(msg);
            }
        }

        // The report is sent whether or not isInnerError is set. It uses the same context that
        // getContext hands to the loader.
        ReportUtils.exReport(getContext(), adSlotId, code, desc, msg);
    }


    @Override
    public void destroy() {
        // Drops the implementation and listener so later forwarding calls return defaults. If the
        // implementation's destroy throws, adListener stays set and the error is reported with
        // code 900013 instead of being rethrown.
        try{
            if (nativeExpressInterface != null){
                nativeExpressInterface.destroy();
                nativeExpressInterface = null;
            }
            adListener = null;
        }catch (Throwable e){
            String msg = dexc.a("XNFyqsfttBe!eftuspz!gbjm!") + e;
            DebugLog.common_weak(msg);

            String desc = dexc.a("\u909B\u6449\uFFFD\uFFFD\uFFFD\u70B0\u7D82\u7A62\uFFFD\uFFFD\uFFFD\uFFFD\u648B\u6945\u8447\u6972\u9D66");
            onError(900013, desc, msg, false);
        }
    }

    @Override
    public Map getAdInfo() {
        // No try block here, nor in getECPM, isReady or the win/loss notifications, so exceptions
        // from the implementation reach the caller.
        if (nativeExpressInterface != null){
            return nativeExpressInterface.getAdInfo();
        }
        return null;
    }

    @Override
    public String getAdSlotId() {
        return adSlotId;
    }

    /**
     * This class supplies no buyer id listener, extra bean or server bid token; each of those
     * getters returns null.
     */
    @Override
    public IGetBuyerIdListener getBuyerIdListener() {
        return null;
    }

    @Override
    public int getAdHeight() {
        // Width and height are copied from the slot at construction and stay 0 if the constructor
        // rejected its arguments.
        DebugLog.common_all(dexc.a("XNFyqsfttBe!beIfjhiu>") + adHeight);
        return adHeight;
    }

    @Override
    public int getAdWidth() {
        DebugLog.common_all(dexc.a("XNFyqsfttBe!beXjeui>") + adWidth);
        return adWidth;
    }

    @Override
    public String getCurrentVCode() {

        // Any throwable from the implementation is logged and reported with code 900013, and the
        // method then returns null, as it does when no implementation is set.
        try{
            if (nativeExpressInterface != null){
                return nativeExpressInterface.getCurrentVCode();
            }
        }catch (Throwable e){
            String msg = dexc.a("XNFyqsfttBe!hfuDvssfouWDpef!gbjm!") + e;
            DebugLog.common_e(msg);

            String desc = dexc.a("\u909B\u6449\uFFFD\uFFFD\uFFFD\u70B0\u7D82\u7A62\uFFFD\uFFFD\uFFFD\uFFFD\u648B\u6945\u8447\u6972\u9D66");
            onError(900013, desc, msg, false);
        }
        return null;
    }

    @Override
    public NativeExpressBean getExtraBean() {
        return null;
    }

    @Override
    public XAdNativeExpressListener getNativeExpressListener() {
        return adListener;
    }

    @Override
    public int getECPM() {
        if (nativeExpressInterface != null){
            return nativeExpressInterface.getECPM();
        }

        // A result of 0 means no implementation has been attached yet.
        return 0;
    }

    @Override
    public String getRequestId() {
        // Handles failures like getCurrentVCode: a throw is reported with code 900013 and null is
        // returned.
        try{
            if (nativeExpressInterface != null){
                return nativeExpressInterface.getRequestId();
            }
        }catch (Throwable e){
            String msg = dexc.a("XNFyqsfttBe!hfuSfrvftuJe!gbjm!") + e;
            DebugLog.common_e(msg);

            String desc = dexc.a("\u909B\u6449\uFFFD\uFFFD\uFFFD\u70B0\u7D82\u7A62\uFFFD\uFFFD\uFFFD\uFFFD\u648B\u6945\u8447\u6972\u9D66");
            onError(900013, desc, msg, false);
        }
        return null;
    }

    @Override
    public String getServerBidToken() {
        return null;
    }

    @Override
    public void setImplement(INativeExpressInterface nativeExpressInterface) {
        // A previous implementation is replaced without being destroyed.
        this.nativeExpressInterface = nativeExpressInterface;
    }

    @Override
    public void sendLossNotificationWithInfo(Bundle bundle) {
        if (nativeExpressInterface != null){
            nativeExpressInterface.sendLossNotificationWithInfo(bundle);
        }
    }

    @Override
    public void sendWinNotificationWithInfo(Bundle bundle) {
        if (nativeExpressInterface != null){
            nativeExpressInterface.sendWinNotificationWithInfo(bundle);
        }
    }

    @Override
    public Context getContext() {
        // The context comes from WMDexAdHelper, so loading and every error report use the same
        // one.
        return WMDexAdHelper.gapc();
    }

    @Override
    public boolean isReady() {
        if (nativeExpressInterface != null){
            // Reports not ready until an implementation has been attached.
            return nativeExpressInterface.isReady();
        }
        return false;
    }

    @Override
    public boolean isMuted() {
        return isMuted;
    }
}
