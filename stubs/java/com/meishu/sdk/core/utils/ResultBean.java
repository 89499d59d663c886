// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): the loaded ad's data (its price).
package com.meishu.sdk.core.utils;

public class ResultBean {

    private final String ecpm;

    public ResultBean(String ecpm) {
        this.ecpm = ecpm;
    }

    public String getEcpm() {
        return ecpm;
    }
}
