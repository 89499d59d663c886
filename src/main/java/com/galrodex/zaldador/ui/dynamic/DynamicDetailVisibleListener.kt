/*
 * Applies a visibility chosen in SetDynamicVisibilityDlg to the current item through the
 * fragment's view model, closing the dialog on every path.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.widget.dialog.SetDynamicVisibilityDlg
import com.galrodex.model.bean.DynamicVisibility

class DynamicDetailVisibleListener(
    private val fragment: DynamicDetailFragment
) : SetDynamicVisibilityDlg.OnVisibleListener {

    override fun onVisibleTypeChanged(visibleType: Int) {
        // 已置顶的动态不能设置为仅频道可见
        val isTop = fragment.mDynamicDetail?.is_top ?: false
        val isSetChannelVisible = visibleType == DynamicVisibility.DYNAMIC_VISIBILITY_CHANNEL.value
        if (isTop && isSetChannelVisible) {
            fragment.mSetDynamicVisibilityDlg?.dismiss()
            ToastUtils.showShort("已经置顶的动态不可设置可见性哦~")
            return
        }
        fragment.mDynamicDetail?.let { dynamic ->
            dynamic.activity_id?.apply {
                // The chosen type is kept in mTempVisibleType before the request is made, and only
                // when an activity id exists.
                fragment.mTempVisibleType = visibleType
                fragment.mViewModel.setDynamicVisible(this, visibleType)
            }
        }
        fragment.mSetDynamicVisibilityDlg?.dismiss()
    }
}
