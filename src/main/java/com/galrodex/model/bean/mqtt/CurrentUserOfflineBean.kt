/*
 * Serializable data class whose single field is a nullable msg string.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class CurrentUserOfflineBean(val msg: String?) : Serializable
