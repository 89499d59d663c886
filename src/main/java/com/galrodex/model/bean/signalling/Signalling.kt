/*
 * Serializable pairing of an integer signalling type with optional content.
 */
package com.galrodex.model.bean.signalling

import java.io.Serializable

data class Signalling(var type: Int, var signallingContent: SignallingContent?) : Serializable
