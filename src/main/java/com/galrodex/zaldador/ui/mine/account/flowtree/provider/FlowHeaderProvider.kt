/*
 * Renders the month header row of the coin flow tree, registered under view type 1 with its own
 * layout. convert fills the month label through formatMonth and the income and expense lines
 * through string resources. It silently ignores any node that is not a FlowHeaderNode, and clicks
 * on the row do nothing.
 */
package com.galrodex.zaldador.ui.mine.account.flowtree.provider

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.mine.account.flowtree.node.FlowHeaderNode
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class FlowHeaderProvider :
    BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.tree_coin_flow_header

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val data = item as? FlowHeaderNode
        if (data != null) {
            // A positive income gets a "+" prefix, and a positive expense gets a "-" prefix, so an
            // expense of 30 shows as "-30". Zero, negative or null values print as they are, with
            // null shown as 0.
            helper.setText(R.id.tv_month, formatMonth(data.month))
                .setText(R.id.tv_month_income, context.getString(
                    R.string.month_income,
                    if ((data.income?:0)>0) {"+${data.income}"} else {"${data.income?:0}"}
                ))
                .setText(R.id.tv_month_expense, context.getString(
                    R.string.month_expense,
                    if ((data.expense?:0)>0) {"-${data.expense}"} else {"${data.expense?:0}"}
                ))
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
    }

    /**
     * Reads epoch seconds in the device time zone, and a null timestamp gives an empty string. The
     * year is shown only when it differs from the current year.
     */
    fun formatMonth(timeStamp: Long?): String {
        if (timeStamp == null) return ""
        val time = LocalDateTime.ofInstant(
            Instant.ofEpochSecond(timeStamp),
            ZoneId.systemDefault()
        )
        val year = LocalDateTime.now().year
        return DateTimeFormatter.ofPattern(
            if (time.year == year) "M月" else "yyyy年M月"
        ).format(time)
    }
}
