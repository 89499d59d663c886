/*
 * Serializable result with cost, gold coin and card balances; the gold coin balance defaults to
 * "0".
 */
package com.galrodex.model.bean

import java.io.Serializable

data class SendGiftBean(
    val total_cost: String? = "",
    val gold_coin_balance: String? = "0",
    val card_balance: Int?
) : Serializable
