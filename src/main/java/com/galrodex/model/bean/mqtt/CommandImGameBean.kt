/*
 * Serializable data class with three nullable strings: action, fenberex_url and receiver.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class CommandImGameBean(val action: String?, val fenberex_url: String?, val receiver: String?) : Serializable
