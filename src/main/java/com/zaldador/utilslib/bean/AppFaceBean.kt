/*
 * Serializable holder for a nullable list of custom emoji groups.
 */
package com.zaldador.utilslib.bean

import java.io.Serializable
import java.util.ArrayList

data class AppFaceBean(
    val item_list: ArrayList<CustomEmojiItem>?
) : Serializable
