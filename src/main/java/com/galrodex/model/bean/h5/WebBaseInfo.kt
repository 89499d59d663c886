/*
 * Holds device, app and environment fields as one serializable value.
 */
package com.galrodex.model.bean.h5

import java.io.Serializable

/**
 * Only webviewType, env and jsNum are non-null, so each construction must supply them.
 */
data class WebBaseInfo(
    val app_version: String?,
    val os: String?,
    val os_version: String?,
    val device_id: String?,
    val channel: String?,
    val device_model: String?,
    val status_bar_height: Int?,
    val network_type: String?,
    val device_type: String?,
    val h5Type: Int?,
    val webviewType: Int,
    val env: String,
    val jsNum: String,
):Serializable
