/*
 * Serializable gem slot; equality compares only slot_index, and the id and colour start empty.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GemItem(val slot_index: Int): Serializable {
    var gem_item_id: String = ""
    var gem_item_color: String = ""
}
