/*
 * Holds a serializable shortcut change for one server channel.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class ShortcutsChangeBean(var server_id: String, var channel_id: String, var change_type: Int? = null, var shortcut_id: String? = null) : Serializable
