/*
 * Applies a loaded H5 activity list to the fragment: it sets the tab title, replaces the list,
 * rebuilds the pager and tabs, then jumps to any pending index.
 */
package com.galrodex.zaldador.ui.circle

import com.galrodex.zaldador.ext.setCurrentItemSafely
import com.galrodex.model.bean.H5ActivityList

class H5ActivityListObserver(
    private val fragment: TabCircleNewFragment
) : (H5ActivityList) -> Unit {
    override fun invoke(h5ActivityListData: H5ActivityList) {
        fragment.mOfficialTabTitle = h5ActivityListData.index_tab_title ?: ""
        fragment.h5ActivityList.clear()
        h5ActivityListData.list?.let { list ->
            for (data in list) {
                // Null entries are dropped, so the list may end up shorter than the data.
                if (data != null) {
                    fragment.h5ActivityList.add(data)
                }
            }
        }
        fragment.refreshViewPagerAndTabs()
        fragment.mSpecifiedActivityIndex?.let { index ->
            fragment.mDatabind.viewPager.setCurrentItemSafely(index)
            // The index is cleared after use so later reloads do not jump again.
            fragment.mSpecifiedActivityIndex = null
        }
    }
}
