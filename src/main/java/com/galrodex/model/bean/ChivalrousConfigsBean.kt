/*
 * Wraps an optional, mutable list of chivalrous-value config entries in a Serializable holder.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ChivalrousConfigsBean(
    var configs: ArrayList<ChivalrousConfig>?, //侠义值配置
) : Serializable
