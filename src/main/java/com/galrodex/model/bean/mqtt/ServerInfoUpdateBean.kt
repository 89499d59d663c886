/*
 * Serializable value with four non-null strings: id, name, avatar and background.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class ServerInfoUpdateBean(
    val id: String,
    val name: String,
    val avatar: String,
    val background: String
) : Serializable
