/*
 * Serializable class, not a data class, whose three string fields default to empty strings.
 */
package com.galrodex.model.bean

import java.io.Serializable

class VipMemberBanner (
    var banner: String?= "",
    var skip_args: String?= "",
    var banner_id: String?= "",
) : Serializable {

}
