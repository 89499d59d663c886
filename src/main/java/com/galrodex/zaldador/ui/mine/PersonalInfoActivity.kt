/*
 * Shows and edits the signed-in user's avatar and nickname, then saves both together. On start the
 * page asks MineViewModel for the user info, and the result fills the avatar, the nickname field
 * and the held avatar URL. The nickname watcher keeps the counter, the clear icon and the save
 * button style in step with the text. A new avatar comes either from a recommended list, fetched
 * once through SetInformationViewModel and then cached, or from a picked image uploaded through
 * mViewModel. Both routes end in mViewModel.uploadUrl, whose observer shows the image and stores
 * it as the avatar to save; a successful save closes the page through onBackPressed.
 */
package com.galrodex.zaldador.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityPersonalInfoBinding
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.toImagePath
import com.galrodex.zaldador.ext.toUploadImgBean
import com.galrodex.zaldador.ui.loginRegister.SelectRecommendPhotoDialogFragment
import com.galrodex.zaldador.ui.server.ChoicePicOrTakePhotoDialogFragment
import com.galrodex.zaldador.ui.server.ChoiceRecommendOrCustomPhotoDialogFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.RecommendAvatarItem
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.MineViewModel
import com.galrodex.viewmodel.SetInformationViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.blankj.utilcode.util.StringUtils

// The layout's binding has no views of these names: the nickname is its tv_nickname, the save
// button and back arrow are in its title bar, and the clear icon and counter are looked up by id.
private val ActivityPersonalInfoBinding.etNickname: TextView get() = tvNickname
private val ActivityPersonalInfoBinding.tvSure: TextView get() = titleLayout.btnOperate
private val ActivityPersonalInfoBinding.ivTitleBack: ImageView get() = titleLayout.ivTitleBack
/**
 * Runs a findViewById lookup on every access, unlike the binding-backed properties above.
 */
private val ActivityPersonalInfoBinding.ivClear: ImageView get() = root.findViewById(R.id.iv_clear)
private val ActivityPersonalInfoBinding.tvTextCount: TextView get() = root.findViewById(R.id.tv_text_count)

/**
 * @FileName: PersonalInfoActivity
 * @Description: 个人信息设置页面
 */
class PersonalInfoActivity:  BaseActivity<AccountSettingViewModel, ActivityPersonalInfoBinding>() {
    // Null until the user info result arrives; while it is null, saveInfo sends nothing.
    private var mUser : UserInfoBean? = null
    // Avatar URL sent with modifyInfo. It starts as the loaded avatar and is replaced by any
    // uploaded or recommended URL, so saving without changing the avatar resends the current one.
    private var mTempAvatarUrl = ""

    // Created on first use and scoped to this activity; only the recommended-avatar flow touches
    // it.
    private val mSetInformationViewModel: SetInformationViewModel by lazy { ViewModelProvider(this).get(SetInformationViewModel::class.java) }
    private val mMineViewModel: MineViewModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }

    // Inner so its handlers can reach the activity's bindings, view models and fields; initView
    // creates one instance and wires each click to it.
    inner class ClickHandler() {
        fun showChangeAvatarDialog() {
            val changeAvatarDialog = ChoiceRecommendOrCustomPhotoDialogFragment.newInstance()
            // Uses the cached list when it has entries; otherwise it fetches the list, and the
            // getRecommendAvatarResult observer opens the dialog once a non-empty list arrives.
            changeAvatarDialog.mRecommendClick = {
                if (recommendAvatars.isNotEmpty()) {
                    showRecommendAvatarDialog()
                } else {
                    mSetInformationViewModel.getRegisterAvatars()
                }
                ThinkingDataUtils.trackPageClick(
                    "", EventPageProperties.avatarUploadPageName, EventPageProperties.avatarUploadPageId,
                    EventContentProperties.eventLabel125, EventContentProperties.eventId125,
                    visibilityInfo = ""
                )
            }
            // Opens the picker with selectAvatarCallback, so a chosen image goes to the upload
            // path.
            changeAvatarDialog.mCustomClick = {
                ChoicePicOrTakePhotoDialogFragment(this@PersonalInfoActivity, true).apply {
                    setCallback(selectAvatarCallback)
                    setGravity(Gravity.BOTTOM)
                }.show(supportFragmentManager, "choicePicDialog")
                ThinkingDataUtils.trackPageClick(
                    "", EventPageProperties.avatarUploadPageName,
                    EventPageProperties.avatarUploadPageId, EventContentProperties.eventLabel126, EventContentProperties.eventId126,
                    visibilityInfo = ""
                )
            }
            changeAvatarDialog.show(supportFragmentManager, "ChoiceRecommendOrCustomPhotoDialog")
        }

        fun clearNickname() {
            mDatabind.etNickname.setText("")
        }

        fun saveInfo() {
            // StringUtils.isSpace is true for an empty or whitespace-only text, so "   " is
            // refused just like "".
            if (StringUtils.isSpace(mDatabind.etNickname.text.toString())) {
                ToastUtils.showShort(R.string.please_input_nickname)
            } else {
                // Gender is taken unchanged from the loaded user; only the nickname and avatar can
                // differ from what was loaded.
                mUser?.run {
                    mViewModel.modifyInfo(
                        gender,
                        mDatabind.etNickname.text.toString(),
                        mTempAvatarUrl
                    )
                }
            }
        }
    }

    companion object {
        fun start(fragment: Fragment, context: Context, previousPageData: String?) {
            // 10033: request code checked by the caller when this page returns
            fragment.startActivityForResult(
                Intent(
                    context,
                    PersonalInfoActivity::class.java
                )
                    .putExtra("KEY_PREVIOUS_PAGE_DATA", previousPageData),
                10033
            )
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_personal_info
    }

    override fun initTitleBar() {
        mDatabind.ivTitleBack.setOnClickListener { onBackPressed() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val clickHandler = ClickHandler()
        mDatabind.sivAvatar.setOnClickListener { clickHandler.showChangeAvatarDialog() }
        mDatabind.tvSure.visibility = View.VISIBLE
        mDatabind.tvSure.setOnClickListener { clickHandler.saveInfo() }
        mDatabind.ivClear.setOnClickListener { clickHandler.clearNickname() }
        // The answer arrives in getUserInfoResult, observed in createObserver.
        mMineViewModel.getUserInfo()
        mDatabind.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Counts characters against the 12 cap, so "Ana" shows "3/12".
                mDatabind.tvTextCount.text = "${editable.toString().length}/12"
                // Non-empty text shows the clear icon and gives the save button its active style;
                // empty text reverses both. saveInfo still checks for blank input, because a text
                // of only spaces counts as non-empty here.
                if (editable.toString().length > 0) {
                    mDatabind.ivClear.visibility = View.VISIBLE
                    mDatabind.tvSure.setTextColor(getColor(R.color.white))
                    mDatabind.tvSure.setBackgroundResource(R.drawable.rect_c8_main)
                } else {
                    mDatabind.ivClear.visibility = View.INVISIBLE
                    mDatabind.tvSure.setTextColor(getColor(R.color.txt_secondary))
                    mDatabind.tvSure.setBackgroundResource(R.drawable.rect_c8_f6f7f7)
                }
            }
        })

        // Stops typing past 12 characters, the same limit the counter shows.
        mDatabind.etNickname.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
        // Registers this page's id and name as analytics data, built as JSON by
        // ConversionEntityUtils.
        setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.editProfilePageId, EventPageProperties.editProfilePageName
            )
        )
        goUploadPageVisit(
            "",
            EventPageProperties.editProfilePageId, EventPageProperties.editProfilePageName
        )
    }

    override fun createObserver() {
        // False values are ignored, so the loading shown for an upload stays until the upload
        // reports true.
        mViewModel.uploadResult.observe(this) {
            if (it)
                dismissLoading()
        }
        mViewModel.uploadUrl.observe(this) {
            loadImage(it, mDatabind.sivAvatar)
            // A null URL is stored as "", and the save still sends it.
            mTempAvatarUrl = it ?: ""
        }
        mViewModel.modifyInfoResult.observe(this) {
            parseState(it,
                {
                    // Caches the URL held in uploadUrl, which is the last uploaded or recommended
                    // avatar, not mTempAvatarUrl.
                    CacheUtil.saveAvatarUrl(mViewModel.uploadUrl.value.toString())
                    ToastUtils.showShort(R.string.set_success)
                    onBackPressed()
                },
                { ex -> ToastUtils.showShort(ex.errorMsg) }
            )
        }
        mMineViewModel.getUserInfoResult.observe(this) {
            parseState(
                it,
                { item ->
                    mUser = item
                    loadImage(item.avatar, mDatabind.sivAvatar)
                    // setText fires the nickname watcher, so the counter, clear icon and save
                    // button update for the loaded name.
                    mDatabind.etNickname.setText(item.nickname?:"")
                    mTempAvatarUrl = item.avatar ?: ""
                },
                { ex -> ToastUtils.showShort(ex.errorMsg) }
            )
        }
        mSetInformationViewModel.getRecommendAvatarResult.observe(this) {
            parseState(
                it,
                { item ->
                    item.avatars?.let {
                        // An empty or null list leaves the cache unchanged and opens no dialog, so
                        // the next recommend click fetches again.
                        if (it.isNotEmpty()) {
                            recommendAvatars = it
                            showRecommendAvatarDialog()
                        }
                    }
                },
            )
        }
    }

    private val selectAvatarCallback: OnResultCallbackListener<LocalMedia> =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                if (!result.isNullOrEmpty()) {
                    // Only the first picked item is used.
                    val media = result[0]!!
                    avatarImgUrl = media.toImagePath()
                    avatarImgName = media.fileName
                    showLoading("")
                    // Resets the flag before the upload, so only a later true from this upload
                    // dismisses the loading.
                    mViewModel.uploadResult.value = false
                    mViewModel.uploadImage(this@PersonalInfoActivity, media.toUploadImgBean(this@PersonalInfoActivity))
                }
            }

            override fun onCancel() {}
        }

    // The back arrow, the system back button and a successful save all end here, so the caller
    // gets 10034 whether or not anything was saved.
    override fun onBackPressed() {
        // 10034: result code telling the caller to refresh the user info
        setResult(10034)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Reports a page exposure each time the page returns to the foreground, not only on first
        // show.
        ThinkingDataUtils.trackPageExposure()
    }

    // Filled from the first non-empty recommended list, so later clicks open the dialog without
    // fetching again.
    var recommendAvatars = arrayListOf<RecommendAvatarItem>()
    // Path and file name of the last picked image, set before its upload starts.
    var avatarImgUrl = ""
    var avatarImgName = ""

    private fun showRecommendAvatarDialog() {
        SelectRecommendPhotoDialogFragment.newInstance(recommendAvatars).apply {
            // A recommended avatar needs no upload. Posting its URL to uploadUrl reuses that
            // observer to display the image and set mTempAvatarUrl, and postValue delivers the
            // value to observers on the main thread.
            selectGameMethod = {
                mViewModel.uploadUrl.postValue(it)
            }
        }.show(supportFragmentManager, "SelectRecommendPhotoDialogFragment")
    }
}
