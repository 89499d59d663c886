/*
 * Binds each ShareMenuAction to a platform button, showing its icon and name.
 */
package com.galrodex.zaldador.ui.share.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.share.ShareMenuAction

class SharePlatformAdapter : BaseQuickAdapter<ShareMenuAction, BaseViewHolder>(R.layout.item_share_platform) {
    override fun convert(holder: BaseViewHolder, item: ShareMenuAction) {
        // A bitmap takes precedence over a resource icon, and an iconRes of 0 is treated as no
        // icon. If neither is set, the image view keeps whatever it showed before.
        if (item.bitmap != null) {
            holder.setImageBitmap(R.id.iv_share_icon, item.bitmap)
        } else if (item.iconRes != 0) {
            holder.setImageResource(R.id.iv_share_icon, item.iconRes)
        }
        // The title is always set, whatever icon source is used.
        holder.setText(R.id.tv_share_title, item.name)
    }
}
