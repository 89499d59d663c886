/*
 * Holds the shared Guide that guide listeners dismiss; both accessors tolerate a null guide.
 */
package com.galrodex.zaldador

import com.galrodex.zaldador.guideview.Guide

object GuidePageUtil {
    val TAG: String = GuidePageUtil::class.java.simpleName
    private var guide: Guide? = null

    public fun getGuide() = guide

    fun dismissGuide() {
        guide?.dismiss()
    }
}
