/*
 * A serializable wrapper around a nullable list of SearchHotItem.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class DynamicSearchHot(val list: ArrayList<SearchHotItem>?) : Serializable
