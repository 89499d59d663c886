/*
 * Serializable wrapper around a nullable list of mini-game room entries.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class MiniGameRoomConfigsBean(var room_configs:ArrayList<MiniGameRoomItem>? ) :Serializable
