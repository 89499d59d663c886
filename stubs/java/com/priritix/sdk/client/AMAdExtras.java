// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): named extra values of a
// loaded ad.
package com.priritix.sdk.client;

import java.util.HashMap;
import java.util.Map;

public class AMAdExtras {

    private final Map<String, String> data = new HashMap<>();

    public String getData(String key) {
        return data.get(key);
    }

    public void putData(String key, String value) {
        data.put(key, value);
    }
}
