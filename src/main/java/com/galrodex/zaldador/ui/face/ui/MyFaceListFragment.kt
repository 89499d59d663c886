/*
 * Shows the user's added faces in a grid whose first cell is an "add" placeholder, and lets the
 * user upload one more picked image. initView seeds imgList with the placeholder, sets it on the
 * adapter and asks the view model for faces. The getFacesResult observer appends the returned
 * emojis after the placeholder and updates the title. Tapping the placeholder asks for storage
 * permission, picks media, checks the size limit and runs a two-stage upload that ends in
 * mViewModel.addFace. A successful add sets hasChange, and leaving the screen then posts a refresh
 * event on LiveEventBus.
 */
package com.galrodex.zaldador.ui.face.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.bean.CustomFaceItem
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentMyFaceListBinding
import com.galrodex.zaldador.ext.localFilePath
import com.galrodex.zaldador.ext.uploadImages
import com.galrodex.zaldador.ext.navigateAction
import com.galrodex.zaldador.ext.requestStoragePermission
import com.galrodex.zaldador.ui.face.adapter.MyFaceAdapter
import com.galrodex.zaldador.ui.face.vm.FaceViewModel
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.model.bean.CustomFaceEntity
import com.galrodex.model.bean.QCosxmlResultBean
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils

import java.util.ArrayList

class MyFaceListFragment : BaseFragment<FaceViewModel, FragmentMyFaceListBinding>() {

    var adapter: MyFaceAdapter? = null
    private var addImgBean: CustomFaceItem? = null
    var hasChange = false
    /**
     * Limit in bytes, 3 * 1024 * 1024 = 3,145,728, compared against the size of the first picked
     * item.
     */
    val FACE_MAX_SIZE = 3 * 1024 * 1024
    /**
     * initView adds the placeholder here before any faces load, so size - 1 is used as the count
     * of real faces.
     */
    var imgList = ArrayList<CustomFaceItem>()

    companion object {
        // The click handler matches emoji_id against this value, so changing it after the
        // placeholder is built stops the add cell from responding.
        var TYPE_ADD = "add"

        fun navigateToFaceList(activity: Activity) {
            navigateAction(activity, R.id.action_to_MyFaceListFragment, null)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTitle(count: Number?) {
        // A null count becomes 0, and the title shows a count only when it is above 0; for
        // example, 5 gives "我添加的表情（5）".
        val profile = count ?: 0
        mDatabind.titleLayout.root.findViewById<TextView>(R.id.tv_title_name).text =
            if (profile.toInt() > 0) "我添加的表情（${count ?: 0}）" else "我添加的表情"
    }

    @SuppressLint("SetTextI18n")
    private fun updateView(data: CustomFaceEntity?) {
        updateTitle(data?.total)
        data?.emojis?.let {
            // This appends rather than replaces, so the placeholder stays at index 0 and each
            // result is added after the items already in the list.
            imgList.addAll(it)
            adapter?.setItems(imgList)
            // Only the emojis from this response are passed on, not the whole imgList.
            DodConfig.saveCustomFaces(it)
        }
    }

    private fun uploadImage(result: ArrayList<LocalMedia>?) {
        // A null or empty result returns before the loading dialog is shown, so nothing has to be
        // dismissed.
        if (result == null || result.isEmpty()) return
        val msg = getString(R.string.add_face_loading_tips)
        showLoading(msg)
        val imageList: ArrayList<UploadImgBean> = ArrayList()
        for (localImg in result) {
            // Fills in missing dimensions: images use getImageSize and videos use getVideoSize,
            // while any other type keeps 0 for width and height.
            if (localImg.width == 0 || localImg.height == 0) {
                if (PictureMimeType.isHasImage(localImg.mimeType)) {
                    val imageExtraInfo = MediaUtils.getImageSize(localImg.path)
                    localImg.width = imageExtraInfo.width
                    localImg.height = imageExtraInfo.height
                } else if (PictureMimeType.isHasVideo(localImg.mimeType)) {
                    val videoExtraInfo = MediaUtils.getVideoSize(requireContext(), localImg.path)
                    localImg.width = videoExtraInfo.width
                    localImg.height = videoExtraInfo.height
                }
            }
            // fileStorageUrl starts empty, and the upload success callback later reads it from
            // result[0].
            val fileBean = UploadImgBean(
                imgName = localImg.fileName,
                imgPath = localImg.localFilePath(),
                fileStorageUrl = "",
                type = 1,
                width = localImg.width,
                height = localImg.height
            )
            imageList.add(fileBean)
        }
        // The first stage gets a QCosxmlResultBean for the "multipleSource/emoji/" prefix, and the
        // second stage builds a QCosxmlManager with that bean and the same prefix to upload the
        // list.
        imageList.uploadImages("multipleSource/emoji/", lifecycleScope, object : DataCallBack<QCosxmlResultBean> {
            override fun onSuccess(data: QCosxmlResultBean) {
        QCosxmlManager("multipleSource/emoji/", data).uploadImageList(imageList,
            object : DataCallBack<java.util.ArrayList<UploadImgBean>> {
                override fun onProgress(
                    currentSize: Long,
                    totalSize: Long,
                    uploadImgBean: UploadImgBean?
                ) {
                }

                // Only the first uploaded URL is sent to addFace, and a null URL becomes an empty
                // string.
                override fun onSuccess(result: java.util.ArrayList<UploadImgBean>) {
                    dismissLoading()
                    mViewModel.addFace(
                        result[0].fileStorageUrl ?: "",
                        getString(R.string.add_face_loading_tips)
                    )
                }

                // On failure the loading dialog closes without telling the user anything.
                override fun onFailed(result: Int, msg: String) {
                    dismissLoading()
                }

            })
            }
        })
    }

    override fun createObserver() {
        super.createObserver()

        mViewModel.addFaceResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                //添加成功
                hasChange = true
                // The new face is stored and shown, and hasChange makes onBackPressed post the
                // refresh event.
                DodConfig.addCustomFace(it)
                adapter?.addItem(it)
                // The title count is imgList.size - 1, which excludes the placeholder.
                updateTitle(imgList.size - 1)
                ToastUtils.showShort(getString(R.string.add_success))
            }, { errMsg ->
                ToastUtils.showShort(errMsg.errorMsg)
            })
        })

        mViewModel.getFacesResult.observe(this, Observer { resultState ->
            parseState(resultState, { data ->
                //获取表情
                updateView(data)
            }, { errMsg ->
                //获取表情失败
                ToastUtils.showShort(errMsg.errorMsg)
            })
        })


    }

    fun initAdapter() {
        adapter = MyFaceAdapter(requireContext())
        mDatabind.chatFaceGv.adapter = adapter
        // Only the placeholder is handled; clicks on any other item fall through the when and do
        // nothing.
        mDatabind.chatFaceGv.setOnItemClickListener { parent, view, position, id ->
            val data = adapter!!.getItem(position) as CustomFaceItem
            when (data.emoji_id) {
                TYPE_ADD -> {
                    // This allows at most 300 real faces, matching the 300 passed to getFaces; for
                    // example, a size of 301 means 300 faces and shows the max-reached toast.
                    if (imgList.size - 1 < 300) {
                        requestStoragePermission {
                            PictureSelectorUtil.pickImages(
                                requireActivity(),
                                1,
                                null,
                                object :
                                    OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                                        result?.let {
                                            if (it.isNotEmpty()) {
                                                // Only the first picked item's size is checked, but
                                                // the whole result list goes to uploadImage.
                                                if (it[0].size > FACE_MAX_SIZE) {
                                                    ZHToastUtils.showToast(getString(R.string.add_face_failed_tips))
                                                } else {
                                                    uploadImage(result)
                                                }
                                            }
                                        }
                                    }

                                    override fun onCancel() {}
                                })
                        }
                    } else {
                        ZHToastUtils.showToast(getString(R.string.add_face_max_failed_tips))
                    }

                }
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_my_face_list

    override fun initView(savedInstanceState: Bundle?) {
        // The back icon posts the refresh event if needed, then pops; onDestroy calls
        // onBackPressed again, so the event can be posted twice.
        mDatabind.titleLayout.root.findViewById<ImageView>(R.id.iv_title_back).setOnClickListener {
            onBackPressed()
            popBackFragment()
        }
        initAdapter()
        // The placeholder is built from TYPE_ADD and added to imgList before setItems and before
        // the load request.
        addImgBean = CustomFaceItem(TYPE_ADD, "")
        addImgBean?.let {
            imgList.add(it)
        }
        adapter?.setItems(imgList)
        mViewModel.getFaces("1", 300)
    }

    fun onBackPressed() {
        // The event is posted only when an add succeeded during this screen's lifetime.
        if (hasChange) {
            LiveEventBus.get<Any>("BUS_KEY_REFRESH_CUSTOM_FACE").post(true)
        }
    }

    override fun onDestroy() {
        onBackPressed()
        super.onDestroy()
    }
}
