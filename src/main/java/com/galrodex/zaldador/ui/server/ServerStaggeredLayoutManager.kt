package com.galrodex.zaldador.ui.server

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Two spans with vertical orientation; 1 is StaggeredGridLayoutManager.VERTICAL.
 */
internal class ServerStaggeredLayoutManager : StaggeredGridLayoutManager(2, 1) {
    override fun onScrollStateChanged(state: Int) {
        // Exceptions raised while the scroll state changes are ignored
        try {
            super.onScrollStateChanged(state)
        } catch (e: Exception) {
        }
    }
}
