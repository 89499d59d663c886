/*
 * Serializable bundle of nullable parameters: seven constructor fields plus body properties that
 * start as empty strings or zero.
 */
package com.galrodex.model.bean.h5

import com.galrodex.model.bean.MineActivity
import java.io.Serializable

data class ParamsInfo(
    val params: String?,
    val type: Int?,
    val url: String?,
    val server_id: String?,
    val channel_id: String?,
    val group_id: String?,
    val from_task: Boolean?
) : Serializable {
    /**
     * Body properties are excluded from the generated equals, hashCode, toString and copy, so
     * instances differing only here compare equal.
     */
    var dynamicData: MineActivity? = null
    val uid: String? = ""
    var left_android: String? = ""
    var right_android: String? = ""
    var color: String? = ""
    var update_type: Int? = 0
    var nick_name: String? = ""
    var gender: Int? = 0
    var avatar: String? = ""
    var dynamicId: String? = ""
    var publishType: Int? = 0
    var tab: Int? = 0
}
