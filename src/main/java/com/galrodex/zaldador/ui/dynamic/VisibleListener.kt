/*
 * Applies a visibility choice from the visibility dialog to the fragment's current dynamic.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.widget.dialog.SetDynamicVisibilityDlg
import com.galrodex.model.bean.DynamicVisibility

/**
 * 设置动态可见性的回调监听
 * @param fragment 关联的动态视频页面
 */
class VisibleListener(private val fragment: DynamicVideoFragment) : SetDynamicVisibilityDlg.OnVisibleListener {
    override fun onVisibleTypeChanged(visibleType: Int) {
        // A pinned dynamic cannot be switched to channel visibility: the dialog closes with a
        // toast and no request is sent.
        if (fragment.mDynamicDetail?.is_top == true && visibleType == DynamicVisibility.DYNAMIC_VISIBILITY_CHANNEL.value) {
            fragment.mSetDynamicVisibilityDlg?.dismiss()
            ToastUtils.showShort("已经置顶的动态不可设置可见性哦~")
            return
        }
        fragment.mDynamicDetail?.let {
            // Without an activity_id nothing is stored or sent, but the dialog still closes.
            val activityId = it.activity_id ?: return@let
            // The chosen type is stored on the fragment before the request is made.
            fragment.mTempVisibleType = visibleType
            fragment.mViewModel.setDynamicVisible(activityId, visibleType)
        }
        fragment.mSetDynamicVisibilityDlg?.dismiss()
    }
}
