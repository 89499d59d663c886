/*
 * Binds each SharePhrasesChatItem to an item_share_phrases row by loading only its avatar into
 * iv_avatar as a circle.
 */
package com.galrodex.zaldador.ui.share.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.SharePhrasesChatItem

class SharePhrasesDialogAdapter: BaseQuickAdapter<SharePhrasesChatItem, BaseViewHolder>(R.layout.item_share_phrases) {
    override fun convert(holder: BaseViewHolder, item: SharePhrasesChatItem) {
        // The default avatar stays in place until the load finishes, and CircleCrop makes the
        // loaded image round.
        Glide.with(context)
            .load(item.avatar)
            .placeholder(R.drawable.ic_avatar_default)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(holder.getView<ImageView>(R.id.iv_avatar))
    }
}
