/*
 * Serializable wrapper holding a nullable, mutable list of GameBean entries.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GameListBean(
    var game_list: ArrayList<GameBean>?
) : Serializable
