package com.galrodex.mvvm.ext

import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * The view model class of a screen: walks up the class chain to the first generic superclass whose type arguments name a
 * BaseViewModel, so screens that extend an intermediate base class still resolve it.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM> getVmClazz(obj: Any): Class<VM> {
    var clazz: Class<*>? = obj.javaClass
    while (clazz != null) {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            type.actualTypeArguments.firstOrNull {
                it is Class<*> && BaseViewModel::class.java.isAssignableFrom(it)
            }?.let { return it as Class<VM> }
        }
        clazz = clazz.superclass
    }
    throw IllegalStateException("No BaseViewModel type argument on ${obj.javaClass.name}")
}
