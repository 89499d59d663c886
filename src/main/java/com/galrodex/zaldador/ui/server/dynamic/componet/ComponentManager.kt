/*
 * Wires the dynamic component list together: it owns one ComponentAdapter, registers the six
 * renderers in the shared ComponentFactory, and attaches the adapter to the header binding's
 * RecyclerView. bindRecyclerView registers the renderers first if needed, so view-holder creation
 * does not throw once the list lays out. updateComponents can be called before or after binding,
 * because the adapter holds the data.
 */
package com.galrodex.zaldador.ui.server.dynamic.componet

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.ViewDynamicListHeadBinding
import com.galrodex.zaldador.ui.server.dynamic.componet.renderers.BannerComponentRenderer
import com.galrodex.zaldador.ui.server.dynamic.componet.renderers.Grid1ColumnRenderer
import com.galrodex.zaldador.ui.server.dynamic.componet.renderers.Grid2ColumnRenderer
import com.galrodex.zaldador.ui.server.dynamic.componet.renderers.Grid4BigColumnRenderer
import com.galrodex.zaldador.ui.server.dynamic.componet.renderers.Grid4SmallColumnRenderer
import com.galrodex.zaldador.ui.server.dynamic.componet.renderers.Grid5ColumnRenderer
import com.galrodex.zaldador.widget.rvDecoration.LinearItemDecoration
import com.galrodex.model.bean.ComponentBannerBean
import com.galrodex.model.bean.ComponentBean
import com.galrodex.model.bean.ComponentBoxBean
import com.galrodex.mvvm.util.ZHScreenUtils

class ComponentManager(
    private val context: Context,
    lifecycle: Lifecycle,
    itemClickListener: ((ComponentBean, ComponentBannerBean) -> Unit)?
) {
    private val factory = ComponentFactory.getInstance()
    private val adapter = ComponentAdapter(lifecycle, itemClickListener)
    /**
     * This flag is kept per manager while the factory is shared, so a second manager registers new
     * renderer instances that replace this one's in the factory.
     */
    private var initialized = false

    // 注册所有组件
    fun registerRenderers() {
        if (initialized) return
        factory.registerRenderer(BannerComponentRenderer())
        factory.registerRenderer(Grid1ColumnRenderer())
        factory.registerRenderer(Grid2ColumnRenderer())
        factory.registerRenderer(Grid4BigColumnRenderer())
        factory.registerRenderer(Grid4SmallColumnRenderer())
        factory.registerRenderer(Grid5ColumnRenderer())
        initialized = true
    }

    // 更新组件数据
    fun updateComponents(components: List<ComponentBoxBean>) {
        adapter.setComponents(components)
    }

    // 绑定RecyclerView
    fun bindRecyclerView(binding: ViewDynamicListHeadBinding) {
        if (!initialized) {
            registerRenderers()
        }
        with(binding.rvComponentList) {
            // Inside with, adapter resolves to the RecyclerView's own property, hence the
            // qualified this@ComponentManager below. Setup runs only on a RecyclerView with no
            // adapter yet, so binding again adds no second decoration.
            if (adapter == null) {
                layoutManager = LinearLayoutManager(context)
                this.adapter = this@ComponentManager.adapter
                addItemDecoration(
                    LinearItemDecoration(
                        context,
                        LinearLayoutManager.VERTICAL,
                        ZHScreenUtils.dpToPx(22f),
                        ContextCompat.getColor(context, R.color.di_list)
                    )
                )
            }
        }
    }
}
