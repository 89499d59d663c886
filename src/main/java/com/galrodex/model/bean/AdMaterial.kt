/*
 * Describes one ad material by its content, redirect link, package names and link, type, skip
 * button and sound flag, all nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class AdMaterial(
    val id: Long?,
    val content: String?,
    val redirect_link: String?,
    val android_package_name: ArrayList<String>?,
    val android_package_link: String?,
    val material_type: Int?,
    val skip_button_url: String?,
    val is_sound_on: Boolean?,
) : Serializable
