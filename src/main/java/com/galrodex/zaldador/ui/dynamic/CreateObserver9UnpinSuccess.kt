/*
 * After a successful unpin, shows a confirmation toast and tells the fragment to update the
 * comment named in the response.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getStringRes
import com.galrodex.model.bean.PinLogicBean
import com.galrodex.mvvm.util.ZHToastUtils

internal class CreateObserver9UnpinSuccess(private val fragment: QACommentFragment) :
    (PinLogicBean) -> Unit {
    private fun onUnpinSuccess(
        it: PinLogicBean
    ) {
        ZHToastUtils.Companion.showToast(fragment.getStringRes(R.string.remove_topping_success))
        // The response's comment_id picks which comment the fragment updates, and false matches
        // the unpin case.
        fragment.commentPinOrCancle(it.comment_id, false)
    }

    override fun invoke(p1: PinLogicBean) {
        onUnpinSuccess(p1)
    }
}
