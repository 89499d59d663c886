/*
 * Passes the received face bean to DodConfig.setFaceBean with no further handling.
 */
package com.galrodex.zaldador.ui.dynamic

import com.zaldador.utilslib.DodConfig

object FaceBeanHandler : (com.zaldador.utilslib.bean.AppFaceBean) -> Unit {
    override fun invoke(it: com.zaldador.utilslib.bean.AppFaceBean) {
        DodConfig.setFaceBean(it)
    }
}
