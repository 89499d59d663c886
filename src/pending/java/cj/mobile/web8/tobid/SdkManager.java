/*
 * Starts the underlying ad SDK once per process and copies the mediation framework's debug and
 * privacy settings into the static fields of WMTBAdapterConstant. init2 checks the token and key,
 * stores them, calls applyController, then builds WMAdSdk with a private controller that reads
 * those fields each time the SDK asks. The static initialized flag turns true only in the SDK's
 * success callback. WMSplashLoader reads it through isInitialized to decide whether to load at
 * once or to call init2 first with the stored token and key.
 */
package cj.mobile.web8.tobid;

import android.content.Context;
import android.text.TextUtils;

import cj.mobile.web8.appsdkdex.WMAdSdk;
import cj.mobile.web8.appsdkdex.WMCustomPrivateController;
import cj.mobile.web8.common.bean.WMLocation;
import cj.mobile.web8.tobid.constant.WMTBAdapterConstant;
import cj.mobile.web8.tobid.utils.AdapterLogUtils;

import com.velrilio.sdk.WMCustomController;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.base.TBError;

public class SdkManager {
    public static final String TAG = "tbwb";
    public static String getTag(){
        return TAG;
    }
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile SdkManager instance;
    /**
     * Only the SDK's onSuccess callback in init2 sets this, and nothing in this class resets it,
     * so after a failed init it stays false and the next load retries init2.
     */
    public static boolean initialized;
    public static SdkManager getInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }
    private SdkManager() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Every failure is reported through adi.onFail, including empty credentials and any Throwable
     * during setup; success comes later from the SDK's callback. A null adi only suppresses the
     * callbacks.
     */
    public void init2(Context context, String appToken, String appKey, final WMCustomController wmCustomController, final WMAdSdk.IInitCallback adi) {
        try {
            AdapterLogUtils.release_d(TAG, StringDecryptor.decrypt("xn!beo!joju///"));
            // An empty token returns before anything is stored, so any earlier appToken and appKey
            // stay as they were.
            if (TextUtils.isEmpty(appToken)) {
                AdapterLogUtils.e(TAG, TBError.ERROR_ADN_INIT.getMessage());
                if (adi != null) {
                    adi.onFail(TBError.ERROR_ADN_INIT.getMessage());
                }
                return;
            }
            if (TextUtils.isEmpty(appKey)){
                AdapterLogUtils.e(TAG, StringDecryptor.decrypt("TEL\u625e\u6a0c\u6357\u6972\u9d66-\u7901\u7826\u625e\u6a0c\u6357\u6403\u75b1-bqjLfz\u8b8a"));
                if (adi != null) {
                    adi.onFail(StringDecryptor.decrypt("TEL\u625e\u6a0c\u6357\u6972\u9d66-\u7901\u7826\u625e\u6a0c\u6357\u6403\u75b1-bqjLfz\u8b8a"));
                }
                return;
            }
            // Stored before building so that WMSplashLoader.loadSplashAd can call init2 again with
            // the same credentials while initialization has not succeeded.
            WMTBAdapterConstant.appToken = appToken;
            WMTBAdapterConstant.appKey = appKey;
            // Has to run before the builder is set up, because debug and enablePersonalized below
            // are read from the fields it refreshes. With a null controller it only logs, and the
            // earlier values are used.
            applyController(wmCustomController);
            WMAdSdk.Builder builder = new WMAdSdk.Builder().setToken(WMTBAdapterConstant.appToken).setkey(WMTBAdapterConstant.appKey);
            // The WX app id comes from a fixed encoded constant and is set only when that decodes
            // to a non-empty string.
            if (!TextUtils.isEmpty(StringDecryptor.decrypt("xy`bqq`je"))){
                builder.setWXAppId(StringDecryptor.decrypt("xy`bqq`je"));
            }
            builder.debug(WMTBAdapterConstant.debug);
            builder.enableCrashHandle(true);
            builder.enableHiddenApiExemptions(true);
            builder.enablePersonalized(WMTBAdapterConstant.enablePersonalized);
            // Each getter reads its static field at call time, so later writes by applyController
            // take effect without rebuilding. Fields applyController never writes, such as phone
            // state or IMEI, return whatever WMTBAdapterConstant already holds.
            builder.setPrivateController(new WMCustomPrivateController() {
                @Override
                public boolean isCanUseLocation() {
                    return WMTBAdapterConstant.isCanUseLocation;
                }

                @Override
                public boolean isCanUsePhoneState() {
                    return WMTBAdapterConstant.isCanUsePhoneState;
                }

                @Override
                public boolean isCanUseOaid() {
                    return WMTBAdapterConstant.isCanUseOaid;
                }

                @Override
                public boolean isCanUseBootId() {
                    return WMTBAdapterConstant.isCanUseBootId;
                }

                @Override
                public boolean isCanUseInstallPackages() {
                    return WMTBAdapterConstant.isCanUseInstallPackages;
                }

                @Override
                public boolean isCanUseWifiState() {
                    return WMTBAdapterConstant.isCanUseWifiState;
                }

                @Override
                public boolean isCanUseNetworkState() {
                    return WMTBAdapterConstant.isCanUseNetworkState;
                }

                @Override
                public boolean isCanUseWriteExternal() {
                    return WMTBAdapterConstant.isCanUseWriteExternal;
                }

                @Override
                public boolean isCanUseAppList() {
                    return WMTBAdapterConstant.isCanUseAppList;
                }

                @Override
                public boolean isCanUsePermissionRecordAudio() {
                    return WMTBAdapterConstant.isCanUsePermissionRecordAudio;
                }

                @Override
                public String getDevImei() {
                    return WMTBAdapterConstant.devImei;
                }

                @Override
                public String getDevOaid() {
                    return WMTBAdapterConstant.devOaid;
                }

                @Override
                public String getDevMacAddress() {
                    return WMTBAdapterConstant.devMacAddress;
                }

                @Override
                public WMLocation getLocation() {
                    return WMTBAdapterConstant.wmLocation;
                }
            });
            // Both outcomes are forwarded to adi from inside these callbacks; on failure the SDK's
            // message is appended to an encoded prefix.
            builder.build(context).init(new WMAdSdk.IInitCallback() {
                @Override
                public void onSuccess() {
                    AdapterLogUtils.release_d(getTag(), StringDecryptor.decrypt("xn!beo!joju!tvddftt\""));
                    initialized = true;
                    if (adi != null) {
                        adi.onSuccess();
                    }
                }

                @Override
                public void onFail(String message) {
                    AdapterLogUtils.e(getTag(), StringDecryptor.decrypt("xn!beo!joju!poGbjm-") + message);
                    if (adi != null) {
                        adi.onFail(StringDecryptor.decrypt("xn!beo!joju!poGbjm-") + message);
                    }
                }
            });
        }catch (Throwable e){
            // Catches Throwable, so errors such as a missing class while building are also turned
            // into an onFail call instead of reaching the caller.
            AdapterLogUtils.e(TAG, StringDecryptor.decrypt("xn!beo!joju!gbjm-") + e);
            if (adi != null) {
                adi.onFail(StringDecryptor.decrypt("xn!beo!joju!gbjm-")+e);
            }
        }
    }

    /**
     * Fills WMTBAdapterConstant from the framework-wide WindMillAd instance and from the given
     * controller. From the controller it takes only the location, external write, app list, record
     * audio and OAID flags plus devOaid; the phone state, boot id, install packages, Wi-Fi,
     * network, IMEI and MAC fields are left untouched.
     */
    public final void applyController(WMCustomController controller){
        if(controller != null){
            try {
                // An empty WX open app id keeps the stored wxAppId instead of clearing it.
                String appId = WindMillAd.sharedAds().getWxOpenAppId();
                if (!TextUtils.isEmpty(appId)){
                    WMTBAdapterConstant.wxAppId = appId;
                }
                // The assignments run in order inside one try, so if a later getter throws, the
                // earlier fields are already updated and the rest keep their old values.
                WMTBAdapterConstant.debug = WindMillAd.sharedAds().isDebugEnable();
                WMTBAdapterConstant.enablePersonalized = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
                WMTBAdapterConstant.isCanUseLocation = controller.isCanUseLocation();
                WMTBAdapterConstant.isCanUseWriteExternal = controller.isCanUseWriteExternal();
                WMTBAdapterConstant.isCanUseAppList = controller.isCanUseAppList();
                WMTBAdapterConstant.isCanUsePermissionRecordAudio = controller.isCanUsePermissionRecordAudio();
                WMTBAdapterConstant.devOaid = controller.getDevOaid();
                WMTBAdapterConstant.isCanUseOaid = controller.isCanUseOaid();
                // The location is copied field by field into a new WMLocation; a null location
                // keeps any location stored by an earlier call.
                if(controller.getLocation() != null){
                    WMLocation wmLocation = new WMLocation();
                    wmLocation.setLongitude(controller.getLocation().getLongitude());
                    wmLocation.setLatitude(controller.getLocation().getLatitude());
                    wmLocation.setAccuracy(controller.getLocation().getAccuracy());
                    WMTBAdapterConstant.wmLocation = wmLocation;
                }
                AdapterLogUtils.d(TAG, StringDecryptor.decrypt("efcvh>")+ WMTBAdapterConstant.debug);
                // The full dump is logged only when SDK debug or the adapter's showLog switch is
                // on; the key and token print as three asterisks, or empty when absent.
                if(WMTBAdapterConstant.debug || AdapterLogUtils.showLog){
                    // Credentials are masked in the log output
                    AdapterLogUtils.i(TAG, StringDecryptor.decrypt("bqqLfz>") + (TextUtils.isEmpty(WMTBAdapterConstant.appKey) ? "" : "***"));
                    AdapterLogUtils.i(TAG, StringDecryptor.decrypt("bqqUplfo>") + (TextUtils.isEmpty(WMTBAdapterConstant.appToken) ? "" : "***"));
                    AdapterLogUtils.i(TAG, StringDecryptor.decrypt("xyBqqJe>") + WMTBAdapterConstant.wxAppId);
                    AdapterLogUtils.i(TAG, StringDecryptor.decrypt("fobcmfQfstpobmj{fe>")+ WMTBAdapterConstant.enablePersonalized);
                    AdapterLogUtils.i(TAG, StringDecryptor.decrypt("jtDboVtfMpdbujpo>") + WMTBAdapterConstant.isCanUseLocation);
                    AdapterLogUtils.i(TAG, StringDecryptor.decrypt("jtDboVtfQipofTubuf>") + WMTBAdapterConstant.isCanUsePhoneState);
                    AdapterLogUtils.i(TAG, StringDecryptor.decrypt("jtDboVtfPbje>") + WMTBAdapterConstant.isCanUseOaid);
                    AdapterLogUtils.i(TAG, StringDecryptor.decrypt("jtDboVtfCppuJe>") + WMTBAdapterConstant.isCanUseBootId);
                    AdapterLogUtils.i(TAG, StringDecryptor.decrypt("jtDboVtfJotubmmQbdlbhft>") + WMTBAdapterConstant.isCanUseInstallPackages);
                    AdapterLogUtils.i(TAG, StringDecryptor.decrypt("jtDboVtfXjgjTubuf>") + WMTBAdapterConstant.isCanUseWifiState);
                    AdapterLogUtils.i(TAG, StringDecryptor.decrypt("jtDboVtfOfuxpslTubuf>") + WMTBAdapterConstant.isCanUseNetworkState);
                    AdapterLogUtils.i(TAG, StringDecryptor.decrypt("jtDboVtfXsjufFyufsobm>") + WMTBAdapterConstant.isCanUseWriteExternal);
                    AdapterLogUtils.i(TAG, StringDecryptor.decrypt("jtDboVtfBqqMjtu>") + WMTBAdapterConstant.isCanUseAppList);
                    AdapterLogUtils.i(TAG, StringDecryptor.decrypt("jtDboVtfQfsnjttjpoSfdpseBvejp>") + WMTBAdapterConstant.isCanUsePermissionRecordAudio);
                    AdapterLogUtils.i(TAG, StringDecryptor.decrypt("efwJnfj>") + WMTBAdapterConstant.devImei);
                    AdapterLogUtils.i(TAG, StringDecryptor.decrypt("efwPbje>") + WMTBAdapterConstant.devOaid);
                    AdapterLogUtils.i(TAG, StringDecryptor.decrypt("efwNbdBeesftt>") + WMTBAdapterConstant.devMacAddress);
                    AdapterLogUtils.i(TAG, StringDecryptor.decrypt("xnMpdbujpo>")+ WMTBAdapterConstant.wmLocation);
                }
            }catch (Throwable e){
                // A failure here is only a warning, so init2 goes on building with whatever values
                // were set.
                AdapterLogUtils.w(TAG,StringDecryptor.decrypt("TEL\u625e\u6a0c\u6357\u6403\u75b1\u9a24\u77d1\u6972\u9d66-")+e);
            }
        }else{
            // A null controller changes nothing and only logs. WMSplashLoader passes null when it
            // retries init.
            AdapterLogUtils.w(TAG, StringDecryptor.decrypt("XNDvtupnDpouspmmfs\u5e7b\u8abb"));
        }
    }
}
