package com.galrodex.model.bean

import java.io.Serializable

/**
 * 创建订单
 *
 * @property order_id          订单ID
 * @property wx_sign         签名
 * @property wx_prepayid      Prepay id
 * @property wx_noncestr      随机串
 * @property wx_timestamp    时间戳
 * @property apple_productid  苹果支付 ProductID
 */
data class CreatePayOrderBean(
    val order_id: String?,
    val wx_sign: String?,
    val wx_prepayid: String?,
    val wx_noncestr: String?,
    val wx_timestamp: String?,
    val apple_productid: String?,
) : Serializable
