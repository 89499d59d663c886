/*
 * Wraps a rewarded video ad for one slot. The constructor validates the slot and listener and
 * copies the slot id, mute flag, orientation, size, user id and reward extra into fields, but
 * loading starts only when load is called. load asks dexa.d for an IAdLoader, passes this object
 * to fetchRewordVideoAd, and then needs an implementation to have been stored through setImplement
 * so that it can call that implementation's load. Showing, readiness, eCPM, request details and
 * win or loss notices are all forwarded to that implementation, with null, 0 or false returned
 * while none is stored. Failures are logged and reported through ReportUtils, and some also reach
 * the listener's onNoAd.
 */
package cj.mobile.web8.appsdkdex.ads;

import android.content.Context;
import android.os.Bundle;

import cj.mobile.web8.appsdkdex.Iparameter.IRewordParameter;
import cj.mobile.web8.appsdkdex.WMDexAdHelper;
import cj.mobile.web8.common.IAdLoader;
import cj.mobile.web8.common.Iinterface.IGetBuyerIdListener;
import cj.mobile.web8.common.Iinterface.IRewordInterface;
import cj.mobile.web8.common.Ilistener.XAdRewardVideoListener;
import cj.mobile.web8.common.bean.RewordBean;
import cj.mobile.web8.common.bean.WMAdSlot;
import cj.mobile.web8.common.utils.DebugLog;
import cj.mobile.web8.common.utils.ReportUtils;
import cj.mobile.web8.dexa;
import cj.mobile.web8.dexc;

import java.util.Map;

public class WMAdRewardVideo implements IRewordInterface, IRewordParameter {
    public int orientation;
    public String adslotId;
    public boolean isMuted;
    public IRewordInterface rewordInterface;
    public XAdRewardVideoListener adListener;
    public int adWidth;
    public int adHeight;
    public String userId;
    public String rewardExtMap;

    /**
     * Set by parametersIsValid during construction. load does nothing while it is false, so an
     * object built from a null slot or listener can never start a request.
     */
    public boolean parametersIsValid = false;

    public WMAdRewardVideo(WMAdSlot adSlot, XAdRewardVideoListener adListener) {
        if (!parametersIsValid(adSlot, adListener)) {
            return;
        }
        adslotId = adSlot.getSlotId();
        // Mute is false unless the slot marks it as explicitly set, in which case the slot's own
        // value is used. For example, isMutedSet returning false gives false whatever isMuted
        // returns.
        isMuted = adSlot.isMutedSet() ? adSlot.isMuted() : false;
        orientation = adSlot.getOrientation();
        this.adListener = adListener;
        adWidth = adSlot.getAdWidth();
        adHeight = adSlot.getAdHeight();
        userId = adSlot.getUserId();
        rewardExtMap = adSlot.getRewardExt();
    }


    /**
     * Always reports with the current slot id. onNoAd is sent only when callback is true and the
     * listener has not been cleared by destroy.
     */
    private void onError(int code, String type, String message, boolean callback) {
        if (callback && adListener != null) {
            adListener.onNoAd(message);
        }
        ReportUtils.exReport(getContext(), adslotId, code, type, message);
    }

    @Override
    public void destroy() {
        // If the implementation's destroy throws, the remaining clearing is skipped, so both the
        // implementation and the listener stay set. The throwable is logged and reported without
        // calling the listener.
        try {
            if (rewordInterface != null) {
                rewordInterface.destroy();
                rewordInterface = null;
            }
            adListener = null;
        } catch (Throwable e) {
            String msg = dexc.a("XNSfxbseBe!eftuspz!gbjm!") + e;
            DebugLog.common_weak(msg);
            onError(900016,dexc.a("\u909b\u6449\ufffd\ufffd\ufffd\u62f2\u9a07\ua8d2\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"), msg, false);
        }
    }

    @Override
    public int getAdHeight() {
        DebugLog.common_all(dexc.a("XNSfxbseBe!beIfjhiu>") + adHeight);
        return adHeight;
    }

    @Override
    public Map getAdInfo() {
        // Returns the implementation's map, or null when none is stored. The raw Map type leaves
        // the key and value types to the implementation.
        if (rewordInterface != null) {
            return rewordInterface.getAdInfo();
        }
        return null;
    }

    @Override
    public String getAdSlotId() {
        return adslotId;
    }

    @Override
    public int getAdWidth() {
        DebugLog.common_all(dexc.a("XNSfxbseBe!beXjeui>") + adWidth);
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
            if (rewordInterface != null) {
                return rewordInterface.getCurrentVCode();
            }
        } catch (Throwable e) {
            String msg = dexc.a("XNSfxbseBe!hfuDvssfouWDpef!gbjm!") + e;
            DebugLog.common_e(msg);
            onError(900016,dexc.a("\u909b\u6449\ufffd\ufffd\ufffd\u62f2\u9a07\ua8d2\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"), msg, false);
        }
        return null;
    }

    @Override
    public int getECPM() {
        // There is no try block here or in isReady, so an exception from the implementation
        // reaches the caller, unlike in getRequestId and getCurrentVCode.
        if (rewordInterface != null) {
            return rewordInterface.getECPM();
        }
        return 0;
    }

    @Override
    public RewordBean getExtraBean() {
        return null;
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    @Override
    public String getRequestId() {
        try {
            if (rewordInterface != null) {
                return rewordInterface.getRequestId();
            }
        } catch (Throwable e) {
            String msg = dexc.a("XNSfxbseBe!hfuSfrvftuJe!gbjm!") + e;
            DebugLog.common_e(msg);
            onError(900016,dexc.a("\u909b\u6449\ufffd\ufffd\ufffd\u62f2\u9a07\ua8d2\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"), msg, false);
        }
        return null;
    }

    @Override
    public String getRewardExtMap() {
        return rewardExtMap;
    }

    @Override
    public XAdRewardVideoListener getRewardListener() {
        return adListener;
    }

    @Override
    public String getServerBidToken() {
        return null;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public boolean isMuted() {
        return isMuted;
    }

    @Override
    public boolean isReady() {
        if (rewordInterface != null) {
            return rewordInterface.isReady();
        }
        return false;
    }

    @Override
    public void load() {
        // Guards against an object whose constructor returned early. No error is reported and no
        // listener call is made here.
        if (!parametersIsValid) {
            return;
        }
        // The result arrives through the callback. onFailed only logs and forwards to the
        // listener, without a ReportUtils report.
        dexa.d(WMDexAdHelper.gapc(), adslotId, new dexa.dexb() {
            @Override
            public void onFailed(String msg) {
                msg = dexc.a("XNSfxbseBe!cvjme!beMpbefs!gbjm!") + msg;
                DebugLog.common_e(msg);
                if (adListener != null) {
                    adListener.onNoAd(msg);
                }
            }

            @Override
            public void onLoaded(IAdLoader adLoader) {
                if (adLoader != null) {
                    // The check below relies on fetchRewordVideoAd storing an implementation
                    // through setImplement before it returns. If none is stored, the load does not
                    // start; instead the failure is reported and the listener gets onNoAd.
                    adLoader.fetchRewordVideoAd(WMAdRewardVideo.this);
                    if (rewordInterface != null) {
                        rewordInterface.load();
                    } else {
                        String msg = dexc.a("XNSfxbseBe!poMpbefe!gbjm-sfxpseJoufsgbdf!jt!ovmm");
                        DebugLog.common_e(msg);
                        onError(200022,dexc.a("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), msg, true);
                    }
                } else {
                    String msg = dexc.a("XNSfxbseBe!poMpbefe!gbjm-BeMpbefs!jt!ovmm");
                    DebugLog.common_e(msg);
                    onError(200022,dexc.a("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), msg, true);
                }
            }
        });
    }

    /**
     * Called from the constructor before any field is assigned, so reports carry a null slot id
     * and no onNoAd is sent. The result is also kept in the flag that load checks.
     */
    public boolean parametersIsValid(WMAdSlot adSlot, XAdRewardVideoListener adListener) {
        DebugLog.common_all(dexc.a("XNSfxbseBe!mpbe!tubsu"));
        if (adSlot == null) {
            String msg = dexc.a("XNSfxbseBe!beTmpu!jt!ovmm");
            DebugLog.common_e(msg);
            onError(200022,dexc.a("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), msg, false);
            parametersIsValid = false;
            return false;
        }
        if (adListener == null) {
            String msg = dexc.a("XNSfxbseBe!beMjtufofs!jt!ovmm");
            DebugLog.common_e(msg);
            onError(200022,dexc.a("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), msg, false);
            parametersIsValid = false;
            return false;
        }
        parametersIsValid = true;
        return parametersIsValid;
    }

    @Override
    public void sendLossNotificationWithInfo(Bundle bundle) {
        if (rewordInterface != null) {
            rewordInterface.sendLossNotificationWithInfo(bundle);
        }

    }

    @Override
    public void sendWinNotificationWithInfo(Bundle bundle) {
        if (rewordInterface != null) {
            rewordInterface.sendWinNotificationWithInfo(bundle);
        }
    }

    /**
     * Replaces any earlier implementation without destroying it. Each forwarding method reads this
     * field at the time it is called.
     */
    @Override
    public void setImplement(IRewordInterface rewordInterface) {
        this.rewordInterface = rewordInterface;
    }

    @Override
    public void show(Context context) {
        try {
            if (rewordInterface != null) {
                rewordInterface.show(context);
            } else {
                // Without an implementation the call is only logged, so the caller gets no
                // listener callback and no ReportUtils report.
                DebugLog.common_e(dexc.a("XNSfxbseBe!tipx!gbjm-sfxpseJoufsgbdf!jt!ovmm"));
            }
        } catch (Throwable e) {
            String msg = dexc.a("XNSfxbseBe!tipx!gbjm!") + e;
            DebugLog.common_e(msg);
            onError(900016,dexc.a("\u909b\u6449\ufffd\ufffd\ufffd\u62f2\u9a07\ua8d2\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"), msg, false);
        }
    }
}
