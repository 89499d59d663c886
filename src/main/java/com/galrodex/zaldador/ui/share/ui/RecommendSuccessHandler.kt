/*
 * Applies a successful recommend set to its dialog. It switches the recommend view on and notifies
 * the dynamic-more listener with true. It then shows the set-success toast and passes a
 * recommend-handle JSON marked true to the web card listener.
 */
package com.galrodex.zaldador.ui.share.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.model.bean.ShareHandleType

class RecommendSuccessHandler(private val dialog: ShareBottomDialog) : (Void) -> Unit {

    override fun invoke(it: Void) {
        // 推荐设置成功

        dialog.setRecommendView(true)
        // A null dynamic-more listener is skipped, while the view change and toast still happen.
        dialog.mOnDynamicMoreListener?.onRecommend(true)

        ToastUtils.showShort(dialog.getFragmentString(R.string.dynamic_recommend_set_success))

        // Uses Handle_Recommend paired with true.
        dialog.mWebCardListener?.invoke(
            ConversionEntityUtils.buildDynamicHandleJson(
                ShareHandleType.Handle_Recommend.value,
                true
            )
        )
    }
}
