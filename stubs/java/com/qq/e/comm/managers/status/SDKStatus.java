// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): the SDK version.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getIntegrationSDKVersion() {
        return "4.600";
    }
}
