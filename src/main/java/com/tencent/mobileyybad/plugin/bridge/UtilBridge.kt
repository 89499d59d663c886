package com.tencent.mobileyybad.plugin.bridge

import android.content.Context

/**
 * Process-wide ad settings: user login state, splash interactive-ad permission and cache clearing,
 * user-data encryption, the ad interest label, and personalised-recommendation switches for
 * logged-in and logged-out users.
 */
interface UtilBridge {

    /**
     * 设置用户登录态，true代表登录，false代表登出
     *
     * @param isUserLogin 是否登录
     */
    fun setUserLoginStatus(isUserLogin: Boolean)


    /**
     * 设置是否允许展示开屏互动广告
     */
    fun setIsAllowShowSplashInteractiveAd(value: Boolean)


    /**
     * 清除开屏广告缓存的广告数据
     */
    fun clearSplashCacheData(context: Context, posId: String)


    /**
     * 加密用户数据
     *
     * @param str 待加密数据
     * @return 加密后数据
     */
    fun encryptUserData(str: String): String

    /**
     * 配置用户广告兴趣
     *
     * @param labelId 广告兴趣细分
     * @return 配置是否成功
     */
    fun setUserAdInterestLabel(labelId: String): Boolean

    /**
     * 获取用户广告兴趣分类标签
     *
     * @return 返回用户的广告兴趣细分
     */
    fun getUserAdInterestLabel(): String?

    /**
     * 获取是否开启个性化广告推荐
     */
    fun getPersonalAdRecommendStatus(): Boolean

    /**
     * 设置是否开启个性化广告推荐
     */
    fun setPersonalAdRecommendStatus(isOpened: Boolean)

    /**
     * 获取是否开启无登录态个性化广告推荐
     */
    fun getNoLoginPersonalAdRecommendStatus(): Boolean

    /**
     * 设置是否开启无登录态个性化广告推荐
     */
    fun setNoLoginPersonalAdRecommendStatus(isOpened: Boolean)
}
