/*
 * Starts sharing by asking the view model for the current dynamic's share data.
 */
package com.galrodex.zaldador.ui.dynamic

// 分享：获取动态的分享信息
class ShareDialogAction(private val fragment: DynamicDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel.getShareDynamic(fragment.mDynamicId)
    }
}
