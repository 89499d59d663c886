/*
 * Immutable serializable record linking component type and style to server, section and URL.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class UploadComponent(
    val componentsType:Int,
    val displayStyle:Int,
    val serverID:String,
    val sectionID:String,
    val url:String
):Serializable
