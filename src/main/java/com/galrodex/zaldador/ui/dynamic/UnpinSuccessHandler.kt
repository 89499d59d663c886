/*
 * After a successful unpin, shows the remove-topping toast and passes the returned comment id to
 * the fragment with false, clearing its pinned state.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.model.bean.PinLogicBean
import com.galrodex.mvvm.util.ZHToastUtils

class UnpinSuccessHandler(
    private val fragment: DynamicCommentFragment
) : (PinLogicBean) -> Unit {
    override fun invoke(pinLogicBean: PinLogicBean) {
        ZHToastUtils.showLongFormat(getFragmentString(fragment, R.string.remove_topping_success))
        fragment.commentPinOrCancle(pinLogicBean.comment_id, false)
    }
}
