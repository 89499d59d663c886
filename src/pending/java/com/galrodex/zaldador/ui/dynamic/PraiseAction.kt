package com.galrodex.zaldador.ui.dynamic

// 点赞的回调自定义实现
class PraiseAction(private val fragment: DynamicDetailFragment) : () -> Unit {

    override fun invoke() {
        // Only forwards to praise; the fragment is the sole state held.
        fragment.praise()
    }
}
