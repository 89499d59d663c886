package com.galrodex.zaldador.ui.dynamic.video

/**
 * Page events of [PagerLayoutManager]: one item fills the list and snaps like a pager.
 */
interface OnPagerListener {
    /** The first page has been laid out. */
    fun onInitComplete()

    /** The page at [position] left the screen; [isNext] is true when the list moved forward. */
    fun onPageRelease(isNext: Boolean, position: Int)

    /** The list settled on [position]; [isBottom] is true for the last item. */
    fun onPageSelected(position: Int, isBottom: Boolean)
}
