/*
 * On publish success, shows the review-prompt toast and posts the MineActivity on
 * BUS_UPLOAD_VIDEO_AND_PUBLISH_SUCCESS, whatever its media type.
 */
package com.galrodex.zaldador

import com.galrodex.model.bean.DynamicType
import com.galrodex.model.bean.MineActivity
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class VideoPublishSuccessHandler(private val homeActivity: HomeActivity) :
    (MineActivity) -> Unit {
    override fun invoke(data: MineActivity) {
        // Only video-type posts report their video to the activity and clear their draft; all
        // other posts skip both steps.
        if (data.media_type == DynamicType.DYNAMIC_WITH_VIDEO.status) {
            homeActivity.realPublishResult(data.video, true)
            homeActivity.clearVideoDraft(data)
        }
        ZHToastUtils.showLongFormat(homeActivity.getString(R.string.video_upload_success_review_prompt))
        LiveEventBus.get<Any>("BUS_UPLOAD_VIDEO_AND_PUBLISH_SUCCESS")
            .post(data)
    }
}
