/*
 * Shows a check-in's methods as a swipeable banner and lets the user upload one photo for the
 * chosen method. initView reads the FunCheckIn and user id from the arguments, fills the banner
 * and rebinds the action button whenever a page is selected. For an unlocked method, the button
 * leads through the picture picker to an upload and then to a send request on the view model.
 * createObserver closes the screen once that request succeeds.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentFunCheckInMethodBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.toUploadImgBeans
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.ui.circle.publish.PublishMediaController
import com.galrodex.zaldador.ui.message.MenterViewModel
import com.galrodex.zaldador.ui.server.leftPanel.adapter.FunCheckInMethodAdapter
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.zaldador.util.qcloud.MediaUploadListener
import com.galrodex.model.bean.FunCheckIn
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class FunCheckInMethodFragment : BaseFragment<MenterViewModel, FragmentFunCheckInMethodBinding>() {

    companion object {
        /**
         * Argument key for the serialized FunCheckIn; getFunMethods exposes it so start and
         * initView use the same key.
         */
        private var FUN_METHODS = "fun_methods"
        fun getFunMethods(): String {
            return FUN_METHODS
        }
        /**
         * Puts the check-in under the shared key and the user id under KEY_USER_ID; initView reads
         * both back under those names.
         */
        fun start(activity: Activity, fun_check_in: FunCheckIn?, user_id: String) {
            navigate2(activity, R.id.action_to_funCheckInMethodFragment, bundleOf(getFunMethods() to fun_check_in
                , "KEY_USER_ID" to user_id))
        }
    }

    private val methodAdapter by lazy { FunCheckInMethodAdapter() }
    var userId = ""
    /**
     * Copied from the check-in and sent with each check-in request; it stays empty when no
     * check-in was passed.
     */
    var server_id = ""

    override fun layoutId(): Int = R.layout.fragment_fun_check_in_method

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument, or one that is not a FunCheckIn, gives null, which leaves the server
        // id, title and description empty.
        val fun_check_in = arguments?.getSerializable(getFunMethods()) as? FunCheckIn
        userId = arguments?.getString("KEY_USER_ID") ?: ""
        server_id = fun_check_in?.server_id ?: ""
        mDatabind.titleBar.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.titleBar.tvTitleName.text = getFragmentString(R.string.fun_check_in)
        mDatabind.titleBar.rlTitleBar.setBackgroundResource(R.color.white)
        mDatabind.methodBanner.apply {
            adapter = methodAdapter
            setLifecycleRegistry(lifecycle)
            setAutoPlay(false)
            setIndicatorMargin(0, 0, 0, 0)
            setIndicatorSliderGap((resources.getDimension(R.dimen.dp_13).toInt()))
            setIndicatorHeight((resources.getDimension(R.dimen.dp_3).toInt()))
            setIndicatorSlideMode(0)
            setIndicatorStyle(0)
            setIndicatorSliderColor(
                getFragmentColor(R.color.color_d7d7d7),
                getFragmentColor(R.color.main_color)
            )
            setIndicatorSliderWidth(resources.getDimension(R.dimen.dp_10).toInt(),resources.getDimension(R.dimen.dp_10).toInt())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateLockStatus(position)
                }
            })
            refreshData(fun_check_in?.items)
            create()
        }
        mDatabind.tvTitle.text = fun_check_in?.title ?: ""
        mDatabind.tvDes.text = fun_check_in?.desc ?: ""

        // Posted so it runs after the banner setup above; the empty check matters because
        // updateLockStatus indexes data directly and would fail on data[0] of an empty list.
        mDatabind.methodBanner.post {
            if (methodAdapter.data.isNotEmpty()) {
                updateLockStatus(0)
            }
        }
    }

    /**
     * Callers must pass a valid index into the adapter data. A locked item greys the button and
     * its click does nothing; an unlocked one uses the main colour and opens the picker for one
     * image. Each call replaces the click listener, so the button always acts on the most recently
     * selected page's item.
     */
    private fun updateLockStatus(position: Int){
        val item = methodAdapter.data[position]
        // Only true locks the method; any other value of is_lock leaves it usable.
        val islock = item?.is_lock == true
        mDatabind.tvGoPhoto.setBackgroundResource(if(islock) R.drawable.capsule_f6f7f7 else R.drawable.capsule_main)
        mDatabind.tvGoPhoto.setTextColor(getFragmentColor(if(islock) R.color.txt_secondary else R.color.white))
        mDatabind.tvGoPhoto.setOnClickListener {
            if(!islock){
                activity?.let {
                    PictureSelectorUtil.pickImages(it, 1, null,
                        object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                // Builds upload beans from the picks, then shows a loading dialog
                                // that stays up until the upload fails or the send result arrives.
                                val imagelist = toUploadImgBeans(it, result)
                                showLoading(getFragmentString(R.string.image_uploading))
                                PublishMediaController(it).uploadFunCheckInMedia(imagelist, object : MediaUploadListener{
                                    override fun onProgress(item: UploadImgBean?, percent: Int) {
                                    }

                                    // A failed upload dismisses the loading dialog and shows the
                                    // error message.
                                    override fun onFailed(code: Int, msg: String) {
                                        dismissLoading()
                                        ZHToastUtils.showLongFormat(msg)
                                    }

                                    override fun onSuccess(data: ArrayList<UploadImgBean>) {
                                        // Only the first uploaded file's URL is sent, which
                                        // matches the single-image pick; createObserver dismisses
                                        // the loading dialog when the result comes back.
                                        mViewModel.goMenterFunCheckInSend(item.id, userId, data.first().fileStorageUrl, server_id)
                                    }

                                })
                            }

                            override fun onCancel() {
                            }
                        })
                }
            }
        }
    }

    override fun createObserver() {
        // Every result dismisses the loading dialog first. Success leaves the screen; failure
        // shows the error and keeps the user here to try again.
        mViewModel.goMenterFunCheckInSendResult.observe(this){
            dismissLoading()
            parseState(
                it,
                {
                    popBackFragment()
                },
                {
                    ZHToastUtils.showLongFormat(it.errorMsg)
                }
            )
        }
    }

    /**
     * Matches the white title bar set in initView.
     */
    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.white)
    }
}
