/*
 * Binds slow-mode frequency options to list rows, showing each option's text and a check mark on
 * the row whose frequency equals selectedFrequency.
 */
package com.galrodex.zaldador.ui.circle.server.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.SlowModeFrequency

class ChannelSlowModeAdapter :
    BaseQuickAdapter<SlowModeFrequency, BaseViewHolder>(R.layout.item_channel_slow_mode) {
    /**
     * Read only when a row is bound, so the adapter must be notified after a change for the check
     * mark to move; the default 0 also matches items whose frequency is null.
     */
    var selectedFrequency: Number = 0

    override fun convert(holder: BaseViewHolder, item: SlowModeFrequency) {
        holder.setText(R.id.txt_title, item.text)
            .setVisible(
                R.id.iv_checked,
                (item.frequency ?: 0) == selectedFrequency
            )
            // The divider is hidden on the last row
            .setGone(
                R.id.view_divider,
                data.size - 1 + headerLayoutCount + footerLayoutCount == holder.layoutPosition
            )
    }
}
