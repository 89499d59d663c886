/*
 * One serializable coin flow record, with every field nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CoinFlowItem(
    val title: String?,
    val delta: Long?,
    val balance: String?,
    val update_at: Long?
) : Serializable
