/*
 * Serializable update value with a nullable integer type and nullable ParamsInfo parameters.
 */
package com.galrodex.model.bean.h5

import java.io.Serializable

data class WebUpdateDataPage(
    val type: Int?,
    val params: ParamsInfo?
) : Serializable
