/*
 * Binds each recharge option into a list row, showing its coin count and formatted cost, and
 * switches the cost text colour and the row's backgrounds to a highlighted style when the option's
 * local selection flag is true.
 */
package com.galrodex.zaldador.ui.mine.account

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatMoneyString
import com.galrodex.model.bean.RechargeOption

class RechargeCoinAdapter :
    BaseQuickAdapter<RechargeOption, BaseViewHolder>(R.layout.item_recharge_coin) {
    override fun convert(holder: BaseViewHolder, item: RechargeOption) {
        // A null gold_coin shows "0", and a null localSelect takes the same unselected branch as
        // false; there, passing 0 as the background resource clears the item and bottom
        // backgrounds instead of setting one.
        holder.setText(R.id.tv_coin, item.gold_coin ?: "0")
            .setText(
                R.id.tv_cost, item.amount.formatMoneyString() + "元"
            ).setTextColorRes(
                R.id.tv_cost, if (item.localSelect==true) R.color.white else R.color.txt_secondary
            )
            .setBackgroundResource(R.id.v_divider, if (item.localSelect==true) R.color.main_color else R.color.di_f5faff)
            .setBackgroundResource(R.id.ll_item, if (item.localSelect==true) R.drawable.rect_c12_stroke_main_w2 else 0)
            .setBackgroundResource(R.id.fl_bottom, if (item.localSelect==true) R.drawable.rect_bottom_c12_main else 0)
    }
}
