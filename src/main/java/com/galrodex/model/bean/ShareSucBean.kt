/*
 * Serializable holder pairing nullable group and friend string lists.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ShareSucBean(
    val groupList:ArrayList<String>?,val friendList:ArrayList<String>?
):Serializable
