/*
 * Keeps the image list in images and feeds it to the ViewPager through an adapter that builds one
 * DraggableImageView per page. The adapter passes each page's tap, exit and vote callbacks on to
 * the listeners and records live pages in pages by position. showImages replaces the whole list
 * and jumps to the chosen page without animation. updateImage changes one entry and rebinds its
 * page if that page exists. The page-change listener and showImages both go through showPosition,
 * which keeps the counter, the indicator and the download button in step with the current page.
 */
package com.draggable.library.extension.view

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.draggable.library.core.DraggableImageView
import com.draggable.library.extension.entities.DraggableImageInfo
import com.draggable.library.extension.entities.VoteItemBrief
import com.draggable.library.extension.glide.GlideHelper
import com.eldavel.library.databinding.ViewDraggableSimpleImageItemBinding
import com.eldavel.library.databinding.ViewImageViewrBinding

/**
 * Full-screen gallery: pages through images, shows "position/count" and a page indicator, and
 * saves the current image to the device's pictures from its download button. showImages(images,
 * index) shows images from index, showImages(images) from the first, updateImage(index, image)
 * refreshes one page, saveCurrentImage() saves the current image.
 */
class DraggableImageGalleryViewer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * onTap(): an image was tapped; onExit(): the viewer asks to be closed;
     * onPageSelected(position): page changed.
     */
    interface ActionListener {
        fun onTap()
        fun onExit()
        fun onPageSelected(position: Int)
    }

    /** onVoteClick(vote, voteStatus): the vote button of an image was pressed. */
    interface VoteListener {
        fun onVoteClick(vote: VoteItemBrief?, voteStatus: Int?)
    }

    private val binding = ViewImageViewrBinding.inflate(LayoutInflater.from(context), this)
    private val images = ArrayList<DraggableImageInfo>()
    /**
     * Holds only the pages the pager currently has: instantiateItem adds them and destroyItem
     * removes them. A missing key means the page will be bound from images when it is built.
     */
    private val pages = HashMap<Int, DraggableImageView>()
    private var actionListener: ActionListener? = null
    private var voteListener: VoteListener? = null

    private val adapter = object : PagerAdapter() {
        override fun getCount(): Int = images.size

        // instantiateItem returns the page view itself as the key object, so comparing by identity
        // is enough.
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = ViewDraggableSimpleImageItemBinding
                .inflate(LayoutInflater.from(container.context), container, false).dragImageView
            page.onTap = { actionListener?.onTap() }
            page.onExit = { actionListener?.onExit() }
            // Vote and status come from the info the page was last bound with, which updateImage
            // refreshes by rebinding.
            page.onVoteClick = { info -> voteListener?.onVoteClick(info.vote, info.voteStatus) }
            page.bind(images[position])
            container.addView(page)
            pages[position] = page
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
            pages.remove(position)
        }

        // Pages are rebuilt when the image list changes.
        override fun getItemPosition(obj: Any): Int = POSITION_NONE
    }

    init {
        binding.mImageViewerViewPage.adapter = adapter
        binding.mImageViewerViewPage.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showPosition(position)
                actionListener?.onPageSelected(position)
            }
        })
        binding.mImageGalleryViewOriginDownloadImg.setOnClickListener { saveCurrentImage() }
    }

    fun setActionListener(listener: ActionListener) {
        actionListener = listener
    }

    fun setMVoteListener(listener: VoteListener) {
        voteListener = listener
    }

    fun showImages(list: List<DraggableImageInfo>, index: Int) {
        images.clear()
        images.addAll(list)
        adapter.notifyDataSetChanged()
        binding.indicatorView.setPageSize(images.size)
        // Keeps index inside the list: with 5 images, 7 becomes 4 and -1 becomes 0. For an empty
        // list the upper bound is lifted to 0, since coerceIn(0, -1) would throw.
        val position = index.coerceIn(0, (images.size - 1).coerceAtLeast(0))
        binding.mImageViewerViewPage.setCurrentItem(position, false)
        // Called directly because setCurrentItem reports onPageSelected only when the page
        // changes, as with index 0 on a fresh pager.
        showPosition(position)
    }

    fun showImages(list: List<DraggableImageInfo>) {
        showImages(list, 0)
    }

    fun updateImage(index: Int, info: DraggableImageInfo) {
        // An index outside the list is ignored, and the list keeps its size.
        if (index !in images.indices) return
        images[index] = info
        pages[index]?.bind(info)
    }

    /**
     * Saves the current image into the device's pictures, downloading it first if needed. It
     * does nothing for an image that may not be saved.
     */
    fun saveCurrentImage() {
        val info = images.getOrNull(binding.mImageViewerViewPage.currentItem) ?: return
        if (!info.imageCanDown) return
        // The worker thread holds only the application context, not this view.
        val appContext = context.applicationContext
        Thread {
            var inserted: Uri? = null
            runCatching {
                val file = GlideHelper.downloadToFile(appContext, info.originImg)
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    // RELATIVE_PATH exists only from Android Q on, so older systems get the entry
                    // without it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures")
                    }
                }
                val resolver = appContext.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: error("cannot create the picture")
                // Remembered so that, if writing fails after this point, the half-made entry is
                // deleted below.
                inserted = uri
                resolver.openOutputStream(uri)?.use { out ->
                    file.inputStream().use { it.copyTo(out) }
                } ?: error("cannot write the picture")
            }.onFailure {
                // A failed delete is swallowed so the failure message still appears. Success shows
                // no message.
                inserted?.let { uri -> runCatching { appContext.contentResolver.delete(uri, null, null) } }
                // Posted to the main looper because this code runs on the worker thread.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(appContext, "图片保存失败", Toast.LENGTH_SHORT).show()
                }
            }
        }.start()
    }

    private fun showPosition(position: Int) {
        val info = images.getOrNull(position)
        // Shows the position counted from 1 over the total, so position 2 of 5 images reads 3/5.
        // An empty list shows nothing.
        binding.mImageViewerTvIndicator.text = if (images.isEmpty()) "" else "${position + 1}/${images.size}"
        binding.indicatorView.onPageSelected(position)
        // The button is shown only for an image that may be saved, and hidden when there is no
        // image.
        binding.mImageGalleryViewOriginDownloadImg.visibility =
            if (info?.imageCanDown == true) View.VISIBLE else View.GONE
    }
}
