/*
 * Binds one function-entry cell in a horizontal strip. Each cell is sized so five fit across the
 * screen and is drawn above the cells after it; it shows a name, an icon and an optional tips
 * label.
 */
package com.galrodex.zaldador.ui.circle.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.CircleFunction
import com.galrodex.mvvm.util.ZHScreenUtils

class NewFunItemAdapter : BaseQuickAdapter<CircleFunction, BaseViewHolder>(R.layout.item_new_home_fun) {

    /**
     * Screen width, minus 12dp of padding on each side, split five ways. For example, at 1080px
     * wide with 12dp = 36px, the width is (1080 - 72) / 5 = 201px.
     */
    private var itemWidth =
        (ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dpToPx(12f) * 2) / 5

    override fun convert(holder: BaseViewHolder, item: CircleFunction) {
        // Z falls as position rises (position 0 gets 100, position 3 gets 97), so earlier cells
        // draw over later ones where they overlap.
        holder.getViewOrNull<ConstraintLayout>(R.id.rootCl)
            ?.translationZ = (100 - holder.absoluteAdapterPosition).toFloat()
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is RecyclerView.LayoutParams) {
            layoutParams.width = itemWidth
            holder.itemView.layoutParams = layoutParams
        }
        holder
            .setText(R.id.tvFun, item.name)
            .getViewOrNull<ImageView>(R.id.funIv)?.let { loadImage(item.icon, it) }
        holder.getView<MediumTv>(R.id.tv_func_tips).text = item.tips_content
        // Tips show only when the item is flagged to show them and its text is not blank.
        holder.setGone(
            R.id.tv_func_tips,
            !(item.localShouldShowTips && !item.tips_content.isNullOrBlank())
        )
    }
}
