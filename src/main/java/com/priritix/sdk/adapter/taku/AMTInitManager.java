/*
 * Serves as the mediation's init hook and as a process-wide singleton store for ads loaded during
 * bidding. Stored ads are grouped first by slot id, then by a generated key. putATBiddingInfo adds
 * an entry and returns its key, getATBiddingInfo hands the entry back and removes it, and
 * removeATBiddingInfo discards it. All three are synchronized on the single instance, so a put and
 * a take of the same key don't interleave.
 */
package com.priritix.sdk.adapter.taku;

import android.content.Context;

import com.priritix.sdk.adapter.taku.bidding.AMTATBiddingInfo;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AMTInitManager extends ATInitMediation {
    private static final String TAG = "UNION_INIT_TAG";
    private static AMTInitManager sInstance;

    /**
     * Created lazily under the class lock, so concurrent first callers share one instance.
     */
    public static synchronized AMTInitManager getInstance() {
        if (sInstance == null) {
            sInstance = new AMTInitManager();
        }
        return sInstance;
    }

    private AMTInitManager() {

    }


    @Override
    public int getAdapterBridgeVersion() {
        return 1;
    }

    @Override
    public void initSDK(Context context, Map<String, Object> map, MediationInitCallback mediationInitCallback) {
        LogHelper.i(TAG, "init sdk");
        // SDK初始化
        AMTAdapterGlobal.initSDK(context);
    }


    /**
     * Outer map from slot id to key-to-entry maps. It stays null until the first put, so the
     * readers check for null.
     */
    public Map<String, Map<String, AMTATBiddingInfo>> concurrent;


    /**
     * Each call makes a new "AT_UNION_C2S"-prefixed UUID key, even for the same ad. The per-slot
     * map is created on first use.
     */
    public final synchronized String putATBiddingInfo(String slotId, Object adData, String ecpm, AMTATBiddingInfo.BiddingInfoExtra extra) {
        if (concurrent == null) {
            concurrent = new ConcurrentHashMap<>(3);
        }
        Map<String, AMTATBiddingInfo> map = concurrent.get(slotId);
        if (map == null) {
            map = new ConcurrentHashMap<>(2);
            concurrent.put(slotId, map);
        }
        String key = "AT_UNION_C2S" + UUID.randomUUID().toString();
        map.put(key, new AMTATBiddingInfo(adData, ecpm, extra));
        LogHelper.e("BIDDING_TAG", "put atbidding info " + concurrent);
        return key;
    }

    // 竞价成功后 总要有人清理 广告对象
    public final synchronized AMTATBiddingInfo getATBiddingInfo(String slotId, String key) {
        try {
            LogHelper.e("BIDDING_TAG", "get atbidding info " + concurrent + ",slot_id " + slotId);
            if (concurrent != null && concurrent.containsKey(slotId)) {
                Map<String, AMTATBiddingInfo> map = concurrent.get(slotId);
                LogHelper.i("BIDDING_TAG", "getATBiddingInfo map " + map);
                if (map != null && map.containsKey(key)) {
                    return map.remove(key);
                } else {
                    LogHelper.i("BIDDING_TAG", "map not contains key");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.i("BIDDING_TAG", "map empty");
        return null;
    }

    /**
     * Drops an entry without returning it; nothing happens when the slot or key is absent.
     */
    public final synchronized void removeATBiddingInfo(String slotId, String key) {
        if (concurrent != null && concurrent.containsKey(slotId)) {
            Map<String, AMTATBiddingInfo> map = concurrent.get(slotId);
            if (map != null && map.containsKey(key)) {
                map.remove(key);
            }
        }
        LogHelper.e("BIDDING_TAG", "remove " + slotId + ",key " + key + ", map " + concurrent);
    }
}
