/*
 * Serializable media value: an integer type, one required url and an optional url list.
 */
package com.galrodex.model.bean.h5

import java.io.Serializable

data class WebMediaBean(
    val type: Int,
    val url: String,
    val urls: MutableList<String>?
):Serializable
