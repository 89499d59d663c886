package com.galrodex.zaldador.ui.server.leftPanel

/**
 * 空操作处理器（Void 事件），与 NoOpVoidHandler 逻辑相同。
 */
internal object NoOpVoidHandlerTwo : (Void) -> Unit {
    /**
     * Empty body: success here changes no state and shows nothing.
     */
    override fun invoke(void: Void) {
    }
}
