// Stand-in for the Sigmob SDK's JSON helper (com.czhj.sdk, not served): turns a map (nested maps,
// lists and plain values) into JSON text with org.json.
package com.czhj.sdk.common.json;

import org.json.JSONObject;

import java.util.Map;

public class JSONSerializer {

    public static String Serialize(Object value) {
        if (value instanceof Map) {
            return new JSONObject((Map<?, ?>) value).toString();
        }
        Object wrapped = JSONObject.wrap(value);
        return wrapped == null ? "null" : wrapped.toString();
    }
}
