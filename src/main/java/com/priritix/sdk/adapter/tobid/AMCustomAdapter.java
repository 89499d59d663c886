/*
 * Initializes the AM SDK as a custom network inside the velrilio mediation SDK. On init it reads
 * the mediation's privacy controller, optionally starts the GDT SDK when the config carries an app
 * id, then calls AMSdk.init with a controller that defers privacy decisions to the mediation
 * controller where one exists and to AM's defaults otherwise. The AM init result is reported back
 * through callInitSuccess or callInitFail.
 */
package com.priritix.sdk.adapter.tobid;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.text.TextUtils;

import com.priritix.sdk.client.AMAdConfig;
import com.priritix.sdk.client.AMCustomController;
import com.priritix.sdk.client.AMError;
import com.priritix.sdk.client.AMSdk;
import com.qq.e.comm.managers.GDTAdSdk;
import com.velrilio.sdk.WMAdConfig;
import com.velrilio.sdk.WMCustomController;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;

import java.util.List;
import java.util.Map;

public class AMCustomAdapter extends WMCustomAdapterProxy {
    private static final String TAG = "AMCustomInitTAG";
    /**
     * Set during initializeADN and read each time an AM privacy check runs, so it stays null when
     * the mediation has no ad config.
     */
    private WMCustomController wmCustomController;
    @Override
    public int baseOnToBidCustomAdapterVersion() {
        // Fixed adapter-version value returned to the mediation; it is not derived from any SDK.
        return 2510;
    }

    @Override
    public String getNetworkSdkVersion() {
        return AMSdk.getSDKVersion();
    }

    @Override
    public void initializeADN(Context context, Map<String, Object> config) {
        TDLogUtils.i(TAG,"---init ADN enter---");
        // When the mediation's ad config is null the field keeps whatever value it had before, so
        // privacy checks fall back to AM defaults only if it was never set.
        WMAdConfig wmAdConfig = WindMillAd.sharedAds().getAdConfig();
        if (wmAdConfig != null) {
            wmCustomController = wmAdConfig.getCustomController();
        }
        // Signals the mediation that initialization has begun, before any SDK is touched.
        callInitBefore(null);
        if (config != null) {
            // The GDT app id comes from the custom config under the key a_gdt; when absent or
            // empty, GDT setup is skipped and AM init still proceeds.
            String gdtAppId = AMToBidGlobal.getCustomString(config,"a_gdt");
            if (!TextUtils.isEmpty(gdtAppId)) {
                TDLogUtils.i(TAG, "---init GDT appID---" + gdtAppId);
                GDTAdSdk.initWithoutStart(context, gdtAppId);
                // The start result is ignored, so a GDT failure does not affect the AM init
                // outcome reported below.
                GDTAdSdk.start(new GDTAdSdk.OnStartListener() {

                    @Override
                    public void onStartSuccess() {
                    }

                    @Override
                    public void onStartFailed(Exception e) {
                    }
                });
            }
        }
        TDLogUtils.i(TAG,"---init AM sdk ---");
        // Runs after the GDT step whatever its outcome; the result reaches the mediation only
        // through the init listener below.
        AMSdk.init(context, new AMAdConfig.Builder().setCustomController(new AMCustomController() {

            // Each override consults wmCustomController at call time: when it is set, its answer
            // is used, and when null, AM's default applies. MAC address, network state, phone
            // state and IMEI always use the defaults.
            @Override
            public boolean canUseAndroidId() {
                if (wmCustomController != null) {
                    return wmCustomController.isCanUseAndroidId();
                }
                return super.canUseAndroidId();
            }

            @Override
            public boolean canUseMacAddress() {
                return super.canUseMacAddress();
            }

            @Override
            public boolean canReadLocation() {
                if (wmCustomController != null) {
                    return wmCustomController.isCanUseLocation();
                }
                return super.canReadLocation();
            }

            @Override
            public boolean canUseNetworkState() {
                return super.canUseNetworkState();
            }

            @Override
            public boolean canUseStoragePermission() {
                if (wmCustomController != null) {
                    return wmCustomController.isCanUseWriteExternal();
                }
                return super.canUseStoragePermission();
            }

            @Override
            public boolean canReadInstalledPackages() {
                if (wmCustomController != null) {
                    return wmCustomController.isCanUseAppList();
                }
                return super.canReadInstalledPackages();
            }

            @Override
            public boolean canUsePhoneState() {
                return super.canUsePhoneState();
            }

            @Override
            public String getDevOaid() {
                if (wmCustomController != null) {
                    return wmCustomController.getDevOaid();
                }
                return super.getDevOaid();
            }

            @Override
            public String getAndroidId() {
                if (wmCustomController != null) {
                    return wmCustomController.getAndroidId();
                }
                return super.getAndroidId();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public String getImei() {
                return super.getImei();
            }

            @Override
            public Location getLocation() {
                if (wmCustomController != null) {
                    return wmCustomController.getLocation();
                }
                return super.getLocation();
            }

            @Override
            public List<PackageInfo> getInstalledPackages() {
                if (wmCustomController != null) {
                    return wmCustomController.getInstalledPackages();
                }
                return super.getInstalledPackages();
            }
        }).build(), new AMSdk.InitListener() {
            @Override
            public void onSuccess() {
                TDLogUtils.i(TAG,"---init AM success ---");
                callInitSuccess();
            }

            @Override
            public void onFailed(AMError amError) {
                // Passes AM's error code and message straight through as the mediation init
                // failure.
                TDLogUtils.i(TAG,"---init AM failed ---" + amError.toString());
                callInitFail(amError.code, amError.msg);
            }
        });
    }

    @Override
    public void notifyPrivacyStatusChange() {

    }

}
