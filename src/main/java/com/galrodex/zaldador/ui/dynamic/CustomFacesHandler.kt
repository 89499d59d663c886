/*
 * Stores the emojis of a loaded custom-face entity in DodConfig; a null emoji list skips the call,
 * so nothing is stored.
 */
package com.galrodex.zaldador.ui.dynamic

import com.zaldador.utilslib.DodConfig

object CustomFacesHandler : (com.galrodex.model.bean.CustomFaceEntity) -> Unit {
    override fun invoke(it: com.galrodex.model.bean.CustomFaceEntity) {
        it.emojis?.let { emojis ->
            DodConfig.setCustomFaces(emojis)
        }
    }
}
