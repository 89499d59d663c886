/*
 * Clears the fragment's reference to its bottom comment sheet when that sheet reports dismissal,
 * logging which dialog closed, so later code sees no open sheet.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.LogUtils
import com.galrodex.zaldador.ui.dynamic.video.VideoBaseBottomSheetDialog
import com.galrodex.zaldador.ui.dynamic.video.VideoBottomSheetDialog

/**
 * DynamicVideoFragment里面关闭底部评论弹框的回调
 * @param dialog 视频底部弹框的Dialog
 * @param fragment 关联的动态视频页面
 */
class DetailDismissListener(
    private val dialog: VideoBottomSheetDialog,
    private val fragment: DynamicVideoFragment
) : VideoBaseBottomSheetDialog.OnDismissListener {
    override fun onDismiss() {
        LogUtils.i("VideoBaseBottomSheetDialog DynamicVideoFragment onDismiss() + $dialog")
        fragment.mBottomCommentSheetDialog = null
    }
}
