/*
 * Initializes the AnyThink ATSDK as a custom ad network inside the host SDK's adapter framework.
 * initializeADN reads the app ID and key from the server's custom_info JSON and reads a haveXHAD
 * flag from the app manifest's meta-data. It then registers a device-info provider whose OAID
 * answer depends on that flag, initializes and starts ATSDK, and reports the outcome through
 * callInitSuccess or callInitFail.
 */
package com.velrilio.android.custom;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATUserDeviceInfo;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

import org.json.JSONObject;

import xh.jh.base.bean.XHBean;

public class TakuCustomerProxy extends WMCustomAdapterProxy {


    /**
     * Set from manifest meta-data in initializeADN and read again each time ATSDK calls
     * getDevOaid; stays false when the meta-data bundle or the key is absent.
     */
    private boolean m_haveXHAD;
    //当前类的名称
    private String TAG = "TakuCustomer";

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    @Override
    public String getNetworkSdkVersion() {
        return ATSDK.getSDKVersionName();
    }

    @Override
    public void initializeADN(Context context, Map<String, Object> config) {
        try {
            String customInfo = (String) config.get("custom_info");//服务端下发的custom数据
            JSONObject object = new JSONObject(customInfo);
            // optString yields an empty string for a missing key, so a missing ID reaches
            // ATSDK.init as an empty value instead of failing here.
            String TakuAppID = object.optString("TakuAppID");
            String TakuAppKey = object.optString("TakuAppKey");

            //从应用的meta-data中读取haveXHAD
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                m_haveXHAD = appInfo.metaData != null && appInfo.metaData.getBoolean("haveXHAD");


            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            //整合检查
            ATSDK.integrationChecking(context.getApplicationContext());
            // Registered before ATSDK.init, so the provider is already set when init runs.
            ATSDK.setATUserDeviceInfo(new ATUserDeviceInfo() {
                @Override
                public String getDevOaid() {
                    if (m_haveXHAD) {
                        return XHBean.oaid;
                    }
                    return null;
                }
            });
            //初始化SDK
            ATSDK.init(context, TakuAppID, TakuAppKey);
            //初始化SDK之后调用
            ATSDK.start();
            ATSDK.setNetworkLogDebug(false);
            callInitSuccess();
        } catch (Throwable e) {
            e.printStackTrace();
            // Any throwable, such as a null or malformed custom_info, becomes an init failure with
            // the ERROR_SSP_RESPONSE code.
            callInitFail(TBError.ERROR_SSP_RESPONSE.getErrorCode(), e.getMessage());
        }
    }


    @Override
    public void notifyPrivacyStatusChange() {
        Log.d(TAG, "notifyPrivacyStatusChange");
    }


}
