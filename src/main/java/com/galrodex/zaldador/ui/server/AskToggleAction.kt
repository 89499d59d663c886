/*
 * Toggles the viewer's "ask same question" state on one feed item. It sends the ask or cancel
 * request for the item id through the fragment's view model, flips is_ask and adjusts ask_count in
 * place, then redraws the tapped button's text and icon.
 */
package com.galrodex.zaldador.ui.server

import android.view.View
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.setLeftDrawable
import com.galrodex.model.bean.MineActivity

internal class AskToggleAction(
    private val itemData: MineActivity,
    private val fragment: ServerDynamicListFragment,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        val isAsk = itemData.is_ask ?: false
        var askCount = itemData.ask_count ?: 0L
        if (isAsk) {
            fragment.mViewModel.cancelAskSameQuestion(itemData.id ?: "")
            askCount--
        } else {
            fragment.mViewModel.askSameQuestion(itemData.id ?: "")
            askCount++
        }
        // The count is clamped at zero, so cancelling when the count is missing (read as 0) stores
        // 0, not -1.
        itemData.ask_count = if (askCount < 0) 0L else askCount
        itemData.is_ask = !isAsk
        // A failure here, such as a view that is not a TextView, is swallowed after the request
        // and model change have already happened.
        runCatching {
            val askBtn = view as TextView
            val txt = itemData.ask_count?.takeIf { it != 0L }?.formatCountWan()
                ?: fragment.getFragmentString(R.string.ask_same_question)
            askBtn.text = txt
            askBtn.setLeftDrawable(if (itemData.is_ask == true) R.drawable.ic_dynamic_asked else R.drawable.ic_dynamic_ask)
        }
    }
}
