package com.galrodex.zaldador.ui.share.item.pinned

import android.view.View

/**
 * Clicks on the header that PinnedHeaderItemDecoration draws over the list. id is the id of the
 * tapped view (one of the decoration's click ids, or the header root), position the adapter
 * position of the pinned row.
 */
interface OnHeaderClickListener {
    fun onHeaderClick(view: View?, id: Int, position: Int)

    fun onHeaderLongClick(view: View?, id: Int, position: Int)
}
