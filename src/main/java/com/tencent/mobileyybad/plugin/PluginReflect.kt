package com.tencent.mobileyybad.plugin

import com.tencent.mobileyybad.comm.log.YYBAdLog

/**
 * 插件反射调用统一入口
 *
 * 统一过 PluginReflect 走:
 *   - 日志收口: 所有调用失败都带 tag + 方法签名, 便于排查
 *   - 统一风格: 避免 getDeclaredMethod / setAccessible / invoke 散落各处
 *
 * 类统一通过 YYBAdPluginManager.loadClass 加载。
 *
 * 使用示例:
 * ```
 * // 实例方法
 * PluginReflect.invokeInstance(target, "methodName")
 *
 * // 构造
 * PluginReflect.newInstance("com.example.plugin.SomeClass")
 * ```
 *
 * 注意：本对象返回的 Any? 由调用方自行强转, 方法级签名不静态校验.
 */
object PluginReflect {

    private const val TAG = "YYBAd-Reflect"

    // ==================== 实例方法反射 ====================

    /**
     * 通过反射调用实例方法.
     *
     * @param target    实例对象 (null 走 log+ return null, 不抛)
     * @param methodName 方法名
     * @param paramTypes  参数类型 Array (空表示无参)
     * @param args       实参 Array (需与 paramTypes 一一对应)
     * @return          方法返回值; 抛异常时记录日志 + return null
     */
    fun invokeInstance(
        target: Any?,
        methodName: String,
        paramTypes: Array<Class<*>> = emptyArray(),
        args: Array<Any?> = emptyArray()
    ): Any? {
        if (target == null) {
            YYBAdLog.w(TAG, "invokeInstance($methodName) skipped: target is null")
            return null
        }
        return try {
            // getDeclaredMethod sees only methods declared on the runtime class itself, not
            // inherited ones. paramTypes must match exactly: a primitive int parameter needs
            // Int::class.javaPrimitiveType, not Integer.
            val m = target.javaClass.getDeclaredMethod(methodName, *paramTypes)
            // This allows private and otherwise inaccessible methods to be invoked.
            m.isAccessible = true
            // Exceptions thrown by the target arrive wrapped in InvocationTargetException. A null
            // result also comes from void methods, so null does not by itself mean failure.
            m.invoke(target, *args)
        } catch (e: Throwable) {
            YYBAdLog.e(TAG, "invokeInstance(${target.javaClass.name}#$methodName) failed", e)
            null
        }
    }

    // ==================== 静态方法反射 ====================

    /**
     * 通过反射调用静态方法.
     *
     * @param className  类全名
     * @param methodName 方法名
     * @param paramTypes  参数类型 Array
     * @param args       实参 Array
     * @return          方法返回值; 类加载失败或抛异常时 return null
     */
    fun invokeStatic(
        className: String,
        methodName: String,
        paramTypes: Array<Class<*>> = emptyArray(),
        args: Array<Any?> = emptyArray()
    ): Any? {
        // loadClass already logs its own failure, so no second log is written here.
        val cls = YYBAdPluginManager.loadClass(className) ?: return null
        return try {
            val m = cls.getDeclaredMethod(methodName, *paramTypes)
            m.isAccessible = true
            // A null receiver works only for static methods. For an instance method it throws
            // NullPointerException, which the catch turns into null.
            m.invoke(null, *args)
        } catch (e: Throwable) {
            YYBAdLog.e(TAG, "invokeStatic($className#$methodName) failed", e)
            null
        }
    }

    // ==================== 构造实例 ====================

    /**
     * 通过反射创建实例.
     *
     * @param className  类全名
     * @param paramTypes  构造参数类型 Array (空表示无参构造)
     * @param args       构造实参 Array
     * @return          新建实例; 类加载失败或抛异常时 return null
     */
    fun newInstance(
        className: String,
        paramTypes: Array<Class<*>> = emptyArray(),
        args: Array<Any?> = emptyArray()
    ): Any? {
        val cls = YYBAdPluginManager.loadClass(className) ?: return null
        return try {
            // The constructor must match paramTypes exactly. Constructors of non-static inner
            // classes need the outer instance as the first type.
            val ctor = cls.getDeclaredConstructor(*paramTypes)
            ctor.isAccessible = true
            ctor.newInstance(*args)
        } catch (e: Throwable) {
            YYBAdLog.e(TAG, "newInstance($className) failed", e)
            null
        }
    }
}
