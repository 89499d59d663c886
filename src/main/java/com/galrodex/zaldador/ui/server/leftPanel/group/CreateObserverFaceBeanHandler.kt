/*
 * Passes a received AppFaceBean straight to DodConfig.setFaceBean with no checks or changes.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.bean.AppFaceBean

internal object CreateObserverFaceBeanHandler : (AppFaceBean) -> kotlin.Unit {
    public override operator fun invoke(it: AppFaceBean) {
        DodConfig.setFaceBean(it)
    }
}
