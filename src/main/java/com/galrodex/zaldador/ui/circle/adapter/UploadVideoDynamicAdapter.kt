/*
 * Shows video posts being uploaded, each with a preview image, a circular progress bar and a
 * percentage label. The bean's image list holds the upload progress at index 0 and the preview
 * image at index 1. convert draws the whole row, while updateUploadProgress refreshes only the
 * progress views of a row that is on screen. Both paths go through getFormatProgress, so they show
 * the same number.
 */
package com.galrodex.zaldador.ui.circle.adapter

import android.widget.FrameLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaldador.utilslib.weight.progressbar.CircularProgressBar
import com.galrodex.zaldador.R
import com.galrodex.model.bean.UploadVideoDynamicBean
import com.google.android.material.imageview.ShapeableImageView

class UploadVideoDynamicAdapter(data: ArrayList<UploadVideoDynamicBean>) :
    BaseQuickAdapter<UploadVideoDynamicBean, BaseViewHolder>(R.layout.item_video_upload, data) {
    /**
     * Rows carry no item click action.
     */
    init {
        // 设置点击事件监听器为 null
        setOnItemClickListener(null)
    }

    /**
     * Maps raw progress onto the upper half of the bar: 0 gives 50, 40 gives 70 and 100 gives 100.
     * Callers truncate the result to Int.
     */
    private fun getFormatProgress(progress:Int):Float{
        // 上传进度映射到 50%~100% 区间
        return 50f + progress  * (1F / 2)
    }


    /**
     * Reads progress from entry 0 of the item's list. getViewByPosition yields null for a row that
     * is not laid out, so the null-safe calls skip off-screen rows without rebinding them.
     */
    fun updateUploadProgress(index:Int){
        // 更新指定位置的上传进度
        val progressBar:CircularProgressBar? = getViewByPosition(index,R.id.circularProgressBar) as? CircularProgressBar
        val item =  getItemOrNull(index)
        if (item != null) {
            val uploadImgBean = item.mUploadImgBeanList?.get(0)
            uploadImgBean?.let {

                val formatProgress = getFormatProgress(it.progress)
                progressBar?.progress = formatProgress.toInt()
                val tvProgress: TextView? = getViewByPosition(index,R.id.tvProgress) as? TextView
                tvProgress?.text = "${formatProgress.toInt()}%"
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: UploadVideoDynamicBean) {
        // The row is made neither clickable nor focusable, so taps on the row itself do nothing.
        holder.itemView.isClickable = false
        holder.itemView.isFocusable = false
        holder.getViewOrNull<FrameLayout>(R.id.fl_uploading)?.let {
            // The row is bound only when the list has at least two entries: the preview is taken
            // from entry 1 and the progress from entry 0.
            if(item.mUploadImgBeanList != null && item.mUploadImgBeanList!!.size > 1){
                val uploadImgBean = item.mUploadImgBeanList!![1]
                val uploadingBean = item.mUploadImgBeanList!![0]
                val image = holder.getView<ShapeableImageView>(R.id.siv_uploading)
                val progressBar = holder.getViewOrNull<CircularProgressBar>(R.id.circularProgressBar)

                // The thumbnail is used when imgPath is null or blank; otherwise the image at
                // imgPath is loaded.
                if(uploadImgBean.imgPath.isNullOrBlank()){
                  Glide.with(it.context).load(uploadImgBean.thumbnail).into(image)
                }else{
                   Glide.with(it.context).load(uploadImgBean.imgPath).into(image)
                }

               val formatProgress = getFormatProgress(uploadingBean.progress)
                progressBar?.progress = formatProgress.toInt()
                holder.setText(R.id.tvProgress, "${formatProgress.toInt()}%")
            }
        }
    }
}
