/*
 * Serializable category holding its channels, id, name and order.
 */
package com.galrodex.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class Category(val channels: List<Channel>, val id: String, var name: String, val order: Int) : Serializable,
    MultiItemEntity {

    /**
     * Always 1, distinct from Channel's 2, for multi-type lists.
     */
    override val itemType: Int get() {
        return 1
    }
}
