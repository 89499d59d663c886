package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.R
import com.galrodex.imkit.utils.ClickUtils

/**
 * DynamicVideoFragment中的点赞按钮对应的回调
 * @param fragment 关联的动态视频页面
 * @param dynamicActivityId 动态Id
 */
class PraiseAction(private val fragment: DynamicVideoFragment, private val dynamicActivityId: String) : () -> Unit {
    override fun invoke() {
        // Users who are not logged in go to login instead of praising.
        if (!fragment.isLogined()) {
            fragment.startLoginActivity()
        } else {
            // Taps in quick succession on tv_praise are dropped, so duplicate praise requests are
            // not sent.
            if (ClickUtils.isRapidClick(R.id.tv_praise)) return
            fragment.praise(dynamicActivityId)
        }
    }
}
