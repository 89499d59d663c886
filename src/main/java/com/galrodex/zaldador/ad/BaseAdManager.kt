/*
 * Holds the state shared by per-format ad managers: a placement id, an optional payload of type T,
 * the current activity, a scene id and tag, and a list of IAdLoadCallback listeners. customFunc
 * and bizReport can be replaced only through setCustomFun and setBizReportCallback.
 */
package com.galrodex.zaldador.ad

import android.app.Activity
import com.velrilio.sdk.models.AdInfo

/**
 * @Description: 基础广告管理者
 */
abstract class BaseAdManager<T> {

    var placementId: String = ""

    var data: T? = null

    var activity: Activity? = null

    var sceneId: String? = null

    var sceneTag: String? = null

    var customFunc: ((AdInfo) -> Unit)? = null
        private set

    var bizReport: ((Int, String, Int, Map<String, String?>) -> Unit)? = null
        private set

    /**
     * This is a plain list: addCallback appends even duplicates, and removeCallback drops only the
     * first equal entry.
     */
    val callbacks: MutableList<IAdLoadCallback> = arrayListOf()

    fun addCallback(callback: IAdLoadCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: IAdLoadCallback) {
        callbacks.remove(callback)
    }

    fun setCustomFun(customFun: (AdInfo) -> Unit) {
        customFunc = customFun
    }

    fun setBizReportCallback(bizReport: (Int, String, Int, Map<String, String?>) -> Unit) {
        this.bizReport = bizReport
    }

    companion object
}
