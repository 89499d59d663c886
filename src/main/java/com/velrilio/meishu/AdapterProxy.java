/*
 * Initializes the Meishu ad SDK for the mediation layer. initializeADN reads the app id from the
 * given params and builds an MSAdConfig with the debug flag, user id, wx open app id and a privacy
 * controller. It lets callInitBefore adjust the builder, then calls AdSdk.init and reports success
 * or failure. The privacy controller answers the SDK's device-data questions from the host's
 * WMCustomController when one is configured, and from the SDK defaults otherwise. Location and
 * installed-package access also depend on the global personalized-advertising switch. The other
 * methods report the adapter and network SDK versions.
 */
package com.velrilio.meishu;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.MSAdConfig;
import com.velrilio.sdk.WMAdConfig;
import com.velrilio.sdk.WMCustomController;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

public class AdapterProxy extends WMCustomAdapterProxy {
    private static final String TAG = "meishu.AdapterProxy";
    /**
     * Host privacy controller from the global ad config; it is assigned only when one is present,
     * so a value from an earlier initialization stays if a later config has none.
     */
    private WMCustomController controller;

    @Override
    public void initializeADN(Context context, Map<String, Object> params) {
        try {
            // A missing or empty appId fails initialization before any SDK setup.
            String appId = (String) params.get("appId");
            String wxOpenAppId = WindMillAd.sharedAds().getWxOpenAppId();

            LogFactory.getDebugger().d(TAG, () -> "initializeADN Start ");
            if (TextUtils.isEmpty(appId)) {
                TBError error = TBError.ERROR_ADN_INIT.copy();
                error.setMessage(error.getMessage() + "; 渠道AppId为空");
                callInitFail(error.getErrorCode(), error.getMessage());
                return;
            }
            MSAdConfig.Builder builder;
            WMAdConfig adConfig = WindMillAd.sharedAds().getAdConfig();
            if (adConfig != null && adConfig.getCustomController() != null){
                controller = adConfig.getCustomController();
            }
            // OAID stays enabled unless a controller exists and refuses it; mediation use is off
            // and downloadConfirm is fixed at 1.
            builder = new MSAdConfig.Builder()
                    .enableDebug(WindMillAd.sharedAds().isDebugEnable())
                    .userId(WindMillAd.sharedAds().getUserId())
                    .setWxAppid(wxOpenAppId)
                    .setUseMediation(false)
                    .enableOaid(controller==null || controller.isCanUseOaid())
                    .downloadConfirm(1)
                    .customController(new MSAdConfig.CustomController(){
                        // Phone-state and wifi-state access are always refused, whatever the
                        // controller says.
                        @Override
                        public boolean isCanUsePhoneState() {
                            return false;
                        }

                        @Override
                        public boolean isCanUseWifiState() {
                            return false;
                        }

                        // Android id, OAID, record-audio and storage answers come from the
                        // controller when there is one, and from the SDK's own default otherwise.
                        @Override
                        public String getAndroidId() {
                            if (controller!=null){
                                return controller.getAndroidId();
                            }else {
                                return super.getAndroidId();
                            }
                        }

                        @Override
                        public boolean isCanUseAndroidId() {
                            if (controller!=null){
                                return controller.isCanUseAndroidId();
                            }else {
                                return super.isCanUseAndroidId();
                            }
                        }

                        @Override
                        public String getOaid() {
                            if (controller!=null){
                                return controller.getDevOaid();
                            }else {
                                return super.getOaid();
                            }
                        }

                        // Location use requires personalized advertising to be on; only then do
                        // the controller or the default decide.
                        @Override
                        public boolean isCanUseLocation() {
                            boolean supportPersonalized = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
                            LogFactory.getDebugger().d(TAG, () -> "isCanUseLocation setSupportPersonalized: "+ supportPersonalized);
                            if (!supportPersonalized) {
                                return false;
                            }
                            if (controller!=null){
                                return controller.isCanUseLocation();
                            }else {
                                return super.isCanUseLocation();
                            }
                        }

                        @Override
                        public Location getLocation() {
                            boolean supportPersonalized = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
                            LogFactory.getDebugger().d(TAG, () -> "getLocation setSupportPersonalized: "+ supportPersonalized);
                            if (!supportPersonalized) {
                                return super.getLocation();
                            }
                            if (controller!=null){
                                return controller.getLocation();
                            }else {
                                return super.getLocation();
                            }
                        }

                        @Override
                        public boolean isCanUsePermissionRecordAudio() {
                            if (controller!=null){
                                return controller.isCanUsePermissionRecordAudio();
                            }else {
                                return super.isCanUsePermissionRecordAudio();
                            }
                        }

                        // Installed-package reading is refused when personalization is off, and
                        // otherwise follows the controller's app-list permission.
                        @Override
                        public boolean canReadInstalledPackages() {
                            boolean supportPersonalized = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
                            LogFactory.getDebugger().d(TAG, () -> "canReadInstalledPackages setSupportPersonalized: "+ supportPersonalized);
                            if (!supportPersonalized) {
                                return false;
                            }
                            if (controller!=null){
                                return controller.isCanUseAppList();
                            }else {
                                return super.canReadInstalledPackages();
                            }
                        }

                        @Override
                        public boolean canUseStoragePermission() {
                            if (controller!=null){
                                return controller.isCanUseWriteExternal();
                            }else {
                                return super.canUseStoragePermission();
                            }
                        }
                    });
            // callInitBefore runs before appId is set and the config is built, so hooks can change
            // builder options; appId is applied afterwards.
            callInitBefore(builder);
            AdSdk.init(context, builder
                    .appId(appId)
                    .build());
            // Success is reported as soon as AdSdk.init returns; no SDK callback is awaited.
            callInitSuccess();
        } catch (Throwable e) {
            e.printStackTrace();
            TBError error = TBError.ERROR_ADN_INIT.copy();
            error.setMessage(error.getMessage() + "; 渠道初始化崩溃异常");
            error.setInternalMsg(e.getMessage());
            callInitFail(error.getErrorCode(), error.getMessage());
        }
    }


    /**
     * Nothing is forwarded here; the controller callbacks read the personalization setting and
     * controller answers afresh each time the SDK asks.
     */
    @Override
    public void notifyPrivacyStatusChange() {
    }

    @Override
    public int getAdapterSdkVersion() {
        // Fixed adapter version reported to the mediation layer.
        return 50000;
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    @Override
    public String getNetworkSdkVersion() {
        // Version name reported by the Meishu SDK itself.
        return AdSdk.getVersionName();
    }


}
