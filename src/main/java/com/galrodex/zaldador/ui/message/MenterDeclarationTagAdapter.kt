/*
 * Binds each MentorRelationTag into a TextView tag styled by the use type given at construction.
 * In the default mentor use, every tag shares one look at 12sp. In the evaluation use, text grows
 * to 15sp and the second half of the list switches to the negative color and background selectors.
 */
package com.galrodex.zaldador.ui.message

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.MentorRelationTag
import com.galrodex.model.bean.UseType

/**
 * 描述: 宣言适配器
 */

class MenterDeclarationTagAdapter @JvmOverloads constructor(useType: Int = UseType.USE_TYPE_MENTER.type) :
    BaseQuickAdapter<MentorRelationTag, BaseViewHolder>(R.layout.item_declaration_tag) {
    //默认导师宣言,可设置评价
    var mUseType = useType

    override fun convert(holder: BaseViewHolder, item: MentorRelationTag) {
        var tagColor = ContextCompat.getColorStateList(
            holder.itemView.context,
            R.color.color_declaration_tag_selector
        )
        var tagBg = R.drawable.bg_declaration_tag_selector
        var textSize = 12f
        if (mUseType == UseType.USE_TYPE_EVALUATION.type) {
            textSize = 15f
            // Integer division splits the list: with 6 tags the value is 3, so positions 3 to 5
            // turn negative; with 5 tags it is 2, so positions 2 to 4 do.
            val firstQuarter = data.size / 2
            if (holder.layoutPosition >= firstQuarter) {
                tagColor = ContextCompat.getColorStateList(
                    holder.itemView.context,
                    R.color.color_evaluation_negative_tag_selector
                )
                tagBg = R.drawable.bg_evaluation_negative_tag_selector
            }
        }
        // If the item layout has no tv_tag view, nothing is bound for that row.
        val tv = holder.getViewOrNull<TextView>(R.id.tv_tag)
        tv?.let {
            tv.text = item.name ?: ""
            tv.setBackgroundResource(tagBg)
            tv.setTextColor(tagColor)
            tv.setTextSize(textSize)
            // The view's enabled state follows item.isSelected, so an unselected tag is disabled.
            tv.isEnabled = item.isSelected
        }
    }
}
