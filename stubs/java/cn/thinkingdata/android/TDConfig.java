// Stand-in for ThinkingData's TDConfig (cn.thinkingdata.android:ThinkingAnalyticsSDK, not served):
// the app id and receiver URL an SDK instance is made for.
package cn.thinkingdata.android;

import android.content.Context;

public class TDConfig {

    final Context context;
    final String appId;
    final String serverUrl;

    private TDConfig(Context context, String appId, String serverUrl) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig(context, appId, serverUrl);
    }
}
