/*
 * Serializable data class pairing channel, server and im_group ids with a user_ids list and
 * opt_uid.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable
import java.util.ArrayList

data class ChannelDeleteBean(val server_id: String, val im_group: String,
                             val channel_id: String, val user_ids: ArrayList<String>, val opt_uid: String) : Serializable
