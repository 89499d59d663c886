/*
 * Serializable data class whose only field is a nullable msg string.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class AllOfflineBean(val msg: String?) : Serializable
