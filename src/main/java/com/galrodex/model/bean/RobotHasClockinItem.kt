/*
 * Serializable clock-in entry carrying one message sequence value typed as any Number.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RobotHasClockinItem(
    val msg_seq: Number,
) : Serializable
