package com.galrodex.model.bean.h5

import com.galrodex.zaldador.ui.web.JSBridgeInterface
import java.io.Serializable

/**
 * 选择媒体参数
 */
data class JsChooseMediaParams(
    val chooseMediaParams: ChooseMediaParams?, // 选择媒体参数
    val jsBridgeInterface: JSBridgeInterface?// 交互回调
) : Serializable
