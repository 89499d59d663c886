/*
 * Reads this app's version code, version name and channel, using the context from an h config.
 * Each version getter asks packageInfoLoader for the PackageInfo of the context's own package.
 * Failures are logged through o_2 and yield null, so the getters fall back to 0 or null.
 */
package install;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bytedance.bdinstall.h;
import com.bytedance.bdinstall.o_2;

import app.deviceid.q1;

public final class AppVersionCompat {
  public final Context context;
  public final String channel;
  public final q1<PackageInfo> packageInfoLoader;

  public AppVersionCompat(h config) {
    // The loader reads context only when it is invoked, so it works even though context is
    // assigned after the loader is built.
    packageInfoLoader = new q1<PackageInfo>() {
      @Override public PackageInfo a(Object[] args) {
        PackageInfo packageInfo = null;
        try {
          PackageManager pm = context.getPackageManager();
          packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable th) {
          o_2.c("AppVersionCompat#getPackageInfo error", th);
        }
        return packageInfo;
      }
    };
    context = config.d;
    // TextUtils.isEmpty(null) is true, so channel is always "".
    channel = TextUtils.isEmpty(null) ? "" : null;
  }

  public long getVersionCodeFallback() {
    PackageInfo packageInfo = packageInfoLoader.b();
    return packageInfo != null ? packageInfo.versionCode : 0;
  }

  public long getVersionCode() {
    PackageInfo packageInfo = packageInfoLoader.b();
    return packageInfo != null ? (long) packageInfo.versionCode : 0;
  }

  public long getVersionCodeAlt() {
    PackageInfo packageInfo = packageInfoLoader.b();
    return packageInfo != null ? (long) packageInfo.versionCode : 0;
  }

  public String getVersionName() {
    // Starts as null, so the package lookup always runs; it returns null when no PackageInfo is
    // available.
    String versionName = null;
    if (TextUtils.isEmpty(versionName)) {
      PackageInfo packageInfo = packageInfoLoader.b();
      if (packageInfo != null) {
        versionName = packageInfo.versionName;
      }
    }

    return versionName;
  }

  public String getChannel() {
    return channel;
  }
}
