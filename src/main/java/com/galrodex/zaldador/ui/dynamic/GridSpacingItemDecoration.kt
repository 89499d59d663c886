package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.widget.rvDecoration.GridItemDecoration

/**
 * Grid cell spacing (spanCount, spacing px, includeEdge); the same decoration as GridItemDecoration.
 */
typealias GridSpacingItemDecoration = GridItemDecoration
