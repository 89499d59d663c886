/*
 * Takes a CustomFaceEntity and passes its emojis list to DodConfig.setCustomFaces.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.bean.CustomFaceItem
import com.galrodex.model.bean.CustomFaceEntity

internal object CreateObserverEmojisHandler : (CustomFaceEntity) -> kotlin.Unit {
    public override operator fun invoke(it: CustomFaceEntity) {
        val emojis: ArrayList<CustomFaceItem>? = it.emojis
        // A null list leaves DodConfig untouched; an empty list is still passed on.
        if (emojis != null) {
            DodConfig.setCustomFaces(emojis)
        }
    }
}
