/*
 * Hands each received comment page bean, unchanged, to the fragment's updateFoldListView, the
 * fold-list counterpart of UpdateListViewHandler.
 */
package com.galrodex.zaldador.ui.dynamic

class UpdateFoldListViewHandler(private val fragment: DynamicCommentFragment) : (com.galrodex.model.bean.DynamicCommentPageBean) -> Unit {
    override fun invoke(it: com.galrodex.model.bean.DynamicCommentPageBean) {
        fragment.updateFoldListView(it)
    }
}
