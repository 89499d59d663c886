// Stand-in for the Youdao ad SDK (com.youdao.sdk, not served): a loaded video ad; b() gives its
// values, read by key with L(key).
package com.youdao.sdk.video;

import java.util.HashMap;
import java.util.Map;

public class VideoAd {

    public static class Values {
        private final Map<String, Object> values = new HashMap<>();

        public Object L(String key) {
            return values.get(key);
        }

        void put(String key, Object value) {
            values.put(key, value);
        }
    }

    private final Values values = new Values();
    private final String placementId;

    VideoAd(String placementId, int ecpm) {
        this.placementId = placementId;
        values.put("ecpm", ecpm);
    }

    public Values b() {
        return values;
    }

    @Override
    public String toString() {
        return "VideoAd{placementId=" + placementId + "}";
    }
}
