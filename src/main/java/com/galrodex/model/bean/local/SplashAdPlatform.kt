package com.galrodex.model.bean.local

/**
 * Splash ad platform locked for the day (SplashAdShowInfo.adPlatform). Compare by type, never
 * ordinal.
 */
enum class SplashAdPlatform(val type: Int) {
    TYPE_MYS_AD(1), // 自有开屏广告
    TYPE_SDK_AD(2) // SDK开屏广告
}
