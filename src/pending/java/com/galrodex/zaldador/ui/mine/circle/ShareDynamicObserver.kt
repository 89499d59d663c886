package com.galrodex.zaldador.ui.mine.circle

import android.text.TextUtils
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.ShareDynamicBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivity

class ShareDynamicObserver<VM>(private val fragment: BaseDynamicListFragment<VM>) :
    (ShareDynamicBean) -> Unit {
    /**
     * Builds the share scene from the response and the fragment's current activity, then opens the
     * share dialog.
     */
    override fun invoke(shareDynamic: ShareDynamicBean) {
        val scene = InviteLinkBean(
            shareDynamic.outside_share_link,
            shareDynamic.title,
            shareDynamic.subtitle,
            shareDynamic.picture,
            type = 2,
        )
        val moment = CustomShareActivity()
        moment.activity_id = fragment.mMineActivity?.id
        moment.image = fragment.cover
        // The title falls back to the content and then to an empty string, so it is never null.
        moment.title = fragment.mMineActivity?.title ?: fragment.mMineActivity?.content ?: ""
        moment.avatar = fragment.mMineActivity?.user?.avatar ?: ""
        moment.author = fragment.mMineActivity?.user?.nickname ?: ""
        moment.uid = fragment.mMineActivity?.user?.id ?: ""
        // A null comment count becomes "0".
        moment.commentCount = (fragment.mMineActivity?.comment_count ?: 0L).toString()
        moment.server_id = fragment.mMineActivity?.server_id
        moment.media_type = fragment.mMineActivity?.media_type ?: 0
        // An empty or null author nickname falls back to the cached user's nickname.
        moment.user_server_name =
            if (TextUtils.isEmpty(fragment.mMineActivity?.user?.nickname)) CacheUtil.userNickname else fragment.mMineActivity?.user?.nickname
        moment.circle_channel_id = fragment.mMineActivity?.channel_id
        scene.moment = moment
        scene.previousPageData = fragment.curPageReportData
        // mServerID keeps its default when the activity has no server id.
        fragment.mMineActivity?.server_id?.let {
            scene.mServerID = it
        }
        //显示分享选框
        ShareBottomDialog
            .newInstance(scene)
            .show(fragment.childFragmentManager, "share")
    }

}
