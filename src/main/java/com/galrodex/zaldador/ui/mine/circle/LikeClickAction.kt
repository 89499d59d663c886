/*
 * Handles a like tap: users who are not logged in are sent to login, others get a dialog from
 * showDynamicTypeDialog built from the item's publish_type and server_id.
 */
package com.galrodex.zaldador.ui.mine.circle

import com.galrodex.viewmodel.DynamicViewModel
import android.view.View
import com.galrodex.zaldador.ext.showDynamicTypeDialog
import com.galrodex.model.bean.MineActivity

class LikeClickAction<VM : DynamicViewModel>(
    private val fragment: BaseDynamicListFragment<VM>,
    private val itemData: MineActivity,
    private val view: View,
) : () -> Unit {
    override fun invoke() {
        // Returns right after starting login, so no like request is made from here.
        if (!fragment.isLogined()) {
            fragment.startLoginActivity()
            return
        }

        // 点赞，判断item数据中type类型
        showDynamicTypeDialog(
            fragment.childFragmentManager,
            fragment.curPageReportData,
            itemData.publish_type,
            itemData.server_id,
            LikeUpdateAction(fragment, itemData, view)
        )
    }

}
