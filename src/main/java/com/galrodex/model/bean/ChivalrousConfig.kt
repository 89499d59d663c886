/*
 * Serializable holder for a nullable command string that can be reassigned.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ChivalrousConfig(var command: String?) : Serializable
