/*
 * Serializable pair of nullable frequency and text; frequency accepts any Number subtype.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class SlowModeFrequency(var frequency: Number?,var text: String?):Serializable
