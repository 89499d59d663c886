package com.galrodex.zaldador.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.zaldador.ext.getLastPathSegment
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.ext.parseSchemeUri

/**
 * Opens a link the user tapped once the server has checked it: link_type 1 web page, 2 invite
 * link (not when join_server is 2), 3 dynamic (the id is the URL's last path segment), 4 web page
 * of type 4, 5 common link (the app scheme or a web page). A link that is not allowed, a blank
 * URL or a context that is no Activity opens nothing.
 */
object LinkHandler {

    fun hand(url: String?, context: Context, bean: CheckLinkBean) {
        if (bean.allow != true || url.isNullOrBlank()) return
        val activity = context as? Activity ?: return
        when (bean.link_type) {
            1 -> activity.openWebPage(url = url)
            2 -> if (bean.join_server != 2) activity.openWebPage(url = url, type = 2)
            3 -> {
                val dynamicId = url.getLastPathSegment()
                if (dynamicId.isNotBlank()) {
                    openDynamic(
                        activity,
                        dynamicId,
                        longEssayUrl = bean.new_long_essay_url,
                        mediaType = bean.media_type
                    )
                }
            }
            4 -> activity.openWebPage(url = url, type = 4)
            5 -> openCommonLink(activity, url)
        }
    }

    private fun openCommonLink(activity: Activity, url: String) {
        if (url.startsWith("fenberex://page")) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, parseSchemeUri(url)))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } else if (url.startsWith("http")) {
            activity.openWebPage(url = url)
        }
    }
}
