/*
 * Applies loaded activity data to the fragment's views and, only on the first load, expands the
 * toolbar.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.model.bean.ActivityV1

class UpdateViewAction(
    private val fragment: DynamicVideoContentFragment
) : (ActivityV1) -> Unit {
    override fun invoke(it: ActivityV1) {
        fragment.run {
            updateView(it)
            if (isFirstLoading) {
                setToolBarExpanded()
            }
        }
    }
}
