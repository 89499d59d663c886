/*
 * Serializable class, not a data class, grouping VipMemberWelfares entries; every field defaults
 * to null.
 */
package com.galrodex.model.bean

import java.io.Serializable

class VipMemberGameWelfare(
    var game_type: Int?= null,
    var unreceived_gift_count: Int?= null,
    var vip_member_welfares: ArrayList<VipMemberWelfares>? = null,

) : Serializable {

}
