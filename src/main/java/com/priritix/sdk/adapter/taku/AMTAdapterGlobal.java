/*
 * Shared helpers for the Taku adapters: key names for the server and local extras maps, lookups
 * that resolve a key from both maps, eCPM and network-info extraction from an AMAdInterface ad,
 * fixed network name and version strings, and a one-time AMSdk initialisation. Adapters call
 * initSDK before loading. They read their settings through getValueByKey or getIntByKey, which
 * both go through getObjectByKey. They report the ad's price back through getExtrasMap, which uses
 * getEcpm.
 */
package com.priritix.sdk.adapter.taku;

import android.content.Context;
import android.text.TextUtils;

import com.priritix.sdk.client.AMAdConfig;
import com.priritix.sdk.client.AMAdInterface;
import com.priritix.sdk.client.AMCustomController;
import com.priritix.sdk.client.AMSdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AMTAdapterGlobal {

    /**
     * Key names looked up in the server and local extras maps handed to adapters; ExtrasKey holds
     * the keys written into the network-info map that is reported back.
     */
    public interface AdapterKeys {
        static String LOCAL_KEY_BANNER_REFRESH = "refresh";
        static String LOCAL_KEY_FEED_UNITTYPE = "unit_type";
        static String LOCAL_KEY_REQUEST_COUNT = "request_count";
        static String LOCAL_KEY_INTERSITIAL_FULLSCREEN = "is_fullscreen";
        static String LOCAL_KEY_VIDEO_AUTOPLAY = "video_autoplay";
        static String LOCAL_KEY_VIDEO_MUTED = "video_muted";
        static String LOCAL_KEY_VIDEO_ENABLE_DETAILPAGE = "video_enableDetailPage";
        static String LOCAL_KEY_VIDEO_ENABLE_USERCONTROL = "video_enableUserControl";
        static String LOCAL_KEY_VIDEO_NEEX_COVER = "video_needCoverImage";
        static String LOCAL_KEY_VIDEO_PROGRESSBAR = "video_needProgressBar";

        static String LOCAL_KEY_REWARD_LISTENER = "ad_reward_listener";

        static String LOCAL_KEY_SLOTID = "slot_id";

        static interface ExtrasKey {
            static String UNION_AD_ECPM = "ad_topon_ecpm";
            static String UNION_AD_SOURCE = "EXTRA_KEY_network_name";
            /**
             * Same value as the literal key read in getExtrasMap.
             */
            static String UNION_SLOT_ID = "EXTRA_network_placementId";
        }

    }

    /**
     * Guards initSDK; once it is set true nothing here resets it, so AMSdk.init runs at most once
     * per process.
     */
    private static AtomicBoolean isInit = new AtomicBoolean();

    /**
     * Always returns a non-null AdDspInfo; with a null ad its dsp and price keep whatever defaults
     * AdDspInfo gives them.
     */
    public static AdDspInfo getAdDspInfo(AMAdInterface nativeAdDataRef) {
        AdDspInfo adDspInfo = new AdDspInfo();
        if (nativeAdDataRef != null) {
            adDspInfo.dsp = nativeAdDataRef.getSource();
            adDspInfo.price = getEcpm(nativeAdDataRef);
        }
        return adDspInfo;
    }

    /**
     * Returns -1 for a null ad, otherwise the ad's int eCPM widened to double, e.g. 120 becomes
     * 120.0.
     */
    public static double getEcpm(AMAdInterface nativeAdDataRef) {
        int ecpm = -1;
        if (nativeAdDataRef != null) {
            ecpm = nativeAdDataRef.getEcpm();
        }
        LogHelper.e("xxx", "final ecpm = " + ecpm);
        return ecpm;
    }

    /**
     * Returns null for a null ad, else a new map with a single entry: the eCPM as text under
     * UNION_AD_ECPM, e.g. an eCPM of 120 is stored as "120.0". The placement id is read and logged
     * here but not put in the map.
     */
    public static Map<String, Object> getExtrasMap(AMAdInterface fdAdSource) {
        Map<String, Object> extras = null;
        if (fdAdSource != null) {
            String slot_id = fdAdSource.getAdExtras().getData("EXTRA_network_placementId");
            LogHelper.e("xxx", "slot_id = " + slot_id);
            double ecpm = getEcpm(fdAdSource);
            extras = new HashMap<String, Object>();
            extras.put(AdapterKeys.ExtrasKey.UNION_AD_ECPM, String.valueOf(ecpm));
        }
        return extras;
    }

    /**
     * A missing, null or empty value yields defaultValue; a present value must parse as a decimal
     * int, or Integer.parseInt throws NumberFormatException. Server extras win over local ones, as
     * in getObjectByKey.
     */
    public static int getIntByKey(Map<String, Object> serverExtras, Map<String, Object> localExtras, String key, int defaultValue) {
        String value = getValueByKey(serverExtras, localExtras, key);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        return Integer.parseInt(value);
    }

    public static String getNetworkName() {
        return "UnionSDK Custom";
    }

    public static String getNetworkSDKVersion() {
        return "";
    }

    /**
     * Local extras are read first and server extras second, so a key in both resolves to the
     * server value. A server key mapped to null still overrides: server {slot_id:null} with local
     * {slot_id:"42"} returns null.
     */
    public static Object getObjectByKey(Map<String, Object> serverExtras, Map<String, Object> localExtras, String key) {
        Object value = null;
        if (localExtras != null && localExtras.containsKey(key)) {
            value = localExtras.get(key);
        }
        if (serverExtras != null && serverExtras.containsKey(key)) {
            value = serverExtras.get(key);
        }
        return value;
    }

    /**
     * Converts through toString, so an Integer 30 becomes "30"; an absent or null value stays null
     * rather than becoming "null".
     */
    public static String getValueByKey(Map<String, Object> serverExtras, Map<String, Object> localExtras, String key) {
        Object value = getObjectByKey(serverExtras, localExtras, key);

        if (value != null) {
            return value.toString();
        } else {
            return null;
        }
    }

    /**
     * The method lock plus compareAndSet let only the first caller through; the flag flips before
     * AMSdk.init runs, so every later call just logs and returns.
     */
    public synchronized static void initSDK(Context ctx) {
        LogHelper.i("initSDk", "init enter");
        if (isInit.compareAndSet(false, true)) {
            AMSdk.init(ctx, new AMAdConfig.Builder().setCustomController(new AMCustomController() {
                @Override
                public boolean canUsePhoneState() {
                    return super.canUsePhoneState();
                }
            }).build());
        }
    }

}
