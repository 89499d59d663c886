/*
 * Runs the feedback screen, where the user writes a problem description and a contact, attaches
 * either images or one video, and submits. The attachments live in mUploadImgBeanList, which also
 * backs the grid adapter and ends with the mAddImgBean add cell while more can be picked. The
 * isPicture and isVideo flags decide which picker a tap on that cell opens and which upload path
 * submit takes. Submit first uploads media through FeedbackMediaController and only then calls
 * MineViewModel.feedback with the resulting URLs, or calls it at once when nothing is attached.
 * The feedbackResult observer closes the loading dialog and shows either the success view or an
 * error toast.
 */
package com.galrodex.zaldador.ui.mine.feedback

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityFeedbackBinding
import com.galrodex.zaldador.ext.requireFragmentString
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.zaldador.ext.toUploadImgBeans
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.ui.adapter.AddImgVideoAdapter
import com.galrodex.zaldador.ui.circle.ViewEditPhotoFragment
import com.galrodex.zaldador.ui.mine.VideoPlayActivity
import com.galrodex.zaldador.ui.server.ChoicePicOrVideoDialogFragment
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.zaldador.util.qcloud.MediaUploadListener
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.widget.rvDecoration.GridItemDecoration
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.show
import com.galrodex.viewmodel.MineViewModel
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class FeedbackFragment :
    BaseFragment<MineViewModel, ActivityFeedbackBinding>() {
    /**
     * Created in initView only when a context is available; because it is lateinit, it must exist
     * before submit or any upload call reaches it.
     */
    private lateinit var mMediaUploadController: FeedbackMediaController

    //是否有图
    private var isPicture = false

    //是否有视频
    private var isVideo = false

    /**
     * Column count shared by the GridLayoutManager and the item decoration, so both lay out the
     * same grid.
     */
    private val mGridCol = 3

    var mImgAdapter: AddImgVideoAdapter? = null

    /**
     * Attached media in display order, plus the add cell. The same list object is handed to
     * AddImgVideoAdapter, so each change here is followed by a notify call.
     */
    var mUploadImgBeanList: ArrayList<UploadImgBean> = arrayListOf()
    /**
     * Add cell placeholder; it is found through equality checks (contains, remove, last() ==)
     * rather than by index.
     */
    var mAddImgBean: UploadImgBean =
        UploadImgBean("", "", "", 0)
    /**
     * Upper limit on images. getImageUploadCountRemainder subtracts the images already added, e.g.
     * 9 - 3 = 6 more can be picked.
     */
    var mMaxImgCount: Int = 9

    override fun layoutId(): Int = R.layout.activity_feedback

    /**
     * Wires the binding, the title bar, page reporting, the media grid and the live character
     * counter. The upload controller is created first so later callbacks can use it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        context?.let { ctx ->
            mMediaUploadController = FeedbackMediaController(ctx)
        }
        mDatabind.viewModel = mViewModel
        mDatabind.clickHandler = ClickHandler()
        mDatabind.titleBar.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.titleBar.tvTitleName.text = requireFragmentString(R.string.feedback)
        mDatabind.titleBar.rlTitleBar.setBackgroundResource(R.color.white)
        // Registers this page's name and id as the current page data, then reports a visit with an
        // empty first argument.
        setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.feedbackPageName,
                EventPageProperties.feedbackPageId
            )
        )
        goUploadPageVisit("", EventPageProperties.feedbackPageName, EventPageProperties.feedbackPageId)
        initAdapter()

        // The counter starts at zero. afterTextChanged keeps it in step with the content length
        // and uses 0 when the Editable is null.
        mDatabind.tvInputNum.text =
            String.format(
                requireFragmentString(R.string.feedback_content_length), 0
            )
        mDatabind.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mDatabind.tvInputNum.text =
                    String.format(
                        requireFragmentString(R.string.feedback_content_length), s?.length ?: 0
                    )
            }
        })
    }

    inner class ClickHandler {

        /**
         * Chooses the path from the media flags: images take priority over video. With neither
         * flag set, feedback is sent directly and no loading dialog is shown.
         */
        fun submit() {
            if (isPicture) {
                // 上传图片
                showLoading("提交中...")
                // Uploads a copy so the trailing add cell can be dropped without touching the
                // grid's list. The copy holds the same bean objects, so their progress still shows
                // in the adapter.
                val uploadImageList = mUploadImgBeanList.toMutableList()
                // Only an add cell in the last position is removed, e.g. [img, img, add] becomes
                // [img, img]. A full grid of nine images has no add cell and is sent as it is.
                if (uploadImageList.isNotEmpty() && uploadImageList.last() == mAddImgBean) {
                    uploadImageList.removeAt(uploadImageList.lastIndex)
                }
                uploadImages(uploadImageList.toCollection(ArrayList()))
            } else if (isVideo) {
                // 上传视频
                showLoading("提交中...")
                // The grid list itself is passed, so the changes made in uploadVideo's onSuccess
                // apply to the list the adapter shows.
                uploadVideo(mUploadImgBeanList)
            } else {
                mViewModel.feedback(mViewModel.problemDescStr.get(), mDatabind.etContact.text.toString())
            }
        }
    }

    private fun uploadImages(uploadImageList: ArrayList<UploadImgBean>) {
        mMediaUploadController.uploadPictures(
            uploadImageList,
            object : MediaUploadListener {
                override fun onProgress(uploadImgBean: UploadImgBean?, progress: Int) {
                    uploadImgBean?.let {
                        // A position of -1, from a bean that is not found or a null adapter, means
                        // no row is refreshed.
                        val idx = mImgAdapter?.getItemPosition(uploadImgBean) ?: -1
                        if (idx != -1) {
                            mImgAdapter?.notifyItemChanged(idx)
                        }
                    }
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onFailed(code: Int, msg: String) {
                    // Redraws every cell to show its final state, then closes the loading dialog.
                    // On the success path, the feedbackResult observer closes it instead.
                    mImgAdapter?.notifyDataSetChanged()
                    dismissLoading()
                    ToastUtils.showShort("图片上传失败")
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(data: ArrayList<UploadImgBean>) {
                    mImgAdapter?.notifyDataSetChanged()
                    // Beans without a storage URL are skipped, so only uploaded images reach the
                    // request. The loading dialog stays open until feedbackResult arrives.
                    mViewModel.feedback(mViewModel.problemDescStr.get(), mDatabind.etContact.text.toString(), pictures = ArrayList(data.filter {
                        !it.fileStorageUrl.isNullOrEmpty()
                    }.map {
                        it.fileStorageUrl ?: ""
                    }))
                }
            }
        )
    }

    private fun uploadVideo(uploadVideoList: ArrayList<UploadImgBean>) {
        mMediaUploadController.uploadVideos(
            uploadVideoList,
            object : MediaUploadListener {
                override fun onProgress(uploadImgBean: UploadImgBean?, progress: Int) {
                    uploadImgBean?.let {
                        val idx = mImgAdapter?.getItemPosition(uploadImgBean) ?: -1
                        if (idx != -1) {
                            mImgAdapter?.notifyItemChanged(idx)
                        }
                    }
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onFailed(code: Int, msg: String) {
                    mImgAdapter?.notifyDataSetChanged()
                    dismissLoading()
                    ToastUtils.showShort("视频上传失败")
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(data: ArrayList<UploadImgBean>) {
                    var thumbUrl = "";
                    var thumbPath = "";
                    var videoUrl = "";
                    // Scans the whole list, and later entries overwrite earlier ones. A bean with
                    // mediaType 1 supplies the thumbnail URL and local path, and mediaType 2
                    // supplies the video URL. A missing URL becomes an empty string.
                    uploadVideoList.forEach {
                        if (it.mediaType == 1) {
                            thumbUrl = it.fileStorageUrl ?: ""
                            thumbPath = it.imgPath
                        } else if (it.mediaType == 2) {
                            videoUrl = it.fileStorageUrl ?: ""
                        }
                    }
                    // When the first bean is a video with type 1, it takes the thumbnail and video
                    // URLs, and the list is cut down to that single bean so the grid shows one
                    // video cell.
                    mUploadImgBeanList.getOrNull(0)?.let { videoData ->
                        if (videoData.type == 1 && videoData.mediaType == 2) {
                            videoData.thumbnail = thumbUrl
                            videoData.thumbnailLocalPath = thumbPath
                            videoData.fileStorageUrl = videoUrl
                            mUploadImgBeanList.clear()
                            mUploadImgBeanList.add(videoData)
                        }
                    }
                    mImgAdapter?.notifyDataSetChanged()
                    // Sends the video URL found above, which stays empty when no mediaType 2 bean
                    // carried one.
                    mViewModel.feedback(mViewModel.problemDescStr.get(), mDatabind.etContact.text.toString(), video = videoUrl)
                }
            }
        )
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updateDefaultAdd() {
        if (mUploadImgBeanList.isEmpty()) {
            mUploadImgBeanList.add(mAddImgBean)
        }
        if (isPicture && mUploadImgBeanList.size < mMaxImgCount && !mUploadImgBeanList.contains(
                mAddImgBean
            )
        ) {
            mUploadImgBeanList.add(mAddImgBean)
        }
        if (isVideo && mUploadImgBeanList.isEmpty() && !mUploadImgBeanList.contains(mAddImgBean)) {
            mUploadImgBeanList.add(mAddImgBean)
        }
        mImgAdapter?.notifyDataSetChanged()
    }

    /**
     * Calls updateDefaultAdd before the flags change, so deleting an image brings back the add
     * cell while image mode still holds; isPicture is then recomputed from the remaining beans.
     * Deleting the only video empties the list, so the add cell returns and isVideo is cleared.
     */
    private fun deleteMedia(deleteItem: UploadImgBean, type: Int) {
        mUploadImgBeanList.remove(deleteItem)
        updateDefaultAdd()
        when (type) {
            1 -> {
                isPicture = mUploadImgBeanList.any { it.mediaType == 1 }
            }

            2 -> {
                if (isVideo) isVideo = false
            }
        }
    }

    private fun generateVideoThumb(videoItem: UploadImgBean): UploadImgBean? {
        return mMediaUploadController.createVideoThumbnail(videoItem)
    }

    /**
     * Picker result handler. The add cell is taken out first so new beans follow the existing
     * media. The flags are then set from this result alone, and updateDefaultAdd puts the add cell
     * back where allowed. A null result clears both flags.
     */
    val mSelectMediaCallBack = object : OnResultCallbackListener<LocalMedia> {
        @SuppressLint("NotifyDataSetChanged")
        override fun onResult(result: ArrayList<LocalMedia>?) {
            mUploadImgBeanList.remove(mAddImgBean)
            mUploadImgBeanList.addAll(
                activity?.toUploadImgBeans(
                    result
                ) ?: mutableListOf()
            )
            mImgAdapter?.notifyDataSetChanged()
            isPicture = result?.any { PictureMimeType.isHasImage(it.mimeType) } == true
            isVideo = result?.any { PictureMimeType.isHasVideo(it.mimeType) } == true
            updateDefaultAdd()
        }

        override fun onCancel() {}
    }

    /**
     * Counts only beans that have both mediaType 1 and type 1.
     */
    private fun getAddedImageCount(): Int {
        return mUploadImgBeanList.filter {
            it.mediaType == 1
        }.count {
            it.type == 1
        }
    }

    private fun getImageUploadCountRemainder(): Int {
        return mMaxImgCount - getAddedImageCount()
    }

    /**
     * Answers the picture-or-video bottom sheet; the picture picker is limited to the remaining
     * image count.
     */
    var mSelectMediaTypeCallBack: ChoicePicOrVideoDialogFragment.CallBackListener =
        object : ChoicePicOrVideoDialogFragment.CallBackListener {
            override fun onVideoClick(choseObj: Any?) {
                activity?.let {
                    PictureSelectorUtil.pickSingleVideo(it, null, mSelectMediaCallBack)
                }
            }

            override fun onPicClick(choseObj: Any?) {
                activity?.let {
                    PictureSelectorUtil.pickImages(
                        it,
                        getImageUploadCountRemainder(),
                        null,
                        mSelectMediaCallBack
                    )
                }
            }
        }

    private fun initAdapter() {
        // The adapter reads mUploadImgBeanList directly. The delete button is registered as a
        // child click view so its taps reach the child listener rather than the item listener.
        mImgAdapter = AddImgVideoAdapter(mUploadImgBeanList)
        mImgAdapter?.addChildClickViewIds(R.id.iv_del_btn)
        mImgAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_del_btn) {
                mImgAdapter?.getItemOrNull(position)?.let {
                    deleteMedia(it, it.mediaType)
                }
            }
        }
        mImgAdapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.getItemOrNull(position) as? UploadImgBean)?.let { data ->
                when (data.type) {
                    // Type 0 is the add cell. In image mode it opens the image picker for the
                    // remaining count, in video mode the video picker, and with nothing attached a
                    // bottom sheet asking which kind to add.
                    0 -> {
                        if (isPicture) {
                            activity?.let {
                                PictureSelectorUtil.pickImages(
                                    it,
                                    getImageUploadCountRemainder(),
                                    null,
                                    mSelectMediaCallBack
                                )
                            }
                        } else if (isVideo) {
                            activity?.let {
                                PictureSelectorUtil.pickSingleVideo(it, null, mSelectMediaCallBack)
                            }
                        } else {
                            val sheet = ChoicePicOrVideoDialogFragment()
                            sheet.setGravity(Gravity.BOTTOM)
                            sheet.setCallBackListener(mSelectMediaTypeCallBack)
                            sheet.show(childFragmentManager, "choiceMediaTypeDlg")
                        }
                    }

                    1 -> {
                        when (data.mediaType) {
                            1 -> {
                                // The preview list holds every type 1 bean, using the remote URL
                                // once uploaded and the local path before that. Since the add cell
                                // is appended after the media, the clicked position is also the
                                // image's index in this list.
                                val imageList =
                                    ArrayList(mUploadImgBeanList.filter {
                                        it.type == 1
                                    }.map {
                                        if (it.fileStorageUrl.isNullOrEmpty()) it.imgPath else it.fileStorageUrl
                                    })
                                activity?.let {
                                    ViewEditPhotoFragment.startPreview(
                                        it,
                                        imageList,
                                        position,
                                        false
                                    )
                                }
                            }

                            2 -> {
                                activity?.let {
                                    // Plays the stored URL for re-edited items and the local file
                                    // otherwise.
                                    VideoPlayActivity.startUp(
                                        it,
                                        if (data.isReedit) data.fileStorageUrl else data.imgPath,
                                        true,
                                        false
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        mDatabind.rvImg.apply {
            setHasFixedSize(true)
            // With no item animator, the notifyItemChanged calls made during upload progress
            // redraw cells without change animations.
            itemAnimator = null
            layoutManager = GridLayoutManager(context, mGridCol)
            addItemDecoration(
                GridItemDecoration(
                    mGridCol, ConvertUtils.dp2px(4f), false
                )
            )
            adapter = mImgAdapter
        }
    }

    /**
     * On success, closes loading, hides the keyboard and shows the success view. On error, closes
     * loading and shows the returned message.
     */
    override fun createObserver() {
        mViewModel.feedbackResult.observe(this) { resultState ->
            parseState(resultState, {
                dismissLoading()
                requireActivity().hideKeyboard()
                mDatabind.clSuccess.show()
            }, {
                dismissLoading()
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    /**
     * Puts the add cell into the empty list, so the grid starts with only that cell.
     */
    override fun initData() {
        updateDefaultAdd()
    }

    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.bg_secondary, R.color.bg_secondary, isStatusBarDarkFont = true, isActionBarDarkFont = true)
    }
}
