/*
 * Serializable wrapper whose qa_bot list defaults to null, not an empty list.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class QaQuickInstructionsBean(
    val qa_bot: ArrayList<QaServerRobot>? = null
):Serializable
