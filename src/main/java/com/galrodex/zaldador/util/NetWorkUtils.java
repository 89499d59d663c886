package com.galrodex.zaldador.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Network state of the active network. A null context, or no active network, counts as offline.
 */
public class NetWorkUtils {

    private static NetworkCapabilities capabilities(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        return cm.getNetworkCapabilities(cm.getActiveNetwork());
    }

    /** True when the active network can reach the internet. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Same as isNetworkAvailable. */
    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** Same as isNetworkAvailable. */
    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** True when the active network is Wi-Fi. */
    public static boolean isWifiConnected(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
