package com.galrodex.zaldador.ui.dynamic

// 问一下的回调自定义实现
class AskSameAction(private val fragment: DynamicDetailFragment) : () -> Unit {

    override fun invoke() {
        // Only forwards to askSame; the fragment is the sole state held.
        fragment.askSame()
    }
}
