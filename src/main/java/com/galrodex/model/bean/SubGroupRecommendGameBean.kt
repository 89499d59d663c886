/*
 * Serializable entry naming one circle by id, name and avatar, all nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class SubGroupRecommendGameBean(
    val circle_id: String?,
    val circle_name: String?,
    val circle_avatar: String?
) : Serializable
