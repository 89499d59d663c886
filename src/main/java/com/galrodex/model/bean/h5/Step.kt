/*
 * One entry of SetVibrateParams' steps list; neither field accepts null.
 */
package com.galrodex.model.bean.h5

import java.io.Serializable

data class Step(
    val duration: Long,
    val intensity: Float
) : Serializable
