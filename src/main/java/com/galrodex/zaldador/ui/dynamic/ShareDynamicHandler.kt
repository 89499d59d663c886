/*
 * Opens the share bottom sheet for the loaded dynamic when share data arrives. It copies the link,
 * title, subtitle and picture from the ShareDynamicBean into an InviteLinkBean. It then adds the
 * dynamic, its server id, its more-menu data and the page report data from the fragment. Finally
 * it shows the dialog in the fragment's child fragment manager.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ext.buildDynamicMore
import com.galrodex.zaldador.ext.toShareActivity
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.ShareDynamicBean

class ShareDynamicHandler(private val fragment: DynamicDetailFragment) : (ShareDynamicBean) -> Unit {

    private fun show(shareDynamic: ShareDynamicBean) {
        val url = shareDynamic.outside_share_link
        val title = shareDynamic.title
        val subTitle = shareDynamic.subtitle
        val pictureUrl = shareDynamic.picture
        // A dynamic that is not loaded counts as non-admin.
        val isAdmin = fragment.mDynamicDetail?.self_is_platform_admin ?: false
        val bean = InviteLinkBean(
            url,
            title,
            subTitle,
            pictureUrl,
            shareContentType = 2,
            selfIsPlatformAdmin = isAdmin,
        )
        bean.moment = toShareActivity(fragment.mDynamicDetail)
        // mServerID keeps its default when there is no server id.
        fragment.mDynamicDetail?.server_id?.let {
            bean.mServerID = it
        }
        bean.mDynamicMore = buildDynamicMore(fragment.mDynamicDetail)
        bean.previousPageData = fragment.curPageReportData
        // The dialog is stored on the fragment and gets the fragment's more-menu listener before
        // it is shown under the tag share.
        fragment.shareBottomDialog = ShareBottomDialog.newInstance(bean)
        fragment.shareBottomDialog?.setOnDynamicMoreListener(fragment.mDetailMoreListener)
        fragment.shareBottomDialog?.show(fragment.childFragmentManager, "share")
    }

    override fun invoke(shareDynamic: ShareDynamicBean) {
        show(shareDynamic)
    }
}
