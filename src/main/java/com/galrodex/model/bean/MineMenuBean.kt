/*
 * Serializable menu entry with a name and red-point count.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class MineMenuBean(
    var name: String,
    var redPointNum: Int
) :
    Serializable {
    var icon_url: String? = null
    var link_url: String? = null
    var type_id: Int? = null
    /**
     * Defaults to an empty string, unlike the null defaults above.
     */
    var h5_forward_type: String? = ""
}
