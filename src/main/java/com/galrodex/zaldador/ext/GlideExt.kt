package com.galrodex.zaldador.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R

/**
 * 图片加载（Glide）
 *
 * A placeholder or error id of 0 means none. A null URL still goes to Glide, so a recycled view
 * is cleared to the placeholder instead of keeping the previous row's image.
 */
fun loadImage(
    url: String?,
    imageView: ImageView?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    progressView: View? = null
) {
    imageView ?: return
    val request = Glide.with(imageView).load(url).placeholder(placeholder).error(error)
    // A progress view shows while loading and is hidden once the image or the error is shown.
    if (progressView != null) {
        progressView.visibility = View.VISIBLE
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                progressView.visibility = View.GONE
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                progressView.visibility = View.GONE
                return false
            }
        })
    }
    request.into(imageView)
}

@JvmName("loadImageInto")
fun String?.loadImage(imageView: ImageView?, @DrawableRes placeholder: Int = 0, @DrawableRes error: Int = 0) =
    loadImage(this, imageView, placeholder, error)

fun loadImageWithPlaceholder(
    url: String?,
    imageView: ImageView?,
    @DrawableRes placeHolder: Int = 0,
    @DrawableRes error: Int = placeHolder
) = loadImage(url, imageView, placeHolder, error)

@JvmName("loadWithPlaceholderInto")
fun String?.loadWithPlaceholder(imageView: ImageView?, @DrawableRes placeholder: Int, @DrawableRes error: Int) =
    loadImage(this, imageView, placeholder, error)

fun loadUrlWithPlaceholder(url: String?, imageView: ImageView?, @DrawableRes placeholder: Int, @DrawableRes error: Int) =
    loadImage(url, imageView, placeholder, error)

fun loadGridImage(url: String?, imageView: ImageView?, @DrawableRes placeholder: Int, @DrawableRes error: Int) =
    loadImage(url, imageView, placeholder, error)

/**
 * 单张图按原比例显示，解码为静态图
 */
fun loadSingleImage(url: String?, imageView: ImageView?, @DrawableRes placeholder: Int, @DrawableRes error: Int) {
    imageView ?: return
    Glide.with(imageView).asBitmap().load(url).placeholder(placeholder).error(error).into(imageView)
}

fun loadSoonArriveBtn(url: String?, imageView: ImageView?, @DrawableRes placeholder: Int, @DrawableRes error: Int) =
    loadImage(url, imageView, placeholder, error)

fun loadCutBackground(url: String?, imageView: ImageView?, @DrawableRes placeholder: Int, @DrawableRes error: Int) =
    loadImage(url, imageView, placeholder, error)

fun loadIcon(url: String?, imageView: ImageView?, @DrawableRes placeholder: Int = 0) =
    loadImage(url, imageView, placeholder, placeholder)

@JvmName("loadIconInto")
fun String?.loadIcon(imageView: ImageView?) = loadImage(this, imageView)

fun loadUrl(url: String?, imageView: ImageView?, centerCrop: Boolean = false) {
    imageView ?: return
    Glide.with(imageView).load(url).apply { if (centerCrop) centerCrop() }.into(imageView)
}

fun loadResource(@DrawableRes resId: Int, imageView: ImageView?) {
    imageView ?: return
    Glide.with(imageView).load(resId).into(imageView)
}

fun loadResourceImage(@DrawableRes resId: Int, imageView: ImageView?) = loadResource(resId, imageView)

fun loadImageRes(@DrawableRes resId: Int, imageView: ImageView?) = loadResource(resId, imageView)

fun loadImageUrl(url: String?, imageView: ImageView?) = loadImage(url, imageView)

fun loadImagePlain(url: String?, imageView: ImageView?) = loadImage(url, imageView)

fun loadImageDirect(url: String?, imageView: ImageView?) = loadImage(url, imageView)

fun loadImageSized(url: String?, imageView: ImageView?) = loadImage(url, imageView)

fun loadImageWithSize(url: String?, imageView: ImageView?) = loadImage(url, imageView)

fun loadPicture(url: String?, imageView: ImageView?) = loadImage(url, imageView)

fun loadCover(url: String?, imageView: ImageView?) = loadImage(url, imageView)

fun loadCoverImage(url: String?, imageView: ImageView?) = loadImage(url, imageView)

fun loadBannerImage(url: String?, imageView: ImageView?) = loadImage(url, imageView)

fun loadBriefImage(url: String?, imageView: ImageView?) = loadImage(url, imageView)

fun loadCircleBg(url: String?, imageView: ImageView?) = loadImage(url, imageView)

fun loadGiftImage(url: String?, imageView: ImageView?) = loadImage(url, imageView)

fun loadGiftIcon(url: String?, imageView: ImageView?) = loadImage(url, imageView)

fun loadIconImage(url: String?, imageView: ImageView?) = loadImage(url, imageView)

fun loadShapeImage(url: String?, imageView: ImageView?) = loadImage(url, imageView)

fun loadRoundImage(url: String?, imageView: ImageView?) = loadImage(url, imageView)

fun loadRoundedImage(url: String?, imageView: ImageView?) = loadImage(url, imageView)

fun loadAvatarFrame(url: String?, imageView: ImageView?) = loadImage(url, imageView)

fun loadServiceIcon(url: String?, imageView: ImageView?) = loadImage(url, imageView)

fun loadGameAvatar(url: String?, imageView: ImageView?) = loadImage(url, imageView)

@JvmName("loadThumbnailInto")
fun String?.loadThumbnail(imageView: ImageView?) = loadImage(this, imageView)

fun loadCenterCrop(url: String?, imageView: ImageView?) {
    imageView ?: return
    Glide.with(imageView).load(url).centerCrop().into(imageView)
}

/**
 * 圆形头像
 */
fun loadCircleImage(url: String?, imageView: ImageView?) {
    imageView ?: return
    Glide.with(imageView).load(url).circleCrop().placeholder(R.drawable.ic_avatar_default).into(imageView)
}

fun loadCircleImage(context: Context, url: String?, imageView: ImageView?) {
    imageView ?: return
    Glide.with(context).load(url).circleCrop().placeholder(R.drawable.ic_avatar_default).into(imageView)
}

/**
 * 头像，默认头像占位
 */
fun loadAvatar(url: String?, imageView: ImageView?) =
    loadImage(url, imageView, R.drawable.ic_avatar_default, R.drawable.ic_avatar_default)

@JvmName("loadAvatarInto")
fun String?.loadAvatar(imageView: ImageView?) = loadAvatar(this, imageView)

@JvmName("loadAvatarImageInto")
fun String?.loadAvatarImage(imageView: ImageView?) = loadAvatar(this, imageView)

@JvmName("loadUserAvatarInto")
fun String?.loadUserAvatar(imageView: ImageView?) = loadAvatar(this, imageView)

fun showAvatar(context: Context, url: String?, imageView: ImageView) = loadAvatar(context, url, imageView)

fun Fragment.loadAvatarForFragmentDefaults(url: String?, imageView: ImageView?) =
    loadAvatarForFragment(this, url, imageView)

/**
 * 圆角头像，cornerRadius 为像素
 */
fun loadCircleAvatar(url: String?, imageView: ImageView?, @DrawableRes placeholder: Int, cornerRadius: Int) {
    imageView ?: return
    Glide.with(imageView).load(url).transform(CenterCrop(), RoundedCorners(cornerRadius.coerceAtLeast(1)))
        .placeholder(placeholder).error(placeholder).into(imageView)
}

/**
 * 把网络图片设为控件背景，radius 大于 0 时切圆角（像素）
 */
fun loadBackground(url: String?, view: View?, @DrawableRes placeholder: Int = 0, radius: Int = 0) {
    view ?: return
    val request = Glide.with(view).load(url).placeholder(placeholder).error(placeholder)
    (if (radius > 0) request.transform(CenterCrop(), RoundedCorners(radius)) else request)
        .into(object : CustomViewTarget<View, Drawable>(view) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                getView().background = resource
            }

            override fun onResourceLoading(placeholder: Drawable?) {
                placeholder?.let { getView().background = it }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                errorDrawable?.let { getView().background = it }
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                getView().background = placeholder
            }
        })
}

/**
 * 底部栏动效图标：地址是 Lottie 动画时播放，解析失败时按普通图片加载
 */
fun loadLottieIcon(url: String?, lottieView: LottieAnimationView?) {
    lottieView ?: return
    if (url.isNullOrBlank()) return
    lottieView.setFailureListener { loadImage(url, lottieView) }
    lottieView.setAnimationFromUrl(url)
    lottieView.playAnimation()
}

/**
 * 只下载进缓存，不显示
 */
fun preloadImage(url: String?) {
    if (url.isNullOrBlank()) return
    Glide.with(GApp.instance).load(url).preload()
}

@JvmName("preloadImageOf")
fun String?.preloadImage() = preloadImage(this)

/**
 * 从图片地址的文件名解析宽高：[0]=宽, [1]=高
 */
fun getImageSize(url: String?): IntArray = parseSizeFromUrl(url)

@JvmName("getImageSizeOf")
fun String?.getImageSize(): IntArray = parseSizeFromUrl(this)

fun String?.imageSize(): IntArray = parseSizeFromUrl(this)
