/*
 * Wraps any object with a category flag and first-in-category and last-in-category markers.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class ChannelSort(var isCategory: Boolean, var obj: Any) : Serializable {
    var isFirstInCategory = false

    var isLastInCategory = false
}
