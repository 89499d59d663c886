package com.galrodex.zaldador.ui.server

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Two spans with vertical orientation.
 */
internal class ServerStaggeredLayoutManager : StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
    override fun onScrollStateChanged(state: Int) {
        // Exceptions raised while the scroll state changes are ignored
        try {
            super.onScrollStateChanged(state)
        } catch (e: Exception) {
        }
    }
}
