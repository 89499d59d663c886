/*
 * Builds a share payload for the fragment's current post and opens the share bottom sheet with it.
 * The outside link, title, subtitle and picture come from the ShareDynamicBean. The in-app card
 * attached as moment is filled from fragment.mMineActivity, with empty strings or zero where that
 * post or its fields are null.
 */
package com.galrodex.zaldador.ui.server

import android.text.TextUtils
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.ShareDynamicBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivity

class StrategyDynamicListShareHandler(
    private val fragment: StrategyDynamicListFragment,
) : (ShareDynamicBean) -> Unit {
    override fun invoke(shareDynamic: ShareDynamicBean) {
        val serverInviteModel = InviteLinkBean(
            shareDynamic.outside_share_link,
            shareDynamic.title,
            shareDynamic.subtitle,
            shareDynamic.picture,
            null,
            2
        )
        val customShareActivity = CustomShareActivity()
        customShareActivity.activity_id =fragment.mMineActivity?.id
        customShareActivity.image = fragment.cover
        // Uses the title if present, then the content, then an empty string.
        customShareActivity.title =fragment.mMineActivity?.title?:fragment.mMineActivity?.content?:""
        customShareActivity.avatar =fragment.mMineActivity?.user?.avatar?:""
        customShareActivity.author =fragment.mMineActivity?.user?.nickname?:""
        customShareActivity.uid =fragment.mMineActivity?.user?.id?:""

        // A missing comment count becomes "0".
        customShareActivity.commentCount = (fragment.mMineActivity?.comment_count?:0).toString()
        customShareActivity.server_id =fragment.mMineActivity?.server_id
        customShareActivity.media_type =fragment.mMineActivity?.media_type?:0
        // A null or empty author nickname is replaced by the cached nickname of the current user.
        customShareActivity.user_server_name = if (TextUtils.isEmpty(fragment.mMineActivity?.user?.nickname)) CacheUtil.getUserNickname() else
            fragment.mMineActivity?.user?.nickname
        customShareActivity.circle_channel_id = fragment.channelId
        customShareActivity.topic_ids =fragment.mMineActivity?.topic_ids?:""
        serverInviteModel.moment = customShareActivity
        serverInviteModel.previousPageData = fragment.curPageReportData
        // mServerID is set only when the post has a server id; otherwise it keeps its default.
        fragment.mMineActivity?.server_id?.let { serverInviteModel.mServerID = it }
        // Shown through the fragment's child fragment manager under the tag "share".
        ShareBottomDialog.newInstance(serverInviteModel).show(fragment.childFragmentManager, "share")
    }
}
