/*
 * Reopens the publish flow for one list item, converted with toActivityV1 and given its
 * publish_type; requireActivity throws if the fragment is detached.
 */
package com.galrodex.zaldador.ui.mine.circle

import com.galrodex.viewmodel.DynamicViewModel
import android.text.TextUtils
import com.galrodex.zaldador.ext.toActivityV1
import com.galrodex.zaldador.ui.circle.publish.PublishFragmentHelper
import com.galrodex.model.bean.MineActivity

class PublishAction<VM : DynamicViewModel>(
    private val itemData: MineActivity,
    private val fragment: BaseDynamicListFragment<VM>,
) : () -> Unit {
    override fun invoke() {
        // An item with a null or empty id takes the retry-upload flow; any item with an id opens
        // the edit flow.
        if (TextUtils.isEmpty(itemData.id)) {
            //重新上传
            PublishFragmentHelper.navigateToRetryUpload(
                fragment.requireActivity(),
                itemData.toActivityV1(),
                itemData.publish_type
            )
        } else {
            PublishFragmentHelper.navigateToEditDynamic(
                fragment.requireActivity(),
                itemData.toActivityV1(),
                itemData.publish_type
            )
        }
    }

}
