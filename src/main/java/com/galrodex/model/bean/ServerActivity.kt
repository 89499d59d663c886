/*
 * Serializable record of an activity: title, description, cover image, link type and URL, status,
 * and start and end times, all required and non-null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerActivity(
    val title: String,
    val description: String,
    val cover_image: String,
    val url_type: Int,
    val url: String,
    val status: Int,
    val start_time: String,//开始时间
    val end_time: String//结束时间
) : Serializable
