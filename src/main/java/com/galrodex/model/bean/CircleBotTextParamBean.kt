/*
 * Bundles jump parameters in a Serializable class; only type has a default, 0.
 */
package com.galrodex.model.bean

import java.io.Serializable

/**
 * 通用跳转参数
 */
class CircleBotTextParamBean(
    var type: Int = 0,
    var dynamicID: String?,
    var dynamicPublishType: String?,
    var imGroupID: String?,
    var serverID: String?,
    var url: String?,
    val h5Type: Int?
) : Serializable {
    /**
     * Declared in the class body, so no constructor call can set it.
     */
    val uploadData: String = ""
}
