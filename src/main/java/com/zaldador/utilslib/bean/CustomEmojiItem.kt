/*
 * Serializable emoji group carrying its faces; group_id, defaulting to 2, is left out of
 * data-class equality.
 */
package com.zaldador.utilslib.bean

import java.io.Serializable
import java.util.ArrayList

data class CustomEmojiItem(
    val emoji_status: Number?,
    val total: Number?,
    var emoji_icon: String?,
    var desc: String?,
    var list: ArrayList<CustomFaceItem>?): Serializable {

    var group_id: Int = 2
}
