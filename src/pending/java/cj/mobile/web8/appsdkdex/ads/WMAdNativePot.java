/*
 * Wraps a native ad request for one slot. The constructor validates the slot and listener, copies
 * the slot id and size, and then starts loading at once. Loading asks dexa.d for an IAdLoader and
 * hands this object to its fetchNativePotAd, so the loader can read the slot parameters and the
 * listener. Calls are then forwarded to whatever implementation setImplement has stored. Until one
 * is stored, the forwarding methods return null, 0 or false. Failures are reported through
 * ReportUtils and, in some cases, also through the listener's onNoAd.
 */
package cj.mobile.web8.appsdkdex.ads;

import android.content.Context;
import android.os.Bundle;

import cj.mobile.web8.appsdkdex.Iparameter.INativePotParameter;
import cj.mobile.web8.appsdkdex.WMDexAdHelper;
import cj.mobile.web8.common.IAdLoader;
import cj.mobile.web8.common.Iinterface.IGetBuyerIdListener;
import cj.mobile.web8.common.Iinterface.INativePotInterface;
import cj.mobile.web8.common.Ilistener.XAdNativePotListener;
import cj.mobile.web8.common.bean.NativeBean;
import cj.mobile.web8.common.bean.WMAdSlot;
import cj.mobile.web8.common.utils.DebugLog;
import cj.mobile.web8.common.utils.ReportUtils;
import cj.mobile.web8.dexa;
import cj.mobile.web8.dexc;

public class WMAdNativePot implements INativePotInterface, INativePotParameter {
    public String adSlotId;
    /**
     * Implementation that calls are forwarded to. It is null until setImplement runs, and null
     * again after a successful destroy.
     */
    public INativePotInterface nativePotInterface;
    public XAdNativePotListener adListener;
    public int adWidth;
    public int adHeight;

    /**
     * With a null slot or listener the constructor returns early and never loads. Every field
     * keeps its default, so later getters give null or 0 and isReady stays false.
     */
    public WMAdNativePot(WMAdSlot adSlot, XAdNativePotListener adListener) {
        if (!parametersIsValid(adSlot, adListener)) {
            return;
        }
        adSlotId = adSlot.getSlotId();
        this.adListener = adListener;
        adWidth = adSlot.getAdWidth();
        adHeight = adSlot.getAdHeight();
        loadAd();
    }

    /**
     * Always reports to ReportUtils with the current slot id. The listener also gets onNoAd only
     * when callback is true and a listener is still set. Failures from the implementation pass
     * false, while a null loader passes true.
     */
    private void onError(int code, String type, String message, boolean callback) {
        if (callback && adListener != null) {
            adListener.onNoAd(message);
        }
        ReportUtils.exReport(getContext(), adSlotId, code, type, message);
    }


    @Override
    public void destroy() {
        // If the implementation's destroy throws, the lines that clear the field and the listener
        // are skipped, so both stay set. The throwable is logged and reported without calling the
        // listener.
        try {
            if (nativePotInterface != null) {
                nativePotInterface.destroy();
                nativePotInterface = null;
            }
            // Clearing the listener means a later onError or onFailed no longer calls onNoAd.
            adListener = null;
        } catch (Throwable e) {
            String msg = dexc.a("XNObujwfBe!eftuspz!gbjm!") + e;
            DebugLog.common_weak(msg);
            onError(900014,dexc.a("\u909b\u6449\ufffd\ufffd\ufffd\u70b0\u7d82\u922b\u7e73\u7814\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"), msg, false);
        }

    }

    @Override
    public int getAdHeight() {
        DebugLog.common_all(dexc.a("XNObujwfBe!beIfjhiu>") + adHeight);
        return adHeight;
    }

    @Override
    public String getAdSlotId() {
        return adSlotId;
    }

    @Override
    public int getAdWidth() {
        DebugLog.common_all(dexc.a("XNObujwfBe!beXjeui>") + adWidth);
        return adWidth;
    }

    @Override
    public IGetBuyerIdListener getBuyerIdListener() {
        return null;
    }

    @Override
    public Context getContext() {
        return WMDexAdHelper.gapc();
    }

    @Override
    public String getCurrentVCode() {
        try {
            if (nativePotInterface != null) {
                return nativePotInterface.getCurrentVCode();
            }
        } catch (Throwable e) {
            String msg = dexc.a("XNObujwfBe!hfuDvssfouWDpef!gbjm!") + e;
            DebugLog.common_e(msg);
            onError(900014,dexc.a("\u909b\u6449\ufffd\ufffd\ufffd\u70b0\u7d82\u922b\u7e73\u7814\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"), msg, false);
        }
        return null;
    }

    @Override
    public int getECPM() {
        // Unlike getRequestId, getCurrentVCode and isReady, this call has no try block, so an
        // exception from the implementation reaches the caller.
        if (nativePotInterface != null) {
            return nativePotInterface.getECPM();

        }
        return 0;
    }

    @Override
    public NativeBean getExtraBean() {
        return null;
    }

    @Override
    public XAdNativePotListener getNativePotListener() {
        return adListener;
    }

    @Override
    public String getRequestId() {
        try {
            if (nativePotInterface != null) {
                return nativePotInterface.getRequestId();
            }
        } catch (Throwable e) {
            String msg = dexc.a("XNObujwfBe!hfuSfrvftuJe!gbjm!") + e;
            DebugLog.common_e(msg);
            onError(900014,dexc.a("\u909b\u6449\ufffd\ufffd\ufffd\u70b0\u7d82\u922b\u7e73\u7814\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"), msg, false);
        }
        return null;
    }

    @Override
    public String getServerBidToken() {
        return null;
    }

    @Override
    public boolean isReady() {
        try {
            if (nativePotInterface != null) {
                return nativePotInterface.isReady();
            }
        } catch (Throwable e) {
            String msg = dexc.a("XNObujwfBe!jtSfbez!gbjm!") + e;
            DebugLog.common_w(msg);
            onError(900014,dexc.a("\u909b\u6449\ufffd\ufffd\ufffd\u70b0\u7d82\u922b\u7e73\u7814\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"), msg, false);
        }
        return false;
    }

    public void loadAd() {
        // The result arrives through the callback, possibly after the constructor has returned.
        // onFailed goes straight to the listener without a ReportUtils report, while a null loader
        // is both reported and passed to onNoAd.
        dexa.d(getContext(), adSlotId, new dexa.dexb() {
            @Override
            public void onFailed(String msg) {
                msg = dexc.a("XNObujwfBe!cvjme!beMpbefs!gbjm!") + msg;
                DebugLog.common_e(msg);
                if (adListener != null) {
                    adListener.onNoAd(msg);
                }
            }

            @Override
            public void onLoaded(IAdLoader adLoader) {
                if (adLoader != null) {
                    // The loader receives this object as its parameter source. Nothing here checks
                    // afterwards whether an implementation was stored.
                    adLoader.fetchNativePotAd(WMAdNativePot.this);
                } else {
                    String msg = dexc.a("XNObujwfBe!poMpbefe!gbjm-BeMpbefs!jt!ovmm");
                    DebugLog.common_e(msg);
                    onError(200022,dexc.a("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), msg, true);
                }
            }
        });
    }

    /**
     * Runs from the constructor before any field is assigned, so error reports carry a null slot
     * id. The listener field is still null and callback is false, so no onNoAd is sent.
     */
    public boolean parametersIsValid(WMAdSlot adSlot, XAdNativePotListener adListener) {
        DebugLog.common_all(dexc.a("XNObujwfBe!mpbe!tubsu"));
        if (adSlot == null) {
            String msg = dexc.a("XNObujwfBe!beTmpu!jt!ovmm");
            DebugLog.common_e(msg);
            onError(200022,dexc.a("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), msg, false);
            return false;
        }
        if (adListener == null) {
            String msg = dexc.a("XNObujwfBe!beMjtufofs!jt!ovmm");
            DebugLog.common_e(msg);
            onError(200022,dexc.a("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), msg, false);
            return false;
        }
        return true;
    }

    @Override
    public void sendLossNotificationWithInfo(Bundle bundle) {
        // Win and loss notices are dropped silently when no implementation is stored.
        if (nativePotInterface != null) {
            nativePotInterface.sendLossNotificationWithInfo(bundle);
        }
    }

    @Override
    public void sendWinNotificationWithInfo(Bundle bundle) {
        if (nativePotInterface != null) {
            nativePotInterface.sendWinNotificationWithInfo(bundle);
        }

    }

    @Override
    public void setImplement(INativePotInterface nativePotInterface) {
        this.nativePotInterface = nativePotInterface;
    }
}
