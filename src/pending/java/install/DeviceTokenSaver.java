/*
 * Persists a device token in two places under the key "device_token": first the preferences store
 * returned by installResult.a(context), then the m0_2 instance for the same context.
 */
package install;

import android.content.Context;

import com.bytedance.bdinstall.m0_2;
import com.bytedance.bdinstall.p_2;

/**
 * Saves the device token to preferences and to {@link m0_2}
 */
public final class DeviceTokenSaver extends TokenSaver {
  public final Context context;

  public DeviceTokenSaver(Context context, p_2 configuration) {
    this.context = context;
  }

  @Override public void a(String deviceToken, p_2 installResult) {
    installResult.a(context).edit().putString("device_token", deviceToken).apply();
    m0_2 dbHelper = m0_2.b(context);
    dbHelper.e("device_token", deviceToken);
  }
}
