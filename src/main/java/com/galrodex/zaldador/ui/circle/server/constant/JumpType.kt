/*
 * Holds two mutable jump type codes, 1 and 2, in a source-retained annotation.
 */
package com.galrodex.zaldador.ui.circle.server.constant

/**
 * 功能描述：跳转类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class JumpType {
    companion object {
        var jumpType1 = 1
        var jumpType2 = 2
    }
}
