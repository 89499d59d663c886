/*
 * Turns a share response into a share bottom sheet. The link, title, subtitle and picture come
 * from the response. The embedded moment card is filled from the fragment's mMineActivity, cover,
 * channelId and curPageReportData, read when this runs, so the card shows whatever those fields
 * hold at that moment.
 */
package com.galrodex.zaldador.ui.server

import android.text.TextUtils
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.ShareDynamicBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivity

class CreateObserverShareSuccess(private val fragment: ServerQuestionListFragment) {

    fun showShareDialog(shareDynamic: ShareDynamicBean) {
        val bean = InviteLinkBean(shareDynamic.outside_share_link, shareDynamic.title,
            shareDynamic.subtitle, shareDynamic.picture, shareContentType = 2)
        val activity = CustomShareActivity()
        activity.activity_id = fragment.mMineActivity?.id
        activity.image = fragment.cover
        // When the activity or its title is null, the title falls back to the content, then to an
        // empty string.
        activity.title = fragment.mMineActivity?.title ?: fragment.mMineActivity?.content ?: ""
        activity.avatar = fragment.mMineActivity?.user?.avatar.orEmpty()
        activity.author = fragment.mMineActivity?.user?.nickname ?: ""
        activity.uid = fragment.mMineActivity?.user?.id ?: ""
        activity.commentCount = (fragment.mMineActivity?.comment_count ?: 0L).toString()
        activity.server_id = fragment.mMineActivity?.server_id
        activity.media_type = fragment.mMineActivity?.media_type ?: 0
        // A null or empty nickname is replaced with the nickname from CacheUtil.
        activity.user_server_name = if (TextUtils.isEmpty(fragment.mMineActivity?.user?.nickname)) {
            CacheUtil.getUserNickname()
        } else {
            fragment.mMineActivity?.user?.nickname
        }
        activity.circle_channel_id = fragment.channelId
        activity.topic_ids = fragment.mMineActivity?.topic_ids ?: ""
        bean.moment = activity
        bean.previousPageData = fragment.curPageReportData
        // mServerID stays unchanged when there is no activity or it has no server id.
        fragment.mMineActivity?.server_id?.let {
            bean.mServerID = it
        }
        ShareBottomDialog.newInstance(bean).show(fragment.childFragmentManager, "share")
    }
}
