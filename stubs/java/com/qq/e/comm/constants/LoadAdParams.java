// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): extra parameters of an ad request.
package com.qq.e.comm.constants;

import java.util.HashMap;
import java.util.Map;

public class LoadAdParams {

    private Map<String, String> devExtra = new HashMap<>();

    public void setDevExtra(Map<String, String> devExtra) {
        this.devExtra = devExtra == null ? new HashMap<>() : new HashMap<>(devExtra);
    }

    public Map<String, String> getDevExtra() {
        return devExtra;
    }
}
