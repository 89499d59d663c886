/*
 * Toggles bold on a tab label by setting DEFAULT_BOLD or DEFAULT on each direct TextView child of
 * the tab's view. Nested TextViews are not reached, and any custom font is replaced.
 */
package com.galrodex.zaldador.ext

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

fun TabLayout.Tab.setTabBold(isBold: Boolean) {
    val tabViewGroup = this.view
    for (j in 0 until tabViewGroup.childCount) {
        val child = tabViewGroup.getChildAt(j)
        if (child is TextView) {
            if (isBold) {
                child.typeface = Typeface.DEFAULT_BOLD
            } else {
                child.typeface = Typeface.DEFAULT
            }
        }
    }
}
