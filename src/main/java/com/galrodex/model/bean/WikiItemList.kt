/*
 * Serializable holder pairing an optional WikiItem list with an optional cursor string.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class WikiItemList (
    val items: ArrayList<WikiItem>?,
    val next_cursor:String?
):Serializable {
}
