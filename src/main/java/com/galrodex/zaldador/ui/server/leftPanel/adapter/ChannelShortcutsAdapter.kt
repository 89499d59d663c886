/*
 * Shows each QaServerRobot as a row in a single shortcut layout, with its avatar image and name.
 */
package com.galrodex.zaldador.ui.server.leftPanel.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.QaServerRobot

class ChannelShortcutsAdapter : BaseQuickAdapter<QaServerRobot, BaseViewHolder>(R.layout.item_channel_shortcuts) {

    override fun convert(holder: BaseViewHolder, item: QaServerRobot) {

        // If qabot_avatar is null, the image load is skipped entirely.
        item.qabot_avatar?.loadImage(holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.txt_name, item.qabot_name)
    }

}
