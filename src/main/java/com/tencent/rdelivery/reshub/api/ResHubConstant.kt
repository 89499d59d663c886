package com.tencent.rdelivery.reshub.api

/**
 * ResHub 常量配置类
 */
object ResHubConstant {
    /**
     * 下载类型的附加信息 key
     */
    const val EXTRA_INFO_KEY_DOWNLOAD_TYPE = "download_type"

    /**
     * 资源 id 的附加信息 key
     */
    const val EXTRA_INFO_KEY_RES_ID = "res_id"

    /**
     * 资源类型的附加信息 key
     */
    const val EXTRA_INFO_KEY_RES_TYPE = "res_type"

    /**
     * 无类型
     */
    const val RES_TYPE_NONE = ""

    /**
     * 普通资源类型
     */
    const val RES_TYPE_COMMON = "common"

    /**
     * Lottie 类型
     */
    const val RES_TYPE_LOTTIE = "lottie"

    /**
     * APK 类型
     */
    const val RES_TYPE_APK = "apk"

    /**
     * Zip 类型
     */
    const val RES_TYPE_ZIP = "zip"

    /**
     * SO 类型
     */
    const val RES_TYPE_SO = "so"

    /**
     * 7z 类型
     */
    const val RES_TYPE_7Z = "7z"

    /**
     * Hippy 类型
     */
    const val RES_TYPE_HIPPY = "hippy"

    /**
     * Kuikly 类型
     */
    const val RES_TYPE_KUIKLY = "kuikly"

    /**
     * 大文件 类型
     */
    const val RES_TYPE_BIGFILE = "bigfile"

}
