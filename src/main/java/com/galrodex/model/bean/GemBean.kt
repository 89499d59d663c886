/*
 * Serializable gem group; equality compares only gem_type, and the nullable item list sits outside
 * it.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class GemBean(val gem_type: Int): Serializable {
    var gem_item_list: ArrayList<GemItem>? = null
}
