/*
 * Shows a post's images as equal-sized rounded tiles in a grid with columnCount columns. In square
 * mode every image is kept and allRow counts the grid rows; otherwise only the first three are
 * shown and the layout is treated as one row. For each tile, convert works out its row and column
 * from the adapter position. It then gives the outer corners of the whole grid an 8dp radius and
 * every other corner 2dp before loading the image.
 */
package com.galrodex.zaldador.ui.server.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.isGifUrl
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.math.ceil

class DynamicInnerPictureAdapter(
    data: ArrayList<String>,
    imgSize: Int,
    columnCount: Int,
    private var isSquare: Boolean = false,
) :
    BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_dynamic_inner_picture,
        // 非方图最多显示 3 张
        if (isSquare) data else data.subList(0, if (data.size > 3) 3 else data.size)
    ) {
    //region Field
    private var allRow: Int = 1
    private var maxSize = 3
    private var columnCount = 3
    private var imageSize = 0
    private var dataSize = 0
    //endregion

    /**
     * 如果 isSquare = true 方图显示 不限图片个数
     * 设置 columnCount 瀑布式排列图片
     */
    init {
        imageSize = imgSize
        this.dataSize = data.size
        // Inside init, data and columnCount are the constructor parameters, so the full list is
        // counted; e.g. 5 images in 3 columns give ceil(5/3)=2 rows.
        this.allRow = if (isSquare) ceil(this.dataSize / columnCount.toFloat()).toInt() else 1
        this.columnCount = columnCount
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val shapeIncludeImageView = holder.getViewOrNull<ShapeableImageView>(R.id.siv_img)
        if (null != shapeIncludeImageView) {
            // 当前图片 所在位置
            val index = holder.layoutPosition - headerLayoutCount
            val pos = index + 1
            val curRow = ceil(pos / this.columnCount.toFloat()).toInt()
            val curColumn = index % this.columnCount + 1

            // 根据所在位置 处理圆角
            // 根据规则 第一列第一行添加 圆角 8
            // 根据规则 每行最后一列 圆角 8
            // 根据规则 第一列最后一行 添加圆角 8
            val topLeft = if (index == 0) 8f else 2f
            // With one row the top-right corner is on the last image; e.g. 2 images in non-square
            // mode round index 1. With more rows it is on the last column of row one.
            val topRight = if (allRow == 1) {
                if (index == data.size - 1) {
                    8f
                } else {
                    2f
                }
            } else {
                if (index == (this.columnCount - 1)) {
                    8f
                } else {
                    2f
                }
            }
            // Only the first tile of the last row matches; with 5 images in 3 columns that is
            // index 3.
            val bottomLeft = if (index == (allRow - 1) * this.columnCount) {
                8f
            } else {
                2f
            }
            // With 5 images in 3 columns, index 4 (pos 5, last row) is the last image and gets 8.
            // Index 2 (pos 3, row 1) ends a row, and since (1+1)*3=6 > 5 the next row is short, so
            // it also gets 8.
            var bottomRight = 2f
            //region BottomRight
            //判断是否最后一行
            if (allRow == curRow) {
                //如果是最后一行 判断 pos == data.size
                if (pos == data.size) {
                    //region 表示已经是最后一条  添加圆角
                    bottomRight = 8f
                    //endregion
                }
            } else {
                //如果不是最后一行 判断当前位置可整除 与 columnCount
                if (pos % this.columnCount == 0) {
                    //判断如果 下一行 没有填满
                    if ((curRow + 1) * this.columnCount > data.size) {
                        bottomRight = 8f
                    }
                }
            }
            //endregion

            DkLogUtils.i(
                "DynamicInnerPictureAdapter index = " + index
                        + "    allRow = " + allRow
                        + "    curRow = " + curRow
                        + "    curColumn = " + curColumn
                        + "    data.size = " + data.size
            )


            // Radii are worked out in dp and turned into pixels here, so the rounding looks the
            // same on any screen density.
            shapeIncludeImageView.shapeAppearanceModel =
                ShapeAppearanceModel.builder().setTopLeftCornerSize(ZHScreenUtils.instance.dpToPx(topLeft).toFloat())
                    .setTopRightCornerSize(ZHScreenUtils.instance.dpToPx(topRight).toFloat())
                    .setBottomLeftCornerSize(ZHScreenUtils.instance.dpToPx(bottomLeft).toFloat())
                    .setBottomRightCornerSize(ZHScreenUtils.instance.dpToPx(bottomRight).toFloat()).build()
            val params = shapeIncludeImageView.layoutParams
            // Width and height both take imageSize, so every tile is square and the same size.
            params.height = imageSize
            params.width = imageSize
            loadImage(item, shapeIncludeImageView)
        }

        val ivTag = holder.getViewOrNull<ImageView>(R.id.iv_gif_tag)
        if (null != ivTag) {
            if (isGifUrl(item)) {
                if (holder.layoutPosition == (data.size - 1)) {
                    if (dataSize > maxSize) {
                        gone(ivTag)
                    } else {
                        gone(ivTag)
                    }
                } else {
                    gone(ivTag)
                }
            } else {
                gone(ivTag)
            }
        }
    }

}
