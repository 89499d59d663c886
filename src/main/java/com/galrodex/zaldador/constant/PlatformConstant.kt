package com.galrodex.zaldador.constant

/**
 * Ids the app is registered under on outside platforms: the WeChat mini app (share, pay), QQ,
 * the carrier one-key login SDK, and the ad mediation app with its placements. The placements
 * keep their platform names: huawei/qq/weibo/wx are the reward, interstitial, banner and operate
 * placements, oppo the splash placement.
 *
 * The values are configuration and are not kept in the source; each is a placeholder.
 */
object PlatformConstant {

    /** Kotlin callers use PlatformConstant.instance; Java callers use INSTANCE. */
    val instance: PlatformConstant
        get() = this

    /** WeChat app (mini app / open platform) id, used for sharing, pay and mini-program launch. */
    @JvmField
    val wxMiniAppId = "WX_APP_ID_PLACEHOLDER"

    private const val WX_SECRET = "WX_APP_SECRET_PLACEHOLDER"

    /** QQ open platform app id and key. */
    private const val QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER"
    private const val QQ_APP_KEY = "QQ_APP_KEY_PLACEHOLDER"

    /** App id of the carrier one-key login SDK. */
    @JvmField
    val sdkAppId = "ONE_KEY_LOGIN_APP_ID_PLACEHOLDER"

    /** App id in the ad mediation platform. */
    @JvmField
    val channelId = "AD_APP_ID_PLACEHOLDER"

    /** The js bridge number sent to the server and to H5 pages (js_num, platform_type). */
    @JvmField
    val platformType = "1"

    /** Ad placement ids. */
    @JvmField
    val huaweiAppId = "AD_REWARD_PLACEMENT_PLACEHOLDER"

    @JvmField
    val qqAppId = "AD_INTERSTITIAL_PLACEMENT_PLACEHOLDER"

    @JvmField
    val weiboAppId = "AD_BANNER_PLACEMENT_PLACEHOLDER"

    @JvmField
    val wxAppId = "AD_OPERATE_PLACEMENT_PLACEHOLDER"

    @JvmField
    val oppoAppId = "AD_SPLASH_PLACEMENT_PLACEHOLDER"

    fun getWxMiniAppId() = wxMiniAppId

    fun getWxSecret() = WX_SECRET

    /** QQ app id. */
    fun getAppId() = QQ_APP_ID

    /** QQ app key. */
    fun getAppKey() = QQ_APP_KEY

    fun getSdkAppId() = sdkAppId

    fun getPlatformType() = platformType

    /** The platform value sent with a pay order (js_num). */
    fun getPlatform() = platformType
}
