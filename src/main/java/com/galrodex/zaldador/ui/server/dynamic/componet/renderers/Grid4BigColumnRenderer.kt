/*
 * Renders GRID_4_1 boxes in four columns using the square cell layout, the same layout that
 * Grid5ColumnRenderer uses. Cell clicks are forwarded to the shared listener.
 */
package com.galrodex.zaldador.ui.server.dynamic.componet.renderers

import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.dynamic.componet.ComponentType
import com.galrodex.model.bean.ComponentBannerBean
import com.galrodex.model.bean.ComponentBean
import com.galrodex.model.bean.ComponentBoxBean

class Grid4BigColumnRenderer : BaseGridRenderer() {
    override val componentType: ComponentType =
        ComponentType.GRID_4_1

    /**
     * Wraps the box's banners and component in a GridItemAdapter, and each cell click goes through
     * handleItemClick to dispatchItemClick.
     */
    override fun createAdapter(data: ComponentBoxBean): RecyclerView.Adapter<*> {
        return GridItemAdapter(data.banners, data.component, R.layout.item_component_grid_square_cell) { componentBean, adapterData ->
            handleItemClick(componentBean, adapterData)
        }
    }

    fun handleItemClick(componentBean: ComponentBean, item: ComponentBannerBean) {
        dispatchItemClick(componentBean, item)
    }
}
