/*
 * Shows a list of image URLs as a grid of rounded image cells that adapts to how many images there
 * are. getSpanCount picks 1, 2 or 3 columns from the image count, and configureLayoutManager
 * builds the GridLayoutManager with that column count. While binding, each holder reads the same
 * count to size its cell from maxWidth and spacing and to choose its corner radii. Clicks go back
 * to the caller through clickImgListener. refreshData swaps the list and rebinds every cell.
 */
package com.galrodex.zaldador.ui.dynamic

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R

import com.galrodex.zaldador.ext.isGifUrl
import com.galrodex.zaldador.ext.loadGridImage
import com.galrodex.zaldador.ext.loadSingleImage
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import kotlin.math.ceil

class DynamicGridImgAdapter(var images: List<String>, val maxWidth: Int = 0, val spacing: Int = 0) : RecyclerView.Adapter<DynamicGridImgAdapter.ImageViewHolder>() {

    /**
     * Gets the unmodified URL from the list, not the one with compression parameters added, plus
     * the clicked view and the adapter position.
     */
    var clickImgListener: ((String, View, Int) -> Unit)? = null

    fun configureLayoutManager(context: Context): GridLayoutManager {
        val layoutManager = GridLayoutManager(context, getSpanCount())
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With one image the span count is also 1, so that image spans the full row; every
                // other layout gives each cell one span.
                return if (images.size == 1) (layoutManager.spanCount) else 1
            }
        }
        return layoutManager
    }

    override fun getItemCount(): Int {
        return images.size
    }

    fun getSpanCount(): Int {
        // Two and four images use two columns so four form a 2x2 square; for example, five images
        // get three columns and two rows.
        return when (images.size) {
            1 -> 1
            2, 4 -> 2
            else -> 3
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(newImages: List<String>) {
        images = newImages
        // A full refresh is needed because each cell's size, scale type and corners depend on the
        // total count, not only on its own URL.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(images[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dynamic_detail_img, parent, false)
        return ImageViewHolder(view)
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivImage: ShapeableImageView = itemView.findViewById(R.id.siv_img)

        private fun calculateItemWidth(availableWidth: Int, totalItems: Int): Int {
            return when (totalItems) {
                1 -> availableWidth
                // Only the gaps between columns are subtracted; for example, availableWidth 300
                // and spacing 6 give (300-6)/2 = 147 for two columns and (300-12)/3 = 96 for
                // three.
                2, 4 -> (availableWidth - spacing) / 2
                else -> (availableWidth - 2 * spacing) / 3
            }
        }

        // Outer corners of the grid get a large radius, inner corners a small one
        private fun handleDynamicCorners(pos: Int) {
            val zh = ZHScreenUtils.instance
            val largeRadius = zh.dpToPx(8f).toFloat()
            val smallRadius = zh.dpToPx(2f).toFloat()
            var topLeftSize: Float
            var topRightSize: Float
            var bottomLeftSize: Float
            var bottomRightSize: Float
            val totalItems = images.size
            val totalColumns = getSpanCount()
            val row = pos / totalColumns
            val col = pos % totalColumns
            // For example, with 5 items in 3 columns there are 2 rows, and position 4 lands at row
            // 1, column 1.
            val totalRows = ceil(totalItems.toDouble() / totalColumns).toInt()

            val isTopRow = row == 0
            val isBottomRow = row == totalRows - 1
            val isLeftColumn = col == 0
            // The last item counts as a right edge even in a short final row, so position 4 of 5
            // gets a large bottom-right corner and a small bottom-left one.
            val isRightColumn = (col == totalColumns - 1 || pos == totalItems - 1)
            topLeftSize = if (isTopRow && isLeftColumn) largeRadius else smallRadius
            topRightSize = if (isTopRow && isRightColumn) largeRadius else smallRadius
            bottomLeftSize = if (isBottomRow && isLeftColumn) largeRadius else smallRadius
            bottomRightSize = if (isBottomRow && isRightColumn) largeRadius else smallRadius

            val shapeAppearanceModel = ivImage.shapeAppearanceModel.toBuilder()
                .setTopLeftCornerSize(topLeftSize)
                .setTopRightCornerSize(topRightSize)
                .setBottomLeftCornerSize(bottomLeftSize)
                .setBottomRightCornerSize(bottomRightSize)
                .build()
            ivImage.shapeAppearanceModel = shapeAppearanceModel
            // Clipping to the outline makes the image content follow the rounded shape rather than
            // only the background.
            ivImage.clipToOutline = true
        }

        fun bind(imgUrl: String, position: Int) {
            // The width comes from the maxWidth that was passed in, not from the measured width of
            // the parent RecyclerView.
            val itemWidth = calculateItemWidth(maxWidth, itemCount)
            // A single image keeps its full width and wraps its height, so adjustViewBounds keeps
            // its aspect ratio; grid cells are squares that get center-cropped.
            val params = FrameLayout.LayoutParams(itemWidth, if (images.size == 1) ViewGroup.LayoutParams.WRAP_CONTENT else itemWidth)
            if (images.size == 1) {
                ivImage.adjustViewBounds = true
                ivImage.scaleType = ImageView.ScaleType.FIT_CENTER
            } else {
                ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            ivImage.layoutParams = params
            val loadUrl = QCosxmlManager.addCompressionParams(imgUrl)
            // Only a single image that is not a GIF goes through loadSingleImage; GIFs and all
            // multi-image grids use loadGridImage.
            if (images.size == 1 && !isGifUrl(imgUrl)) {
                loadSingleImage(loadUrl, ivImage, R.color.picture_default_color, R.color.picture_default_color)
            } else {
                loadGridImage(loadUrl, ivImage, R.color.picture_default_color, R.color.picture_default_color)
            }
            handleDynamicCorners(position)
            // The listener is set again on every bind, so a recycled holder reports its current
            // URL and position.
            ivImage.setOnClickListener {
                clickImgListener?.invoke(imgUrl, it, position)
            }
        }
    }
}
