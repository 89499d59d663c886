// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): an ad request.
package com.kwad.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class KsScene {

    private final long posId;
    private final String bidResponse;
    private final Map<String, String> rewardCallbackExtraData;

    private KsScene(Builder builder) {
        this.posId = builder.posId;
        this.bidResponse = builder.bidResponse;
        this.rewardCallbackExtraData = builder.rewardCallbackExtraData;
    }

    public long getPosId() {
        return posId;
    }

    public String getBidResponse() {
        return bidResponse;
    }

    public Map<String, String> getRewardCallbackExtraData() {
        return rewardCallbackExtraData;
    }

    public static class Builder {
        private final long posId;
        private String bidResponse;
        private Map<String, String> rewardCallbackExtraData = new HashMap<>();

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder setBidResponseV2(String bidResponse) {
            this.bidResponse = bidResponse;
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            this.rewardCallbackExtraData = data == null ? new HashMap<>() : new HashMap<>(data);
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
