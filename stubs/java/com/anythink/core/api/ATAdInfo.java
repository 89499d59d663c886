// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): what the host tells the app
// about the ad source that filled.
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;

/**
 * This stub holds only five values, while TopOn's ATAdInfo also reports others such as the show
 * id, ad source id and currency.
 */
public class ATAdInfo {

    private final String placementId;
    private final String networkName;
    private final String networkPlacementId;
    private final double ecpm;
    private final Map<String, Object> extInfo;

    public ATAdInfo(String placementId, String networkName, String networkPlacementId, double ecpm, Map<String, Object> extInfo) {
        this.placementId = placementId;
        this.networkName = networkName;
        this.networkPlacementId = networkPlacementId;
        this.ecpm = ecpm;
        this.extInfo = extInfo == null ? new HashMap<>() : new HashMap<>(extInfo);
    }

    public String getTopOnPlacementId() {
        return placementId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public Map<String, Object> getExtInfoMap() {
        return extInfo;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", networkName=" + networkName + ", networkPlacementId=" + networkPlacementId + ", ecpm=" + ecpm + "}";
    }
}
