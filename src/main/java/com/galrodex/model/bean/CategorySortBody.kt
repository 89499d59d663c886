/*
 * Wraps a mutable list of category id strings in a serializable class.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CategorySortBody(
    var category_ids: ArrayList<String>
) : Serializable
