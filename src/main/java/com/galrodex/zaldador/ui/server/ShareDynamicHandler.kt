/*
 * Turns a share response into an InviteLinkBean and opens the share bottom sheet with it. The
 * response supplies the outside link, title, subtitle and picture. The fragment's current
 * mMineActivity supplies the in-app moment card, along with the fragment's cover, report data and
 * channel id.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.ShareDynamicBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivity

internal class ShareDynamicHandler(
    private val fragment: ServerDynamicListFragment
) : (ShareDynamicBean) -> Unit {
    override fun invoke(it: ShareDynamicBean) {
        val linkBean = InviteLinkBean(
            it.outside_share_link,
            it.title,
            it.subtitle,
            it.picture,
            shareContentType = 2
        )
        val mineActivity = fragment.mMineActivity
        linkBean.moment = CustomShareActivity().apply {
            activity_id = mineActivity?.id
            image = fragment.getCover()
            // The title falls back to the item's content, then to an empty string; when
            // mMineActivity is null, every field here gets its fallback.
            title = mineActivity?.title ?: mineActivity?.content ?: ""
            avatar = mineActivity?.user?.avatar ?: ""
            author = mineActivity?.user?.nickname ?: ""
            uid = mineActivity?.user?.id ?: ""
            commentCount = (mineActivity?.comment_count ?: 0L).toString()
            server_id = mineActivity?.server_id
            media_type = mineActivity?.media_type ?: 0
            // An empty or missing author nickname is replaced by CacheUtil.getUserNickname().
            user_server_name = if (mineActivity?.user?.nickname.isNullOrEmpty()) {
                CacheUtil.getUserNickname()
            } else {
                mineActivity?.user?.nickname
            }
            circle_channel_id = fragment.channelId
            topic_ids = mineActivity?.topic_ids ?: ""
        }
        linkBean.previousPageData = fragment.curPageReportData
        // mServerID is set only when a server id exists; otherwise it keeps the InviteLinkBean's
        // own value.
        mineActivity?.server_id?.let { id ->
            linkBean.mServerID = id
        }
        ShareBottomDialog.newInstance(linkBean).show(fragment.childFragmentManager, "share")
    }
}
