/*
 * Wraps the list of selected channel members and serializes the whole bean to JSON with GsonUtils.
 */
package com.galrodex.model.bean

import com.blankj.utilcode.util.GsonUtils
import java.io.Serializable
import java.util.ArrayList

data class JsChannelMemberBean(
    val selectedList: ArrayList<JsChannelMember>?
): Serializable{
     fun toJson():String{
         return GsonUtils.toJson(this)
    }
}
