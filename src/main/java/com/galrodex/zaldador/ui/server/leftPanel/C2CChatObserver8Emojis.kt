/*
 * Stores the received custom emoji list in DodConfig; a null emojis field leaves the stored faces
 * unchanged.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.zaldador.utilslib.DodConfig
import com.galrodex.model.bean.CustomFaceEntity

object C2CChatObserver8Emojis : (CustomFaceEntity) -> Unit{
    override fun invoke(entity: CustomFaceEntity) {
        entity.emojis?.let {
            DodConfig.setCustomFaces(it)
        }
    }
}
