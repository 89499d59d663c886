/*
 * Lets the user edit their profile: avatar, background image, gender and badges, plus a link to
 * the nickname editor. Each onResume refetches the user through mMineViewModel, and that result
 * fills every field on screen and the cached avatar and gender. Avatar changes flow through
 * uploadUrl into modifyInfo, whose result refetches the user on success. A failed change restores
 * the previous avatar from mUser. Background uploads run separately through mViewModel. Completion
 * is announced on LiveEventBus with mTempBgUrl, which personalBgUrl must set before the update
 * result arrives.
 */
package com.galrodex.zaldador.ui.mine

import android.os.Bundle
import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityPersonalInfoBinding
import com.galrodex.zaldador.ext.requestPhotoPermission
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.getGenderText
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.toUploadImgBean
import com.galrodex.zaldador.ui.loginRegister.SelectRecommendPhotoDialogFragment
import com.galrodex.zaldador.ui.server.ChoiceRecommendOrCustomPhotoDialogFragment
import com.galrodex.zaldador.ui.server.ChoicePicOrTakePhotoDialogFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.ChangeGenderDlg
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.model.bean.RecommendAvatarItem
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.MineViewModel
import com.galrodex.viewmodel.SetInformationViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class PersonalInfoEditFragment :
    BaseFragment<AccountSettingViewModel, ActivityPersonalInfoBinding>() {

    /**
     * Bound to the layout in initView, so each method here is a click target declared in the
     * layout.
     */
    inner class ClickHandler {
        fun goToNicknameEditor() {
            navigate2(
                requireActivity(),
                R.id.action_to_nickname_editor, bundleOf("KEY_PREVIOUS_PAGE_DATA" to CacheUtil.getWebPreviousPageStr()),
            )
        }

        fun goToBgEditor() {
            // The picker only opens inside the permission callback, so nothing happens until photo
            // permission is granted; results go to selectBackgroundCallback.
            requestPhotoPermission {
                PictureSelectorUtil.pickImagesWithCropCallback(mActivity, 1, null, selectBackgroundCallback, 2)
            }
        }
        fun changeAvatar() {
            val chooseAvatarDialog = ChoiceRecommendOrCustomPhotoDialogFragment.newInstance()
            // The recommended list is fetched only while the cache is empty. When the fetch
            // returns, the observer on getRecommendAvatarResult fills recommendAvatars and opens
            // the dialog. If the server returns an empty list, no dialog appears and the next tap
            // fetches again.
            chooseAvatarDialog.mRecommendClick = {
                // 直接从接口获取头像列表
                if (recommendAvatars.isNotEmpty()) {
                    showRecommendAvatarDialog()
                } else {
                    mSetInformationViewModel.getRegisterAvatars()
                }
                ThinkingDataUtils.trackPageClick(
                    eventId = "",
                    pageName = EventPageProperties.avatarUploadPageName,
                    pageId = EventPageProperties.avatarUploadPageId,
                    contentName = EventContentProperties.eventLabel125,
                    contentType = EventContentProperties.eventId125,
                    visibilityInfo = "",
                )
            }
            // The custom path picks or takes a photo, which then goes through selectAvatarCallback
            // and a real upload, unlike the recommended path.
            chooseAvatarDialog.mCustomClick = {
                val choicePicDialog =
                    ChoicePicOrTakePhotoDialogFragment(requireActivity(), true)
                choicePicDialog.setCallback(selectAvatarCallback)
                choicePicDialog.setGravity(Gravity.BOTTOM)
                choicePicDialog.show(childFragmentManager, "choicePicDialog")
                ThinkingDataUtils.trackPageClick(
                    eventId = "",
                    pageName = EventPageProperties.avatarUploadPageName,
                    pageId = EventPageProperties.avatarUploadPageId,
                    contentName = EventContentProperties.eventLabel126,
                    contentType = EventContentProperties.eventId126,
                    visibilityInfo = "",
                )
            }
            chooseAvatarDialog.show(childFragmentManager, "ChoiceRecommendOrCustomPhotoDialog")
        }
        fun openBadgesManager() {
            // A null user (info not loaded yet) and a null count both become 0, so the toast is
            // shown instead of navigating.
            val length = mUser?.badge_count ?: 0
            if (length <= 0) {
                ZHToastUtils.showShortResId(R.string.has_no_badge)
                return
            }
            // The owned and worn badges come from the last fetched mUser and may be null if that
            // user has no such data.
            navigate2(requireActivity(), R.id.action_to_badges_manager, bundleOf("KEY_PREVIOUS_PAGE_DATA" to CacheUtil.getWebPreviousPageStr(),
                "KEY_BADGES_OWNED" to mUser?.owned_badges, "KEY_BADGES_WORN" to mUser?.worn_badges))
        }
    }

    private var mTempAvatarUrl: String = ""
    private var mTempBgUrl: String = ""
    /**
     * Last user returned by getUserInfo. The failure branch of modifyInfoResult reads its avatar
     * to undo an optimistic avatar change.
     */
    private var mUser: UserInfoBean? = null
    private var mSelectGender: Int? = null
    /**
     * Gender as last reported by the server. A pick equal to it is refused with a toast instead of
     * a confirm dialog.
     */
    private var serverGender: Int? = null
    /**
     * Filled from the server's allow_change_gender; while false, tapping the gender row does
     * nothing.
     */
    private var allowChangeGender = false
    // 处理注册页面获取到的头像的相关问题
    private val mSetInformationViewModel by lazy { ViewModelProvider(this)[SetInformationViewModel::class.java] }
    // 获取用户的信息
    private val mMineViewModel by lazy { ViewModelProvider(this)[MineViewModel::class.java] }
    override fun createObserver() {
        // Loading is dismissed only on true; selectAvatarCallback sets the value to false before
        // each upload so the next true comes from that upload.
        mViewModel.uploadResult.observe(this) {
            if(it) {
                dismissLoading()
            }
        }
        // Both the uploaded image URL and a chosen recommended URL arrive here. The avatar is
        // shown immediately and then saved via modifyInfo. If the save fails, the error branch
        // below reloads the old one.
        mViewModel.uploadUrl.observe(this) {
            loadAvatar(it, mDatabind.sivAvatar)
            mTempAvatarUrl = it ?: ""
            mViewModel.modifyInfo(avatar = it)
        }
        mViewModel.modifyInfoResult.observe(this) {resultState ->
            parseState(resultState,{
                // On success, other listeners are notified, the avatar cache is updated and the
                // user is refetched so every field reflects the server.
                LiveEventBus.get<Boolean>("BUS_KEY_MODIFY_USER_INFO").post(true)
                CacheUtil.saveAvatarUrl(it?.avatar)
                // 在接口调用成功后，重新获取一次用户信息
                mMineViewModel.getUserInfo()
                ToastUtils.showShort(R.string.set_success)
            }, {
                mTempAvatarUrl = ""
                loadAvatar(mUser?.avatar, mDatabind.sivAvatar)
                ToastUtils.showShort(it.errorMsg)
            })
        }
        // Fills the whole screen and refreshes the avatar and gender caches. Gender changes later
        // read the avatar back from that cache.
        mMineViewModel.getUserInfoResult.observe(this) {resultState ->
            parseState(resultState, {
                CacheUtil.saveAvatarUrl(it.avatar)
                CacheUtil.saveUserGender(it.gender)
                mUser = it
                loadAvatar(it.avatar, mDatabind.sivAvatar)
                showBackground(it.background)
                mDatabind.tvNickname.text = it.nickname ?: ""
                mTempAvatarUrl = it.avatar ?: ""
                // A count of 0 or null shows the "no badges" text; for example, a count of 3 is
                // formatted into badges_num as 3.
                mDatabind.tvBadgeCount.text = (it.badge_count ?: 0).let { length ->
                    if(length <= 0) {
                        getFragmentString(R.string.badges_no_one)
                    } else {
                        getFragmentStringFormatted(R.string.badges_num, length)
                    }
                }
                allowChangeGender = it.allow_change_gender ?: false
                serverGender = it.gender
                mDatabind.tvGender.text = getGenderText(it.gender)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        mSetInformationViewModel.getRecommendAvatarResult.observe(this) { resultState->
            parseState(resultState, {
                it.avatars?.let {lists->
                    if(lists.isNotEmpty()) {
                        recommendAvatars = lists
                        showRecommendAvatarDialog()
                    }
                }
            })
        }
        // Only -1 dismisses the loading shown by selectBackgroundCallback; other values, such as
        // the 2 set before an upload, leave it visible.
        mViewModel.uploadPersonalBgState.observe(this) {
            if (it == -1) {
                dismissLoading()
            }
        }
        // Holds the uploaded background URL until updateUserBackgroundResult succeeds, when it is
        // broadcast and displayed.
        mViewModel.personalBgUrl.observe(this) {
            mTempBgUrl = it
        }
        mViewModel.updateUserBackgroundResult.observe(this) {resultState ->
            parseState(resultState, {
                LiveEventBus.get<String>("BUS_KEY_UPDATE_USER_BACKGROUND").post(mTempBgUrl)
                showBackground(mTempBgUrl)
            })
        }
    }
    private fun showBackground(url: String?) {
        // A null or blank URL hides the background view instead of loading an empty image.
        if (url.isNullOrBlank()) {
            gone(mDatabind.ivBackground)
        } else {
            visible(mDatabind.ivBackground)
            loadImage(url, mDatabind.ivBackground)
        }
    }
    /**
     * Cache of recommended avatars. It is filled only by a non-empty server result and then reused
     * for every later dialog on this fragment.
     */
    var recommendAvatars: ArrayList<RecommendAvatarItem> = arrayListOf()
    private fun showRecommendAvatarDialog() {
        val selectImageDialog =
            SelectRecommendPhotoDialogFragment.newInstance(recommendAvatars)
        // The chosen recommended URL is posted straight into uploadUrl, skipping the image upload
        // and going directly to modifyInfo.
        selectImageDialog.selectGameMethod = { avatarUrl ->
            mViewModel.uploadUrl.postValue(avatarUrl)
        }
        selectImageDialog.show(childFragmentManager, "SelectRecommendPhotoDialogFragment")
    }
    private val selectAvatarCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onCancel() {
        }
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            // An empty or null result does nothing; only the first selected item is used.
            if (result.isNullOrEmpty()) {
            } else {
                val media = result[0]
                showLoading("")
                mViewModel.uploadResult.value = false
                // Loading stays on screen until uploadResult turns true.
                mViewModel.uploadImage(requireContext(), media.toUploadImgBean(requireContext()))
            }
        }
    }
    private val selectBackgroundCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onCancel() {

        }
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            // As with the avatar, an empty pick is ignored and only the first item is uploaded.
            if (result.isNullOrEmpty()) {
            } else {

                val media = result[0]
                showLoading(getFragmentString(R.string.image_uploading))
                // This state is set before the upload starts; the observer dismisses loading only
                // when it becomes -1.
                mViewModel.uploadPersonalBgState.value = 2
                mViewModel.uploadPersonalBackground(
                    requireContext(),
                    media.toUploadImgBean(requireContext())
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.tvTitleName.text = getFragmentString(R.string.edit_data)
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.setClickHandler(ClickHandler())
        // Registers this page as the previous page for reporting; the nickname and badge screens
        // read it through CacheUtil.getWebPreviousPageStr.
        setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.editProfilePageId, EventPageProperties.editProfilePageName
            )
        )
        goUploadPageVisit("", EventPageProperties.editProfilePageId, EventPageProperties.editProfilePageName)
    }

    override fun shouldResetStatusBarOnPause(): Boolean {
        return false
    }

    override fun layoutId(): Int {
        return R.layout.activity_personal_info
    }

    override fun onResume() {
        super.onResume()
        ThinkingDataUtils.trackPageExposure()
        // Refetched on every resume, so edits made on the nickname or badge screens show up when
        // the user returns.
        mMineViewModel.getUserInfo()
    }

    override fun setClickListener() {
        mDatabind.llGender.setOnClickListener {
            if(allowChangeGender) {
                val dlg = ChangeGenderDlg()
                dlg.setGravity(Gravity.BOTTOM)
                // The callback receives the picked gender, which is compared with the server's
                // value before asking for confirmation.
                dlg.mSelectGenderCallback = {
                    if(it != serverGender) {
                        mSelectGender = it
                        val confirmDlg = CommonButtonDlg()
                        confirmDlg.setContent(getFragmentStringFormatted(R.string.confirm_change_gender_tips, getGenderText(mSelectGender)))
                        confirmDlg.setLeftBtnTxt(getString(R.string.app_cancel))
                        confirmDlg.setRightBtnTxt(getString(R.string.determine))
                        confirmDlg.setLeftCallBack {
                            confirmDlg.dismiss()
                        }
                        confirmDlg.setRightCallBack {
                            confirmDlg.dismiss()
                            // The cached avatar URL is sent along with the new gender; the result
                            // goes through the same modifyInfoResult observer as avatar changes.
                            mViewModel.modifyInfo(mSelectGender, avatar = CacheUtil.getAvatarUrl())
                        }
                        confirmDlg.show(childFragmentManager, "confirmDlg")
                    } else {
                        ZHToastUtils.showLongFormat(getFragmentStringFormatted(R.string.change_gender_same_tips, getGenderText(it)))
                    }
                }
                dlg.show(childFragmentManager, "changeGenderDlg")
            }
        }

    }
}
