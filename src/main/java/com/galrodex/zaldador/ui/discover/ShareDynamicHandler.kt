/*
 * Turns a share response for the fragment's current activity into an InviteLinkBean with its link,
 * title, subtitle and picture. It adds share and "more" data built from mMineActivity along with
 * the page report data, then shows the result in a share bottom sheet under the tag "share".
 */
package com.galrodex.zaldador.ui.discover

import com.galrodex.zaldador.ext.buildMineDynamicMore
import com.galrodex.zaldador.ext.toShareActivityFromMine
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.ShareDynamicBean

internal class ShareDynamicHandler(
    private val fragment: SquareDynamicListFragment,
) : (ShareDynamicBean) -> Unit {
    override fun invoke(shareDynamic: ShareDynamicBean) {
        val item = InviteLinkBean(
            shareDynamic.outside_share_link,
            shareDynamic.title,
            shareDynamic.subtitle,
            shareDynamic.picture,
            shareContentType = 2
        ).apply {
            moment = fragment.mMineActivity.toShareActivityFromMine()
            mDynamicMore = fragment.mMineActivity.buildMineDynamicMore()
            previousPageData = fragment.curPageReportData
            // mServerID keeps its default when the activity or its server_id is null.
            fragment.mMineActivity?.server_id?.let { mServerID = it }
        }
        ShareBottomDialog.newInstance(item)
            .show(fragment.childFragmentManager, "share")
    }
}
