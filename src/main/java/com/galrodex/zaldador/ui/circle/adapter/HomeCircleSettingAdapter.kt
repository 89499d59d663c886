/*
 * Binds each CircleSubscribeInfo to a circle row with a name, an avatar and a subscribe button.
 * The subscribed flag is fixed at construction, so each instance draws one kind of list:
 * subscribed rows get the cancel icon and a drag handle, the others the subscribe icon and no
 * handle.
 */
package com.galrodex.zaldador.ui.circle.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.CircleSubscribeInfo
import com.galrodex.mvvm.ext.view.hideView
import com.galrodex.mvvm.ext.view.showView
import com.google.android.material.imageview.ShapeableImageView

class HomeCircleSettingAdapter(private val subscribed: Boolean) :
    BaseQuickAdapter<CircleSubscribeInfo, BaseViewHolder>(
        R.layout.item_home_circle_setting
    ), DraggableModule {
    override fun convert(holder: BaseViewHolder, item: CircleSubscribeInfo) {
        holder.setText(R.id.tv_circle_name, item.circle_name)
        holder.setImageResource(R.id.ic_subscribe, if (subscribed) R.drawable.ic_subscribe_cancel else R.drawable.ic_subscribe)
        val avatarView = holder.getViewOrNull<ShapeableImageView>(R.id.siv_circle_avatar)
        avatarView?.let { loadImage(item.circle_icon, it) }
        val dragView = holder.getViewOrNull<ImageView>(R.id.iv_drag)
        dragView?.apply {
            // The drag handle is shown only in the subscribed list.
            if (subscribed) {
                showView()
            } else {
                hideView()
            }
        }
    }
}
