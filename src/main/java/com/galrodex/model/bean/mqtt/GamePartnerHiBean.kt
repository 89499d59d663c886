/*
 * Serializable value holding optional content and an optional circle id.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class GamePartnerHiBean(
    val content: String?,
    val circle_id: String?
) : Serializable
