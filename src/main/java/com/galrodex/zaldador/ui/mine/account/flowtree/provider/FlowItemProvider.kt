package com.galrodex.zaldador.ui.mine.account.flowtree.provider

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.mine.account.flowtree.node.FlowItemNode
import com.galrodex.zaldador.widget.textView.MediumTv
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil

class FlowItemProvider :
    BaseNodeProvider() {
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.tree_coin_flow_item

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val data = item as? FlowItemNode
        if (data != null) {
            helper.getViewOrNull<MediumTv>(R.id.tv_delta)?.apply {
                // Positive deltas get a "+" prefix and orange text. Zero, negative or null deltas
                // are shown as is in the secondary color.
                if ((data.delta?:0)>0) {
                    text = "+${data.delta}"
                    setTextColor(this@FlowItemProvider.context.getColor(R.color.txt_orange_ffa400))
                }else {
                    text = "${data.delta?:0}"
                    setTextColor(this@FlowItemProvider.context.getColor(R.color.txt_secondary))
                }
            }

            helper.setText(R.id.tv_title, data.title?:"")
                .setText(
                    R.id.tv_time, DateTimeUtil.timestampToDateString(
                        data.update_at?:0,
                        "MM-dd HH:mm"
                    )
                )
                .setText(R.id.tv_balance, data.balance?:"0")

            // The footer blank is only shown when the next entry is not another flow item
            val isLast = getAdapter()?.data?.let { nodes ->
                val position = helper.bindingAdapterPosition
                // A negative position means the holder is not bound, so it is treated as last. The
                // size check guards nodes[position+1] on the final row.
                position < 0 || position+1 >= nodes.size || nodes[position+1] !is FlowItemNode
            } ?: true
            // Without an adapter, isLast defaults to true and the footer blank shows.
            helper.setGone(
                R.id.v_footer_blank,
                !isLast
            )
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
    }
}
