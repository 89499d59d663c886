/*
 * Displays a list of ComponentBoxBean items, each drawn by the renderer that ComponentFactory
 * holds for the item's ComponentType. The type's ordinal serves as the view type, so
 * onCreateViewHolder and onBindViewHolder look up the same renderer. Renderers must be registered
 * before the first layout, or both methods throw.
 */
package com.galrodex.zaldador.ui.server.dynamic.componet

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.model.bean.ComponentBannerBean
import com.galrodex.model.bean.ComponentBean
import com.galrodex.model.bean.ComponentBoxBean

class ComponentAdapter(
    val lifecycle: Lifecycle,
    val itemClickListener: ((ComponentBean, ComponentBannerBean) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val factory = ComponentFactory.getInstance()
    private val componentList = mutableListOf<ComponentBoxBean>()

    override fun getItemViewType(position: Int): Int {
        return componentList[position].componentType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses getItemViewType, so ordinal 2 maps back to GRID_2.
        val componentType = ComponentType.values()[viewType]
        // The renderer is one shared instance from the singleton factory, so the listener set here
        // replaces any earlier one, and with a null listener the renderer keeps whatever it had.
        return factory.getRenderer<ComponentBoxBean>(componentType)
            ?.apply { itemClickListener?.let { setItemClickListener(it) } }
            ?.createViewHolder(parent, lifecycle)
            ?: throw IllegalStateException("No renderer registered for type: $componentType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val componentData = componentList[position]
        val componentType = componentData.componentType

        val renderer = factory.getRenderer<ComponentBoxBean>(componentType)
            ?: throw IllegalStateException("No renderer registered for type: $componentType")

        renderer.bindViewHolder(holder, componentData)
    }

    override fun getItemCount(): Int = componentList.size

    @SuppressLint("NotifyDataSetChanged")
    fun setComponents(components: List<ComponentBoxBean>) {
        // The adapter copies the items into its own list, so later changes to the caller's list
        // are not seen until the next call.
        componentList.clear()
        componentList.addAll(components)
        notifyDataSetChanged()
    }
}
