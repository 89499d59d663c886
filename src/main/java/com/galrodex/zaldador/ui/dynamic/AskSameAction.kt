/*
 * Wraps the ask-same action of either the detail page or the image viewer behind one () -> Unit
 * type. Invoking it forwards to askSame on the fragment that was passed to the chosen constructor.
 */
package com.galrodex.zaldador.ui.dynamic

/**
 * 问一下回调：动态详情、图片预览各用其一。
 */
class AskSameAction private constructor(action: () -> Unit) : () -> Unit by action {

    constructor(fragment: DynamicDetailFragment) : this(DetailAskSameAction(fragment))

    constructor(fragment: DynamicImagesViewerFragment) : this(ImagesViewerAskSameAction(fragment))

    // 问一下的回调自定义实现
    private class DetailAskSameAction(private val fragment: DynamicDetailFragment) : () -> Unit {

        override fun invoke() {
            fragment.askSame()
        }
    }

    private class ImagesViewerAskSameAction(private val fragment: DynamicImagesViewerFragment) : () -> Unit {
        override fun invoke() {
            fragment.askSame()
        }
    }
}
