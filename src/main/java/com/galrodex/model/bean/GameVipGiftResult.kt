/*
 * Serializable holder whose only field is a nullable, mutable tips string.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GameVipGiftResult(var tips: String?) : Serializable
