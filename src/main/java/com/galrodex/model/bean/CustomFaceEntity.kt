/*
 * Carries a list of custom emoji items together with a total count, typed as a generic Number.
 */
package com.galrodex.model.bean

import com.zaldador.utilslib.bean.CustomFaceItem
import java.io.Serializable
import java.util.ArrayList

data class CustomFaceEntity(
    val emojis:ArrayList<CustomFaceItem>,
    val total: Number
) : Serializable
