/*
 * Holds item type codes 1 through 13 in a source-retained annotation's companion; the values are
 * mutable vars, so any code may reassign them.
 */
package com.galrodex.zaldador.ui.circle.server.constant

/**
 * 功能描述：item的类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class FunctionItemType {
    companion object {
        var type1 = 1
        var type2 = 2
        var type3 = 3
        var type4 = 4
        var type5 = 5
        var type6 = 6
        var type7 = 7
        var type8 = 8
        var type9 = 9
        var type10 = 10
        var type11 = 11
        var type12 = 12
        var type13 = 13
    }
}
