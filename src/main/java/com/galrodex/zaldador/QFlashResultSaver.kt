/*
 * Success callback that hands the whole recognizer result to CacheUtil for storage, with no
 * filtering.
 */
package com.galrodex.zaldador

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.QFlashRecognizerResultBean

object QFlashResultSaver : (QFlashRecognizerResultBean) -> Unit{
    override fun invoke(p1: QFlashRecognizerResultBean) {
        CacheUtil.saveQFlashRecognizerResult(p1)
    }
}
