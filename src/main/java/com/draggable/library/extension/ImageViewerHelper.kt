package com.draggable.library.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import com.draggable.library.extension.entities.DraggableImageInfo
import com.draggable.library.extension.view.DraggableImageGalleryViewer

/**
 * Opens images in a DraggableImageGalleryViewer laid over the whole activity; the viewer removes
 * itself when it asks to close. createDraggableImageInfo(...) builds the DraggableImageInfo for
 * one image.
 */
object ImageViewerHelper {

    /** An image to show: its original URL, the thumbnail shown while it loads and its size. */
    class ImageInfo(
        val originUrl: String,
        val thumbnailUrl: String = originUrl,
        val imgSize: Long = 0L
    )

    /**
     * The image at originUrl, with thumbUrl shown while it loads; view is the view it was opened
     * from, and showDownload whether it may be saved.
     */
    fun createDraggableImageInfo(
        view: View?,
        originUrl: String,
        thumbUrl: String,
        imgSize: Long = 0L,
        showDownload: Boolean = true
    ): DraggableImageInfo {
        return DraggableImageInfo(originUrl, thumbUrl, imgSize, showDownload)
    }

    /** Shows one image. */
    fun showImage(context: Context, originUrl: String, thumbUrl: String, view: View?, showDownload: Boolean) {
        show(context, listOf(createDraggableImageInfo(view, originUrl, thumbUrl, 0L, showDownload)), 0)
    }

    /** Shows the images at urls, starting at index. */
    fun showImages(context: Context, urls: List<String>, index: Int) {
        show(context, urls.map { createDraggableImageInfo(null, it, it) }, index)
    }

    /** Shows images, starting at index; views are the views they were opened from. */
    fun showImages(context: Context, views: List<View>?, images: List<ImageInfo>, index: Int) {
        show(context, images.mapIndexed { i, image ->
            createDraggableImageInfo(views?.getOrNull(i), image.originUrl, image.thumbnailUrl, image.imgSize)
        }, index)
    }

    private fun show(context: Context, images: List<DraggableImageInfo>, index: Int) {
        if (images.isEmpty()) return
        val activity = findActivity(context) ?: return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val viewer = DraggableImageGalleryViewer(activity)
        viewer.setActionListener(object : DraggableImageGalleryViewer.ActionListener {
            override fun onTap() {
            }

            override fun onExit() {
                content.removeView(viewer)
            }

            override fun onPageSelected(position: Int) {
            }
        })
        content.addView(
            viewer,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        viewer.showImages(images, index)
    }

    private fun findActivity(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
