/*
 * Bindable String field that starts empty and reads a stored null back as an empty string.
 */
package com.galrodex.mvvm.callback.databind

import androidx.databinding.ObservableField

/**
 * 自定义的String类型 ObservableField，get() 不返回 null
 */
open class StringObservableField(value: String = "") : ObservableField<String>(value) {

    override fun get(): String {
        return super.get() ?: ""
    }
}
