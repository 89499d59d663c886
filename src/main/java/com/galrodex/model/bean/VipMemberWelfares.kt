/*
 * Serializable class, not a data class, with icon and name defaulting to empty strings.
 */
package com.galrodex.model.bean

import java.io.Serializable

class VipMemberWelfares(
    var icon: String?="",
    var name: String?="",
):Serializable {

}
