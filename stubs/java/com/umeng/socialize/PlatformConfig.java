// Stand-in for UMeng Share's PlatformConfig (com.umeng.umsdk:share-core, not served): keeps the
// WeChat and QQ app keys and file-provider authorities that the app registers.
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinId;
    private static String weixinSecret;
    private static String weixinFileProvider;
    private static String qqId;
    private static String qqKey;
    private static String qqFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
        weixinSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        weixinFileProvider = authority;
    }

    public static void setQQZone(String appId, String appKey) {
        qqId = appId;
        qqKey = appKey;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }

    public static String getWeixinId() {
        return weixinId;
    }

    public static String getQQId() {
        return qqId;
    }
}
