package com.tencent.mobileyybad.plugin

/**
 * 插件类加载器接口
 *
 * 由 YYBAdPluginManager 注册后用于加载插件类。
 */
interface YYBAdPluginClassLoader {
    /**
     * The implementation may return null or throw. YYBAdPluginManager treats both as "not loaded".
     */
    fun loadClass(className: String): Class<*>?
}
