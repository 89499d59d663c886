/*
 * Builds the screen where the user describes a report, attaches up to six images and submits it.
 * Arguments written by openReportDes are read back in initView, which then wires the title bar,
 * the image grid and the observers. Picked images go through selectList into imgList, which feeds
 * the grid adapter along with a placeholder item. Submitting either reports straight away or first
 * uploads the images in two stages and then reports their URLs. The view model's reportResult
 * decides between a success path that leaves the screen and a failure toast.
 */
package com.galrodex.zaldador.ui.server

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentCircleReportDesBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getMediaPath
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.requestStoragePermission
import com.galrodex.zaldador.ext.toUploadImgBeans
import com.galrodex.zaldador.ext.uploadImages
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.model.bean.QCosxmlResultBean
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 *  desc : 举报详情
 */
class CircleReportDesFragment : BaseFragment<CircleViewModel, FragmentCircleReportDesBinding>() {
    /**
     * Grid contents: picked images (type 1) followed, while there is room, by the add placeholder
     * (type 0); submit reads the type-1 entries from it.
     */
    private var imgList = arrayListOf<UploadImgBean>()
    /**
     * Upper limit on picked images; used both as the picker's maximum and to decide whether the
     * add placeholder is still shown.
     */
    var imgCount = 6
    var adapter: ReportImgAdapter? = null

    companion object {
        /**
         * Argument keys are reached from outside through the getters below so that writer and
         * reader use the same strings; the server id key is a literal repeated in openReportDes
         * and initView.
         */
        private var OBJECT_ID = "OBJECT_ID"
        private var OBJECT_TYPE = "OBJECT_TYPE"
        private var TYPE_ID = "TYPE_ID"
        private var KEY_REASON = "KEY_REASON"
        private var KEY_CONVERSATION_ID = "KEY_CONVERSATION_ID"

        fun getKeyConversationId(): String {
            return KEY_CONVERSATION_ID
        }

        fun getKeyReason(): String {
            return KEY_REASON
        }

        fun getObjectId(): String {
            return OBJECT_ID
        }

        fun getObjectType(): String {
            return OBJECT_TYPE
        }

        fun getTypeId(): String {
            return TYPE_ID
        }

        /**
         * Packs every argument under the keys that initView reads and navigates along the
         * reason-to-description action, so it only works from the screen that owns that action.
         */
        fun openReportDes(
            activity: Activity,
            objectId: String?,
            objectType: String?,
            typeId: Int,
            reason: String,
            conversationId: String?,
            serverId: String?
        ) {
            navigate2(
                activity,
                R.id.action_circleReportReasonFragment_to_circleReportDesFragment,
                bundleOf(
                    getObjectId() to objectId,
                    getObjectType() to objectType,
                    getTypeId() to typeId,
                    getKeyReason() to reason,
                    getKeyConversationId() to conversationId,
                    "KEY_SERVER_ID" to serverId
                )
            )
        }
    }

    // 举报原因
    private var reason: String = ""

    // 对象id
    var mObjectId = "0"

    // 类型id-举报类型id
    var mTypeId = 0

    // 对象类型-举报类型
    var mObjectType: String = ""

    // 会话id
    var mConversationId: String? = ""

    // 服务器id
    var mServerId: String? = ""

    override fun layoutId(): Int {
        return R.layout.fragment_circle_report_des
    }

    /**
     * Picker result, kept so the next pick starts from the current selection and deletions in the
     * grid can be mirrored into it.
     */
    private var selectList: ArrayList<LocalMedia>? = null
    /**
     * The placeholder that the grid treats as the add button; created in initViewData, so it is
     * null until initView has run.
     */
    private var addImgBean: UploadImgBean? = null
    override fun initView(savedInstanceState: Bundle?) {
        mObjectId = arguments?.getString(OBJECT_ID) ?: ""
        // A missing type id becomes 0, because Bundle.getInt returns 0 for an absent key.
        mTypeId = arguments?.getInt(TYPE_ID) ?: 0
        reason = arguments?.getString(KEY_REASON) ?: ""
        mObjectType = arguments?.getString(OBJECT_TYPE) ?: ""
        mConversationId = arguments?.getString(KEY_CONVERSATION_ID) ?: ""
        mServerId = arguments?.getString("KEY_SERVER_ID") ?: ""
        initTitleBar()
        mDatabind.viewmodel = mViewModel
        mDatabind.clickHandler = ClickHandler()
        initAdapter()
        initViewData()
    }

    /**
     * Rebuilds imgList from the whole picker selection rather than appending, so picking again
     * never duplicates images; an empty or null selection leaves the grid unchanged.
     */
    private fun setImgData() {
        if (!selectList.isNullOrEmpty()) {
            imgList.clear()
            imgList.addAll(requireContext().toUploadImgBeans(selectList))
            mDatabind.tvAddImgNum.text = getFragmentString(
                this@CircleReportDesFragment, R.string.report_img_format,
            ).format(imgList.size)
            // Example: 4 picked images give a count of 4 and 4 < 6, so the placeholder is appended
            // and the grid shows 5 cells; 6 picked images leave no placeholder.
            if (imgList.size < imgCount) {
                addImgBean?.let {
                    imgList.add(it)
                }
            }
            adapter?.setItems(imgList)
        }
    }

    fun initAdapter() {
        adapter = ReportImgAdapter(requireContext())
        // Delete callback: drops the bean, recounts only type-1 entries so the placeholder is not
        // counted, then restores the add placeholder in the adapter.
        adapter!!.setCallBack { uploadImgBean ->
            imgList.remove(uploadImgBean)
            mDatabind.tvAddImgNum.text = getFragmentString(
                this@CircleReportDesFragment, R.string.report_img_format,
            ).format(imgList.count { 1 == it.type })
            //添加添加按钮
            adapter!!.addItem(addImgBean)
            //本地选择的图片删除对应的
            if (!selectList.isNullOrEmpty()) {
                // Matches the picker entry by media path; the break stops the loop straight after
                // removing from the list being iterated.
                for (bean in selectList!!) {
                    if (getMediaPath(bean) == uploadImgBean?.imgPath) {
                        selectList?.remove(bean)
                        break
                    }
                }
            }
        }
        mDatabind.gvImgList.adapter = adapter
        mDatabind.gvImgList.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                val imageBeanCallBack = adapter!!.getItem(position) as UploadImgBean
                // Taps on an already picked image do nothing here; deletion goes through the
                // adapter callback instead.
                if (1 == imageBeanCallBack.type) {
                    return@OnItemClickListener
                }
                // type 0 is the "add image" item
                if (0 == imageBeanCallBack.type) {
                    // The picker opens only after storage permission is granted, receiving the
                    // limit and the current selection.
                    requestStoragePermission {
                        PictureSelectorUtil.pickImages(
                            requireActivity(),
                            imgCount,
                            selectList,
                            object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    // The result replaces the whole selection, and setImgData then
                                    // rebuilds the grid from it; cancelling keeps everything as it
                                    // was.
                                    selectList = result
                                    setImgData()
                                }

                                override fun onCancel() {

                                }

                            }
                        )
                    }
                }
            }
    }

    /**
     * Each listener creates its own ClickHandler; the handler keeps no state, so this behaves the
     * same as sharing one.
     */
    fun initTitleBar() {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener { ClickHandler().onBackClick() }
        mDatabind.titleLayout.tvTitleName.setText(R.string.report_des)
        mDatabind.titleLayout.tvTitleOperate.setText(R.string.submit)
        mDatabind.titleLayout.tvTitleOperate.visibility = View.VISIBLE
        mDatabind.titleLayout.tvTitleOperate.setOnClickListener { ClickHandler().submit() }
    }

    @SuppressLint("SetTextI18n")
    private fun initViewData() {
        mDatabind.tvDesTitle.text = getFragmentString(
            this@CircleReportDesFragment, R.string.report_reason_format
        ).format(reason)
        // Seeds the grid with the placeholder alone, so before any pick imgList has size 1.
        addImgBean = UploadImgBean("", "", "", 0)
        imgList.add(addImgBean!!)
        adapter?.setItems(imgList)
        mDatabind.etDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null text counts as length 0, so the counter always shows a number.
                val length = s?.length ?: 0
                mDatabind.tvDesCount.text = getFragmentString(
                    this@CircleReportDesFragment, R.string.report_des_format
                ).format(length)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Observed with the fragment as owner; success shows a toast, posts 10042 on the report
        // bus, and pops this screen, while failure shows the server's message and keeps the
        // screen.
        val dataState = mViewModel.reportResult
        dataState.observe(this) { resultState ->
            parseState(resultState, {
                ToastUtils.showShort("举报成功，我们收到后会第一时间进行核实")
                LiveEventBus.get<Any>("BUS_REPORT_CALL_BACK").post(10042)
                popBackFragment()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    @SuppressLint("CheckResult")
    inner class ClickHandler {
        fun onBackClick() {
            popBackFragment()
        }

        /**
         * The description text is read when the report call is made, so after an upload it is the
         * text present when uploading finished.
         */
        fun submit() {
            // Size 1 or less means nothing but the placeholder is in the list, so the report is
            // sent without images and without the loading dialog.
            if (imgList.isNullOrEmpty() || imgList.size <= 1) {
                mViewModel.report(
                    mObjectId, mObjectType, mTypeId, null,
                    mDatabind.etDes.text.toString(),
                    mConversationId,
                    mServerId
                )
                return
            }
            showLoading("")
            // With 2 images plus the placeholder (size 3), only the 2 type-1 beans are uploaded.
            val uploadImgList = arrayListOf<UploadImgBean>()//过滤出先本地图片列表
            imgList.forEach {
                if (1 == it.type) uploadImgList.add(it)
            }
            // The first stage returns a QCosxmlResultBean for the report folder; this needs the
            // context to be a LifecycleOwner, otherwise the cast fails.
            uploadImages(
                uploadImgList,
                "multipleSource/report/",
                (context as LifecycleOwner).lifecycleScope,
                callBack = object : DataCallBack<QCosxmlResultBean> {
                    override fun onSuccess(data: QCosxmlResultBean) {
                        // The second stage uploads the same beans with a manager built for the
                        // same folder and the first stage's result.
                        val qCosxmlManager = QCosxmlManager("multipleSource/report/", data)
                        qCosxmlManager.uploadImageList(
                            uploadImgList,
                            object : DataCallBack<ArrayList<UploadImgBean>> {
                                override fun onSuccess(data: ArrayList<UploadImgBean>) {
                                    dismissLoading()
                                    // The array is sized from the returned list but filled from
                                    // each bean's fileStorageUrl in uploadImgList, in order; null
                                    // URLs are dropped before reporting.
                                    val imgUrl = arrayOfNulls<String?>(data.size)
                                    var forEachIndex = 0
                                    uploadImgList.forEach {
                                        imgUrl[forEachIndex] = it.fileStorageUrl
                                        forEachIndex++
                                    }
                                    mViewModel.report(
                                        mObjectId, mObjectType, mTypeId, imgUrl.filterNotNull().toTypedArray(),
                                        mDatabind.etDes.text.toString(),
                                        mConversationId,
                                        mServerId
                                    )
                                }

                                // On failure the loading dialog is closed, the message is shown and
                                // no report is sent.
                                override fun onFailed(code: Int, msg: String) {
                                    dismissLoading()
                                    ToastUtils.showShort(msg)
                                }

                                override fun onProgress(
                                    complete: Long,
                                    target: Long,
                                    uploadImgBean: UploadImgBean?
                                ) {

                                }

                            })
                    }
                })
        }
    }
}
