/*
 * Binds pinned posts in a pageable list. Each row shows a title with emoji handled by FaceManager,
 * a pinned tag icon, and a bottom divider that is hidden on the last row.
 */
package com.galrodex.zaldador.ui.server.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.MineActivity
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

class ServerDynamicPinnedAdapter(data: ArrayList<MineActivity>) :
    BaseQuickAdapter<MineActivity, BaseViewHolder>(
        R.layout.item_server_dynamic_pinned,
        data
    ), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MineActivity) {
        val txtTitle = holder.getViewOrNull<TextView>(R.id.txt_title)
        if (null != txtTitle) {
            // The title falls back in order: title, then content, then a bracketed localized label
            // for media_type 1 (picture) or 2 (video), then an empty string.
            val title = (when {
                !item.title.isNullOrEmpty() -> {
                    item.title
                }
                !item.content.isNullOrEmpty() -> {
                    item.content
                }
                else -> {
                    when {
                        item.media_type == 1 -> {
                            "[" + txtTitle.context.getString(R.string.picture) + "]"
                        }
                        item.media_type == 2 -> {
                            "[" + txtTitle.context.getString(R.string.videos) + "]"
                        }
                        else -> {
                            ""
                        }
                    }
                }
            }) ?: ""
            txtTitle.text = FaceManager.handlerEmojiText(title)
        }

        val top = holder.getViewOrNull<AppCompatImageView>(R.id.iv_tag_top)
        if (null != top) {
            top.setImageResource(R.drawable.ic_tag_top)
        }

        val bottom = holder.getViewOrNull<View>(R.id.line_bottom)
        if (null != bottom) {
            // 最后一条不显示分割线
            bottom.visibility = if (getItemPosition(item) == data.size - 1) View.GONE else View.VISIBLE
        }
    }
}
