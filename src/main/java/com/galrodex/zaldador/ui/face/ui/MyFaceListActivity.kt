/*
 * Shows the user's custom sticker grid, with an "add" tile always first, and lets them add one
 * album image by uploading it and then registering its URL through the view model. initView puts
 * the add tile into imgList before getFaces runs, so loaded faces are appended after it.
 * createObserver handles the load and add results, updating the adapter, the title count and
 * DodConfig's face list. A successful add sets hasChange, so closing the screen posts a refresh
 * event on LiveEventBus.
 */
package com.galrodex.zaldador.ui.face.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.bean.CustomFaceItem
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.FragmentMyFaceListBinding
import com.galrodex.zaldador.ext.requestAlbumPermission
import com.galrodex.zaldador.ext.toUploadImgBeans
import com.galrodex.zaldador.ext.uploadImages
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
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class MyFaceListActivity : BaseActivity<FaceViewModel, FragmentMyFaceListBinding>() {
    var adapter: MyFaceAdapter? = null
    var hasChange = false
    private var addImgBean: CustomFaceItem? = null
    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes; a picked image whose LocalMedia.size is larger is
     * rejected with a toast and never uploaded.
     */
    val FACE_MAX_SIZE = 3 * 1024 * 1024
    /**
     * Index 0 is the add tile and real faces follow, so imgList.size - 1 is the number of real
     * faces.
     */
    private val imgList = arrayListOf<CustomFaceItem>()

    /**
     * A null total counts as 0, and the count is shown only when above 0: total 5 gives
     * "我添加的表情（5）", total 0 gives the bare title.
     */
    private fun updateTitle(total: Number?) {
        mDatabind.titleLayout.tvTitleName.text =
            if ((total ?: 0).toInt() > 0) "我添加的表情（${total ?: 0}）"
            else "我添加的表情"
    }

    private fun updateView(data: CustomFaceEntity?) {
        updateTitle(data?.total)
        data?.emojis?.apply {
            // Emojis are appended after the add tile, and the adapter gets the combined list, but
            // DodConfig receives only the loaded emojis without the tile.
            imgList.addAll(this)
            adapter?.setItems(imgList)
            DodConfig.setCustomFaces(this)
        }
    }


    /**
     * Returns at once on a null or empty selection. uploadImages first yields a QCosxmlResultBean
     * for the "multipleSource/emoji/" prefix, and that bean is handed to QCosxmlManager to upload
     * the same list.
     */
    private fun uploadImage(selectList: ArrayList<LocalMedia>?) {
        if (selectList.isNullOrEmpty()) return
        showLoading(getString(R.string.add_face_loading_tips))
        val uploadImgBean = arrayListOf<UploadImgBean>()
        uploadImgBean.addAll(toUploadImgBeans(this, selectList))
        uploadImgBean.uploadImages(
            "multipleSource/emoji/", lifecycleScope,
            object : DataCallBack<QCosxmlResultBean> {
                override fun onSuccess(data: QCosxmlResultBean) {
                    QCosxmlManager("multipleSource/emoji/", data)
                        .uploadImageList(uploadImgBean, object :
                            DataCallBack<ArrayList<UploadImgBean>> {
                            override fun onProgress(complete: Long, target: Long, uploadImgBean: UploadImgBean?) {
                            }

                            override fun onSuccess(data: ArrayList<UploadImgBean>) {
                                dismissLoading()
                                // Only the first uploaded item is used, matching the single-image
                                // flow; a null fileStorageUrl is sent as an empty string.
                                mViewModel.addFace(data[0].fileStorageUrl ?: "",getString(R.string.add_face_loading_tips))
                            }

                            override fun onFailed(code: Int, msg: String) {
                                dismissLoading()
                            }
                        })
                }
            }
        )
    }

    override fun createObserver() {
        super.createObserver()

        // On success the new face goes to DodConfig and the adapter, and hasChange makes the back
        // path post a refresh.
        mViewModel.addFaceResult.observe(this) {
            parseState(it, {
                hasChange = true
                DodConfig.addCustomFace(it)
                adapter?.addItem(it)
                updateTitle(imgList.size - 1)
                ToastUtils.showShort(getString(R.string.add_success))
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }

        mViewModel.getFacesResult.observe(this) {
            parseState(it, {
                updateView(it)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    fun initAdapter() {
        adapter = MyFaceAdapter(this)
        mDatabind.chatFaceGv.adapter = adapter
        // Only taps whose item has the add tile's emoji_id do anything; taps on ordinary faces are
        // ignored.
        mDatabind.chatFaceGv.setOnItemClickListener { parent, view, position, id ->
            val itemBean = adapter!!.getItem(position) as CustomFaceItem
            if (TYPE_ADD == itemBean.emoji_id) {
                // the first item of the list is the add button
                if (imgList.size - 1 < 300) {
                    requestAlbumPermission {
                        PictureSelectorUtil.pickImages(this@MyFaceListActivity, 1, null, object : OnResultCallbackListener<LocalMedia> {
                            override fun onCancel() {
                            }

                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                if (!result.isNullOrEmpty()) {
                                    // Only the first picked image is checked and uploaded.
                                    if (result[0].size > FACE_MAX_SIZE) {
                                        ZHToastUtils.instance.showLongFormat(getString(R.string.add_face_failed_tips))
                                    } else {
                                        uploadImage(result)
                                    }
                                }
                            }
                        })
                    }
                } else {
                    ZHToastUtils.instance.showLongFormat(getString(R.string.add_face_max_failed_tips))
                }
            }
        }
    }

    companion object {
        /**
         * Marks the add tile by its emoji_id; getTypeAdd exposes the value to other classes.
         */
        private var TYPE_ADD = "add"
        fun getTypeAdd() = TYPE_ADD

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MyFaceListActivity::class.java))
        }
    }

    override fun layoutId(): Int = R.layout.fragment_my_face_list

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            // onBackPressed already calls finish, so the refresh post happens here too.
            onBackPressed()
            finish()
        }
        initAdapter()
        addImgBean = CustomFaceItem(TYPE_ADD, "")
        imgList.add(addImgBean!!)
        adapter?.setItems(imgList)

        // Requests page "1" with up to 300 faces; the results arrive through getFacesResult.
        mViewModel.getFaces("1", 300)
    }

    override fun onBackPressed() {
        // Posts true on "BUS_KEY_REFRESH_CUSTOM_FACE" only when an add succeeded in this session.
        // The base implementation is not called; finish closes the screen instead.
        if (hasChange) {
            LiveEventBus.get<Boolean>("BUS_KEY_REFRESH_CUSTOM_FACE")
                .post(true)
        }
        finish()
    }

    override fun onDestroy() {
        // Runs the back path again, so the refresh event is posted however the activity ends.
        onBackPressed()
        super.onDestroy()
    }

}
