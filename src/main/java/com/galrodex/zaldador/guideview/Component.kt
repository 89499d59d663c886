package com.galrodex.zaldador.guideview

import android.view.LayoutInflater
import android.view.View

/**
 * A view shown on the guide mask next to the highlighted target. getAnchor says on which side of
 * the target it sits (or over it), getFitPosition how it lines up along that side, and the
 * offsets (dp) move it from there.
 */
interface Component {

    fun createView(inflater: LayoutInflater): View

    fun getAnchor(): Int

    fun getFitPosition(): Int

    fun getXOffset(): Int

    fun getYOffset(): Int

    companion object {
        const val ANCHOR_LEFT = 1
        const val ANCHOR_TOP = 2
        const val ANCHOR_RIGHT = 3
        const val ANCHOR_BOTTOM = 4
        const val ANCHOR_OVER = 5

        /** Lines up with the target's left (or top) edge. */
        const val FIT_START = 16

        /** Lines up with the target's right (or bottom) edge. */
        const val FIT_END = 32

        /** Centred on the target. */
        const val FIT_CENTER = 48
    }
}
