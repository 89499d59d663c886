/*
 * Toggles the user's ask-same-question mark on one list item: sends the view-model request,
 * updates the item's count and flag, then redraws the tapped view.
 */
package com.galrodex.zaldador.ui.mine.circle

import android.view.View
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.setLeftDrawable
import com.galrodex.model.bean.MineActivity
import com.galrodex.viewmodel.DynamicViewModel

class AskUpdateAction<VM : DynamicViewModel>(
    private val fragment: BaseDynamicListFragment<VM>,
    private val itemData: MineActivity,
    private val view: View,
) : () -> Unit {
    override fun invoke() {
        val beforeAsk = itemData.ask_count ?: 0
        var afterAsk = 0L
        // A null is_ask counts as not asked, so an ask is sent and the flag below turns true.
        if (itemData.is_ask == true) {
            fragment.mViewModel.cancelAskSameQuestion(itemData.id ?: "")
            afterAsk = beforeAsk - 1
        } else {
            fragment.mViewModel.askSameQuestion(itemData.id ?: "")
            afterAsk = beforeAsk + 1
        }

        // Clamps at zero: a count of 0 with is_ask true gives -1, which is stored and shown as 0.
        val countAsk = if (afterAsk < 0) 0 else afterAsk
        itemData.ask_count = countAsk
        itemData.is_ask = !(itemData.is_ask ?: false)
        // A view that is not a TextView makes the cast throw; runCatching skips only the redraw,
        // and the item data stays updated.
        runCatching {
            val askView = view as TextView
            askView.text = if (countAsk != 0L) countAsk.toString() else getFragmentString(
                fragment,
                R.string.ask_same_question
            )
            askView.setLeftDrawable(if (itemData.is_ask == true) R.drawable.ic_dynamic_asked else R.drawable.ic_dynamic_ask)
        }
    }

}
