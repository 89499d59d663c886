/*
 * Toggles the viewer's like on one feed item. It sends an add or cancel like request for the item
 * id through the fragment's view model, flips is_like and adjusts like_count in place, then
 * updates the like text and icon inside the tapped layout.
 */
package com.galrodex.zaldador.ui.server

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.model.bean.MineActivity

internal class LikeToggleAction(
    private val itemData: MineActivity,
    private val fragment: ServerDynamicListFragment,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        val isLike = itemData.is_like ?: false
        var likeCount = itemData.like_count ?: 0L
        if (isLike) {
            fragment.mViewModel.cancelFeedLike(itemData.id ?: "", 1)
            likeCount--
        } else {
            fragment.mViewModel.addFeedLike(itemData.id ?: "", 1)
            likeCount++
        }
        // Clamped at zero: a missing count is read as 0, and cancelling it stores 0, not -1.
        itemData.like_count = if (likeCount < 0) 0 else likeCount
        itemData.is_like = !isLike
        // Any failure in the view update is swallowed; the request and model change have already
        // happened.
        runCatching {
            val linearLayout = view as LinearLayout
            val tv: TextView = linearLayout.findViewById(R.id.txt_dynamic_like)
            // A count of 0 shows the txt_like label instead of a number.
            tv.text = itemData.like_count?.takeIf { it != 0L }?.formatCountWan()
                ?: fragment.getFragmentString(R.string.txt_like)

            val iconView: DynamicLikeIconView = linearLayout.findViewById(R.id.dlivLike)
            val liked = itemData.is_like == true
            iconView.setLikeStatus(liked)
            iconView.onLikeChanged(liked)
        }
    }
}
