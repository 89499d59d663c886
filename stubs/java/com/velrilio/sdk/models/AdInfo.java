// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): what the
// host tells the app about the ad it loaded: the network (the adapter that filled), its price,
// the load id and the request options the ad was loaded with.
package com.velrilio.sdk.models;

import java.util.HashMap;
import java.util.Map;

public class AdInfo {

    private final String placementId;
    private final String networkName;
    private final String eCPM;
    private final String loadId;
    private final Map<String, Object> options;

    public AdInfo(String placementId, String networkName, String eCPM, String loadId, Map<String, Object> options) {
        this.placementId = placementId;
        this.networkName = networkName;
        this.eCPM = eCPM;
        this.loadId = loadId;
        this.options = options == null ? new HashMap<>() : new HashMap<>(options);
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String geteCPM() {
        return eCPM;
    }

    public String getLoadId() {
        return loadId;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    @Override
    public String toString() {
        return "AdInfo{placementId=" + placementId + ", networkName=" + networkName + ", eCPM=" + eCPM + ", loadId=" + loadId + "}";
    }
}
