/*
 * On edit-publish success, reports the id to the activity (empty if null) and shows the
 * review-prompt toast. It then posts null on the BUS_UPLOAD_VIDEO_AND_PUBLISH_SUCCESS channel.
 */
package com.galrodex.zaldador

import com.galrodex.model.bean.MineActivity
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class EditPublishSuccessHandler(private val homeActivity: HomeActivity) :
    (MineActivity) -> Unit {
    override fun invoke(it: MineActivity) {
        homeActivity.realEditPublishResult(it.id ?: "", true)
        ZHToastUtils.showLongFormat(homeActivity.getString(R.string.video_upload_success_review_prompt))
        LiveEventBus.get<Any>("BUS_UPLOAD_VIDEO_AND_PUBLISH_SUCCESS")
            .post(null)
    }
}
