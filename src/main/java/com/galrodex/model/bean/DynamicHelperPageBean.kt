/*
 * Serializable wrapper around one page of helper items; the list may be null.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class DynamicHelperPageBean(
    val list: ArrayList<DynamicHelperItem>?
) : Serializable {
}
