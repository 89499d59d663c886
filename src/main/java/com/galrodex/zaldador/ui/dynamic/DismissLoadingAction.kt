/*
 * Lets the comment flow close the detail page's loading indicator.
 */
package com.galrodex.zaldador.ui.dynamic

// 关闭loading回调实现
class DismissLoadingAction(private val fragment: DynamicDetailFragment) : () -> Unit {

    override fun invoke() {
        fragment.dismissLoading()
    }
}
