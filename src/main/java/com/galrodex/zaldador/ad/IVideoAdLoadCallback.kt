/*
 * Extends the ad callbacks with one notification that carries a nullable module name.
 */
package com.galrodex.zaldador.ad

/**
 * @Description: 视频广告加载回调
 */
interface IVideoAdLoadCallback : IAdLoadCallback {

    fun onModuleLoaded(module: String?)

}
