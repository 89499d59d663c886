/*
 * Serializable link-check result with nullable link type, permission and server fields.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CheckLinkBean(val link_type: Int?, val allow: Boolean?, val join_server: Int?, val server_id: String?) : Serializable {
    /**
     * Declared in the body, so data-class equality and copy leave out media_type and
     * new_long_essay_url.
     */
    var media_type: Int? = 0
    val new_long_essay_url: String = ""
}
