/*
 * Serializable holder of a channel name list plus a reassignable circle avatar and name.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class SelectGameChannelBean(
    val gameChannelList:ArrayList<String>?=null,
    var circleAvtar:String?,
    var circleName:String?
) : Serializable
