/*
 * Serializable tool module: a title and a nullable, reassignable function list.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class OfficialRecommendToolItem(
    val title: String,
    var server_function: ArrayList<CircleFunction>?
) : Serializable
