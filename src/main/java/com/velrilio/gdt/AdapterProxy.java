/*
 * Connects the GDT ad SDK to the mediation layer. It reports version numbers and initializes GDT
 * with privacy switches taken from the host's personalization flag and custom controller, then
 * reapplies those switches when the privacy status changes. Its static helpers are shared by the
 * format adapters, such as the banner adapter: the bidding token, the win/loss map that GDT's
 * notification calls take, the numeric detail code pulled from a GDT error message, and a
 * download-confirm listener. The controller field is shared by initializeADN and
 * notifyPrivacyStatusChange.
 */
package com.velrilio.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;
import com.velrilio.sdk.WMAdConfig;
import com.velrilio.sdk.WMCustomController;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.NumberUtils;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;
import com.velrilio.sdk.custom.WMCustomBaseAdapter;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdapterProxy extends WMCustomAdapterProxy {

    private static final String TAG = "gdt.".concat(AdapterProxy.class.getSimpleName());

    /**
     * Key names under which getBiddingToken returns the GDT SDK info and the buyer id.
     */
    private static final String SDK_INFO = "sdk_info";
    private static final String BUYER_ID = "buyer_id";
    private static final String THRMEI = "thrmei";

    /**
     * Custom privacy controller from the host's ad config, set in initializeADN and refreshed in
     * notifyPrivacyStatusChange; if a later config has none, the earlier controller is kept.
     */
    private WMCustomController controller;

    @Override
    public String getNetworkSdkVersion() {
        // Version string as reported by GDT's own SDKStatus.
        return SDKStatus.getIntegrationSDKVersion();
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    @Override
    public int getAdapterSdkVersion() {
        return 50000;
    }

    /**
     * Applies privacy settings, then initializes and starts GDT; the outcome reaches the mediation
     * layer through callInitSuccess or callInitFail, either later from the start listener or at
     * once on an empty app id or a throwable.
     */
    @Override
    public void initializeADN(Context context, Map<String, Object> extraMap) {
        try {
            boolean canUsePersonal = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
            LogFactory.getDebugger().d(TAG, () -> "setSupportPersonalized: " + canUsePersonal);
            // GDT's personalized state is set to 0 when personalized ads are on and to 1 when they
            // are off.
            GlobalSetting.setPersonalizedState(canUsePersonal ? 0 : 1);

            final String appId = (String) extraMap.get("appId");
            LogFactory.getDebugger().d(TAG, () -> "initializeADN Start ");

            // A missing or empty appId fails init before GDT is touched, adding a note to the
            // message that the channel app id is empty.
            if (TextUtils.isEmpty(appId)) {
                TBError error = TBError.ERROR_ADN_INIT.copy();
                error.setMessage(error.getMessage() + "; 渠道AppId为空");
                callInitFail(error.getErrorCode(), error.getMessage());
                return;
            }


            WMAdConfig config = WindMillAd.sharedAds().getAdConfig();
            if (config != null && config.getCustomController() != null) {
                controller = config.getCustomController();
            }

            // Without a controller, neither the read-permission map nor the app-install setting is
            // changed.
            if (controller != null) {
                Map<String, Boolean> localMap = new HashMap<>();
                localMap.put("mac_address", false);
                // android_id enters the map, as false, only when the controller forbids it;
                // otherwise the key is absent.
                if (!controller.isCanUseAndroidId()) {
                    localMap.put("android_id", false);
                }
                localMap.put("ssid", false);
                localMap.put("bssid", false);
                localMap.put("wipaddr", false);
                localMap.put("mipaddr", false);

                // cell_id is denied when personalization is off or location is forbidden, so
                // personalization on with location false still denies it.
                if (!canUsePersonal || !controller.isCanUseLocation()) {
                    localMap.put("cell_id", false);
                }
                localMap.put("device_id", false);
                localMap.put("netop", false);
                GlobalSetting.setAgreeReadPrivacyInfo(localMap);

                // App-install collection is only ever switched off here, never explicitly on.
                if (!canUsePersonal || !controller.isCanUseAppList()) {
                    GlobalSetting.setEnableCollectAppInstallStatus(false);
                }
            }

            // callInitBefore runs before GDT init; initWithoutStart registers the app id, and
            // start then begins the SDK, whose listener delivers the final result.
            callInitBefore(null);
            GDTAdSdk.initWithoutStart(context, appId);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartFailed(Exception e) {
                    LogFactory.getLogger().i(TAG, () -> "onStartFailed:" + e.getMessage());
                    TBError error = TBError.ERROR_ADN_INIT.copy();
                    // Appends the exception message to the base init error message.
                    error.setMessage(new StringBuilder(error.getMessage()).append(String.format("; 渠道初始化报错: %s", e.getMessage())).toString());
                    callInitFail(error.getErrorCode(), error.getMessage());
                }

                @Override
                public void onStartSuccess() {
                    LogFactory.getLogger().i(TAG, () -> " onStartSuccess");
                    callInitSuccess();
                }
            });

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // Any throwable, including a ClassCastException when appId is not a String, becomes an
            // init failure carrying the throwable's message as the internal message.
            TBError error = TBError.ERROR_ADN_INIT.copy();
            error.setMessage(error.getMessage() + "; 渠道初始化崩溃异常");
            error.setInternalMsg(throwable.getMessage());
            callInitFail(error.getErrorCode(), error.getMessage());
        }
    }

    /*
     * 媒体调用隐私协议变化时的回调
     */
    @Override
    public void notifyPrivacyStatusChange() {
        // Unlike initializeADN, every key is written with an explicit value, so both granted and
        // revoked permissions take effect.
        try {
            boolean canUsePersonal = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
            LogFactory.getDebugger().d(TAG, () -> "notifyPrivacyStatusChange setSupportPersonalized: " + canUsePersonal);

            WMAdConfig config = WindMillAd.sharedAds().getAdConfig();
            if (config != null && config.getCustomController() != null) {
                controller = config.getCustomController();
            }

            if (controller != null) {
                Map<String, Boolean> localMap = new HashMap<>();
                localMap.put("mac_address", false);
                // android_id follows the controller directly here, true or false.
                localMap.put("android_id", controller.isCanUseAndroidId());
                localMap.put("ssid", false);
                localMap.put("bssid", false);
                localMap.put("wipaddr", false);
                localMap.put("mipaddr", false);
                localMap.put("cell_id", canUsePersonal && controller.isCanUseLocation());
                localMap.put("device_id", false);
                localMap.put("netop", false);
                GlobalSetting.setAgreeReadPrivacyInfo(localMap);
                // App-install collection is enabled only when personalization is on and the
                // controller allows the app list, and is disabled otherwise.
                GlobalSetting.setEnableCollectAppInstallStatus(canUsePersonal && controller.isCanUseAppList());
            }
            // Re-reads the personalization flag and uses the same mapping as init, 0 for on and 1
            // for off; this runs even without a controller.
            GlobalSetting.setPersonalizedState(!WindMillAd.sharedAds().isPersonalizedAdvertisingOn() ? 1 : 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shared listener that the format adapters attach when the load asks for a download dialog; it
     * builds a GdtDownloadDialog from the info URL and hands it GDT's callback.
     */
    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack downloadConfirmCallBack) {
            try {
                GdtDownloadDialog dialog = new GdtDownloadDialog(activity, infoUrl, downloadConfirmCallBack);
                // When bit 0x100 of scenes is set, the dialog also gets the install tip.
                if ((scenes & 0x100) != 0) {
                    dialog.setInstallTip();
                }
                dialog.show();
            } catch (Throwable e) {
                // Failures to build or show the dialog are only logged.
                LogFactory.getLogger().e(TAG, () -> "show DownloadApkConfirmDialogWebView fail: " + e);
            }

        }
    };

    /**
     * Builds the bid token from GDT's buyer id and the SDK info for this placement; returns null
     * if either is empty or any exception occurs, so callers get either both keys or null.
     */
    public static Map<String, String> getBiddingToken(Context context, Map<String, Object> serverParameterMap, Map<String, Object> localExtra) {
        try {
            String placementId = (String) localExtra.get("placementId");
            String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(null);
            String sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(placementId);
            if (TextUtils.isEmpty(buyerId) || TextUtils.isEmpty(sdkInfo)) {
                return null;
            }
            Map<String, String> token = new HashMap<>();
            token.put(BUYER_ID, buyerId);
            token.put(SDK_INFO, sdkInfo);
            return token;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends a win or a loss to a native ad only while the adapter is ready; with null ad data it
     * logs and returns without notifying.
     */
    public static void notifyNativeBiddingResult(WMBidResult winResult, NativeUnifiedADData nativeUnifiedADData, WMCustomBaseAdapter adapter) {
        try {
            if (adapter.isReady()) {
                Map winInfo = notifyMap(winResult, adapter);
                if (nativeUnifiedADData == null) {
                    LogFactory.getLogger().d(TAG, () -> "notifyNativeResult NativeUnifiedADData is null");
                    return;
                }
                LogFactory.getLogger().d(TAG, () -> "notifyBiddingResult map: " + winInfo);
                if (winResult.isWin) {
                    nativeUnifiedADData.sendWinNotification(winInfo);
                } else {
                    nativeUnifiedADData.sendLossNotification(winInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wins are sent whatever the adapter's readiness; losses are sent only when the adapter is
     * ready.
     */
    public static void notifyBiddingResult(WMBidResult winResult, LiteAbstractAD nativeUnifiedADData, WMCustomBaseAdapter adapter) {
        try {
            LogFactory.getLogger().i(TAG, () -> "notifyBiddingResult: " + winResult.isWin + ":" + winResult.winEcpm);

            if (winResult.isWin) {
                Map winInfo = notifyMap(winResult, adapter);
                LogFactory.getLogger().d(TAG, () -> "notifyBiddingResult map: " + winInfo);
                nativeUnifiedADData.sendWinNotification(winInfo);
            } else {
                if (adapter.isReady()) {
                    Map winInfo = notifyMap(winResult, adapter);
                    LogFactory.getLogger().d(TAG, () -> "notifyBiddingResult  map: " + winInfo);
                    if (winResult.isWin) {
                        nativeUnifiedADData.sendWinNotification(winInfo);
                    } else {
                        nativeUnifiedADData.sendLossNotification(winInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Casting is valid because castBiddingInfo always builds a HashMap.
     */
    public static HashMap<String, Object> notifyMap(WMBidResult winResult, WMCustomBaseAdapter adapter) {
        return (HashMap<String, Object>) castBiddingInfo(winResult);
    }


    /**
     * Win maps hold expectCostPrice and highestLossPrice; loss maps hold winPrice, an optional
     * lossReason and adnId.
     */
    public static Map<String, Object> castBiddingInfo(WMBidResult win) {
        Map<String, Object> map = new HashMap<>();
        if (win.isWin) {
            map.put("expectCostPrice", win.winEcpm);
            map.put("highestLossPrice", win.lossEcpm);
            // A loss price above the win price is replaced by 0: win "10" with loss "12" yields
            // highestLossPrice 0, while "10" with "8" keeps "8".
            if (NumberUtils.parseDouble(win.lossEcpm) > NumberUtils.parseDouble(win.winEcpm)) {
                map.put("highestLossPrice", 0);
            }
        } else {
            map.put("winPrice", win.winEcpm);
            // -1 marks an unmapped reason, and lossReason is then left out, as for a null
            // loseReason or a value not in the switch.
            int reason = -1;
            if (win.loseReason != null) {
                switch (win.loseReason) {
                    case BID_FAIL:
                        reason = 1;
                        break;
                    case NO_FILL:
                        reason = 2;
                        break;
                    case LOW_FLOOR_PRICE:
                    // LOW_FLOOR_PRICE and OTHER share the same code.
                    case OTHER:
                        reason = 10001;
                        break;
                    case TIMEOUT:
                        reason = 101;
                        break;
                }
            }
            if (reason != -1) {
                map.put("lossReason", reason);
            }
            // adnId comes from WMBidResult.getBidType with 16 and the winning bid type.
            map.put("adnId", WMBidResult.getBidType(16, win.bidType));
        }
        return map;
    }

    /**
     * Returns the digits after the detail-code label, allowing spaces after the colon, so a
     * message ending "详细码： 123" gives "123"; with no match, an empty message or an exception it
     * returns "".
     */
    public static String getDetailCode(String msg) {
        String code = "";
        try {
            if (!TextUtils.isEmpty(msg)) {
                Pattern pattern = Pattern.compile("详细码：[\\ ]*(\\d+)");
                Matcher matcher = pattern.matcher(msg);
                if (matcher.find()) {
                    code = matcher.group(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Copies request_id into a new map, using "" when it is missing or not a String; a null input
     * returns null.
     */
    public static Map<String, Object> getRequestId(Map<String, Object> mediaExtraOption) {
        if (mediaExtraOption != null) {
            Map<String, Object> mediaExtra = new HashMap<>();
            Object o = mediaExtraOption.get("request_id");
            String requestId = o instanceof String ? String.valueOf(o) : "";
            mediaExtra.put("request_id", requestId);
            return mediaExtra;
        }
        return null;
    }
}
