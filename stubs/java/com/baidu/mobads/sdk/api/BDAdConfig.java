// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk, not served): its init configuration
// builder, which keeps the extra parameters the app puts before the network's init runs.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class BDAdConfig {

    private final Map<String, String> extraParams;

    private BDAdConfig(Builder builder) {
        this.extraParams = new HashMap<>(builder.extraParams);
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public static class Builder {
        private final Map<String, String> extraParams = new HashMap<>();

        public Builder putExtraParam(String key, String value) {
            extraParams.put(key, value);
            return this;
        }

        public BDAdConfig build() {
            return new BDAdConfig(this);
        }
    }
}
