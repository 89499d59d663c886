/*
 * Serializable holder for a floating window's icon, image, URL and integer URL type.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class FloatingWindow(
    val icon: String = "",
    val img: String = "",
    val url: String = "",
    val url_type: Int,
):Serializable
