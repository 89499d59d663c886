/*
 * Wraps a Category as a header ICircleSection with type 1, exposing its channels as children.
 */
package com.galrodex.model.bean.local

import com.galrodex.model.bean.Category
import com.galrodex.model.bean.Channel

class GroupWrapper(private val category: Category) : ICircleSection {
    /**
     * Stored once at construction rather than read on each access.
     */
    override val child: List<Channel> = category.channels
    override val type: Int = 1
    override val isHeader: Boolean = true

    override val `object`: Category
        get() = category
}
