/*
 * Applies a successful quintessence cancel to its dialog. It turns the quintessence view off and
 * shows the cancel-success toast. It then notifies the dynamic-more listener and sends the web
 * card listener an essence-handle JSON with false.
 */
package com.galrodex.zaldador.ui.share.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.model.bean.ShareHandleType

class QuintessenceCancelSuccessHandler(private val dialog: ShareBottomDialog) : (Void) -> Unit {

    override fun invoke(it: Void) {
        // 精华取消成功

        dialog.setQuintessenceView(false)

        // Unlike the push and recommend handlers, this toast is shown before the listener call.
        ToastUtils.showShort(dialog.getFragmentString(R.string.dynamic_quintessence_cancle_success))
        dialog.mOnDynamicMoreListener?.onQuintessence(false)

        // The handle type is Handle_Essence, so the JSON pairs that type's value with false.
        dialog.mWebCardListener?.invoke(
            ConversionEntityUtils.buildDynamicHandleJson(
                ShareHandleType.Handle_Essence.value,
                false
            )
        )
    }
}
