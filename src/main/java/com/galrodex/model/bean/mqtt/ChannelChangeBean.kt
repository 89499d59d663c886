/*
 * Serializable data class tying channel_id to server_id and im_group, all non-null.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class ChannelChangeBean(val server_id: String, val channel_id: String, val im_group: String) : Serializable
