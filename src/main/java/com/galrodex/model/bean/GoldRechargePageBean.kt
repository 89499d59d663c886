/*
 * Serializable gold coin balance with its recharge options; both fields may be null.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class GoldRechargePageBean(val gold_coin: String?, val recharge_options: ArrayList<RechargeOption>?):Serializable
