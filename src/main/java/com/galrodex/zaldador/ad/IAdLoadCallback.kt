/*
 * Declares five ad lifecycle notifications, which BaseAdActivity's BaseAdLoadCallback implements.
 */
package com.galrodex.zaldador.ad

import com.velrilio.sdk.WindMillError

/**
 * @Description: 广告回调
 */
interface IAdLoadCallback {
    fun onAdReady()
    fun onAdLoadFailed(error: WindMillError?)
    fun onAdNotReady()
    fun onAdShow()
    fun onAdClose()
}
