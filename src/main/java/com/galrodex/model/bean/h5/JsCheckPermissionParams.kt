package com.galrodex.model.bean.h5

import com.galrodex.zaldador.ui.web.JSBridgeInterface
import java.io.Serializable

/**
 * 检查权限参数
 */
data class JsCheckPermissionParams(
    val checkPermissionParams: CheckPermissionParams?, // 检查权限参数
    val jsBridgeInterface: JSBridgeInterface?,// 交互回调
    val requestId: String? = null// 请求ID
) : Serializable
