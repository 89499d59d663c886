/*
 * Serializable value with a required biz code, optional count, ids and Payload.
 */
package com.galrodex.model.bean.mqtt

import com.galrodex.model.bean.Payload
import java.io.Serializable

data class RedDotBean(
    val biz: Int,
    val count: Int?,
    val server_id: String?,
    var red_dot_id: String?,
    var payload: Payload?
) : Serializable
