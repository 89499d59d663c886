/*
 * Gives the guide library a white 16sp TextView showing the given string resource, anchored below
 * the highlighted target and centered on it.
 */
package com.galrodex.zaldador.ui.guide.step

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.galrodex.zaldador.guideview.Component

/**
 * 引导提示文字，位于高亮目标下方居中
 */
class GuideHintComponent(private val textRes: Int) : Component {
    override fun createView(inflater: LayoutInflater): View {
        return TextView(inflater.context).apply {
            setText(textRes)
            textSize = 16f
            setTextColor(Color.WHITE)
        }
    }

    override fun getAnchor(): Int = Component.ANCHOR_BOTTOM

    override fun getFitPosition(): Int = Component.FIT_CENTER

    override fun getXOffset(): Int = 0

    /**
     * Shifts the hint 12 units down from the anchor, with no horizontal shift.
     */
    override fun getYOffset(): Int = 12
}
