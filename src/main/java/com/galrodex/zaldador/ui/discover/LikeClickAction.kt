/*
 * Toggles the like on one feed item. It asks the fragment's view model to add or cancel the like,
 * changes like_count and is_like on the item at once, then updates the count text and the like
 * icon inside the tapped bottom bar.
 */
package com.galrodex.zaldador.ui.discover

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.model.bean.MineActivity

internal class LikeClickAction(
    private val itemData: MineActivity,
    private val fragment: SquareDynamicListFragment,
    private val view: View,
) : () -> Unit {
    override fun invoke() {
        // A null count counts as 0, and the clamp below keeps a cancel from showing a negative
        // number.
        var countLong = itemData.like_count ?: 0L
        if (itemData.is_like == true) {
            fragment.mViewModel.cancelFeedLike(itemData.id ?: "", 1)
            countLong--
        } else {
            fragment.mViewModel.addFeedLike(itemData.id ?: "",
                1, fragment.pageType)
            countLong++
        }
        if (countLong < 0)
            countLong = 0
        itemData.like_count = countLong
        itemData.is_like = !(itemData.is_like ?: false)
        // Any failure to cast or find the views is swallowed, and the item data stays changed.
        runCatching {
            val layoutDiscoverAllBtm = view as LinearLayout
            val tvLike =
                layoutDiscoverAllBtm.findViewById<TextView>(R.id.txt_dynamic_like)
            // A zero or null count shows the like label text; any other count shows the formatted
            // number.
            val str =
                if (itemData.like_count != null) if (itemData.like_count == 0L) getFragmentString(fragment,
                    R.string.txt_like
                ) else itemData.like_count!!.formatCountWan() else getFragmentString(fragment,
                    R.string.txt_like
                )
            tvLike.text = str
            val likeView = layoutDiscoverAllBtm.findViewById<DynamicLikeIconView>(R.id.dlivLike)
            // The icon's state is set first, and the change is signalled after it.
            likeView.setLikeStatus(itemData.is_like == true)
            likeView.onLikeChanged(itemData.is_like == true)
        }
    }
}
