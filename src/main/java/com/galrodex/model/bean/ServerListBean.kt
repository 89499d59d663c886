/*
 * Serializable list of lobby entries; Gson fills layoutVersion from "layout_version", and Kotlin
 * callers that omit it get 0.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class ServerListBean(
    var servers: ArrayList<ServerConcise>?,
    var common_server_id: String?,
    @SerializedName("layout_version")
    var layoutVersion: Int? = 0
) : Serializable
