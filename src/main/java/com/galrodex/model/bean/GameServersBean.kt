/*
 * Serializable data pair holding a game world's id and name.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GameServersBean(val world_id: String,val world_name:String):
    Serializable
