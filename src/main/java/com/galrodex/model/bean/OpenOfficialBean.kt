/*
 * Serializable holder of a single tab number, which may be null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class OpenOfficialBean(
    val tab: Int?
) : Serializable
