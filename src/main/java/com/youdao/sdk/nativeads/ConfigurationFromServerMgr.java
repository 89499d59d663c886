/*
 * Fetches remote SDK configuration and applies it. pullConfig posts device and app details, and
 * its response listener hands a successful body to parseConfig. parseConfig passes the nested
 * config object to the apply methods, most of which write one value to PreferenceStore. The
 * installed-app rules stay in memory in appInstalledKeys; getInstalledAppsJson later checks them
 * against the device and memoizes each package lookup in installedCache. All callers share these
 * maps through getInstance.
 */
package com.youdao.sdk.nativeads;

import android.text.TextUtils;

import com.youdao.sdk.common.YouDaoAd;
import com.youdao.sdk.common.YoudaoSDK;
import com.youdao.sdk.common.logging.YouDaoLog;
import com.youdao.sdk.other.DeviceInfo;
import com.youdao.sdk.other.HttpResponse;
import com.youdao.sdk.other.HttpUtils;
import com.youdao.sdk.other.PackageUtils;
import com.youdao.sdk.other.PreferenceStore;
import com.youdao.sdk.other.RequestHandler;
import com.youdao.sdk.other.ResponseUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从服务端获取配置文件的类
 */
public class ConfigurationFromServerMgr {
    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which the JVM
     * does lazily and only once.
     */
    public static abstract class InstanceHolder {
        public static final ConfigurationFromServerMgr INSTANCE = new ConfigurationFromServerMgr();

        public static ConfigurationFromServerMgr getInstance() {
            return INSTANCE;
        }
    }

    public static ConfigurationFromServerMgr getInstance() {
        return InstanceHolder.getInstance();
    }
    /**
     * 其他相关逻辑配置属性
     */
    public final Map<String, Set<String>> appInstalledKeys = new HashMap<>();
    /**
     * Nothing in this class clears the cache, so the first answer for a package is reused by later
     * isInstalled calls even if that app is installed or removed meanwhile.
     */
    public final Map<String, Boolean> installedCache = new HashMap<>();

    private ConfigurationFromServerMgr() {

    }

    /**
     * Takes the package set stored under fmt in appInstalledKeys, falling back to the set keyed by
     * the host app's package name when fmt has none or an empty one. Example: fmt maps to {a.b,
     * c.d} and only a.b is installed, so the result is ["a.b"]. With no set or nothing installed,
     * the result is the empty string, not [].
     */
    public String getInstalledAppsJson(String fmt) {
        Set<String> packageKeySet = appInstalledKeys.get(fmt);
        if (packageKeySet == null || packageKeySet.isEmpty()) {
            packageKeySet = getPackageKeys();
        }
        JSONArray jsonArray = new JSONArray();
        if (packageKeySet != null) {
            for (String key : packageKeySet) {
                if (isInstalled(key)) {
                    jsonArray.put(key);
                }
            }
        }
        return jsonArray.length() > 0 ? jsonArray.toString() : "";
    }

    /**
     * Returns null when the config carried no entry for the host package name;
     * getInstalledAppsJson handles that case.
     */
    public final Set<String> getPackageKeys() {
        return appInstalledKeys.get(DeviceInfo.getInstance(YoudaoSDK.getAppContext()).getPackageName());
    }


    /**
     * Checking the cache first means PackageUtils is queried only once per package name while its
     * entry stays.
     */
    public final boolean isInstalled(String key) {
        if (installedCache.containsKey(key)) {
            return Boolean.TRUE.equals(installedCache.get(key));
        }
        boolean installed = PackageUtils.isAppInstalled(key, YoudaoSDK.getAppContext());
        installedCache.put(key, installed);
        return installed;
    }

    /**
     * Expects {"data":{"config":{...}}}; if data or config is missing, the JSONException is logged
     * and nothing is applied. The apply methods read with opt defaults, so a key missing from
     * config writes its default instead of keeping the value stored earlier.
     */
    public final void parseConfig(String config) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(config);
            JSONObject data = json.getJSONObject("data");
            JSONObject configJson = data.getJSONObject("config");

            applyInstalledAppInfo(configJson);
            applySplashTimeout(configJson);
            applySplashShakeAngle(configJson);
            applySplashShakeSpeed(configJson);
            applySplashSlideAngle(configJson);
            applyHotStartTime(configJson);
            applySplashV2Timeout(configJson);
            applyTrackQuickApp(configJson);
            applyMixSplashSlideAngle(configJson);
            applyMixSplashTwistAngle(configJson);

        } catch (JSONException e) {
            YouDaoLog.debug(e.getMessage());
        }
    }

    /**
     * The default of 60 is used when the key is missing or not numeric.
     */
    public final void applyHotStartTime(JSONObject configJson) {
        int hotStartTimeInterval = configJson.optInt("hotStartTime", 60);
        PreferenceStore.setHotStartTime(hotStartTimeInterval);
    }

    /**
     * Each key of needAppInstalledInfo gets the set of strings in its array, and a non-array value
     * gives an empty set. Keys are matched later by getInstalledAppsJson. Existing keys are
     * replaced, and keys absent from this config stay in appInstalledKeys. A missing
     * needAppInstalledInfo object is logged without stopping the other settings.
     */
    public final void applyInstalledAppInfo(JSONObject json) {
        try {
            JSONObject appInfoObject = json.getJSONObject("needAppInstalledInfo");
            Iterator<String> iterator = appInfoObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONArray array = appInfoObject.optJSONArray(key);
                Set<String> packageKeySet = new HashSet<>();
                if (array != null) {
                    for (int i = 0, len = array.length(); i < len; i++) {
                        String value = array.optString(i);
                        packageKeySet.add(value);
                    }
                }
                appInstalledKeys.put(key, packageKeySet);
            }
        } catch (JSONException e) {
            YouDaoLog.debug(e.getMessage());
        }
    }


    public final void applyMixSplashSlideAngle(JSONObject configJson) {
        //0-360°区间
        int tempAngle = configJson.optInt("mixSplashAdSlideAngle", YouDaoAd.getOptions().getDefaultSlideAngle());
        // The clamp to 0..360 also covers the default from options: 400 becomes 360 and -10
        // becomes 0.
        if (tempAngle < 0) {
            tempAngle = 0;
        }
        if (tempAngle > 360) {
            tempAngle = 360;
        }
        PreferenceStore.setMixSplashSlideAngle(tempAngle);
    }

    public final void applyMixSplashTwistAngle(JSONObject config) {
        // Unlike the slide angles, this value is stored without clamping.
        int twistAngle = config.optInt("mixSplashAdTwistAngle", 0);
        PreferenceStore.setMixSplashTwistAngle(twistAngle);
    }

    public final void applySplashShakeAngle(JSONObject config) {
        int shakeAngle = config.optInt("splashAdShakeAngle", 0);
        PreferenceStore.setSplashShakeAngle(shakeAngle);
    }

    public final void applySplashShakeSpeed(JSONObject config) {
        int shakeSpeed = config.optInt("splashAdShakeSpeed", 0);
        PreferenceStore.setSplashShakeSpeed(shakeSpeed);
    }

    public final void applySplashSlideAngle(JSONObject config) {
        //0-360°区间
        int tempAngle = config.optInt("splashAdSlideAngle", YouDaoAd.getOptions().getDefaultSlideAngle());
        // Same 0..360 clamp as the mixed splash slide angle.
        if (tempAngle < 0) {
            tempAngle = 0;
        }
        if (tempAngle > 360) {
            tempAngle = 360;
        }
        PreferenceStore.setSplashSlideAngle(tempAngle);
    }

    public final void applySplashTimeout(JSONObject config) {
        long timeout = config.optLong("appSplashAdTimeout", 0L);
        PreferenceStore.setSplashTimeout(timeout);
    }

    public final void applySplashV2Timeout(JSONObject config) {
        // 默认1100
        int splashV2Timeout = config.optInt("splashV2Timeout", 1100);
        PreferenceStore.setSplashV2Timeout(splashV2Timeout);
    }


    public final void applyTrackQuickApp(JSONObject config) {
        // 是否追踪快应用广告,默认false
        boolean trackQuickApp = config.optBoolean("trackQuickApp", false);
        PreferenceStore.setTrackQuickApp(trackQuickApp);
    }

    /**
     * Sends package name, app version, OS version and SDK version from DeviceInfo, plus the fixed
     * os value, as one JSON body. The listener ignores a null response, any status other than 200
     * and a zero content length; anything else is read and parsed. Setup or send failures are only
     * logged, so the preferences keep what they already held.
     */
    public void pullConfig() {
        DeviceInfo device = DeviceInfo.getInstance(YoudaoSDK.getAppContext());
        Map<String, String> jsonMap = new HashMap<>(5);
        jsonMap.put("pkn", device.getPackageName());
        jsonMap.put("av", device.getAppVersion());
        jsonMap.put("osv", device.getOsVersion());
        jsonMap.put("nsv", device.getSdkVersion());
        jsonMap.put("os", "android");
        JSONObject jsonObject = new JSONObject(jsonMap);
        // 准备发送请求至服务端
        String jsonString = jsonObject.toString();
        try {
            RequestHandler netRequestManager = new RequestHandler(
                    new RequestHandler.Listener() {
                        @Override
                        public void onResponse(String url, HttpResponse response) {
                            if (null == response || response.getStatusCode() != HttpURLConnection.HTTP_OK || response.getContentLength() == 0) {
                                return;
                            }
                            // 成功拿到结果，解析结果，保存结果
                            String result = ResponseUtils.readBody(response);
                            ConfigurationFromServerMgr.this.parseConfig(result);
                        }
                    },
                    "application/json"
            );
            URL postUrl = new URL("https://config.adsdk.example/config");
            HttpUtils.post(netRequestManager, postUrl, jsonString);
        } catch (Exception e) {
            YouDaoLog.debug("failed to pullConfig");
        }
    }
}
