/*
 * Wraps a nullable list of channel groups as one serializable value.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class AllCircleChannelBeans(
    val list: List<AllCircleChannelBean>?
): Serializable
