/*
 * Groups CoinFlowItem records under one month, with income and expense.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CoinFlowMonth(
    val month: Long?,
    val income: Long?,
    val expense: Long?,
    val records: ArrayList<CoinFlowItem>?
) : Serializable
