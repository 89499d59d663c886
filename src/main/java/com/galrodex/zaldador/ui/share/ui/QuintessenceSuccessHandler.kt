/*
 * Applies a successful quintessence set to its dialog. It turns the quintessence view on and shows
 * the set-success toast. It then notifies the dynamic-more listener with true and sends an
 * essence-handle JSON marked true to the web card listener.
 */
package com.galrodex.zaldador.ui.share.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.model.bean.ShareHandleType

class QuintessenceSuccessHandler(private val dialog: ShareBottomDialog) : (Void) -> Unit {

    override fun invoke(it: Void) {
        // 精华设置成功

        dialog.setQuintessenceView(true)
        ToastUtils.showShort(dialog.getFragmentString(R.string.dynamic_quintessence_set_success))
        // Each listener call is skipped when that listener is null.
        dialog.mOnDynamicMoreListener?.onQuintessence(true)

        // Uses Handle_Essence with true, matching the cancel handler's type but with the opposite
        // flag.
        dialog.mWebCardListener?.invoke(
            ConversionEntityUtils.buildDynamicHandleJson(
                ShareHandleType.Handle_Essence.value,
                true
            )
        )
    }
}
