/*
 * Wraps one component and its banners as component data, reducing the component's type and display
 * mode to a layout kind and converting the banners for display.
 */
package com.galrodex.model.bean

import com.galrodex.zaldador.ui.server.dynamic.componet.ComponentType
import com.galrodex.zaldador.ui.server.dynamic.componet.IComponentData

import java.io.Serializable

data class ComponentBoxBean(
    val component: ComponentBean? = null,
    val banners: List<ComponentBannerBean>? = null,
) : Serializable, IComponentData {

    /**
     * Without a component the id is an empty string.
     */
    val componentId: String
        get() = component?.id ?: ""

    // type 2 is a banner; otherwise the display mode picks the grid layout
    val componentType: ComponentType
        get() = if (component?.type == 2) {
            ComponentType.BANNER
        } else {
            // A null component or unlisted mode falls to GRID_1, and a type-1 component with mode
            // 3 gives GRID_4_1.
            when (component?.displayMode) {
                2 -> ComponentType.GRID_2
                3 -> ComponentType.GRID_4_1
                4 -> ComponentType.GRID_4_2
                5 -> ComponentType.GRID_5
                else -> ComponentType.GRID_1
            }
        }

    fun toBannerList(): List<BannerBean> {
        // Null banners give an empty list.
        return banners?.map { it.toBannerBean() } ?: emptyList()
    }

}
