/*
 * Serializable message content holding a single non-null text string.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class MsgContent(var text: String) :Serializable
