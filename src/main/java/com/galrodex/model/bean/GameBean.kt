/*
 * Serializable game entry where every field is nullable except the required Int status.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GameBean(
    var server_id: String?,
    var game_type: Int?,
    var game_icon: String?,
    var game_name: String?,
    var status: Int,
): Serializable
