/*
 * Serializable recharge choice; only localSelect is mutable, and it may be null as well.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RechargeOption(
    val shop_id: String?,
    val gold_coin: String?,
    val amount: String?,
    var localSelect: Boolean?
) : Serializable
