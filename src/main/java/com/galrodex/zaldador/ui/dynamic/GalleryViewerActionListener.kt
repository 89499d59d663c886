/*
 * Forwards the gallery viewer's tap, exit and page change events to the image viewer fragment.
 */
package com.galrodex.zaldador.ui.dynamic

import android.view.View
import com.draggable.library.extension.view.DraggableImageGalleryViewer

/**
 * 画廊组件的交互回调。
 */
class GalleryViewerActionListener(
    private val fragment: DynamicImagesViewerFragment
) : DraggableImageGalleryViewer.ActionListener {

    override fun onTap() {

        // A tap only closes the description while it is expanded.
        if (!fragment.isCollapse) {
            fragment.closeDesView()
        }
    }

    override fun onExit() {

        fragment.mIndicatorView?.visibility = View.GONE
        fragment.ClickHandler().goBack()
    }

    /**
     * Keeps the indicator in step with the shown image.
     */
    override fun onPageSelected(position: Int) {

        fragment.setIndicatorPosition(position)
    }
}
