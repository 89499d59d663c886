/*
 * Sends feed comments that may carry images, and lays out comment pictures. preAddFeedComment
 * either reuses a stored image URL, uploads the images in two chained callback stages, or takes
 * the text-only path, and it reports back only through the caller's lambdas. bindCommentPicture
 * sizes an ImageView from dimensions parsed out of the URL and toggles a tag view. It then loads a
 * compressed copy and opens the full picture on tap.
 */
package com.galrodex.zaldador.ui.dynamic

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.parseSizeFromUrl
import com.galrodex.zaldador.ext.uploadImages
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.model.bean.CommentPictureType
import com.galrodex.model.bean.QCosxmlResultBean
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.draggable.library.extension.ImageViewerHelper

object CommentHelper {
    /**
     * Returns at once when the text is empty and there are no images. realCommentFun receives at
     * most one URL and is called only when comment is non-null, so a null comment with images
     * still uploads but gets no callback.
     */
    fun preAddFeedComment(
        context: Context,
        comment: String?,
        imgList: ArrayList<UploadImgBean>?,
        uploadImgFailed: (() -> Unit)?,
        realCommentFun: ((fileStorageUrl: String?) -> Unit)?
    ) {
        if (TextUtils.isEmpty(comment) && imgList.isNullOrEmpty()) {
            return
        }
        if (!imgList.isNullOrEmpty()) {
            val firstUploadImgBean = imgList.getOrNull(0)
            // Only the first bean is checked; if it already has a storage URL, nothing is uploaded
            // and that URL is passed on.
            val isHaveUrl = !(firstUploadImgBean?.fileStorageUrl.isNullOrEmpty())
            if (isHaveUrl) {
                if(comment != null&&realCommentFun!=null){
                    realCommentFun.invoke(firstUploadImgBean?.fileStorageUrl)
                }
                return
            }
            // The upload runs on a copy of the list, and the beans in that copy are read back for
            // their URLs afterwards. context must be a LifecycleOwner, because the call below
            // casts it to get its lifecycleScope.
            val realImgTempUploadBeanList = arrayListOf<UploadImgBean>().also {
                it.addAll(imgList)
            }
            //先上传图片
            uploadImages(
                imgBeans = realImgTempUploadBeanList,
                cosPath = "multipleSource/dynamic/",
                coroutineScope = (context as LifecycleOwner).lifecycleScope,
                callBack = object : DataCallBack<QCosxmlResultBean> {
                    override fun onSuccess(data: QCosxmlResultBean) {
                        // The first stage returns a QCosxmlResultBean; a QCosxmlManager built from
                        // it and the same cos path then uploads the copied list.
                        val qCosxmlManager = QCosxmlManager("multipleSource/dynamic/", data)
                        qCosxmlManager.uploadImageList(
                            realImgTempUploadBeanList,
                            object : DataCallBack<ArrayList<UploadImgBean>> {
                                override fun onProgress(
                                    complete: Long,
                                    target: Long,
                                    uploadImgBean: UploadImgBean?
                                ) {}

                                override fun onSuccess(data: ArrayList<UploadImgBean>) {
                                    val realImgCommentUrls = arrayOfNulls<String>(data.size)
                                    // Each copied bean's fileStorageUrl is stored at its own
                                    // index; only index 0 is passed on, and getOrNull gives null
                                    // for an empty array.
                                    realImgTempUploadBeanList.forEachIndexed { index, uploadImgBean ->
                                        realImgCommentUrls[index] = uploadImgBean.fileStorageUrl
                                    }
                                    if(comment != null&&realCommentFun!=null){
                                        realCommentFun.invoke(realImgCommentUrls.getOrNull(0))
                                    }

                                }

                                // uploadImgFailed is invoked from a failure of either stage.
                                override fun onFailed(code: Int, msg: String) {
                                        uploadImgFailed?.invoke()
                                }
                            })
                    }

                    override fun onFailed(code: Int, msg: String) {
                        // A failure in the first stage ends here, so the second stage never
                        // starts.
                        uploadImgFailed?.invoke()
                    }
                })
        } else {
            // Text-only comments pass an empty string, not null, as the image URL.
            if (comment != null) {
                realCommentFun?.invoke("")
            }
        }
    }

    fun bindCommentPicture(
        imgUrl: String,
        ivImage: ImageView,
        ivTag: ImageView,
        pictureType: Int,
        actualWidth: Int =
            150
    ) {
        val context = ivImage.context
        val defaultWidth = context.resources.getDimension(R.dimen.comment_pic_default_width).toInt()
        val defaultHeight = context.resources.getDimension(R.dimen.comment_pic_default_height).toInt()
        val size = imgUrl.parseSizeFromUrl(defaultWidth, defaultHeight)
        val width = size[0]
        val height = size[1]

        // Stickers keep their aspect ratio: height is capped at 300, then width at actualWidth,
        // both before dp-to-px conversion. For a 400x600 sticker with actualWidth 150, the first
        // cap gives 200x300, and since 200 > 150 the second step recomputes from the original size
        // to 150x225.
        if (pictureType == CommentPictureType.COMMENT_TOPIC_STICKER.type) {
            val maxHeight = 300
            var imageViewHeight = maxHeight
            var imageViewWidth: Int
            if (height > imageViewHeight) {
                imageViewWidth = width * imageViewHeight / height
            } else {
                imageViewHeight = height
                imageViewWidth = width
            }

            if (imageViewWidth > actualWidth) {
                imageViewHeight = height * actualWidth / width
                imageViewWidth = actualWidth
            }
            ivImage.layoutParams.width = DodScreenUtil.dpToPx(imageViewWidth.toFloat())
            ivImage.layoutParams.height = DodScreenUtil.dpToPx(imageViewHeight.toFloat())
        } else {
            ivImage.layoutParams.width = defaultWidth
            ivImage.layoutParams.height = defaultHeight
            // Other pictures fill the default box, and the tag shows when the picture is taller
            // for its width than that box: box ratio 1.25 against an image ratio of 0.75 shows it.
            val realRadio = width.toFloat() / height
            val targetRadio = defaultWidth.toFloat() / defaultHeight
            if (realRadio < targetRadio) {
                ivTag.visible()
            } else {
                ivTag.gone()
            }
        }
        // The thumbnail uses the URL with compression parameters added, while the tap handler
        // below opens the unmodified imgUrl.
        loadImage(
            QCosxmlManager.addCompressionParams(imgUrl),
            ivImage,
            R.drawable.ps_ic_placeholder, R.drawable.ps_ic_placeholder
        )

        ivImage.setOnClickListener {
            ImageViewerHelper.showImage(
                ivImage.context,
                imgUrl,
                imgUrl,
                it,
                true
            )
        }
    }
}
