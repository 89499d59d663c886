/*
 * Serializable holder for an optional list of clock-in items, null when absent.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RobotHasClockinBean(
    val clockin_list: ArrayList<RobotHasClockinItem>? = null,
) : Serializable
