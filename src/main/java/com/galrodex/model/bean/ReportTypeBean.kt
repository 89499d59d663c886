/*
 * Serializable container for a read-only list of ReportTypeItem entries.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ReportTypeBean(
    val list: List<ReportTypeItem>
) : Serializable
