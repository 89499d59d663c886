/*
 * Passes each fetched face resource bean to DodConfig.setFaceBean.
 */
package com.galrodex.zaldador.ui.dynamic

import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.bean.AppFaceBean

/**
 * 表情资源缓存更新。
 */
internal object FaceBeanObserver : (AppFaceBean) -> Unit {

    override fun invoke(t: AppFaceBean) {

        DodConfig.setFaceBean(t)

    }
}
