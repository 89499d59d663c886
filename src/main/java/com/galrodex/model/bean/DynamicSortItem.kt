/*
 * A serializable pair of a sort code and its display name, both non-null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class DynamicSortItem(
    val order_type: Int,
    val order_type_name: String,
) : Serializable
