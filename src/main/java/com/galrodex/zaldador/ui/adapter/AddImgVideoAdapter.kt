/*
 * Binds a grid of picked photos and videos plus an add slot, sizing every cell before Glide loads
 * its picture. Cell and photo sizes are set once at construction: by default the cell is 104 by
 * 107 dp with a 100 dp photo. Narrow screens shrink them so that three cells and two gaps fit the
 * width. convert applies those sizes to the three frames and two image views, picks the photo or
 * video frame by media type, and then chooses the picture source.
 */
package com.galrodex.zaldador.ui.adapter

import android.annotation.SuppressLint
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView

class AddImgVideoAdapter(data: ArrayList<UploadImgBean>) :
    BaseQuickAdapter<UploadImgBean, BaseViewHolder>(R.layout.item_add_img_video, data) {
    private val mGridGap = ZHScreenUtils.dpToPx(6f)
    private val mDefaultContainerHeight = 107f
    private val mDefaultContainerWith = 104f
    private var mContainerHeight = ZHScreenUtils.dpToPx(mDefaultContainerHeight)
    private var mContainerWith = ZHScreenUtils.dpToPx(mDefaultContainerWith)
    private val mDefaultPhotoSize = 100f
    private var mPhotoSize = ZHScreenUtils.dpToPx(mDefaultPhotoSize)

    init {
        // Below 357 dp of screen width, the cell width is a third of what remains after 16 dp and
        // two 6 dp gaps, with integer division. For example, at 2 px per dp and a 700 px screen,
        // (700 - 32 - 24) / 3 = 214 px wide, 214 + 6 = 220 px tall, and 214 - 14 = 200 px for the
        // photo.
        if (ZHScreenUtils.getScreenWidth() < ZHScreenUtils.dpToPx(357f)) {
            mContainerWith = (ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dpToPx(16f) - mGridGap * 2) / 3
            mContainerHeight = mContainerWith + ZHScreenUtils.dpToPx(3f)
            mPhotoSize = mContainerWith - ZHScreenUtils.dpToPx(7f)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: UploadImgBean) {
        // Layout params are changed in place on each bind, so recycled holders get the current
        // sizes again.
        val imageFL = holder.getView<FrameLayout>(R.id.fl_image)
        val imageParams = imageFL.layoutParams
        imageParams.width = mContainerWith
        imageParams.height = mContainerHeight
        val videoFL = holder.getView<FrameLayout>(R.id.fl_video)
        val videoParams = videoFL.layoutParams
        videoParams.width = mContainerWith
        videoParams.height = mContainerHeight
        val deleteFL = holder.getView<FrameLayout>(R.id.fl_delete)
        val deleteParams = deleteFL.layoutParams
        deleteParams.width = mContainerWith
        deleteParams.height = mContainerHeight

        val imageViewL = holder.getView<ShapeableImageView>(R.id.siv_img)
        val imageParamsL = imageViewL.layoutParams
        imageParamsL.width = mPhotoSize
        imageParamsL.height = mPhotoSize
        val imageViewVideoImageL = holder.getView<ShapeableImageView>(R.id.siv_video_img)
        val imageVideoImgParamsL = imageViewVideoImageL.layoutParams
        imageVideoImgParamsL.width = mPhotoSize
        imageVideoImgParamsL.height = mPhotoSize
        // media type 1 is a photo, 2 is a video
        holder.setGone(R.id.fl_image, item.mediaType == 2)
        holder.setGone(R.id.fl_video, item.mediaType != 2)
        val imageView = holder.getView<ShapeableImageView>(R.id.siv_img)
        val videoImageView = holder.getView<ShapeableImageView>(R.id.siv_video_img)
        val deleteView = holder.getView<FrameLayout>(R.id.fl_delete)
        // Type 0 items get the add icon and no delete button; any other type shows the delete
        // button and loads its media.
        if (item.type == 0) {
            //添加
            Glide.with(context)
                .load(R.drawable.ic_img_add_dynamic)
                .into(imageView)
            deleteView.gone()
        } else {
            deleteView.visible()
            when (item.mediaType) {
                1 -> {
                    // A blank local path falls back to the stored file URL.
                    if (item.imgPath.isBlank()) {
                        Glide.with(context)
                            .load(item.fileStorageUrl)
                            .into(imageView)
                    } else {
                        val imgUri = item.imgPath
                        Glide.with(context)
                            .load(imgUri)
                            .into(imageView)
                    }
                }

                2 -> {
                    // Videos fall back to the thumbnail when no local path is set; a media type
                    // other than 1 or 2 loads no picture.
                    if (item.imgPath.isBlank()) {
                        val coverCheckUri = item.thumbnail
                        Glide.with(context)
                            .load(coverCheckUri)
                            .into(videoImageView)
                    } else {
                        //普通视频封面
                        val uri = item.imgPath
                        Glide.with(context)
                            .load(uri)
                            .into(videoImageView)
                    }
                }
            }
        }
    }

}
