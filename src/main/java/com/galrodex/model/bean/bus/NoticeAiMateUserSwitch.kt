/*
 * Holds a non-null robId and an Int userStatus, and neither field accepts null.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class NoticeAiMateUserSwitch(
    /*
    * 机器人id
    * */
    val robId: String,
    val userStatus: Int) : Serializable
