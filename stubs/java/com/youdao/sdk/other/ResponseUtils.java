// Stand-in for the Youdao ad SDK (com.youdao.sdk, not served): reads a response body as UTF-8.
package com.youdao.sdk.other;

import java.nio.charset.StandardCharsets;

public class ResponseUtils {
    public static String readBody(HttpResponse response) {
        return response == null ? "" : new String(response.getBody(), StandardCharsets.UTF_8);
    }
}
