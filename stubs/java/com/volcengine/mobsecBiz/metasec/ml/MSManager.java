// Stand-in for Volcengine's MSManager (com.volcengine.mobsecBiz.metasec, not served): the device
// security SDK for one app id. Its token comes from Volcengine's service after the licence is
// checked there, which this machine cannot reach, so no token is ever issued: getToken is null.
package com.volcengine.mobsecBiz.metasec.ml;

public class MSManager {

    private final MSConfig config;

    MSManager(MSConfig config) {
        this.config = config;
    }

    public String getToken() {
        return null;
    }
}
