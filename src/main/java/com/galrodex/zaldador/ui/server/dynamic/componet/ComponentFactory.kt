/*
 * Process-wide registry that maps each ComponentType to one renderer. The single instance is
 * created lazily with double-checked locking.
 */
package com.galrodex.zaldador.ui.server.dynamic.componet

// 组件工厂 (单例)
class ComponentFactory private constructor() {
    companion object {
        @Volatile
        private var instance: ComponentFactory? = null

        fun getInstance(): ComponentFactory {
            return instance ?: synchronized(this) {
                instance ?: ComponentFactory().also { instance = it }
            }
        }
    }

    private val renderers = mutableMapOf<ComponentType, BaseComponentRenderer<*>>()

    fun <T : IComponentData> registerRenderer(renderer: BaseComponentRenderer<T>) {
        // A second renderer for the same type replaces the first.
        renderers[renderer.componentType] = renderer
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : IComponentData> getRenderer(type: ComponentType?): BaseComponentRenderer<T>? {
        // The generic cast is unchecked, so a mismatched T only fails where the data is used. An
        // unregistered or null type gives null.
        return renderers[type] as? BaseComponentRenderer<T>
    }
}
