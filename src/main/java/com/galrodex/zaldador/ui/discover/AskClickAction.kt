/*
 * Toggles the "ask the same question" state of one feed item. It tells the fragment's view model
 * to add or cancel the ask, then updates the item's count and flag locally without waiting for the
 * server, and redraws the tapped label.
 */
package com.galrodex.zaldador.ui.discover

import android.view.View
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.setLeftDrawable
import com.galrodex.model.bean.MineActivity

internal class AskClickAction(
    private val itemData: MineActivity,
    private val fragment: SquareDynamicListFragment,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        // A null count starts at 0, so a first ask shows 1.
        var countLong = itemData.ask_count ?: 0L
        if (itemData.is_ask == true) {
            fragment.mViewModel.cancelAskSameQuestion(itemData.id ?: "")
            countLong--
        } else {
            fragment.mViewModel.askSameQuestion(itemData.id ?: "", fragment.pageType)
            countLong++
        }
        // The clamp keeps a cancel on a zero count from showing -1.
        if (countLong < 0) countLong = 0
        itemData.ask_count = countLong
        itemData.is_ask = !(itemData.is_ask ?: false)
        // A failed cast or view error is swallowed, which leaves the item updated but the label
        // stale.
        runCatching {
            val tvAsk = view as TextView
            // A zero or null count shows the label text instead of a number.
            val str = if (itemData.ask_count != null) {
                if (itemData.ask_count == 0L) {
                    getFragmentString(fragment, R.string.ask_same_question)
                } else {
                    itemData.ask_count!!.formatCountWan()
                }
            } else {
                getFragmentString(fragment, R.string.ask_same_question)
            }
            tvAsk.text = str
            tvAsk.setLeftDrawable(if (itemData.is_ask == true) R.drawable.ic_dynamic_asked else R.drawable.ic_dynamic_ask)
        }
    }
}
