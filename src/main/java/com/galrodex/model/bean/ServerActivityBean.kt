/*
 * Serializable activity record with nullable title, description and cover image, plus a nullable
 * skip URL.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerActivityBean(
    val title: String?,
    val description: String?,
    val cover_image: String?,
    val url_type: Int,
    val url: String,
    val status: Int,
    val start_time: String,//开始时间
    val end_time: String,//结束时间
    val fenberex_skip_url: String?
) : Serializable{
    /**
     * Because id is declared in the body, equals, hashCode, toString and copy ignore it, so beans
     * differing only in id compare equal.
     */
    var id: String? = ""
}
