/*
 * Lays out circle function tiles at a fixed width so that five fit across the screen. Each tile
 * shows a name, an icon and a tips label, and the label appears only when the item asks for tips
 * and has tip text.
 */
package com.galrodex.zaldador.ui.adapter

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

class FunItemAdapter : BaseQuickAdapter<CircleFunction, BaseViewHolder>(R.layout.item_home_fun) {
    
    private var itemWidth: Int = 0

    /**
     * Computed once at construction: the screen width minus 10dp on each side, divided by five
     * with integer division. For example, a 1080px-wide screen at 3x density gives (1080 - 60) / 5
     * = 204px.
     */
    init {
        val screenWidth = ZHScreenUtils.getScreenWidth()
        val margin = ZHScreenUtils.dpToPx(10F)
        val contentWidth = screenWidth - (margin * 2)
        itemWidth = contentWidth / 5
    }
    
    override fun convert(holder: BaseViewHolder, item: CircleFunction) {
        // Earlier positions get a higher translationZ (position 0 gets 100, position 4 gets 96),
        // so where tiles overlap, an earlier tile draws above the later ones.
        holder.getViewOrNull<ConstraintLayout>(R.id.rootCl)?.translationZ = (100 - holder.absoluteAdapterPosition).toFloat()

        val layoutParams = holder.itemView.layoutParams
        // The width is forced only when the params are RecyclerView's own LayoutParams type.
        if (layoutParams is RecyclerView.LayoutParams) {
            layoutParams.width = itemWidth
            holder.itemView.layoutParams = layoutParams
        }
        holder.setText(R.id.tvFun, item.name)
        holder.getViewOrNull<ImageView>(R.id.funIv)?.let {
            loadImage(item.icon, it)
        }

        holder.getView<MediumTv>(R.id.tv_func_tips).text = item.tips_content
        // The tips label shows only when localShouldShowTips is true and tips_content is not
        // blank; in every other case it is gone.
        if (item.localShouldShowTips) {
            holder.setGone(R.id.tv_func_tips, item.tips_content.isNullOrBlank())
        } else {
            holder.setGone(R.id.tv_func_tips, true)
        }
    }
    
}
