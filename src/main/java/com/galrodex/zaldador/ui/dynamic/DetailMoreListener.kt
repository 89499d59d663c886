/*
 * Carries out the actions picked in the dynamic detail's "more" share sheet for
 * DynamicVideoFragment. Each handler reads the fragment's current mDynamicDetail, changes a flag
 * on it or opens a follow-up dialog or page, and calls back into the fragment or its view models.
 * The visibility and delete dialogs are built on first use, stored on the fragment with the
 * fragment's own listeners, and reused on later taps. Several handlers do nothing at all when
 * mDynamicDetail or the id they need is null.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ui.circle.publish.PublishFragmentHelper
import com.galrodex.zaldador.ui.server.CircleReportReasonFragment
import com.galrodex.zaldador.ui.server.circle.CommentManageDlgFragment
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.widget.dialog.DynamicDeleteDlg
import com.galrodex.zaldador.widget.dialog.SetDynamicVisibilityDlg
import com.galrodex.model.bean.CircleChannelBiz
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.ReportObjectType
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 监听动态详情底部更多操作的回调
 * @param fragment 关联的动态视频页面
 */
class DetailMoreListener(private val fragment: DynamicVideoFragment) : ShareBottomDialog.OnDynamicMoreListener {
    override fun onModify() {
        // 编辑
        fragment.shareBottomDialog?.dismiss()
        fragment.activity?.let {
            // Detail and publish_type are passed even when null; nothing opens if the fragment has
            // no activity.
            PublishFragmentHelper.navigateToEditDynamic(it, fragment.mDynamicDetail, fragment.mDynamicDetail?.publish_type)
        }
    }

    override fun onReport() {
        // 举报
        fragment.mDynamicDetail?.let {
            it.activity_id?.let { activityId ->
                CircleReportReasonFragment.openReportReason(
                    fragment.requireActivity(),
                    activityId,
                    ReportObjectType.REPORT_TRENDS.value,
                    serverId = fragment.serverId
                )
            }
        }
        // The sheet closes after the report page opens, and also when nothing opened for lack of
        // an id.
        fragment.shareBottomDialog?.dismiss()
    }

    /**
     * Unlike edit, report and delete, the toggle handlers leave the share sheet open.
     */
    override fun onTopping(isTopping: Boolean) {
        // 置顶
        fragment.mDynamicDetail?.let {
            it.is_top = isTopping
            val serverId = it.server_id ?: ""
            val activityId = it.activity_id ?: ""
            // Missing ids fall back to empty strings, so the operate event is posted whenever a
            // detail exists.
            LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_OPERATE").post(DynamicOperateBean(serverId, activityId, 0))
            // The whole detail object is posted, carrying the is_top value just set.
            LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_TOP_CHANGE").post(it)
        }
    }

    override fun onQuintessence(isQuintessence: Boolean) {
        // 标记加精
        fragment.mDynamicDetail?.let {
            it.is_essence = isQuintessence
            fragment.setEssence()
        }
    }

    override fun onModifyBelongs() {
        // 修改所属
        fragment.shareBottomDialog?.dismiss()
        fragment.mDynamicDetail?.server_id?.let {
            // Fetches the channel list of the dynamic's server with the can-modify-channel biz;
            // nothing happens if server_id is null.
            fragment.mDynamicCircleViewModel.getCircleChannels(
                it,
                true,
                CircleChannelBiz.BIZ_CAN_MODIFY_CHANNEL.biz,
                true
            )
        }
    }

    override fun onPush(isPush: Boolean) {
        // 推送
        fragment.mDynamicDetail?.let {
            it.is_push = isPush
            fragment.setPush()
        }
    }

    override fun onSetVisibility() {
        // 设置可见性
        fragment.shareBottomDialog?.dismiss()
        // Built once and kept on the fragment, so the visibility listener is attached only on the
        // first open.
        if (fragment.mSetDynamicVisibilityDlg == null) {
            fragment.mSetDynamicVisibilityDlg = SetDynamicVisibilityDlg(fragment.requireContext())
            fragment.mSetDynamicVisibilityDlg?.setOnVisibleListener(fragment.mOnVisibleListener)
        }
        fragment.mSetDynamicVisibilityDlg?.apply {
            show()
            // Set after show(); a dynamic with no visibility value is shown as public.
            setVisibleType(fragment.mDynamicDetail?.visible ?: DynamicVisibility.DYNAMIC_VISIBILITY_PUBLIC.value)
        }
    }

    override fun onRecommend(isRecommend: Boolean) {
        fragment.mDynamicDetail?.let {
            it.is_recommend = isRecommend
            fragment.setRecommend()
        }
    }

    override fun onCommentManage() {
        // 评论管理
        val commentFragment = CommentManageDlgFragment(fragment.mCommentPermission)
        commentFragment.setOnSelectListener(CommentPermissionListener(fragment))
        commentFragment.show(fragment.childFragmentManager, "commentManageDlg")
    }

    override fun onDelete() {
        // 删除
        fragment.shareBottomDialog?.dismiss()
        // Same one-time build as the visibility dialog; the fragment's mOnDeleteListener handles
        // its buttons.
        if (fragment.mDynamicDeleteDlg == null) {
            fragment.mDynamicDeleteDlg = DynamicDeleteDlg(fragment.requireActivity())
            fragment.mDynamicDeleteDlg?.setOnDeleteListener(fragment.mOnDeleteListener)
        }
        fragment.mDynamicDeleteDlg?.show()
    }
}
