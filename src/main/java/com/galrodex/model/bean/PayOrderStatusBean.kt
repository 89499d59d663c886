/*
 * Serializable payment order status with a nullable id, an integer status and a gold string.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class PayOrderStatusBean(
    val order_id: String?,
    val status: Int?,
    val gold: String?
): Serializable
