/*
 * Serializable holder of two optional lists, shortcuts and server robots; both default to null
 * when omitted.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class QuickInstructionsBean(
    val curr_shortcuts: ArrayList<Shortcut>? = null,
    val server_robots: ArrayList<ServerRobot>? = null
) : Serializable
