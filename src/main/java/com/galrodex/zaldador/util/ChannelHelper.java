/*
 * Finds the app's distribution channel with ChannelReaderUtil and falls back to a fixed default.
 * The channel checks build on getChannel and use the app-wide GApp.instance context, so that
 * context must exist before they are called. getMetaData separately reads one string entry from
 * the app's manifest meta-data.
 */
package com.galrodex.zaldador.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.galrodex.zaldador.GApp;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

public class ChannelHelper {
    public static String getChannel(Context context) {
        if (context != null) {
            String channel = ChannelReaderUtil.getChannel(context);
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }
        }
        // This default is used when the context is null or no channel is recorded. isHuawei is
        // then false, because the default does not equal "huawei".
        return "huaweiJs";
    }

    public static String getMetaData(Context context, String key) {
        String result = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // A failure here is caught and logged, and the empty-string default is kept; this
            // includes an app with no meta-data bundle. A key missing from an existing bundle
            // gives null from getString.
            result = appInfo.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    public static boolean isHuawei() {
        return "huawei".equals(getChannel(GApp.instance));
    }


    public static boolean isChannel(String channelName) {
        // channelName must be non-null, because equals is called on it.
        return channelName.equals(getChannel(GApp.instance));
    }

    public static boolean isHonorOrVivo(){
        return isChannel("honor")||isChannel("vivo");
    }
}
