package com.galrodex.zaldador.constant

/**
 * 友盟自定义事件
 */
object UmEventConstant {
    //IM业务流程日志事件
    const val eventKey = "im_business_logic"
}
