/*
 * Serializable value holding user and server IDs with an optional flag for opening the bag.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class OpenGiftBagBean(
    val user_id: String?,
    val server_id: String?,
    val openBag: Boolean?
) : Serializable
