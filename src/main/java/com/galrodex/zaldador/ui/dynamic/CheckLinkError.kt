/*
 * Handles a failed link check on a tapped comment link by running the jump hook, still opening
 * clickHttpStr as a server page, then clearing it.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ext.jumpServerPage
import com.galrodex.mvvm.network.AppException

/**
 * 动态评论内容中的链接校验出错
 */
internal class CheckLinkError(private val owner: QACommentFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        owner.mJumpOtherPage?.invoke()
        owner.jumpServerPage(link = owner.clickHttpStr, extra = "",
            mPageReportBean = owner.curPageReportData)
        owner.clickHttpStr = ""
    }
}
