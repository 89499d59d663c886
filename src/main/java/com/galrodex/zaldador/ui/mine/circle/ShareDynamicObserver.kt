/*
 * Builds share data for the fragment's current activity and shows it in a ShareBottomDialog. The
 * server response supplies the outside link, title, subtitle and picture, and a
 * CustomShareActivity card is filled from getMMineActivity().
 */
package com.galrodex.zaldador.ui.mine.circle

import android.text.TextUtils
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.ShareDynamicBean
import com.galrodex.viewmodel.DynamicViewModel
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivity

class ShareDynamicObserver<VM : DynamicViewModel>(private val fragment: BaseDynamicListFragment<VM>) :
    (ShareDynamicBean) -> Unit {
    override fun invoke(shareDynamic: ShareDynamicBean) {
        val scene = InviteLinkBean(
            shareDynamic.outside_share_link,
            shareDynamic.title,
            shareDynamic.subtitle,
            shareDynamic.picture,
            shareContentType = 2,
        )
        val moment = CustomShareActivity()
        // If getMMineActivity() is null, every field here falls back: strings to empty,
        // commentCount to "0", media_type to 0, and ids to null.
        moment.activity_id = fragment.getMMineActivity()?.id
        moment.image = fragment.getCover()
        // The title falls back to content, then to an empty string.
        moment.title = fragment.getMMineActivity()?.title ?: fragment.getMMineActivity()?.content ?: ""
        moment.avatar = fragment.getMMineActivity()?.user?.avatar ?: ""
        moment.author = fragment.getMMineActivity()?.user?.nickname ?: ""
        moment.uid = fragment.getMMineActivity()?.user?.id ?: ""
        moment.commentCount = (fragment.getMMineActivity()?.comment_count ?: 0L).toString()
        moment.server_id = fragment.getMMineActivity()?.server_id
        moment.media_type = fragment.getMMineActivity()?.media_type ?: 0
        // An empty or null nickname is replaced by the cached user nickname.
        moment.user_server_name =
            if (TextUtils.isEmpty(fragment.getMMineActivity()?.user?.nickname)) CacheUtil.getUserNickname() else fragment.getMMineActivity()?.user?.nickname
        moment.circle_channel_id = fragment.getMMineActivity()?.channel_id
        scene.moment = moment
        scene.previousPageData = fragment.curPageReportData
        // mServerID is set only when server_id is present, leaving the bean's own value otherwise.
        fragment.getMMineActivity()?.server_id?.let {
            scene.mServerID = it
        }
        //显示分享选框
        ShareBottomDialog
            .newInstance(scene)
            .show(fragment.childFragmentManager, "share")
    }

}
