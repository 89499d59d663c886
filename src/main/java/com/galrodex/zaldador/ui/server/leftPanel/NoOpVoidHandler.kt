/*
 * Accepts a Void result and does nothing with it.
 */
package com.galrodex.zaldador.ui.server.leftPanel

/**
 * 空操作处理器（Void 事件）
 */
internal object NoOpVoidHandler : (Void) -> Unit {
    override fun invoke(void: Void) {
    }
}
