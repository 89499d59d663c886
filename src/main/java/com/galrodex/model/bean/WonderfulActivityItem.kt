/*
 * Serializable title paired with a reassignable, nullable ServerActivityBean list.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class WonderfulActivityItem(val title: String, var activities:ArrayList<ServerActivityBean>?) : Serializable
