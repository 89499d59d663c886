package com.galrodex.model.bean.local

/**
 *Des  : 支付结果
 */
data class PayResultBean(val payResultCode: Int, val payChannel: Int)
