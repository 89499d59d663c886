/*
 * Static helpers that check connectivity through ConnectivityManager and set the global base URL
 * used by RetrofitUrlManager.
 */
package com.galrodex.mvvm.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class NetworkUtil {

  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager connMgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connMgr == null) {
      return false;
    }
    NetworkInfo info = connMgr.getActiveNetworkInfo();
    // Returns false when there is no active network or when the active one reports that it is
    // unavailable.
    return info != null && info.isAvailable();
  }

  /**
   * 设置默认BaseURL
   */
  public static void setBaseUrl(String urlString) {
    RetrofitUrlManager.getInstance().setGlobalDomain(urlString);
  }
}
