/*
 * Sets up the YouDao SDK for the mediation layer. initializeADN reads a boolean from the manifest
 * meta-data, starts the SDK with the application context and reports the outcome through
 * callInitSuccess or callInitFail. The other overrides return fixed version values and log privacy
 * changes.
 */
package com.velrilio.android.custom;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;
import com.youdao.sdk.common.YouDaoAd;
import com.youdao.sdk.common.YoudaoSDK;

import java.util.Map;

public class YouDaoCustomerProxy extends WMCustomAdapterProxy {

    private String TAG = "YouDaoCustomer";

    // 读取自 manifest meta-data 中的 haveXHAD
    private boolean m_haveXHAD;

    /**
     * 提供adn初始化操作
     */
    @Override
    public void initializeADN(Context context, Map<String, Object> extras) {
        // Any Throwable raised inside, including one thrown by the SDK calls, reaches the outer
        // catch and is reported as an init failure with the adapter-load error code.
        try {
            Log.d(TAG, "initializeADN: YouDaoCustomer");
            try {
                // If the manifest has no meta-data, metaData is null and haveXHAD reads false.
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                m_haveXHAD = appInfo.metaData != null && appInfo.metaData.getBoolean("haveXHAD");
                YoudaoSDK.init(context.getApplicationContext());
                YouDaoAd.b().A(false);
                // Reached only when the meta-data read and both SDK calls return without throwing.
                callInitSuccess();
            } catch (PackageManager.NameNotFoundException e) {
                // When the package lookup fails, the exception is only printed, so neither
                // callInitSuccess nor callInitFail is called for this attempt.
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            callInitFail(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), throwable.getMessage());
        }
    }

    /**
     * 用于通知adn sdk隐私权限开启状态
     */
    @Override
    public void notifyPrivacyStatusChange() {
        Log.d(TAG, "notifyPrivacyStatusChange");
    }

    /**
     * 当前adn 的sdk版本号 便于查阅日志
     */
    @Override
    public String getNetworkSdkVersion() {
        // A fixed string used in logs; it is not read from the SDK at runtime.
        return "4.4.2";
    }

    /**
     * 当前 自定义流量分组加载adapter 建立版本号 请对照文档说明
     */
    @Override
    public int baseOnToBidCustomAdapterVersion() {
        // A constant custom-adapter version reported to the mediation layer.
        return 2;
    }
}
