/*
 * Category id and name; localSelected, declared in the body, skips equals.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CategoryV1(
    val id: String,
    val name: String
) : Serializable {
    var localSelected = false
}
