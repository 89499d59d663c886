// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): what every
// ad request carries: the placement, the user and the options the adapters get as local extras.
package com.velrilio.sdk;

import java.util.HashMap;
import java.util.Map;

public class WMAdRequest {

    private final String placementId;
    private String userId;
    private Map<String, Object> options;

    public WMAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options == null ? new HashMap<>() : new HashMap<>(options);
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    public void setOptions(Map<String, Object> options) {
        this.options = options == null ? new HashMap<>() : new HashMap<>(options);
    }
}
