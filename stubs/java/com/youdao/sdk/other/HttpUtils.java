// Stand-in for the Youdao ad SDK (com.youdao.sdk, not served): posts to the Youdao ad hosts.
// Those hosts cannot be reached from here and are never called: the request is answered with no
// response on the caller's thread.
package com.youdao.sdk.other;

import java.net.URL;

public class HttpUtils {
    public static void post(RequestHandler handler, URL url, String body) {
        if (handler != null && handler.getListener() != null) {
            handler.getListener().onResponse(String.valueOf(url), null);
        }
    }
}
