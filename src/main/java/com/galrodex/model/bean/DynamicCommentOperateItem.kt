/*
 * Serializable holder for one comment action's name, icon and type.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class DynamicCommentOperateItem(
    val actionName: String,
    val actionIcon: Int,
    val actionType: Int
) : Serializable{

}
