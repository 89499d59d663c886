/*
 * Builds background drawables, adjusts image colors, and turns media picked with PictureSelector
 * into chat-input or upload beans. Both media converters choose each item's file through
 * getMediaPath, and the upload conversion also measures each image or video first.
 * parseSizeFromUrl reads pixel sizes encoded at the end of a file name. The two scaling functions
 * use it to keep an image's aspect ratio. The extension functions at the end forward to the
 * top-level ones under distinct JVM names.
 */
package com.galrodex.zaldador.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.Base64
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.LogUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.MediaUtils
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView.ImageData
import java.io.ByteArrayOutputStream

/**
 * 创建渐变药丸形盒子
 *
 * 左右渐变 + 大圆角
 *
 * @param startColor 渐变起始颜色（ColorInt）
 * @param endColor   渐变结束颜色（ColorInt）
 * @return 配置好的渐变 Drawable
 */
fun createPillGradient(@ColorInt startColor: Int, @ColorInt endColor: Int): GradientDrawable {
    val gradientDrawable = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(startColor, endColor)
    )
    // GradientDrawable limits a rectangle's corner radius to half its shorter side, so this large
    // radius turns both ends into full semicircles at any usual view height.
    gradientDrawable.cornerRadius = 999f
    return gradientDrawable
}

/**
 * IM 媒体文件转 ImageData 列表
 *
 * @param result PictureSelector 返回的选择结果
 * @return      IM输入区域图片/视频数据列表
 */
internal fun toImageDataList(result: ArrayList<LocalMedia>): ArrayList<ImageData> {
    // An empty selection gives an empty list, and kept items stay in input order.
    val imgDataList: ArrayList<ImageData> = ArrayList()
    for (mediaData in result) {
        val imgData = ImageData()
        if (PictureMimeType.isHasVideo(mediaData.mimeType)) {
            // Videos larger than 100 * 1024 * 1024 = 104,857,600 bytes show a toast and are left
            // out of the result; images and smaller videos are kept.
            if (mediaData.size > 100 * 1024 * 1024) {
                ZHToastUtils.showLongText(GApp.instance.getString(R.string.send_im_video_failed_tips))
                continue
            }
        }
        imgData.apply {
            mimeType = mediaData.mimeType
            imgHeigh = mediaData.height
            imgWidth = mediaData.width
            // getMediaPath prefers a compressed copy over the original file.
            path = getMediaPath(mediaData)
            thumbnailPath = mediaData.videoThumbnailPath
            duration = mediaData.duration
        }
        LogUtils.i("compareLocalMedia2ImageData uri is  path: ${mediaData.path} realPath: ${mediaData.realPath} availablePath: ${mediaData.availablePath} originalPath: ${mediaData.originalPath} sandboxPath: ${mediaData.sandboxPath} url: ${mediaData.sandboxPath}")
        imgDataList.add(imgData)
    }
    return imgDataList
}

/**
 * LocalMedia 转上传图片/视频 Bean
 */
internal fun toUploadImgBeans(activity: Context, result: ArrayList<LocalMedia>?): ArrayList<UploadImgBean> {
    val uploadImgBeans = ArrayList<UploadImgBean>()
    // A null or empty selection gives an empty, non-null list.
    if (result.isNullOrEmpty()) return uploadImgBeans
    // Each item goes through toUploadImgBean, which also overwrites the item's own width and
    // height.
    result.forEach { e ->
        uploadImgBeans.add(toUploadImgBean(e, activity))
    }
    return uploadImgBeans
}

/**
 * 从图片URL文件名解析原始尺寸
 *
 * 约定：文件名形如 `xxx_width_height.ext`（如 `chat_image_1920_1080.jpg`）
 *
 * @param url           图片URL字符串，空返回默认值
 * @param defaultWidth  URL中无尺寸信息时的默认宽度（px）
 * @param defaultHeight URL中无尺寸信息时的默认高度（px）
 * @return IntArray(2)：[0]=宽度px, [1]=高度px
 */
fun parseSizeFromUrl(url: String?, defaultWidth: Int = 200, defaultHeight: Int = 200): IntArray {
    var returnWidth = defaultWidth
    var returnHeight = defaultHeight
    if (url.isNullOrBlank()) {
        return intArrayOf(returnWidth, returnHeight)
    }
    try {
        // Everything before the last dot is kept. With no dot, lastIndexOf returns -1, substring
        // throws, and the defaults are returned.
        val fileName = url.substring(0, url.lastIndexOf("."))
        // The last two underscore-separated parts are read as width and height:
        // "chat_image_1920_1080.jpg" splits into [chat, image, 1920, 1080], giving 1920 x 1080.
        val split = fileName.split("_")
        if (split.size >= 2) {
            val widthIx = split.size - 2
            // Zero or a negative number keeps the default for that side. A non-numeric part throws
            // and returns at once, so a width that was already parsed is kept alongside the
            // default height.
            returnWidth = when (val width = split[widthIx].toInt()) {
                in 1..Int.MAX_VALUE -> width
                else -> returnWidth
            }
            returnHeight = when (val height = split[widthIx + 1].toInt()) {
                in 1..Int.MAX_VALUE -> height
                else -> returnHeight
            }
        }
    } catch (e: Exception) {
        return intArrayOf(returnWidth, returnHeight)
    } catch (e: Throwable) {
        return intArrayOf(returnWidth, returnHeight)
    }
    return intArrayOf(returnWidth, returnHeight)
}

fun getMediaPath(mLocalMedia: LocalMedia?): String {
    if (mLocalMedia == null) return ""
    // A compressed copy wins. Otherwise Android 10 (Q) and later use realPath, and older versions
    // use path. A null input or a null or blank path gives an empty string, never null.
    val path: String? = if (mLocalMedia.isCompressed) {
        mLocalMedia.compressPath
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mLocalMedia.realPath
        } else {
            mLocalMedia.path
        }
    }
    return if (path.isNullOrBlank()) "" else path
}

/**
 * 根据URL文件名尺寸等比计算缩放后高度
 *
 * @param url          URL文件名形如 `xxx_width_height.ext`
 * @param defaultWidth URL无尺寸时默认宽度（dp）
 * @param defaultHeight URL无尺寸时默认高度（dp）
 * @param scaleWidthInPx 缩放后的宽度（px）
 * @return 缩放后的等比高度（px）
 */
fun getScaledHeightByUrl(
    url: String?,
    defaultWidth: Float = 200f,
    defaultHeight: Float = 200f,
    scaleWidthInPx: Int
): Int {
    // The defaults are converted from dp to px to match the pixel sizes read from the URL.
    // Multiplying before dividing keeps integer precision: a width of 300 px with a 1920 x 1080
    // name gives 300 * 1080 / 1920 = 168, truncated from 168.75.
    val result = parseSizeFromUrl(url.orEmpty(), ZHScreenUtils.dpToPx(defaultWidth), ZHScreenUtils.dpToPx(defaultHeight))
    return scaleWidthInPx * result[1] / result[0]
}

/**
 * 根据URL文件名尺寸等比计算缩放后宽度
 *
 * @param url          URL文件名形如 `xxx_width_height.ext`
 * @param defaultWidth  URL无尺寸时默认宽度（dp）
 * @param defaultHeight URL无尺寸时默认高度（dp）
 * @param scaleHeight 指定参照高度（dp）
 * @return 缩放后的等比宽度（px）
 */
fun getScaledWidthByUrl(url: String?, defaultWidth: Float, defaultHeight: Float, scaleHeight: Float): Int {
    val result = parseSizeFromUrl(url.orEmpty(), ZHScreenUtils.dpToPx(defaultWidth), ZHScreenUtils.dpToPx(defaultHeight))
    // Unlike getScaledHeightByUrl, the reference size is given in dp and converted here. If it
    // converts to 300 px with a 1920 x 1080 name, the width is 300 * 1920 / 1080 = 533.
    val scaleHeightPx = ZHScreenUtils.dpToPx(scaleHeight)
    return scaleHeightPx * result[0] / result[1]
}

/**
 * 将图片文件编码为 Base64 字符串
 *
 * @param imagePath 图片文件绝对路径
 * @return Base64 编码的图片字符串（JPEG质量100%），解码失败返回空串
 */
fun encodeImageToBase64(imagePath: String): String {
    return try {
        // decodeFile returns null for a missing or undecodable file. The compress call then
        // throws, and the catch turns that into an empty string.
        val bitmap = BitmapFactory.decodeFile(imagePath)
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        val byteArray = outputStream.toByteArray()
        bitmap.recycle()
        // Base64.DEFAULT inserts line breaks into the encoded output.
        Base64.encodeToString(byteArray, Base64.DEFAULT)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * 判断当前字符串是否为有效的 Base64 编码
 *
 * @return true=合法Base64编码；false=非Base64编码
 */
fun String.isBase64(): Boolean {
    return try {
        // Only whether decoding succeeds is checked, and the decoded bytes are discarded; only
        // IllegalArgumentException counts as invalid.
        Base64.decode(this, Base64.DEFAULT)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}

/**
 * 创建简易渐变色 Drawable
 *
 * @param start  渐变起始颜色（ColorInt）
 * @param end    渐变结束颜色（ColorInt）
 * @param orientation 渐变方向，默认从下到上
 * @return 配置好的 GradientDrawable
 */
fun createGradientDrawable(
    @ColorInt start: Int,
    @ColorInt end: Int,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BOTTOM_TOP
): GradientDrawable {
    // With the default BOTTOM_TOP orientation, start is drawn at the bottom and end at the top.
    return GradientDrawable(orientation, intArrayOf(start, end))
}

/**
 * LocalMedia 转上传图片/视频 Bean
 */
fun toUploadImgBean(e: LocalMedia, activity: Context): UploadImgBean {
    if (PictureMimeType.isHasImage(e.mimeType)) {
        // The size is read from e.path and written back into the LocalMedia itself. Media that is
        // neither an image nor a video keeps its existing width and height.
        val imageExtraInfo = MediaUtils.getImageSize(activity, e.path)
        e.width = imageExtraInfo.width
        e.height = imageExtraInfo.height
    } else if (PictureMimeType.isHasVideo(e.mimeType)) {
        val videoExtraInfo = MediaUtils.getVideoSize(activity, e.path)
        e.width = videoExtraInfo.width
        e.height = videoExtraInfo.height
    }
    // A null file name becomes an empty string.
    val uploadImgBean = UploadImgBean(e.fileName ?: "", getMediaPath(e), "", 1, e.width, e.height)
    uploadImgBean.mimeType = e.mimeType
    uploadImgBean.size = e.size.toString()
    uploadImgBean.mediaType = PictureMimeType.getMimeType(e.mimeType)
    // mimeType, size and mediaType are set before buildFormatImageName is called, so the bean it
    // receives already carries them.
    uploadImgBean.formatImageName = QCosxmlManager.buildFormatImageName(uploadImgBean)
    return uploadImgBean
}

/**
 * 创建圆角矩形 [GradientDrawable]
 *
 * @param color       填充颜色（ColorInt）
 * @param topLeft     左上角圆角半径（像素值）
 * @param topRight    右上角圆角半径（像素值）
 * @param bottomRight 右下角圆角半径（像素值）
 * @param bottomLeft  左下角圆角半径（像素值）
 * @return 配置好的圆角矩形 GradientDrawable
 */
fun createRoundedDrawable(
    @ColorInt color: Int,
    topLeft: Float = 0f,
    topRight: Float = 0f,
    bottomRight: Float = 0f,
    bottomLeft: Float = 0f
): GradientDrawable {
    return GradientDrawable().apply {
        // Each corner uses one radius for both x and y, so every corner is a circular arc.
        shape = GradientDrawable.RECTANGLE
        // cornerRadii 顺序：左上(x), 左上(y), 右上(x), 右上(y), 右下(x), 右下(y), 左下(x), 左下(y)
        cornerRadii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )
        setColor(color)
    }
}

/**
 * 设置[ImageView]的灰度效果
 *
 * @param enable true=应用灰度滤镜；false=移除滤镜
 */
fun ImageView.setImageGrayscale(enable: Boolean) {
    if (enable) {
        // 通过颜色矩阵去除饱和度实现灰度效果
        val colorMatrix = ColorMatrix()
        // Saturation 0 reduces each pixel to gray. Passing false clears any color filter on the
        // view, not only this one.
        colorMatrix.setSaturation(0f)
        colorFilter = ColorMatrixColorFilter(colorMatrix)
    } else {
        colorFilter = null
    }
}

/**
 * 对颜色应用透明度（Alpha）修改
 *
 * @param color 原始颜色（ColorInt）
 * @param alpha 透明度（[0.0, 1.0] 区间，超出范围会被截断）
 * @return 修改透明度后的颜色值（ColorInt）
 */
fun applyColorAlpha(color: Int, alpha: Float): Int {
    // The color's own alpha is discarded. Alpha 0.5 gives (0.5 * 255).toInt() = 127, and 1.7 is
    // clamped to 1, giving 255.
    val modifiedAlpha = (alpha.coerceIn(0f, 1f) * 255).toInt()
    return Color.argb(modifiedAlpha, Color.red(color), Color.green(color), Color.blue(color))
}

/**
 * 卡片角标背景：左上、右上、右下圆角（像素）
 */
fun createCornerBackground(@ColorInt color: Int, topLeft: Float, topRight: Float, bottomRight: Int): GradientDrawable =
    createRoundedDrawable(color, topLeft, topRight, bottomRight.toFloat())

@JvmName("applyColorAlphaOf")
fun Int.applyColorAlpha(alpha: Float): Int = applyColorAlpha(this, alpha)

@JvmName("parseSizeFromUrlOf")
fun String?.parseSizeFromUrl(defaultWidth: Int = 200, defaultHeight: Int = 200): IntArray =
    parseSizeFromUrl(this, defaultWidth, defaultHeight)

@JvmName("getMediaPathOf")
fun LocalMedia?.getMediaPath(): String = getMediaPath(this)

@JvmName("toUploadImgBeanOf")
fun LocalMedia.toUploadImgBean(activity: Context): UploadImgBean = toUploadImgBean(this, activity)

@JvmName("toUploadImgBeansOf")
internal fun Context.toUploadImgBeans(result: ArrayList<LocalMedia>?): ArrayList<UploadImgBean> = toUploadImgBeans(this, result)

@JvmName("toImageDataListOf")
internal fun ArrayList<LocalMedia>.toImageDataList(): ArrayList<ImageData> = toImageDataList(this)
