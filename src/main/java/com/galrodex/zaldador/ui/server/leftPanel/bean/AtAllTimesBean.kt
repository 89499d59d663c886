/*
 * Serializable pair of the remaining at-all uses and the server's member count.
 */
package com.galrodex.zaldador.ui.server.leftPanel.bean

import java.io.Serializable

data class AtAllTimesBean(
    val left_times: Int = 0,
    val server_member_count: Int = 0
) : Serializable
