/*
 * Handles a successful link check for a shared activity by calling the openDynamic extension on
 * the group chat fragment. It passes the activity ID, the fragment's current page report data, and
 * the checked link's long essay URL and media type.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.model.bean.CheckLinkBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivityBean

class GroupChatFragmentV2ShareCallback(
    private val fragment: GroupChatFragmentV2,
    private val shareBean: CustomShareActivityBean
) :
    DataCallBack<CheckLinkBean> {
    override fun onSuccess(data: CheckLinkBean) {
        shareBean.activityId.let {
            fragment.openDynamic(
                it,
                previousPageData = fragment.curPageReportData,
                longEssayUrl = data.new_long_essay_url,
                mediaType = data.media_type
            )
        }
    }
}
