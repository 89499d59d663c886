/*
 * After a successful pin, shows the topping-success toast and passes the returned comment id to
 * the fragment with true, marking it pinned.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.model.bean.PinLogicBean
import com.galrodex.mvvm.util.ZHToastUtils

class PinSuccessHandler(
    private val fragment: DynamicCommentFragment
) : (PinLogicBean) -> Unit {
    override fun invoke(pinLogicBean: PinLogicBean) {
        ZHToastUtils.showLongFormat(getFragmentString(fragment, R.string.topping_success))
        fragment.commentPinOrCancle(pinLogicBean.comment_id, true)
    }
}
