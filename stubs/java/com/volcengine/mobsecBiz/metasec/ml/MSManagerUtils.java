// Stand-in for Volcengine's MSManagerUtils (com.volcengine.mobsecBiz.metasec, not served): keeps one
// MSManager per app id. initToken asks for a token, which cannot be issued here (see MSManager).
package com.volcengine.mobsecBiz.metasec.ml;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MSManagerUtils {

    private static final Map<String, MSManager> managers = new HashMap<>();

    public static synchronized void init(Context context, MSConfig config) {
        if (!managers.containsKey(config.appId)) {
            managers.put(config.appId, new MSManager(config));
        }
    }

    public static synchronized MSManager get(String appId) {
        return managers.get(appId);
    }

    public static void initToken(String appId) {
    }
}
