// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): the global privacy and tuning
// settings, kept as set.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {

    private static final Map<String, Boolean> convOptimizeInfo = new HashMap<>();
    private static final Map<String, Boolean> agreeReadPrivacyInfo = new HashMap<>();
    private static int personalizedState;
    private static boolean enableCollectAppInstallStatus = true;

    public static synchronized void setConvOptimizeInfo(Map<String, Boolean> info) {
        if (info != null) convOptimizeInfo.putAll(info);
    }

    public static synchronized Map<String, Boolean> getConvOptimizeInfo() {
        return new HashMap<>(convOptimizeInfo);
    }

    public static synchronized void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        if (info != null) agreeReadPrivacyInfo.putAll(info);
    }

    public static synchronized Map<String, Boolean> getAgreeReadPrivacyInfo() {
        return new HashMap<>(agreeReadPrivacyInfo);
    }

    public static synchronized void setPersonalizedState(int state) {
        personalizedState = state;
    }

    public static synchronized int getPersonalizedState() {
        return personalizedState;
    }

    public static synchronized void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
    }

    public static synchronized boolean isEnableCollectAppInstallStatus() {
        return enableCollectAppInstallStatus;
    }
}
