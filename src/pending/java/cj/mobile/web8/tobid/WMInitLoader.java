/*
 * Initializes the ad network when the host mediation SDK asks for it and reports the outcome back
 * through callInitSuccess or callInitFail. initializeADN reads a config string from the extra map.
 * If it is on the UI thread, it hands the rest of the work to the thread pool. doInitializeADN
 * parses that string as JSON to get two credentials, and initWMSDK passes them to SdkManager.init2
 * together with the host's custom controller, if the host set one. Exceptions thrown along the way
 * are reported with code 90000, while a failure that the SDK reports asynchronously uses the
 * ERROR_ADN_INIT code.
 */
package cj.mobile.web8.tobid;

import android.content.Context;

import cj.mobile.web8.appsdkdex.WMAdSdk;
import cj.mobile.web8.common.utils.ThreadUtils;
import cj.mobile.web8.tobid.constant.WMTBAdapterConstant;
import cj.mobile.web8.tobid.utils.AdapterLogUtils;

import com.velrilio.sdk.WMAdConfig;
import com.velrilio.sdk.WMCustomController;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

import org.json.JSONObject;

public class WMInitLoader extends WMCustomAdapterProxy {
    public static final String TAG = "WMInitLoader";

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        // Reports version 2 of the host's custom adapter interface back to the host.
        return 2;
    }

    @Override
    public String getNetworkSdkVersion() {
        return WMTBAdapterConstant.NETWORK_SDK_VERSION;
    }

    /**
     * Left empty, so a privacy status change has no effect here.
     */
    @Override
    public void notifyPrivacyStatusChange() {
    }

    @Override
    public void initializeADN(final Context context, final Map<String, Object> serviceExtraMap) {
        // The cast assumes the entry is a String, and it runs before any thread switch, so it
        // happens on the caller's thread.
        final String config = (String) serviceExtraMap.get(StringDecryptor.decrypt("dvtupn`jogp"));
        AdapterLogUtils.release_d(TAG, StringDecryptor.decrypt("jojujbmj{fBEO-") + Thread.currentThread().getName() + StringDecryptor.decrypt("-") + WindMillAd.sharedAds().getSdkVersion());
        boolean isUIThread = ThreadUtils.isUIThread(StringDecryptor.decrypt("jojujbmj{fBEO"));
        // On the UI thread, the JSON parsing and the SDK init run on the thread pool instead. On
        // any other thread they run directly, and this method returns only after init2 has been
        // called.
        if (isUIThread) {
            ThreadUtils.runOnThreadPool(new Runnable() {
                @Override
                public void run() {
                    doInitializeADN(context, config);
                }
            });
        } else {
            doInitializeADN(context, config);
        }
    }

    public void doInitializeADN(Context context, String config) {
        try {
            // Called before any parsing, so even a config that fails to parse is reported only
            // after this call.
            callInitBefore(this);
            String appToken = "";
            String appKey = "";
            // 初始化日志
            AdapterLogUtils.initLog(context);
            // A parse error is caught below and reported with code 90000. optString returns an
            // empty string for a missing key, so missing credentials reach init2 as empty strings
            // rather than failing here.
            JSONObject jsonObject = new JSONObject(config);
            appToken = jsonObject.optString(StringDecryptor.decrypt("bqqJe"));
            appKey = jsonObject.optString(StringDecryptor.decrypt("bqjLfz"));
            AdapterLogUtils.d(TAG, StringDecryptor.decrypt("jojujbmj{fBEO;") + appToken + StringDecryptor.decrypt("-") + appKey);
            initWMSDK(context, appToken, appKey);
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringDecryptor.decrypt("xn!beo!joju!gbjm-") + e);
            callInitFail(90000, StringDecryptor.decrypt("xn!beo!joju!gbjm-") + e.getMessage());
        }
    }

    public void initWMSDK(final Context context, String appToken, String appKey) {
        try {
            // The custom controller is forwarded only when both the host config and its controller
            // exist. In every other case init2 receives null.
            WMAdConfig wmAdConfig = WindMillAd.sharedAds().getAdConfig();
            WMCustomController customController = null;
            if (wmAdConfig != null && wmAdConfig.getCustomController() != null) {
                customController = wmAdConfig.getCustomController();
            }
            // Success and SDK-side failure come back through this callback, possibly later. Only
            // exceptions thrown synchronously by init2 reach the catch below.
            SdkManager.getInstance().init2(context, appToken, appKey, customController, new WMAdSdk.IInitCallback() {
                @Override
                public void onSuccess() {
                    callInitSuccess();
                }

                @Override
                public void onFail(String error) {
                    AdapterLogUtils.e(TAG, error);
                    callInitFail(TBError.ERROR_ADN_INIT.getErrorCode(), error);
                }
            });
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringDecryptor.decrypt("xn!beo!joju!gbjm-") + e);
            callInitFail(90000, StringDecryptor.decrypt("xn!beo!joju!gbjm-") + e);
        }
    }

}
