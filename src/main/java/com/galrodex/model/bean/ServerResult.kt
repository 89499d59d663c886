/*
 * Holds one nullable server_id and, unlike the other beans, implements no Serializable interface.
 */
package com.galrodex.model.bean

data class ServerResult(
    /**
     * 公会ID
     */
    val server_id: String?
)
