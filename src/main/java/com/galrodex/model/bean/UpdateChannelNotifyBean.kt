/*
 * Serializable channel notice whose body-declared im_group_id is excluded from equality and copy.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class UpdateChannelNotifyBean(
    //消息提示
    var msg_tip: Int,
    //频道ID
    val id: String) : Serializable
{
    /**
     * 云信群ID
     */
    val im_group_id: String = ""
}
