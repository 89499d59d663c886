/*
 * Toggles the like on one list item: calls the view model to add or cancel the like, updates
 * like_count and is_like in place, then redraws the count text and icon inside the tapped view.
 */
package com.galrodex.zaldador.ui.mine.circle

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.model.bean.MineActivity
import com.galrodex.viewmodel.DynamicViewModel

class LikeUpdateAction<VM : DynamicViewModel>(
    private val fragment: BaseDynamicListFragment<VM>,
    private val itemData: MineActivity,
    private val view: View,
) : () -> Unit {
    override fun invoke() {
        val beforeLike = itemData.like_count ?: 0L
        var afterLike = 0L
        // Null is_like and like_count count as false and 0, so the first tap adds a like and the
        // count becomes 1.
        if (itemData.is_like == true) {
            fragment.mViewModel.cancelFeedLike(itemData.id ?: "", 1)
            afterLike = beforeLike - 1
        } else {
            fragment.mViewModel.addFeedLike(itemData.id ?: "", 1)
            afterLike = beforeLike + 1
        }

        val countLike = if (afterLike < 0) 0L else afterLike
        itemData.like_count = countLike
        itemData.is_like = !(itemData.is_like ?: false)
        // The view must be a LinearLayout holding txt_dynamic_like and dlivLike; otherwise the
        // thrown exception is swallowed and only the redraw is skipped.
        runCatching {
            val likeView = view as LinearLayout
            val likeText = likeView.findViewById<TextView>(R.id.txt_dynamic_like)
            likeText.text = if (countLike != 0L) formatCountWan(countLike) else getFragmentString(
                fragment,
                R.string.txt_like
            )
            val likeIcon = likeView.findViewById<DynamicLikeIconView>(R.id.dlivLike)
            likeIcon.setLikeStatus(itemData.is_like == true)
            likeIcon.onLikeChanged(itemData.is_like == true)
        }
    }

}
