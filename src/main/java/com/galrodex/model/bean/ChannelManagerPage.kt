/*
 * Serializable wrapper around a nullable list of CategoryV2 categories.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class ChannelManagerPage(
    val categories: ArrayList<CategoryV2>?
) : Serializable
