/*
 * Function object passing a touch y coordinate to the fragment's touchUpOrDown.
 */
package com.galrodex.zaldador.ui.dynamic

class TouchUpOrDownAction(private val fragment: DynamicVideoFragment) : (Float) -> Unit {
    override fun invoke(y: Float) {
        fragment.touchUpOrDown(y)
    }
}
