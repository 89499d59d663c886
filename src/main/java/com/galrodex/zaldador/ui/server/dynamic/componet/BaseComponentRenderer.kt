/*
 * Contract each component renderer fulfils: it declares its ComponentType, which is the key it is
 * stored under in ComponentFactory, and it creates, configures and binds view holders for data of
 * type T.
 */
package com.galrodex.zaldador.ui.server.dynamic.componet

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.model.bean.ComponentBannerBean
import com.galrodex.model.bean.ComponentBean

abstract class BaseComponentRenderer<T : IComponentData> {
    abstract val componentType: ComponentType
    abstract fun createViewHolder(parent: ViewGroup, lifecycle: Lifecycle): RecyclerView.ViewHolder
    abstract fun setItemClickListener(listener: ((ComponentBean, ComponentBannerBean) -> Unit)?)
    abstract fun bindViewHolder(holder: RecyclerView.ViewHolder, data: T)
}
