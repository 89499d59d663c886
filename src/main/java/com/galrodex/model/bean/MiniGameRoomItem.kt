/*
 * Serializable room entry: mode, mode description, name and description, all nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class MiniGameRoomItem(var mode:String?, var mode_des:String?, var name:String?, var description:String?):Serializable
