/*
 * Pairs a nullable, mutable list of items with a cursor string.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * 描述：短剧列表实体
 */
data class DramaTheater(
    var items: ArrayList<DramaTheaterItem>?
) : Serializable {
    var next_cursor: String? = ""
}
