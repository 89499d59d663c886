/*
 * Serializable upgrade-check result whose fields are all nullable, so callers must handle missing
 * values.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class UpgradeCheckBean(
        val status: Int?,
        val url: String?,
        val title: String?,
        val desc: String?,
        val version: String?,
        val prompt_type: Int?
) : Serializable
