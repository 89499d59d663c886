/*
 * Serializable pair of an emoji ID and its image URL.
 */
package com.zaldador.utilslib.bean

import java.io.Serializable

data class CustomFaceItem(
    var emoji_id: String?,
    var emoji_url: String?): Serializable
