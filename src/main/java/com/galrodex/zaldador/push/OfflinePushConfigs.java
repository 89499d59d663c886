/*
 * Process-wide holder for two integer push settings, pushMode and pushValue, both starting at 0.
 * getInstance creates the shared object on its first call and returns that object afterwards; the
 * public static field can also be read or replaced directly.
 */
package com.galrodex.zaldador.push;

/**
 * @description 离线推送相关的配置类。
 */
public class OfflinePushConfigs {
    public static OfflinePushConfigs instance;

    public int pushMode = 0;
    public int pushValue = 0;

    public static OfflinePushConfigs getInstance() {
        if (instance == null) {
            instance = new OfflinePushConfigs();
        }
        return instance;
    }

    public int getPushValue() {
        return pushValue;
    }

    public void setPushValue(int  pushValue) {
        this.pushValue = pushValue;
    }

    public void setPushMode(int pushMode) {
        this.pushMode = pushMode;
    }
}
