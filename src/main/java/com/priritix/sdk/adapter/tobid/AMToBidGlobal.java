/*
 * Helpers shared by the adapters. One reads a key from the custom_info JSON string in the server
 * extras; the other converts an AMError into a WMAdapterError with the same code and message.
 */
package com.priritix.sdk.adapter.tobid;

import com.priritix.sdk.client.AMError;
import com.velrilio.sdk.base.WMAdapterError;

import java.util.Map;

import org.json.JSONObject;

public class AMToBidGlobal {

    public static String getCustomString(Map<String, Object> extras, String key) {
        try {
            // Missing extras, an absent or non-String custom_info, or invalid JSON are all caught
            // and return null. This is the same result as an absent key or a JSON null value.
            String customInfo = (String) extras.get("custom_info");
            JSONObject json = new JSONObject(customInfo);
            if (json.has(key) && !json.isNull(key)) {
                return json.getString(key);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static WMAdapterError makeAdapterError(AMError amError){
        // A null error throws NullPointerException here. Callers pass the SDK's error objects
        // directly.
        return new WMAdapterError(amError.code, amError.msg);
    }
}
