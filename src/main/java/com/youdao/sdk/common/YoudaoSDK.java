/*
 * Starts the SDK. init stores the application context once. Then, gated by the global ad options,
 * it pulls remote configuration, starts brand tracking and runs core, app-info, extra, third-party
 * and OAID setup, ending with post-initialization. The static context and key are shared state
 * that the rest of the SDK reads through the getters, so init has to run before they are used.
 */
package com.youdao.sdk.common;

import android.content.Context;

import com.youdao.sdk.nativeads.BrandTrackerMgr;
import com.youdao.sdk.nativeads.ConfigurationFromServerMgr;
import com.youdao.sdk.other.CoreInitializer;
import com.youdao.sdk.other.ExtraInitializer;
import com.youdao.sdk.other.PostInitializer;
import com.youdao.sdk.other.ThirdPartyConfig;
import com.youdao.sdk.other.ThirdPartyInitializer;

/**
 * SDK 初始化类
 */
public class YoudaoSDK {
    public static Context appContext;
    public static String appKey;

    public static YoudaoSDK instance;
    /**
     * Stores the application context instead of the caller's, so the static field does not hold on
     * to an Activity or other short-lived context.
     */
    public YoudaoSDK(Context context) {
        // 需要ApplicationContext
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void init(Context context) {
        // Only the first call creates the instance and sets appContext; later calls keep that
        // first context but still rerun every step below.
        if (null == instance) {
            instance = new YoudaoSDK(context);
        }

        if(YouDaoAd.getOptions().isPullConfigEnabled()){
            // 拉取配置
            ConfigurationFromServerMgr.getInstance().pullConfig();
        }

        BrandTrackerMgr.getInstance().start();
        CoreInitializer.init(appContext);
        if (YouDaoAd.getOptions().isAppInfoEnabled()) {
            AppInfoManager.getInstance().loadAppInfo();
        }
        if (YouDaoAd.getOptions().isExtraInitEnabled()) {
            ExtraInitializer.init(appContext);
        }
        if (YouDaoAd.getOptions().isThirdPartyInitEnabled()) {
            ThirdPartyInitializer.init(appContext, ThirdPartyConfig.getAppId(), ThirdPartyConfig.getAppKey());
        }
        if (YouDaoAd.getOptions().isOaidEnabled()) {
            OAIDHelper.getInstance().init(context);
        }

        PostInitializer.init(YoudaoSDK.getAppContext());
    }
}
