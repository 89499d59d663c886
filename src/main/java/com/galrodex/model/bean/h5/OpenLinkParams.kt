/*
 * Serializable data class wrapping a single nullable link string.
 */
package com.galrodex.model.bean.h5

import java.io.Serializable

data class OpenLinkParams(val link: String?) : Serializable
