/*
 * Shows identity groups in swipeable rows whose slide exposes a delete icon. In local mode, rows
 * for groups that are neither selected nor added are collapsed to zero size rather than removed
 * from the data. Each row tints its group icon from the group's colour and shows its member count.
 * It disables deletion and sliding when the group's order or highest_order marks it as protected.
 * Every row reports touch-downs and open/close changes to one shared SlideHelper.
 */
package com.galrodex.zaldador.ui.channel

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaldador.utilslib.DrawableTintUtil
import com.zaldador.utilslib.ShimmerTextViewUtil
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.slide.SlideHelper
import com.galrodex.zaldador.widget.slide.SlideLayout
import com.galrodex.model.bean.IdentityGroup

class SelectedIdentityGroupAdapter(data: MutableList<IdentityGroup>?) : BaseQuickAdapter<IdentityGroup, BaseViewHolder>(R.layout.item_selected_identity_group,
    data
) {

    /**
     * When this is above 2, every row counts as protected, whatever its own order.
     */
    var highest_order: Int = 0
    /**
     * 本地模式下只显示已选中或已添加的分组
     */
    var localMode:Boolean = false
    /**
     * One helper is shared by all rows so it sees slide events from every row.
     */
    val mSlideHelper = SlideHelper()

    /**
     * Opens the slide of the row at adapter position index. If no SlideLayout is found there, the
     * safe cast makes this a no-op. Exceptions are only printed.
     */
    fun openSlide(index: Int) {
        try {
            (getViewByPosition(index, R.id.sl_slide) as? SlideLayout)?.open() ?: Unit
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Setting GONE alone is not relied on: height and width are also zeroed so the RecyclerView
     * gives the row no space. This assumes the item view carries RecyclerView.LayoutParams.
     */
    fun setVisibility(itemView: View, visible: Boolean) {
        val param: RecyclerView.LayoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        if (visible) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT
            param.width = ViewGroup.LayoutParams.MATCH_PARENT
            itemView.visibility = View.VISIBLE
        } else {
            itemView.visibility = View.GONE
            param.height = 0
            param.width = 0
        }
        itemView.layoutParams = param
    }

    override fun convert(holder: BaseViewHolder, item: IdentityGroup) {
        if (localMode){
            if (item.is_select || item.is_add) {
                setVisibility(holder.itemView, true)
            } else {
                setVisibility(holder.itemView, false)
            }
        }
        holder.setText(R.id.tv_group_name, item.name)
            .setText(R.id.tv_member_count, "${item.count ?: "0"}位成员")
        val iconDrawable = context.resources.getDrawable(R.drawable.ic_group_icon)
        // A colour that does not parse leaves the icon untinted.
        holder.setImageDrawable(
            R.id.iv_group_icon,
            ShimmerTextViewUtil.parseColorOrNull(item.colour)?.let { DrawableTintUtil.tint(iconDrawable, it) } ?: iconDrawable
        )
        // For example, order 1 or 2 is protected, while order 3 with highest_order 2 can be
        // deleted.
        val isAdmin = item.order == 1 || item.order == 2 || highest_order > 2
        holder.setImageResource(
            R.id.iv_delete,
            if (isAdmin) R.drawable.ic_delete_enable else R.drawable.ic_delete_normal
        )
        // Protected rows show the enabled-style delete icon but have the button disabled.
        holder.setEnabled(R.id.iv_delete, !isAdmin)
        (holder.getView(R.id.sl_slide) as SlideLayout).apply {
            setEnable(!isAdmin)
            // Holders are recycled, so each bind resets the slide to closed without animation.
            // Otherwise a reused view could appear open for a different group.
            setOpen(isOpen = false, anim = false)
            setOnStateChangeListener(object : SlideLayout.OnStateChangeListener {

                override fun onInterceptDown(layout: SlideLayout?): Boolean {
                    // On each touch-down, the helper is given this layout via closeOthers.
                    mSlideHelper.closeOthers(layout)
                    return false
                }

                override fun onStateChanged(layout: SlideLayout?, isOpen: Boolean) {
                    mSlideHelper.trackLayout(layout, isOpen)
                }
            })
        }
    }


}
