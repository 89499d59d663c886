package com.velrilio.gdt;

import com.qq.e.comm.constants.LoadAdParams;
import com.velrilio.sdk.common.logger.LogFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the GDT load parameters for an adapter from its local extras: every string value is
 * passed on as a dev extra. Returns null when there is nothing to pass.
 */
public class GdtUtil {

    private static final String TAG = "gdt.GdtUtil";

    public static LoadAdParams getLoadAdParams(Class<?> adapterClass, Map<String, Object> localExtra) {
        if (localExtra == null || localExtra.isEmpty()) {
            return null;
        }
        Map<String, String> devExtra = new HashMap<>();
        for (Map.Entry<String, Object> entry : localExtra.entrySet()) {
            if (entry.getValue() instanceof String) {
                devExtra.put(entry.getKey(), (String) entry.getValue());
            }
        }
        if (devExtra.isEmpty()) {
            return null;
        }
        LogFactory.getLogger().d(TAG, () -> adapterClass.getSimpleName() + " devExtra: " + devExtra);
        LoadAdParams params = new LoadAdParams();
        params.setDevExtra(devExtra);
        return params;
    }
}
