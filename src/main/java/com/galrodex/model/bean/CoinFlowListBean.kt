/*
 * Coin flow result: current balance, total, monthly groups in rows and notice.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CoinFlowListBean(
    val current_balance: String?,
    val total: Long?,
    val rows: ArrayList<CoinFlowMonth>?,
    val notice: String?
) : Serializable
