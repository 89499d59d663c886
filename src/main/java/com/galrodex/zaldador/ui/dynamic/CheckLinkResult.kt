/*
 * Routes a tapped comment link by the server's check result: after running the page-jump hook, it
 * opens clickHttpStr in the way chosen by link_type, then clears it.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ext.jumpServerPage
import com.galrodex.zaldador.ext.jumpShareCodePage
import com.galrodex.zaldador.ext.openLink
import com.galrodex.zaldador.ext.parseShareCode
import com.galrodex.model.bean.CheckLinkBean

/**
 * 动态评论内容中的链接校验返回
 */
internal class CheckLinkResult(private val owner: QACommentFragment) : (CheckLinkBean) -> Unit {
    override fun invoke(it: CheckLinkBean) {
        owner.mJumpOtherPage?.invoke()

        // Stops unless allow is exactly true (null counts as refused) and a link is pending; this
        // return also skips the clearing below, so clickHttpStr keeps its value.
        if (it.allow != true || owner.clickHttpStr.isBlank()) return
        // A link_type outside 1 to 5 opens nothing but still reaches the clearing below.
        when(it.link_type) {
            1 -> {
                owner.jumpServerPage(link = owner.clickHttpStr, extra = "",
                    mPageReportBean = owner.curPageReportData)
            }
            2 -> {
                it.join_server
                owner.jumpServerPage(link = owner.clickHttpStr, type = 2,
                    mPageReportBean = owner.curPageReportData)
            }
            3 -> {
                // Type 3 opens only when a non-blank share code can be parsed from the link;
                // otherwise nothing opens.
                val shareCode = owner.clickHttpStr.parseShareCode()
                if (shareCode.isNotBlank()) {
                    jumpShareCodePage(owner.requireActivity(), shareCode,
                        mPageReportBean = owner.curPageReportData, media_type = it.media_type)
                }
            }
            4 -> {
                owner.jumpServerPage(link = owner.clickHttpStr, extra = "", type = 4,
                    mPageReportBean = owner.curPageReportData)
            }
            5 -> {
                owner.openLink(owner.clickHttpStr, owner.curPageReportData)
            }
        }
        owner.clickHttpStr = ""
    }
}
