/*
 * Enum with one constant, open_game, whose type string matches its name.
 */
package com.galrodex.model.bean.mqtt

enum class ActionType(var type: String) {
    open_game("open_game");

}
