/*
 * Adds drag-to-reorder and drag-to-delete to an image list adapter through a custom
 * ItemTouchHelper callback. Items of type 0 can neither be dragged nor be swapped with. During a
 * downward drag, onChildDraw compares the offset with the distance to a zone near the bottom of
 * the enclosing scroll view and reports the result. On release it reports the end of the drag, and
 * also the removal when the drag ended in that zone. clearView re-arms release handling and
 * refreshes the whole adapter.
 */
package com.galrodex.zaldador.util

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.view.View
import android.view.ViewParent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.galrodex.zaldador.ui.server.circle.PublishDynamicImgAdapter
import com.galrodex.zaldador.widget.publishNestedScroll.InterceptMoveEventScrollView
import com.galrodex.mvvm.util.ZHScreenUtils

/**
 * 注释：动态图片拖拽
 */
class PhotoDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>) :
    BaseDraggableModule(baseQuickAdapter) {
    private val adapter: BaseQuickAdapter<*, *> = baseQuickAdapter
    private var inDeleteZone = false
    /**
     * True from the first frame after release until clearView, so one drag's release logic runs
     * once.
     */
    private var releaseHandled = false
    private var callBack: PhotoDraggableCallBack? = null

    init {
        itemTouchHelperCallback =
            object : DragAndSwipeCallback(this) {
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    val adapter = recyclerView.adapter as? PublishDynamicImgAdapter
                    if (adapter != null) {
                        val itemModel = adapter.getItemOrNull(viewHolder.bindingAdapterPosition)
                        if (itemModel?.type == 0) {
                            // Zero movement flags turn off both drag and swipe for this item.
                            return makeMovementFlags(0, 0)
                        }
                    }
                    return super.getMovementFlags(recyclerView, viewHolder)
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    source: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    val adapter = recyclerView.adapter as? PublishDynamicImgAdapter
                    if (adapter != null) {

                        val itemModel = adapter.getItemOrNull(source.bindingAdapterPosition)
                        if (itemModel?.type == 0) {
                            return false
                        }
                        val targetModel = adapter.getItemOrNull(target.bindingAdapterPosition)
                        // Refusing a type-0 target means no dragged item swaps places with it.
                        if (targetModel?.type == 0) {
                            return false
                        }
                    }
                    return super.onMove(recyclerView, source, target)
                }

                override fun onChildDraw(
                    c: Canvas,
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    dX: Float,
                    dY: Float,
                    actionState: Int,
                    isCurrentlyActive: Boolean
                ) {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    val draggedItemView = viewHolder.itemView
                    val callBack = this@PhotoDraggableModule.callBack ?: return

                    // 将50dp转换为像素
                    val dpInPixels = ZHScreenUtils.dpToPx(50f)

                    // 向上查找外层的 InterceptMoveEventScrollView
                    var parent: ViewParent? = recyclerView.parent
                    // Walks up the view hierarchy to the nearest InterceptMoveEventScrollView; if
                    // there is none, its height and scroll are taken as 0.
                    while (parent != null && parent !is InterceptMoveEventScrollView) {
                        parent = parent.parent
                    }
                    val nestedScrollView = parent as? InterceptMoveEventScrollView
                    val recyclerParent = recyclerView.parent as? View
                    val orientationY = recyclerParent?.top ?: 0

                    if (isCurrentlyActive) {
                        draggedItemView.visibility = View.VISIBLE
                        // Truncation makes any offset between -0.9 and 0.9 count as 0, which
                        // clears the zone and fires onDragReset; upward drags change nothing.
                        when (dY.toInt()) {
                            0 -> {
                                setInDeleteZone(false)
                                callBack.onDragReset()
                            }
                            else -> {

                                if (dY > 0) {
                                    // 元素下边缘的位置
                                    val elementBottom = draggedItemView.bottom

                                    // 获取ScrollView的高度
                                    val scrollViewHeight = nestedScrollView?.height ?: 0

                                    // 计算手指离ScrollView底部的距离
                                    val distanceToBottom = scrollViewHeight - orientationY - elementBottom - dpInPixels + (nestedScrollView?.scrollY ?: 0) + ZHScreenUtils.dpToPx(6f)

                                    // Example at 3x density, where 50 dp is 150 px and 6 dp is 18
                                    // px: scroll view height 2000, parent top 300, item bottom
                                    // 900, scrollY 0 gives 2000-300-900-150+0+18 = 668, so the
                                    // item is in the zone once dY reaches 668.
                                    setInDeleteZone(dY >= distanceToBottom)
                                    callBack.onDeleteZoneChanged(inDeleteZone)
                                }
                            }
                        }
                    } else {
                        // The release is handled once; later animation frames keep the state set here.
                        if (releaseHandled) return
                        releaseHandled = true
                        // null tells onDragEnded that nothing was deleted.
                        val pos = if (inDeleteZone) viewHolder.layoutPosition else null
                        draggedItemView.visibility = if (inDeleteZone) View.INVISIBLE else View.VISIBLE
                        callBack.onDragEnded(pos)

                        // Runs after onDragEnded; mediaType is null when the adapter is not a
                        // PublishDynamicImgAdapter or the position holds no item.
                        if (inDeleteZone && pos != null) {
                            val model = (recyclerView.adapter as? PublishDynamicImgAdapter)?.getItemOrNull(pos)
                            callBack.onItemRemoved(pos, mediaType = model?.mediaType)
                        }
                        setInDeleteZone(false)
                    }
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                    super.clearView(recyclerView, viewHolder)
                    // Re-arms release handling for the next drag and undoes the hiding done on
                    // release.
                    releaseHandled = false
                    viewHolder.itemView.visibility = View.VISIBLE
                    // 动画完成后刷新适配器
                    viewHolder.itemView.post {
                        getDraggableAdapter().notifyDataSetChanged()
                    }
                }
            }
        // 图片拖拽移动排序
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
    }

    /**
     * On release, onDragEnded fires first and onItemRemoved follows only for a delete.
     * onDeleteZoneChanged fires on every frame of a downward drag, and onDragReset fires when the
     * offset returns to zero.
     */
    interface PhotoDraggableCallBack {
        fun onDeleteZoneChanged(isDel: Boolean)
        fun onItemRemoved(delPosition: Int?, mediaType: Int?)
        fun onDragEnded(delPosition: Int?)
        fun onDragReset()
    }

    /**
     * Without a callback, onChildDraw returns right after default drawing, so zone tracking and
     * release handling are skipped.
     */
    fun setCallBack(cb: PhotoDraggableCallBack) {
        callBack = cb
    }

    private fun getDraggableAdapter(): BaseQuickAdapter<*, *> = adapter

    private fun setInDeleteZone(value: Boolean) {
        inDeleteZone = value
    }
}
