/*
 * One serializable barrage entry: sender fields, content, optional link and a Long duration.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BarrageBean(var user_id: String, var nickname: String, var avatar: String,var content : String,var link : BarrageLink?,var duration : Long) : Serializable
