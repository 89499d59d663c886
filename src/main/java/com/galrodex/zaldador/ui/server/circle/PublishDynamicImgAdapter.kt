/*
 * Binds each upload item in a publish grid to a square cell sized to a third of the screen, with a
 * drag module for reordering. For each item, convert picks the image or video slot by mediaType
 * and loads a placeholder drawable or the item's media with Glide. It also shows the upload
 * overlay in its uploading, failed or hidden state. The two setters change flags that convert
 * reads on the next bind, so callers must refresh the list for them to take effect.
 */
package com.galrodex.zaldador.ui.server.circle

import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.PhotoDraggableModule
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.model.bean.UploadStatus
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import kotlin.math.min

/**
 * When mShowFooterOnly is set, every item's root is hidden and nothing else is bound.
 */
class PublishDynamicImgAdapter(data: ArrayList<UploadImgBean>) : BaseQuickAdapter<UploadImgBean, BaseViewHolder>(R.layout.item_publish_dynamic_img,data),DraggableModule {
    private var mShowFooterOnly = false
    private var mMediaRequired = false
    /**
     * Kept public so the drag module created below can be reached from outside the adapter.
     */
    var mPhotoDraggableModule:PhotoDraggableModule? = null
    private var mPhotoSize = 0
    private  var mDefaultPhotoSize = 106f
    init {
        mPhotoSize = ZHScreenUtils.dpToPx(106f)
        // three photos per row, minus 20dp of horizontal spacing
        mPhotoSize = (ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dpToPx(20f))/ 3
    }
    /**
     * Creates the module with dragging already on and stores it in mPhotoDraggableModule.
     */
    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        mPhotoDraggableModule = PhotoDraggableModule(baseQuickAdapter)
        mPhotoDraggableModule!!.isDragEnabled = true
        return mPhotoDraggableModule?:super.addDraggableModule(baseQuickAdapter)
    }

    fun setMediaRequired(isRequired: Boolean) {
        mMediaRequired = isRequired
    }

    fun setShowFooterOnly(show: Boolean) {
        mShowFooterOnly = show
    }

    override fun convert(holder: BaseViewHolder, item: UploadImgBean) {
        // Visibility is set before the early return, so a recycled holder does not keep a stale
        // root state.
        holder.setVisible(R.id.fl_root_layout, !mShowFooterOnly)
        if (mShowFooterOnly) return
        val flImg = holder.getView<FrameLayout>(R.id.fl_image)
        val layoutParams = flImg.layoutParams
        layoutParams.height = mPhotoSize
        layoutParams.width = mPhotoSize

        val flUpload = holder.getViewOrNull<FrameLayout>(R.id.fl_uploading)
        flUpload?.let {
            // Only items with type 1 get the upload overlay; any other type hides it at the else
            // branch.
            if(item.type == 1){
                val flUploadParams = flUpload.layoutParams
                // With mediaType 2 the overlay takes the fixed video dimensions and no padding.
                // With mediaType 1 it matches the square cell and is inset by 6dp.
                if (item.mediaType == 2){
                    flUploadParams.width = flUpload.context.resources.getDimensionPixelSize(R.dimen.publish_video_width)
                    flUploadParams.height = flUpload.context.resources.getDimensionPixelSize(R.dimen.publish_video_height)
                    flUpload.setPadding(0,0,0,0)
                }
                if (item.mediaType == 1){
                    flUploadParams.height = mPhotoSize
                    flUploadParams.width = mPhotoSize
                    val dpToPx = ZHScreenUtils.dpToPx(6f)
                    flUpload.setPadding(dpToPx,dpToPx,dpToPx,dpToPx)
                }
                flUpload.layoutParams = flUploadParams
                // The label is capped at 99, so progress 100 reads "99%", while the bar below
                // still gets the raw value.
                holder.getViewOrNull<TextView>(R.id.tv_progress)?.text = "${min(item.progress, 99)}%"
                // Uploading shows the bar and label, failure shows only the retry text, and any
                // other status hides the whole overlay.
                if (item.uploadStatus == UploadStatus.UPLOADING.status){
                    flUpload.visible()
                    holder.getViewOrNull<TextView>(R.id.tv_failed_retry)?.gone()
                    holder.getViewOrNull<ProgressBar>(R.id.pb_uploading)?.apply {
                        progress = item.progress
                        visible()

                    }
                    holder.getViewOrNull<TextView>(R.id.tv_progress)?.visible()

                }else if (item.uploadStatus == UploadStatus.UPLOAD_FAIL.status){
                    flUpload.visible()
                    holder.getViewOrNull<TextView>(R.id.tv_failed_retry)?.visible()
                    holder.getViewOrNull<ProgressBar>(R.id.pb_uploading)?.gone()
                    holder.getViewOrNull<TextView>(R.id.tv_progress)?.gone()
                }else{
                    holder.getViewOrNull<TextView>(R.id.tv_failed_retry)?.gone()
                    flUpload.gone()
                }
            }else{
                flUpload.gone()
            }
        }
        // Exactly one of the image and video containers stays visible, chosen by whether mediaType
        // is 2.
        holder.setGone(R.id.fl_image, item.mediaType == 2)
        holder.setGone(R.id.fl_video, item.mediaType != 2)
        val mImg = holder.getView<ShapeableImageView>(R.id.siv_img)
        val mVideo = holder.getView<ShapeableImageView>(R.id.siv_video_img)
        // Items with type 0 show a fixed drawable, chosen by the required flag, instead of loaded
        // media.
        if (item.type == 0) {
            if (mMediaRequired) {
                Glide.with(context).load(R.drawable.ic_media_required).into(mImg)
            } else {
                Glide.with(context).load(R.drawable.ic_media_optional).into(mImg)
            }
        } else {
            when (item.mediaType) {
                1 -> {
                    // A non-blank local imgPath wins; otherwise the image falls back to
                    // fileStorageUrl and the video to thumbnail.
                    if (item.imgPath.isNullOrBlank()){
                        Glide.with(context).load(item.fileStorageUrl).into(mImg)
                    }else{
                        Glide.with(context).load(item.imgPath).into(mImg)
                    }
                }
                2 -> {
                    if (item.imgPath.isNullOrBlank()){
                        Glide.with(context).load(item.thumbnail).into(mVideo)
                    }else{
                        Glide.with(context).load(item.imgPath).into(mVideo)
                    }

                }
            }
        }
    }
}
