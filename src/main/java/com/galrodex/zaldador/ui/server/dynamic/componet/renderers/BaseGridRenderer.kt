/*
 * Base renderer for box components shown as a titled grid of banners. createViewHolder inflates
 * one item holding a title and an inner RecyclerView. bindViewHolder sets the title, picks a
 * column count from the component type, and attaches an adapter that a subclass builds. Each
 * subclass's adapter sends cell clicks back through dispatchItemClick to the listener saved by
 * setItemClickListener.
 */
package com.galrodex.zaldador.ui.server.dynamic.componet.renderers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.databinding.ItemComponentGridBinding
import com.galrodex.zaldador.ui.dynamic.GridSpacingItemDecoration
import com.galrodex.zaldador.ui.server.dynamic.componet.BaseComponentRenderer
import com.galrodex.zaldador.ui.server.dynamic.componet.ComponentType
import com.galrodex.model.bean.ComponentBannerBean
import com.galrodex.model.bean.ComponentBean
import com.galrodex.model.bean.ComponentBoxBean
import com.galrodex.mvvm.util.ZHScreenUtils

abstract class BaseGridRenderer : BaseComponentRenderer<ComponentBoxBean>() {
    class GridViewHolder(val binding: ItemComponentGridBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Stays null until setItemClickListener is called; while it is null, dispatchItemClick drops
     * clicks.
     */
    private var itemClickListener: ((componentBean: ComponentBean, adapterData: ComponentBannerBean) -> Unit)? = null

    override fun createViewHolder(parent: ViewGroup, lifecycle: Lifecycle): RecyclerView.ViewHolder {
        val binding = ItemComponentGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GridViewHolder(binding)
    }

    /**
     * Called only on a holder's first bind. Implementations choose the cell layout and send clicks
     * back to dispatchItemClick.
     */
    abstract fun createAdapter(data: ComponentBoxBean): RecyclerView.Adapter<*>


    override fun setItemClickListener(listener: ((componentBean: ComponentBean, adapterData: ComponentBannerBean) -> Unit)?) {
        itemClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, data: ComponentBoxBean) {
        // Holders created by other renderers are ignored rather than cast.
        if (holder !is GridViewHolder) return

        // A null or empty name hides the title.
        data.component?.name.let {
            holder.binding.apply {
                tvTitle.text = it
                tvTitle.visibility = if (!it.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }

        // For example, GRID_4_1 and GRID_4_2 both give 4 columns, and any type not listed falls
        // back to 1 column.
        val gridColumns = when(data.componentType) {
            ComponentType.GRID_1 -> 1
            ComponentType.GRID_2 -> 2
            ComponentType.GRID_4_1, ComponentType.GRID_4_2 -> 4
            ComponentType.GRID_5 -> 5
            else -> 1
        }

        holder.binding.rvGrid.apply {
            // The layout manager, adapter and spacing are set only when the holder has no adapter
            // yet. A rebound holder keeps its first column count and only gets new data, and only
            // when its adapter is a GridItemAdapter.
            if (adapter == null) {
                layoutManager = GridLayoutManager(context, gridColumns)
                adapter = createAdapter(data)
                invalidateItemDecorations()
                // The spacing uses the same column count as the layout manager, with a 9 dp gap
                // converted to pixels.
                addItemDecoration(
                    GridSpacingItemDecoration(gridColumns,
                        ZHScreenUtils.dpToPx(9F), false
                    )
                )
            } else {
                (adapter as? GridItemAdapter)?.updateData(data.banners, data.component)
            }

            // Null or empty banners hide only the grid, so the title can still show.
            visibility = if (data.banners.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun dispatchItemClick(componentBean: ComponentBean, item: ComponentBannerBean) {
        itemClickListener?.invoke(componentBean, item)
    }
}
