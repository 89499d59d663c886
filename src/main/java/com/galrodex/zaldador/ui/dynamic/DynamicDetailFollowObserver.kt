/*
 * On a successful follow, it shows a toast formatted with the author's nickname and hides the
 * follow button.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.mvvm.ext.view.invisible
import com.galrodex.mvvm.util.ZHToastUtils

class DynamicDetailFollowObserver constructor(
    private val detailFragment: DynamicDetailFragment
) : (Void) -> Unit {
    override fun invoke(it: Void) {
        // The nickname is null when the detail or its user info is missing, and it is passed to
        // the format as is.
        ZHToastUtils.instance.showToast(
            detailFragment.getFragmentStringFormatted(
                R.string.success_follow_sb, detailFragment.mDynamicDetail?.user_info?.nickname
            )
        )
        detailFragment.mDatabind.tvFollow.invisible()
    }
}
