/*
 * Handles an error by running the fragment's sysDyDeleteLogic and hiding the bottom content bar.
 * On the first load it also shows the list item's content when one is held.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.network.AppException

class SysDeleteAction(
    private val fragment: DynamicVideoContentFragment
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.run {
            sysDyDeleteLogic(it)
            mDatabind.llBottomContent.gone()
            if (isFirstLoading) {
                mDynamicListItem?.let { item ->
                    showDynamicListItemContent(item)
                }
            }
        }
    }
}
