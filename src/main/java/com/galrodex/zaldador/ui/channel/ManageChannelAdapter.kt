/*
 * Binds a flat list of `ChannelSort` entries, where `isCategory` picks between a category header
 * block and a channel block in the same item layout. Header rows show the category name and
 * forward taps on their "more" icon. Channel rows forward taps on the whole row to the single
 * registered listener. A channel row's background drawable and vertical padding depend on its
 * `isFirstInCategory` and `isLastInCategory` flags.
 */
package com.galrodex.zaldador.ui.channel

import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.CategoryV2
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.local.ChannelSort

/**
 * @desc ： 频道管理Adapter
 */
class ManageChannelAdapter(data: MutableList<ChannelSort>?) :
    BaseQuickAdapter<ChannelSort, BaseViewHolder>(R.layout.item_channel_manager, data) {

    //频道管理点击监听
    private var mOnManageChannelClickListener: OnManageChannelClickListener? = null

    /**
     * Only one listener is kept, and a later call replaces it. Until one is set, taps do nothing.
     */
    fun setOnManageChannelClickListener(listener: OnManageChannelClickListener) {
        mOnManageChannelClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ChannelSort) {
        // `obj` is cast with `as?`, so if it is not the type the flag implies, nothing on the
        // holder is set and the row keeps whatever it showed before.
        if (item.isCategory) {
            (item.obj as? CategoryV2)?.let { data ->
                holder.setGone(R.id.ll_category, false)
                    .setGone(R.id.ll_channel, true)
                    .setText(R.id.tv_category_name, data.name)
                    .getView<ImageView>(R.id.iv_category_more).setOnClickListener {
                        // Only the "more" icon is clickable on a header row, not the whole header.
                        mOnManageChannelClickListener?.onCategoryClick(data)
                    }
            }
        } else {
            (item.obj as? ChannelV2)?.let { channel ->
                holder.setGone(R.id.ll_category, true)
                    .setGone(R.id.ll_channel, false)
                    .setText(R.id.tv_channel_name, channel.name)
                    .setImageResource(R.id.iv_channel_type, channel.getChannelDisplayIcon())
                holder.getView<LinearLayout>(R.id.ll_channel).apply {
                    setOnClickListener {
                        mOnManageChannelClickListener?.onChannelClick(channel)
                    }
                    // Both flags select `rect_c12_fefefe`, first only the top variant, last only
                    // the bottom variant, and neither flag the plain `bg_module` colour.
                    setBackgroundResource(
                        when {
                            item.isFirstInCategory && item.isLastInCategory -> {
                                R.drawable.rect_c12_fefefe
                            }

                            item.isFirstInCategory && !item.isLastInCategory -> {
                                R.drawable.rect_top_c12_fefefe
                            }

                            !item.isFirstInCategory && item.isLastInCategory -> {
                                R.drawable.rect_bottom_c12_fefefe
                            }

                            else -> {
                                R.color.bg_module
                            }
                        }
                    )
                    // Vertical padding follows the same positions: 20 on the outer edge of the
                    // first and last rows, 15 on inner edges, and 12 on both edges for a lone
                    // channel. For three channels, top padding runs 20, 15, 15 and bottom padding
                    // 15, 15, 20, all passed through ConvertUtils.dp2px.
                    val paddingLeft = ConvertUtils.dp2px(16f)
                    val paddingRight = ConvertUtils.dp2px(16f)
                    val paddingTop = when {
                        // The both-flags case must be tested first. Otherwise a lone channel would
                        // match `isFirstInCategory` and get 20 instead of 12.
                        item.isFirstInCategory && item.isLastInCategory -> ConvertUtils.dp2px(12f)
                        item.isFirstInCategory -> ConvertUtils.dp2px(20f)
                        else -> ConvertUtils.dp2px(15f)
                    }
                    val paddingBottom = when {
                        item.isFirstInCategory && item.isLastInCategory -> ConvertUtils.dp2px(12f)
                        item.isLastInCategory -> ConvertUtils.dp2px(20f)
                        else -> ConvertUtils.dp2px(15f)
                    }
                    // Padding is set on every bind, not only when it differs. A recycled row
                    // therefore never keeps the padding of its earlier position.
                    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                }
            }
        }
    }

    /**
     * Callbacks for taps on category headers and channel rows. This adapter only ever passes a
     * non-null channel, the result of the successful cast.
     */
    interface OnManageChannelClickListener {
        fun onCategoryClick(category: CategoryV2)
        fun onChannelClick(channel: ChannelV2?)
    }
}
