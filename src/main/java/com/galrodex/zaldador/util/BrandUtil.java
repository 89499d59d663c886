package com.galrodex.zaldador.util;

import com.tencent.qcloud.tuicore.util.TUIBuild;

/**
 * Static pass-throughs to TUIBuild. Each value is whatever TUIBuild reports, with no caching or
 * fallback added here.
 */
public class BrandUtil {

    /**
     * 获取设备厂商
     *
     * @return device manufacturer
     */
    public static String getManufacturer() {
        return TUIBuild.getManufacturer();
    }

    /**
     * 获取品牌
     *
     * @return device brand
     */
    public static String getBrand() {
        return TUIBuild.getBrand();
    }

    /**
     * 获取设备型号
     *
     * @return device model
     */
    public static String getModel() {
        return TUIBuild.getModel();
    }

    /**
     * 获取rom版本
     *
     * @return device rom version
     */
    public static String getVersion() {
        return TUIBuild.getVersion();
    }

    /**
     * 获取版本号
     *
     * @return rom version
     */
    public static int getVersionInt() {
        return TUIBuild.getVersionInt();
    }
}
