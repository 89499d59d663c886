/*
 * Serializable record of a nullable server id and an integer gameBind value.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class GameRoleSwitchBean(var serverID: String?, var gameBind: Int) : Serializable
