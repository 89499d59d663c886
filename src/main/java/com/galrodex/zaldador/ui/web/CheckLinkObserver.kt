/*
 * Opens a pending link once the server has classified it. The fragment sets mCheckUrl before the
 * check, and this observer opens it as a web page or a dynamic according to link_type.
 */
package com.galrodex.zaldador.ui.web

import com.galrodex.zaldador.ext.getLastPathSegment
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.CheckLinkBean

class CheckLinkObserver(private val fragment: WebFragment): Function1<CheckLinkBean, Unit> {
    override fun invoke(it: CheckLinkBean) {
        val url = fragment.mCheckUrl
        if (url.isNotBlank()) {
            val linkType = it.link_type
            if (linkType == 2) {
                val joinServer = it.join_server
                // For type 2, a join_server value of 2 opens nothing, but the URL is still cleared
                // below.
                if (joinServer != 2) {
                    fragment.openWebPage(url = fragment.mCheckUrl, type = linkType, previousPageData = CacheUtil.getWebPreviousPageStr())
                }
            } else if (linkType == 3) {
                // Type 3 takes the dynamic id from the URL's last path segment, and a blank
                // segment opens nothing.
                val activityId = getLastPathSegment(fragment.mCheckUrl)
                if (activityId.isNotBlank()) {
                    fragment.openDynamic(dynamicId = activityId, mediaType = it.media_type, previousPageData = CacheUtil.getWebPreviousPageStr(), longEssayUrl = it.new_long_essay_url)
                }
            } else if (linkType == 1 ||
                linkType == 4) {
                fragment.openWebPage(url = fragment.mCheckUrl, type = linkType, previousPageData = CacheUtil.getWebPreviousPageStr())
            }
            // Cleared for every link type, unknown ones included, so a later result with no new
            // URL fails the blank check and does nothing.
            fragment.mCheckUrl = ""
        }
    }
}
