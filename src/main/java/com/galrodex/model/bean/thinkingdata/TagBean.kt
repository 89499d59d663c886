/*
 * Wraps a single nullable tag name that defaults to an empty string.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class TagBean constructor(val tagname: String? = "") : Serializable
