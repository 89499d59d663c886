/*
 * Describes one circle subscription; local selection state and the user and game fields sit
 * outside the constructor.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CircleSubscribeInfo(
    val id: String,//订阅id
    val circle_id: String?,
    val sort_id: Int?,
    val circle_name: String?,
    val circle_icon: String?,
    val circle_background: String?,
    val desc: String?,
) : Serializable {

    /**
     * 本地是否选中
     */
    var localSelect = false

    /**
     * 用户id
     */
    var user_id: String? = null
        /**
         * Private setter: code outside this class can read this value but not assign it.
         */
        private set

    /**
     * 所属的游戏名称
     */
    var game_code_name: String? = null
        private set
}
