/*
 * Wraps the like action of the detail page, image viewer or video page behind one () -> Unit type
 * and delegates to the implementation picked by constructor. The detail and image viewer variants
 * only call their fragment's praise. The video variant carries the dynamic's activity id and adds
 * a login check and a rapid-tap check.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.R
import com.galrodex.imkit.utils.ClickUtils

/**
 * 点赞回调：动态详情、图片预览、视频页各用其一。
 */
class PraiseAction private constructor(action: () -> Unit) : () -> Unit by action {

    constructor(fragment: DynamicDetailFragment) : this(DetailPraiseAction(fragment))

    constructor(fragment: DynamicImagesViewerFragment) : this(ImagesViewerPraiseAction(fragment))

    constructor(fragment: DynamicVideoFragment, dynamicActivityId: String) :
        this(VideoPraiseAction(fragment, dynamicActivityId))

    // 点赞的回调自定义实现
    private class DetailPraiseAction(private val fragment: DynamicDetailFragment) : () -> Unit {

        override fun invoke() {
            fragment.praise()
        }
    }

    private class ImagesViewerPraiseAction(private val fragment: DynamicImagesViewerFragment) : () -> Unit {
        override fun invoke() {
            fragment.praise()
        }
    }

    /**
     * DynamicVideoFragment中的点赞按钮对应的回调
     * @param fragment 关联的动态视频页面
     * @param dynamicActivityId 动态Id
     */
    private class VideoPraiseAction(private val fragment: DynamicVideoFragment, private val dynamicActivityId: String) : () -> Unit {
        override fun invoke() {
            // A user who is not logged in is sent to login instead of liking. Rapid repeat taps on
            // the like button id are dropped before praise is called.
            if (!fragment.isLogined()) {
                fragment.startLoginActivity()
            } else {
                if (ClickUtils.isRapidClick(R.id.tv_praise)) return
                fragment.praise(dynamicActivityId)
            }
        }
    }
}
