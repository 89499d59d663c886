/*
 * Serializable data class whose equals, hashCode and copy cover only vip_level_id, name and
 * set_RMB.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class VipItem(
    val vip_level_id: String?,
    val name: String?,
    val set_RMB: Number?
) : Serializable {
    /**
     * The body vars start non-null, except gifts, which starts as null.
     */
    var gifts: ArrayList<GiftPackageItem>? = null
    var description: String? = ""
    var level: Int ?= 0
    var status: Int ?= 0
    var is_current: Boolean ?= false
    var has_red_dot: Boolean ?= false
    var icon: String ?= ""
    var background: String ?= ""
    var level_colour: String ?= ""
    var url: String ?= ""
}
