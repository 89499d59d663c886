/*
 * A Glide target that waits for the promotion image file to download before building the operation
 * dialog. It then records the show time in CacheUtil under the op id and hands the dialog to the
 * shared view model as the Discover tab's DiscoverOperate popup.
 */
package com.galrodex.zaldador.ui.discover

import android.graphics.drawable.Drawable
import android.view.Gravity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.dialog.DiscoverOperateDialog
import com.galrodex.zaldador.widget.popManager.DiscoverPopup
import com.galrodex.model.bean.ServerOperationPromotion
import com.galrodex.mvvm.util.DkLogUtils
import java.io.File

internal class DiscoverOperateImageTarget(
    private val promotion: ServerOperationPromotion,
    private val fragment: SquareDynamicListFragment,
) : CustomTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        DkLogUtils.i("showPop showDiscoverOperateDialog -> load img onResourceReady DiscoverOperate op.op_id = ${promotion.op_id}")
        // A promotion without an op_id is only logged, so no dialog is built and no time is saved.
        val opId = promotion.op_id ?: return
        DiscoverOperateDialog.newInstance(promotion).apply {
            CacheUtil.saveDiscoverOperationDialogTime(opId)
            setGravity(Gravity.CENTER)
            fragment.sharedViewModel.activateDiscoverTabPopup(
                DiscoverPopup.DiscoverOperate,
                this
            )
        }
    }
    /**
     * No resource is held that needs releasing here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
