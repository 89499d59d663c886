/*
 * Pairs a strategy name with its id; both default to null.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class UploadStrategySorting(
    var strategyname: String? = null,
    var strategyid: String? = null
) : Serializable
