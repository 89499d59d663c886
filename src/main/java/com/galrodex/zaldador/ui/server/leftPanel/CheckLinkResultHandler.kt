/*
 * Acts on a link check result for the link stored in clickHttpStr. When access is allowed,
 * link_type picks a plain web page, a web page of type 2 or 4, a dynamic post, or the fragment's
 * common link interception. The stored link is cleared only after an allowed result; a denied
 * result leaves it in place.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.ext.getLastPathSegment
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.model.bean.CheckLinkBean

/**
 * 校验链接结果处理器：允许访问时按链接类型跳转，处理后清空点击的链接。
 */
internal class CheckLinkResultHandler(
    private val fragment: C2CChatFragment
) : (CheckLinkBean) -> Unit {
    override fun invoke(bean: CheckLinkBean) {
        val f = fragment
        // Both conditions are needed, so a link already cleared by CheckLinkErrorHandler is
        // ignored.
        if (bean.allow == true && f.clickHttpStr.isNotBlank()) {
            // A link_type outside 1 to 5 opens nothing but still clears the link.
            when (bean.link_type) {
                1 -> f.openWebPage(url = f.clickHttpStr, title = "", previousPageData = f.curPageReportData)
                2 -> {
                    val serverId = bean.join_server
                    // 已加入（join_server == 2）时不跳转
                    if (serverId != 2) {
                        f.openWebPage(url = f.clickHttpStr, type = 2, previousPageData = f.curPageReportData)
                    }
                }
                3 -> {
                    // The dynamic id is the link's last path segment; if that segment is blank,
                    // nothing opens.
                    val schemeBeanStr = getLastPathSegment(f.clickHttpStr)
                    if (schemeBeanStr.isNotBlank()) {
                        f.openDynamic(
                            dynamicId = schemeBeanStr,
                            previousPageData = f.curPageReportData,
                            longEssayUrl = bean.new_long_essay_url,
                            mediaType = bean.media_type
                        )
                    }
                }
                4 -> {
                    f.openWebPage(url = f.clickHttpStr, title = "", type = 4, previousPageData = f.curPageReportData)
                }
                5 -> {
                    f.interceptCommonLink(f.clickHttpStr)
                }
            }
            f.clickHttpStr = ""
        }
    }
}
