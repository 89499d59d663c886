/*
 * Serializable redirect value with a nullable page number and nullable ParamsInfo parameters.
 */
package com.galrodex.model.bean.h5

import java.io.Serializable

data class WebRedirectPage(
    val page: Int?,
    val params: ParamsInfo?
): Serializable
