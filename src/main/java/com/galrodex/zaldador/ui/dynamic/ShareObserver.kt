/*
 * Opens the share sheet once share data for the current dynamic arrives. The link, title, subtitle
 * and picture are wrapped in an InviteLinkBean with content type 2 and the admin flag, then given
 * data derived from mDynamicDetail and the page report data. The dialog is kept on the fragment,
 * wired to its detail-more listener and shown.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ext.buildDynamicMore
import com.galrodex.zaldador.ext.toShareActivity
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.ShareDynamicBean

internal class ShareObserver(private val fragment: DynamicVideoFragment) :
    (ShareDynamicBean) -> Unit {
    override fun invoke(shareDynamic: ShareDynamicBean) {
        val outside_share_link: String? = shareDynamic.outside_share_link
        val title: String? = shareDynamic.title
        val subtitle: String? = shareDynamic.subtitle
        val picture: String? = shareDynamic.picture
        // 显示分享窗口
        val bean = InviteLinkBean(
            outside_share_link,
            title,
            subtitle,
            picture,
            shareContentType = 2,
            selfIsPlatformAdmin = fragment.mDynamicDetail?.self_is_platform_admin ?: false
        )
        bean.moment = toShareActivity(fragment.mDynamicDetail)
        // mServerID is set only when the detail has a server_id; otherwise it keeps the bean's
        // default.
        fragment.mDynamicDetail?.server_id?.let { serverId ->
            bean.mServerID = serverId
        }
        bean.mDynamicMore = buildDynamicMore(fragment.mDynamicDetail)
        bean.previousPageData = fragment.curPageReportData
        fragment.shareBottomDialog = ShareBottomDialog.newInstance(bean)
        fragment.shareBottomDialog?.setOnDynamicMoreListener(fragment.mDetailMoreListener)
        // The dialog is shown in the child fragment manager under the tag share.
        fragment.shareBottomDialog?.show(fragment.childFragmentManager, "share")
    }
}
