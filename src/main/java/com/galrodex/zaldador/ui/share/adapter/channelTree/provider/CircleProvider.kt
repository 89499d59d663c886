/*
 * Binds a circle's header row (name, avatar and a disclosure arrow) and toggles the circle's
 * children when the row is tapped. A full bind snaps the arrow to match the expanded state. A tap
 * expands or collapses the node and sends payload 1, which routes to the payload convert so only
 * the arrow animates.
 */
package com.galrodex.zaldador.ui.share.adapter.channelTree.provider

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ui.share.adapter.channelTree.ChannelTreeAdapter
import com.galrodex.zaldador.ui.share.adapter.channelTree.entity.CircleNode

class CircleProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = ChannelTreeAdapter.TYPE_CIRCLE

    override val layoutId: Int
        get() = R.layout.tree_circle

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        (item as? CircleNode)?.let {
            helper.setText(R.id.tv_circle_name, it.circle.name)
            loadImage(
                it.circle.avatar,
                helper.getView<ImageView>(R.id.siv_circle)
            )
        }
        // Called for every item, even one that is not a CircleNode, because updateArrow itself
        // ignores other node types. Snapping without animation keeps recycled rows from showing
        // the previous item's arrow angle.
        updateArrow(helper, item, false)
    }

    /**
     * Any payload other than the Int 1 is ignored here, so the text and avatar are not rebound.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        // Payload 1 is sent on expand/collapse to rotate the arrow with animation
        payloads.forEach {
            if (it is Int && it == 1) {
                updateArrow(helper, item, true)
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // The trailing 1 is the payload that the payload convert above matches.
        getAdapter()?.expandOrCollapse(position, true, true, 1)
    }

    /**
     * Collapsed means 0° and expanded means 90°. The animated path eases to the target angle over
     * 200 ms, and the other path sets it at once.
     */
    fun updateArrow(helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
        val node = data as? CircleNode
        node?.let {
            val ivArrow = helper.getView<ImageView>(R.id.iv_arrow)
            if (!it.isExpanded) {
                if (isAnimate) {
                    ViewCompat.animate(ivArrow)
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .rotation(0f)
                        .start()
                } else {
                    ivArrow.rotation = 0f
                }
            } else {
                if (isAnimate) {
                    ViewCompat.animate(ivArrow)
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .rotation(90f)
                        .start()
                } else {
                    ivArrow.rotation = 90f
                }
            }
        }

    }

    companion object {
    }
}
