/*
 * Opens the activity shared in a chat message once its link check returns, combining the message
 * bean's activity id with the checked link's long-essay URL and media type.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.model.bean.CheckLinkBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivityBean

class ShareActivityDataCallback(
    private val fragment: C2CChatFragment, private val bean: CustomShareActivityBean
): DataCallBack<CheckLinkBean> {
    override fun onSuccess(data: CheckLinkBean) {
        val activityId = bean.activityId
        fragment.openDynamic(
            activityId,
            previousPageData = fragment.getCurPageReportData(),
            longEssayUrl = data.new_long_essay_url,
            mediaType = data.media_type
        )
    }
}
