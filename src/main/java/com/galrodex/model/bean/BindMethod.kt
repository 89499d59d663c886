/*
 * Describes one option: a required integer type plus optional title texts, link data, recommend
 * flag, id, icon and platform list; only type must be supplied.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BindMethod(
    val type : Int,
    val title : String?,
    val sub_title : String?,
    val link_data : String?,
    val is_recommend : Boolean?,
    val id : String?,
    val icon : String?,
    val platform_info : ArrayList<EmailPlatformInfo>?,
) : Serializable
