/*
 * Opens the share sheet for the fragment's current activity. The link, title, subtitle and picture
 * come from the ShareDynamicBean, while a CustomShareActivity message is filled from the
 * fragment's mMineActivity, cover, channel id and report data. The dialog is then shown under the
 * tag "share". If mMineActivity is null, every field still gets a value.
 */
package com.galrodex.zaldador.ui.server

import android.text.TextUtils
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.ShareDynamicBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivity

class ShareDialogOpener(private val fragment: ServerVideoListFragment) {
    fun openShareDialog(shareDynamic: ShareDynamicBean) {
        val bean = InviteLinkBean(
            shareDynamic.outside_share_link, shareDynamic.title,
            shareDynamic.subtitle, shareDynamic.picture, shareContentType = 2
        )
        val activity = CustomShareActivity()
        val mineActivity = fragment.mMineActivity
        activity.activity_id = mineActivity?.id
        activity.image = fragment.getCover()
        // The title falls back to content, then to an empty string.
        activity.title = mineActivity?.title ?: mineActivity?.content ?: ""
        activity.avatar = mineActivity?.user?.avatar ?: ""
        activity.author = mineActivity?.user?.nickname ?: ""
        activity.uid = mineActivity?.user?.id ?: ""
        // A missing count becomes 0L, so the text is "0".
        activity.commentCount = (mineActivity?.comment_count ?: 0L).toString()
        activity.server_id = mineActivity?.server_id
        activity.media_type = mineActivity?.media_type ?: 0
        // TextUtils.isEmpty is true for null too, so both cases use the cached nickname.
        activity.user_server_name = if (TextUtils.isEmpty(mineActivity?.user?.nickname)) {
            CacheUtil.getUserNickname()
        } else {
            mineActivity?.user?.nickname
        }
        activity.circle_channel_id = fragment.channelId
        activity.topic_ids = mineActivity?.topic_ids ?: ""
        bean.moment = activity
        bean.previousPageData = fragment.curPageReportData
        // mServerID is only assigned when server_id is non-null.
        mineActivity?.server_id?.let {
            bean.mServerID = it
        }
        ShareBottomDialog.newInstance(bean)
            .show(fragment.childFragmentManager, "share")
    }
}
