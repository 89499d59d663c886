/*
 * Handles a link-check result: only a result whose allow is true reaches dealLinkResult, and the
 * pending check url is cleared in every case.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.CheckLinkBean

// 链接检测回调自定义实现
class CheckLinkObserver(private val fragment: DynamicDetailFragment) : (CheckLinkBean) -> Unit {

    override fun invoke(p1: CheckLinkBean) {
        if (p1.allow == true) {
            fragment.dealLinkResult(p1)
        }
        fragment.mCheckUrl = ""
    }
}
