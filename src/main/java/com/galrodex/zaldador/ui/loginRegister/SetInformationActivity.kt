/*
 * Collects an avatar, nickname and gender for a freshly logged-in account, sends them through the
 * view model's modifyInfo, and then routes the user onward. start packs a LoginBean into the
 * intent, and initData reads it back to prefill the nickname queue and the avatar. Nicknames come
 * from that queue first and from the server afterwards. An avatar comes from either a
 * recommended-avatar dialog or the media picker. The fields mAvatarUrl, gender and mBypassAvatar
 * are shared by the click handlers, the picker callback and setNextStatusUI, and every input
 * change restyles the submit button. On a successful submit, the observer updates the bean, saves
 * the login or switches account, navigates and finishes.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivitySetInformationBinding
import com.galrodex.zaldador.ext.getMediaPath
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.saveLoginInfo
import com.galrodex.zaldador.ext.switchAccount
import com.galrodex.zaldador.ext.toUploadImgBean
import com.galrodex.zaldador.ui.server.ChoicePicOrTakePhotoDialogFragment
import com.galrodex.zaldador.ui.server.ChoiceRecommendOrCustomPhotoDialogFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.LoginBean
import com.galrodex.model.bean.RecommendAvatarItem
import com.galrodex.model.bean.ZhGender
import com.galrodex.mvvm.ext.handleResult
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.viewmodel.SetInformationViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class SetInformationActivity :
    BaseActivity<SetInformationViewModel, ActivitySetInformationBinding>() {

    companion object {
        /**
         * initData reads KEY_LOGIN_BEAN back with getSerializableExtra and casts it to LoginBean,
         * so the bean must travel as a Serializable extra.
         */
        fun start(
            context: Context,
            loginBean: LoginBean,
            previousPageData: String?
        ) {
            context.startActivity(
                Intent(context, SetInformationActivity::class.java)
                    .putExtra("KEY_LOGIN_BEAN", loginBean)
                    .putExtra("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            )
        }
    }

    /**
     * Stays null when the intent has no KEY_LOGIN_BEAN extra; the success observer then skips
     * saving, navigation and finish entirely.
     */
    private var mLoginBean: LoginBean? = null
    /**
     * Becomes true when the user refuses the picker's permission; after that, both setNextStatusUI
     * and onSubmitClick stop requiring an avatar.
     */
    var mBypassAvatar = false

    // Gender value meaning "not selected yet"
    private val undefined = 0
    /**
     * Holds either a remote URL (from the bean or the recommended dialog) or a local media path
     * from the picker; null or blank counts as no avatar.
     */
    private var mAvatarUrl: String? = ""
    private var gender = undefined
    /**
     * Nickname suggestions from the bean, consumed front-first by getNickname until empty.
     */
    private val mNicknameList: ArrayList<String> = arrayListOf()

    /**
     * Cached once fetched, so later taps on the recommended option reopen the dialog without
     * another request.
     */
    var recommendAvatars: ArrayList<RecommendAvatarItem> = arrayListOf()
    private var avatarImgPath = ""

    override fun layoutId(): Int = R.layout.activity_set_information

    override fun createObserver() {
        mViewModel.modifyResult.observe(this) {
            handleResult(
                it, {
                    ThinkingDataUtils.trackPageClick(
                        pageName = EventPageProperties.registerPageName,
                        pageId = EventPageProperties.registerPageId,
                        contentName = EventContentProperties.eventLabel112,
                        contentType = EventContentProperties.eventId112,
                        result = EventResultProperties.successValue,
                        visibilityInfo = ConversionEntityUtils.buildUploadResultJson("0")
                    )

                    // The nickname saved into the bean is the one the server returned, not the
                    // text typed in the field.
                    mLoginBean?.apply {
                        this.gender = this@SetInformationActivity.gender
                        this.nickname = it.nickname ?: ""

                        // The normal case saves the login. If an account-change phone is pending
                        // or an account is being added, both flags are cleared first and the
                        // account is switched instead.
                        if (TextUtils.isEmpty(CacheUtil.getLoginedChangeAccountPhone())
                            && !CacheUtil.isAddAccount()
                        ) {
                            saveLoginInfo(this)
                        }else{
                            CacheUtil.apply {
                                saveLoginedChangeAccountPhone("")
                                setAddAccount(false)
                            }
                            switchAccount(this@SetInformationActivity, this,false)
                        }

                        // A visitor login only clears the flag and posts the bus event, starting
                        // no screen here; every branch ends in finish below.
                        if (GApp.isVisitorLogin) {
                            GApp.isVisitorLogin = false
                            LiveEventBus.get<Boolean>("BUS_KEY_VISITOR_LOGIN_SUCCESS").post(true)
                        } else {
                            //如果没有订阅过圈子，则去选择游戏页面
                            if (CacheUtil.getVisitorSubscribeCircleID().isNullOrEmpty())
                                SelectGameCircleActivity.start(
                                    this@SetInformationActivity,
                                    ""
                                )
                            else {
                                startActivity(
                                    Intent(
                                        this@SetInformationActivity,
                                        HomeActivity::class.java
                                    )
                                )
                            }
                        }

                        finish()
                    }
                }, {
                    // The failure path shows the server message and reports its error code as the
                    // tracked result.
                    ToastUtils.showShort(it.errorMsg)

                    ThinkingDataUtils.trackPageClick(
                        pageName = EventPageProperties.registerPageName,
                        pageId = EventPageProperties.registerPageId,
                        contentName = EventContentProperties.eventLabel112,
                        contentType = EventContentProperties.eventId112,
                        result = EventResultProperties.failValue,
                        visibilityInfo = ConversionEntityUtils.buildUploadResultJson(it.errCode.toString())
                    )
                }
            )
        }

        // Both the success and failure branches re-enable the dice that getServerRandomNickname
        // disabled.
        mViewModel.getRandomNicknameResult.observe(this) {
            handleResult(
                it, { nicknameBean ->
                    mDatabind.ivDice.isClickable = true
                    // setText fires the TextWatcher, which restyles the submit button.
                    mDatabind.etNickname.setText(nicknameBean.nickname ?: "")
                }, {
                    mDatabind.ivDice.isClickable = true
                }
            )
        }

        // A null or empty avatar list leaves recommendAvatars untouched and shows no dialog.
        mViewModel.getRecommendAvatarResult.observe(this) { state ->
            handleResult(state, {
                it.avatars?.let {
                    if (it.isEmpty()) {
                        return@let
                    }
                    recommendAvatars = it
                    showRecommendAvatarDialog()
                }
            })
        }
    }

    /**
     * The watcher is registered before getNickname runs, so the first nickname written into the
     * field already restyles the button.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ThinkingDataUtils.trackRegisterPageExposure()
        mDatabind.clickHandler = ClickHandler()

        // Caps the nickname field width at screen width minus 191dp. For example, a 1080px-wide
        // screen at density 3 gives 1080 − 573 = 507px.
        mDatabind.etNickname.maxWidth = ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dpToPx(191f)

        mDatabind.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                setNextStatusUI()
            }
        })

        // Must run before getNickname, because it fills mNicknameList from the bean.
        initData()

        getNickname()

        setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.registerPageId,
                EventPageProperties.registerPageName
            )
        )

        goUploadPageVisit("", EventPageProperties.registerPageId, EventPageProperties.registerPageName)
    }

    /**
     * With a queue of ["a","b"], the first call shows "a" and leaves ["b"], the second shows "b",
     * and the third asks the server.
     */
    private fun getNickname() {
        if (mNicknameList.isNotEmpty()) {
            mDatabind.etNickname.setText(mNicknameList.getOrNull(0) ?: "")
            mNicknameList.removeAt(0)
        } else {
            getServerRandomNickname()
        }
    }

    private fun getServerRandomNickname() {
        // The dice stays unclickable until the result callback in createObserver re-enables it.
        mDatabind.ivDice.isClickable = false
        mViewModel.getRandomNickname()
    }

    private fun initData() {
        // The hasExtra guard keeps mLoginBean null rather than letting the cast fail on a missing
        // extra.
        if (intent.hasExtra("KEY_LOGIN_BEAN")) {
            mLoginBean = intent.getSerializableExtra("KEY_LOGIN_BEAN") as LoginBean
        }

        // The bean's list replaces any queued names; a null list leaves the queue as it was.
        mLoginBean?.nickname_list?.let {
            mNicknameList.clear()
            mNicknameList.addAll(it)
        }

        mLoginBean?.let {
            mAvatarUrl = it.avatar
            // An empty avatar leaves the image view as it was and mAvatarUrl empty, so an avatar
            // must still be chosen.
            if (!TextUtils.isEmpty(mAvatarUrl)) {
                loadImage(
                    mAvatarUrl,
                    mDatabind.sivAvatar,
                    R.drawable.default_upload_avatar,
                    R.drawable.default_upload_avatar
                )
            }
        }
    }

    /**
     * Bound to the layout through mDatabind.clickHandler in initView.
     */
    inner class ClickHandler {
        fun onBackClick() {
            finish()
        }

        fun onDiceClick() {
            getNickname()
        }

        /**
         * Both gender handlers set gender, swap the selected and unselected drawables, and restyle
         * the submit button.
         */
        fun onBoyClick() {
            ThinkingDataUtils.trackButtonClick(1)
            gender = ZhGender.MALE.value
            mDatabind.ivGirl.setImageResource(R.drawable.ic_register_women_n)
            mDatabind.ivBoy.setImageResource(R.drawable.ic_register_man_s)
            setNextStatusUI()
        }

        fun onGirlClick() {
            ThinkingDataUtils.trackButtonClick(1)
            gender = ZhGender.FEMALE.value
            mDatabind.ivGirl.setImageResource(R.drawable.ic_register_women_s)
            mDatabind.ivBoy.setImageResource(R.drawable.ic_register_man_n)
            setNextStatusUI()
        }

        /**
         * Opens a chooser whose two callbacks lead either to recommended avatars or to the photo
         * picker.
         */
        fun uploadAvatar() {
            val choiceRecommendOrCustomPhotoDialogFragment =
                ChoiceRecommendOrCustomPhotoDialogFragment.newInstance()

            choiceRecommendOrCustomPhotoDialogFragment.apply {
                // Uses the cached list when present; otherwise, the recommend observer in
                // createObserver opens the dialog once the fetch succeeds.
                mRecommendClick = {
                    if (recommendAvatars.isNotEmpty()) {//如果数据不为空直接展示
                        showRecommendAvatarDialog()
                    } else {
                        //从服务器获取头像列表
                        mViewModel.getRegisterAvatars()
                    }
                    ThinkingDataUtils.trackPageClick(
                        "",
                        EventPageProperties.avatarUploadPageName,
                        EventPageProperties.avatarUploadPageId,
                        EventContentProperties.eventLabel125,
                        EventContentProperties.eventId125,
                        visibilityInfo = ""
                    )
                }
                // The picker reports its choice through selectAvatarCallback. A permission refusal
                // sets mBypassAvatar, so registration can proceed without an avatar.
                mCustomClick = {
                    val choicePicDialogFragment =
                        ChoicePicOrTakePhotoDialogFragment(this@SetInformationActivity, true)
                    choicePicDialogFragment.setRefusePermissionListener {
                        mBypassAvatar = true
                        setNextStatusUI()
                    }
                    choicePicDialogFragment.setCallback(selectAvatarCallback)
                    choicePicDialogFragment.setGravity(Gravity.BOTTOM)
                    choicePicDialogFragment.show(
                        supportFragmentManager,
                        "choicePicDialog"
                    )
                    ThinkingDataUtils.trackPageClick(
                        "",
                        EventPageProperties.avatarUploadPageName,
                        EventPageProperties.avatarUploadPageId,
                        EventContentProperties.eventLabel126,
                        EventContentProperties.eventId126,
                        visibilityInfo = ""
                    )
                }

                show(supportFragmentManager, "ChoiceRecommendOrCustomPhotoDialog")
            }
        }

        /**
         * The checks run as avatar (unless bypassed), then nickname, then gender. The first one
         * that fails shows its toast and returns without calling modifyInfo.
         */
        fun onSubmitClick() {
            ThinkingDataUtils.trackButtonClick(2)
            if (!mBypassAvatar) {
                if (mAvatarUrl.isNullOrBlank()) {
                    ToastUtils.showShort(R.string.please_upload_avatar)
                    return
                }
            }

            if (mDatabind.etNickname.text.isNullOrBlank()) {
                ToastUtils.showShort(R.string.please_input_nickname)
                return
            }

            if (gender == undefined) {
                ToastUtils.showShort(R.string.select_gender_first)
                return
            }

            // Only an avatar value starting with "http" is sent. A picked local path such as
            // "/storage/a.jpg" passes the earlier check but is sent as null, and so is an empty
            // value under bypass.
            mViewModel.modifyInfo(
                gender,
                mDatabind.etNickname.text.toString(),
                if (mAvatarUrl.isNullOrEmpty() || !mAvatarUrl!!.startsWith("http")) {
                    if (mAvatarUrl.isNullOrEmpty() || !mAvatarUrl!!.startsWith("https")) {
                        null
                    } else mAvatarUrl
                } else mAvatarUrl
            )
        }
    }

    /**
     * Only the first selected item is used. Its path fills both avatarImgPath and mAvatarUrl, and
     * the upload info built from it is kept in GApp.tempAvatarInfo.
     */
    val selectAvatarCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // A null or empty result changes nothing.
            if (result.isNullOrEmpty())
                return
            val uploadImgBean = result[0]
            avatarImgPath = uploadImgBean.getMediaPath()
            mAvatarUrl = avatarImgPath
            loadImage(
                avatarImgPath,
                mDatabind.sivAvatar,
                R.drawable.default_upload_avatar,
                R.drawable.default_upload_avatar
            )
            setNextStatusUI()

            GApp.tempAvatarInfo = (uploadImgBean.toUploadImgBean(this@SetInformationActivity))
        }

        // Cancelling the picker keeps the previous avatar state.
        override fun onCancel() {

        }
    }

    /**
     * The button is only restyled here and stays clickable, so onSubmitClick repeats these checks.
     * For example, a nickname and gender with no avatar and no bypass still gives the secondary
     * style.
     */
    fun setNextStatusUI() {
        var isCanNext = (mBypassAvatar || !mAvatarUrl.isNullOrBlank())
                && gender != undefined
                && !mDatabind.etNickname.text.isNullOrBlank()
        mDatabind.tvSure.setTextColor(getColor(if (!isCanNext) R.color.txt_secondary else R.color.white))
        mDatabind.tvSure.setBackgroundResource(if (!isCanNext) R.drawable.capsule_f6f7f7 else R.drawable.capsule_main)
    }

    /**
     * Picking an avatar stores its URL in mAvatarUrl, and onSubmitClick forwards it only when that
     * URL begins with "http".
     */
    fun showRecommendAvatarDialog() {
        val selectRecommendPhotoDialogFragment =
            SelectRecommendPhotoDialogFragment.newInstance(recommendAvatars).apply {
                selectGameMethod = {
                    mAvatarUrl = it
                    loadImage(
                        it,
                        mDatabind.sivAvatar,
                        R.drawable.default_upload_avatar,
                        R.drawable.default_upload_avatar
                    )
                    setNextStatusUI()
                }
            }
        selectRecommendPhotoDialogFragment.show(
            supportFragmentManager,
            "SelectRecommendPhotoDialogFragment"
        )
    }
}
