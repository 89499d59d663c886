/*
 * Carries out the more-menu choices of the share sheet for the item shown in
 * DynamicDetailFragment, reading and writing that fragment's state: mDynamicDetail, its dialogs
 * and its view models. Flag toggles change the local detail object and then call the fragment's
 * matching refresh method. The other actions close the sheet and open an editor, a report screen,
 * a channel request or a dialog; the visibility and delete dialogs are built once and reused.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.ui.circle.publish.PublishFragmentHelper
import com.galrodex.zaldador.ui.server.CircleReportReasonFragment
import com.galrodex.zaldador.ui.server.circle.CommentManageDlgFragment
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.widget.dialog.DynamicDeleteDlg
import com.galrodex.zaldador.widget.dialog.SetDynamicVisibilityDlg
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.CircleChannelBiz
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.ReportObjectType
import com.jeremyliao.liveeventbus.LiveEventBus

class DynamicDetailMoreListener(
    private val fragment: DynamicDetailFragment
) : ShareBottomDialog.OnDynamicMoreListener {


    /**
     * The sheet closes first, and the editor opens only while the fragment still has an activity.
     */
    override fun onModify() {
        fragment.shareBottomDialog?.dismiss()
        fragment.activity?.let {
            PublishFragmentHelper.navigateToEditDynamic(
                it,
                fragment.mDynamicDetail,
                fragment.mDynamicDetail?.publish_type,
                fragment.isPureText()
            )
        }
    }

    override fun onReport() {
        // Reporting needs the activity id; without it, only the sheet is dismissed.
        fragment.mDynamicDetail?.activity_id?.let {
            CircleReportReasonFragment.openReportReason(
                fragment.requireActivity(),
                it,
                ReportObjectType.REPORT_TRENDS.value, serverId = fragment.mDynamicDetail?.server_id
            )
        }
        fragment.shareBottomDialog?.dismiss()
    }

    /**
     * Topping is refused while visibility is channel-only, the reverse of the check in
     * DynamicDetailVisibleListener. The top-change event is still posted whenever a detail exists,
     * so a refused request posts the unchanged item.
     */
    override fun onTopping(isTopping: Boolean) {
        fragment.mDynamicDetail?.let { dynamic ->
            if (isTopping) {
                val isSetChannelVisible = fragment.mDynamicDetail?.visible == DynamicVisibility.DYNAMIC_VISIBILITY_CHANNEL.value
                if (isSetChannelVisible) {
                    ToastUtils.showShort("该内容已被设置为仅频道可见，无法置顶")
                } else {
                    dynamic.is_top = true
                    fragment.setContentTxt()
                }
            } else {
                dynamic.is_top = false
                fragment.setContentTxt()
            }
            LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_TOP_CHANGE").post(dynamic)
        }
    }

    /**
     * A missing detail skips both the flag change and setEssence.
     */
    override fun onQuintessence(isQuintessence: Boolean) {
        fragment.mDynamicDetail?.let { dynamic ->
            if (isQuintessence) {
                dynamic.is_essence = true
            } else {
                dynamic.is_essence = false
            }
            fragment.setEssence()
        }
    }


    /**
     * Requests the server's channels filtered by BIZ_CAN_MODIFY_CHANNEL from the circle view
     * model; without a server_id, nothing is requested.
     */
    override fun onModifyBelongs() {
        fragment.shareBottomDialog?.dismiss()
        fragment.mDynamicDetail?.server_id?.also {
            fragment.mDynamicCircleViewModel.getCircleChannels(
                it,
                true,
                CircleChannelBiz.BIZ_CAN_MODIFY_CHANNEL.biz,
                true
            )
        }
    }


    override fun onPush(isPush: Boolean) {
        fragment.mDynamicDetail?.let {
            if (isPush) {
                it.is_push = true
            } else {
                it.is_push = false
            }
            fragment.setPush()
        }
    }

    /**
     * The visibility dialog is created on first use, wired to the fragment's mOnVisibleListener,
     * and reused on later calls.
     */
    override fun onSetVisibility() {
        fragment.shareBottomDialog?.dismiss()
        fragment.mSetDynamicVisibilityDlg ?: run {
            fragment.mSetDynamicVisibilityDlg = SetDynamicVisibilityDlg(fragment.requireContext())
            fragment.mSetDynamicVisibilityDlg?.setOnVisibleListener(fragment.mOnVisibleListener)
        }
        fragment.mSetDynamicVisibilityDlg?.show()
        // The current visibility is preselected after show; if the detail or its value is null,
        // the public visibility is selected.
        fragment.mDynamicDetail?.visible?.also {
            fragment.mSetDynamicVisibilityDlg?.setVisibleType(it)
        } ?: run {
            fragment.mSetDynamicVisibilityDlg?.setVisibleType(DynamicVisibility.DYNAMIC_VISIBILITY_PUBLIC.value)
        }
    }

    override fun onRecommend(isRecommend: Boolean) {
        fragment.mDynamicDetail?.let {
            if (isRecommend) {
                it.is_recommend = true
            } else {
                it.is_recommend = false
            }
            fragment.setRecommend()
        }
    }

    /**
     * Unlike the delete and visibility dialogs, a new dialog is built on every call from the
     * current mCommentPermission. Its selection goes to a CommentPermissionSelectListener.
     */
    override fun onCommentManage() {
        val dlgFragment = CommentManageDlgFragment(
            fragment.mCommentPermission
        )
        dlgFragment.setOnSelectListener(CommentPermissionSelectListener(fragment))
        dlgFragment.show(fragment.childFragmentManager, "commentManageDlg")
    }

    /**
     * The delete dialog is built once per fragment and shown again on later deletes, with its
     * buttons routed to mOnDeleteListener.
     */
    override fun onDelete() {
        fragment.shareBottomDialog?.dismiss()
        if (fragment.mDynamicDeleteDlg == null) {
            val activity = fragment.requireActivity()
            fragment.mDynamicDeleteDlg = DynamicDeleteDlg(activity)
            fragment.mDynamicDeleteDlg?.setOnDeleteListener(fragment.mOnDeleteListener)
        }
        fragment.mDynamicDeleteDlg?.show()
    }
}
