/*
 * Routes each public call to a UtilBridge that is created lazily from the factory class named
 * below, via YYBAdPluginManager, and then cached. Setters do nothing when no bridge can be
 * obtained. Getters fall back to false, null or an empty string in that case.
 */
package com.tencent.mobileyybad.tg

import android.content.Context

import com.tencent.mobileyybad.plugin.YYBAdPluginManager
import com.tencent.mobileyybad.plugin.bridge.UtilBridge
import com.tencent.mobileyybad.plugin.bridge.UtilFactoryBridge

/**
 * 跨模块单例：管理登录状态和个性化推荐信息.
 *
 * 接口定义在插件侧 [com.tencent.mobileyybad.plugin.bridge.UtilBridge]，通过
 * [com.tencent.mobileyybad.plugin.YYBAdPluginManager] 从 [com.tencent.mobileyybad.plugin.main.util.YYBAdUtilFactory]
 * 获取实例；无法获取实例时所有调用为 noop.
 */
object YYBAdUtil {

  private const val FACTORY_CLASS_NAME =
    "com.tencent.mobileyybad.plugin.main.util.YYBAdUtilFactory"

  /**
   * Marked volatile so that the unlocked first read in obtainBridge sees a bridge published by
   * another thread.
   */
  @Volatile
  private var bridge: UtilBridge? = null

  /**
   * 设置用户登录信息.
   * 请在登录-登出(注销或者切换环境)的时候调用, 传入用户最新登录状态
   *
   * @param isUserLogin 新的登录信息
   */
  @JvmStatic
  fun setUserLoginStatus(isUserLogin: Boolean) {
    obtainBridge()?.setUserLoginStatus(isUserLogin)
  }

  /**
   * 设置无登录渠道的个性化推荐状态
   */
  @JvmStatic
  fun setNoLoginPersonalAdRecommendStatus(isOpened: Boolean) {
    obtainBridge()?.setNoLoginPersonalAdRecommendStatus(isOpened)
  }

  /**
   * 获取无登录渠道的个性化推荐状态
   *
   * @return true：打开，false：关闭，默认为false
   */
  @JvmStatic
  fun getNoLoginPersonalAdRecommendStatus(): Boolean {
    // Without a bridge this reports false, the same value as a switch that is off.
    return obtainBridge()?.getNoLoginPersonalAdRecommendStatus() ?: false
  }

  /**
   * 设置个性化推荐开关的值.
   * 请在用户在设置中打开或者关闭时调用，传入用户最新选择状态
   * @param isOpened 开启或者关闭 true表示打开开关，false表示关闭开关
   */
  @JvmStatic
  fun setPersonalAdRecommendStatus(isOpened: Boolean) {
    obtainBridge()?.setPersonalAdRecommendStatus(isOpened)
  }

  /**
   * 获取个性化推荐开关值
   *
   * @return true：打开，false：关闭
   */
  @JvmStatic
  fun getPersonalAdRecommendStatus(): Boolean {
    return obtainBridge()?.getPersonalAdRecommendStatus() ?: false
  }

  /**
   * 设置兴趣组标签词.
   *
   * @param labelId 标签词id .
   * @return true:设置成功，false:设置失败, 需根据返回值单独处理.
   */
  @JvmStatic
  fun setUserAdInterestLabel(labelId: String): Boolean {
    return obtainBridge()?.setUserAdInterestLabel(labelId) ?: false
  }

  /**
   * 获取已设置的兴趣组标签词.
   */
  @JvmStatic
  fun getUserAdInterestLabel(): String? {
    return obtainBridge()?.getUserAdInterestLabel()
  }

  /**
   * 加密用户信息.
   */
  @JvmStatic
  fun encryptUserData(str: String): String {
    // Returns an empty string when no bridge exists, so callers can't tell that case apart from an
    // empty encrypted result.
    return obtainBridge()?.encryptUserData(str) ?: ""
  }

  @JvmStatic
  fun setIsAllowShowSplashInteractiveAd(isShowSplashInteractiveAd: Boolean) {
    obtainBridge()?.setIsAllowShowSplashInteractiveAd(isShowSplashInteractiveAd)
  }

  /**
   * 清空开屏广告磁盘缓存.
   */
  @JvmStatic
  fun clearSplashCacheData(context: Context, posId: String) {
    obtainBridge()?.clearSplashCacheData(context, posId)
  }

  /**
   * Double-checked locking: the fast path skips the lock once the bridge is cached, and the second
   * check stops two threads from each creating a bridge.
   */
  private fun obtainBridge(): UtilBridge? {
    bridge?.let { return it }
    synchronized(this) {
      bridge?.let { return it }
      val instance = YYBAdPluginManager.newInstance(FACTORY_CLASS_NAME)
      // A failed lookup or cast is not cached, so every later call tries to create the bridge
      // again.
      val created = (instance as? UtilFactoryBridge)?.create() ?: return null
      bridge = created
      return created
    }
  }
}
