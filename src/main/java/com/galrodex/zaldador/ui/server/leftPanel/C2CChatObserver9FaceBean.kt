/*
 * Passes each received AppFaceBean straight to DodConfig.setFaceBean without inspecting it.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.bean.AppFaceBean

object C2CChatObserver9FaceBean : (AppFaceBean) -> Unit{
    override fun invoke(faceBean: AppFaceBean) {
        DodConfig.setFaceBean(faceBean)
    }
}
