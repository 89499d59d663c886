/*
 * Serializable data class giving a server_id an Int chat_status and a Long expire_time.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class CircleHasTalkingBean(val server_id: String,val chat_status: Int,val expire_time: Long) : Serializable
