/*
 * Binds recommended strings as capsule-shaped items and highlights the one equal to selectItem
 * with red text and a red capsule. Every other item gets the secondary text color and a grey
 * capsule.
 */
package com.galrodex.zaldador.ui.redEnvelope

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R

class RedEnvelopeInputRecommendAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_red_envelope_input_recommend) {

    /**
     * Assigning a value rebinds every row, so both the previously selected row and the newly
     * selected row repaint.
     */
    var selectItem: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Text color and background use the same TextUtils.equals comparison, so they always switch
     * together.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_recommend, item)
        holder.setTextColorRes(
            R.id.tv_recommend,
            if (TextUtils.equals(selectItem, item)) R.color.dod_red_ff6146
            else R.color.txt_secondary
        )
        holder.setBackgroundResource(
            R.id.ll_recommend,
            if (TextUtils.equals(selectItem, item)) R.drawable.capsule_ff6146_p15
            else R.drawable.capsule_f6f7f7
        )

    }

}
