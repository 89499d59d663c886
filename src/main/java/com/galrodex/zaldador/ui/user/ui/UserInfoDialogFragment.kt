/*
 * Shows a bottom-sheet profile card for one user or robot inside a server or group, and runs the
 * actions a viewer can take on that profile. newInstance packs the user, server, group and gift
 * options into the arguments. initView reads them back, starts the profile request and registers
 * every observer. The returned PersonalInfoBean is kept in personalInfoBean and drawn by
 * updateView, which switches between a robot layout and a person layout. Taps go through onClick
 * into ViewModel calls or child dialogs, and each ViewModel result comes back through an observer.
 * Depending on the action, that observer redraws the follow button, fetches the profile again, or
 * closes the sheet.
 */
package com.galrodex.zaldador.ui.user.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.weight.dialog.IMMessageHandleDialog
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentUserInfoBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.loadCircleImage
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigateAvoidingChat
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.ext.setRightDrawable
import com.galrodex.zaldador.ext.getGenderIconRes
import com.galrodex.zaldador.ui.gifts.flygifts.FLyGiftsController
import com.galrodex.zaldador.ui.gifts.ui.SendGiftsDialogFragment
import com.galrodex.zaldador.ui.robot.vm.RobotStoreViewModel
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment
import com.galrodex.zaldador.ui.subgroup.vm.SubGroupViewModel
import com.galrodex.zaldador.ui.user.adapter.UserIdentityGroupAdapter
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.AddFriendWayType
import com.galrodex.model.bean.GiftWay
import com.galrodex.model.bean.GroupBiz
import com.galrodex.model.bean.PersonalInfoBean
import com.galrodex.model.bean.ProhibitSpeechType
import com.galrodex.model.bean.RobotFunctionType
import com.galrodex.model.bean.RobotType
import com.galrodex.model.bean.UserInfoMoreFrom
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.setDrawableAndText
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.viewmodel.CircleUserViewModel
import com.draggable.library.extension.ImageViewerHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

/**
 * Acts as the single click listener for the fixed header views; updateView replaces some of those
 * listeners for robots.
 */
class UserInfoDialogFragment : BaseBottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Assigned in getViewDataBinding; any access before that throws because the property is
     * lateinit.
     */
    private lateinit var mBinding: FragmentUserInfoBinding

    /**
     * Receives identity_groups in updateView; its list is fed to a RecyclerView whose vertical
     * scrolling is disabled.
     */
    private val mUserIdentityGroupAdapter by lazy { UserIdentityGroupAdapter() }

    /**
     * Each ViewModel here is created with ViewModelProvider(this), so it lives as long as this
     * dialog fragment. It is built lazily on first access.
     */
    val mCircleUserViewModel: CircleUserViewModel by lazy { ViewModelProvider(this).get(CircleUserViewModel::class.java) }

    private val mCircleAppViewModel: CircleAppViewModel by lazy { ViewModelProvider(this).get(CircleAppViewModel::class.java) }

    val mRobotStoreViewModel: RobotStoreViewModel by lazy { ViewModelProvider(this).get(RobotStoreViewModel::class.java) }

    private val mSubGroupViewModel: SubGroupViewModel by lazy { ViewModelProvider(this).get(SubGroupViewModel::class.java) }

    /**
     * Stays null until the first successful profile fetch. onClick, kickOutGroup,
     * transferGroupOwner and updateAddFriendOrPrivateLetter all do nothing while it is null.
     */
    var personalInfoBean: PersonalInfoBean? = null
    var mBadgeIndex = -1
    /**
     * Filled from the arguments in initView; empty when an argument is missing.
     */
    var mUserID: String = ""
    var mServerID: String = ""
    /**
     * Only forwarded to the gift dialog as groupID.
     */
    private var mGroupID = ""
    /**
     * Decides whether the gift dialog receives a server id; see the txtSendGift branch of onClick.
     */
    private var isFilterFallGift = true
    /**
     * Overwritten in initView by getInt, which yields 0 when KEY_GROUP_BIZ is absent, so this
     * default does not survive initView.
     */
    var groupBiz = GroupBiz.GROUP_SERVER.value
    /**
     * Stays null if building the gift container in initView threw; callers use ?. so gift playback
     * is then skipped.
     */
    var mGiftControl: FLyGiftsController? = null


    /**
     * Returns an empty string when the argument is missing or was stored as null. The value is
     * passed on to the web page, chat and personal page navigations.
     */
    fun getPreviousPageReportData(): String {
        return arguments?.getString("KEY_PREVIOUS_PAGE_DATA").orEmpty()
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // attachToParent is false, so the caller of getViewDataBinding is responsible for placing
        // the returned root.
        mBinding = FragmentUserInfoBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Sets the collapsed height of the sheet to 400dp. The gift flow in onClick lowers this to
        // 100dp and its dismiss callback sets it back to 400dp.
        val bottomSheetDialog = dialog
        if (bottomSheetDialog is BottomSheetDialog) {
            val behavior = bottomSheetDialog.behavior
            behavior.peekHeight = ScreenUtil.dip2px(400F)
        }

        // Disabling vertical scrolling stops the identity-group list from scrolling on its own.
        mBinding.rlvIdentityGroup.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean = false
        }
        mBinding.rlvIdentityGroup.adapter = mUserIdentityGroupAdapter


        // Without arguments nothing is read and no profile is requested, so the sheet stays empty
        // and onClick ignores every tap.
        arguments?.let {
            mUserID = it.getString("KEY_USER_ID").orEmpty()
            mServerID = it.getString("KEY_SERVER_ID").orEmpty()
            mGroupID = it.getString("KEY_GROUP_ID").orEmpty()
            // getInt returns 0 when the key is missing, which replaces the GroupBiz.GROUP_SERVER
            // default set on the field.
            groupBiz = it.getInt("KEY_GROUP_BIZ")
            isFilterFallGift = it.getBoolean("KEY_FILTER_FALL_GIFT", true)
            // Starts the profile fetch. The result is delivered through getPersonalInfoBeanResult,
            // which initObserver subscribes to below.
            mCircleUserViewModel.getCirclePersonalInfo(mServerID, mUserID, groupBiz)
        }

        // initObserver must run before any user action, because the action results are only
        // handled by these subscriptions.
        initObserver()
        initEvent()
        initLiveBus()

        // 飘屏礼物动画的容器，挂在弹窗内容区右上方
        val frameLayout = LinearLayout(requireContext())
        // runCatching swallows any failure while building the container. In that case mGiftControl
        // stays null and gifts are simply not animated.
        runCatching {
            frameLayout.orientation = LinearLayout.VERTICAL
            // The container is added to android.R.id.content, so it takes FrameLayout params. It
            // wraps its content, sits 120dp from the top and is aligned to the end edge.
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, ScreenUtil.dip2px(120F), 0, 0)
            layoutParams.gravity = Gravity.END
            frameLayout.layoutParams = layoutParams
            dialog?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)?.addView(frameLayout)
            val controller = FLyGiftsController(requireContext(), frameLayout)
            mGiftControl = controller
            // Registering the controller as a lifecycle observer lets it follow this fragment's
            // lifecycle events.
            lifecycle.addObserver(controller)
        }
    }

    /**
     * Binds every header view to onClick. For robots, updateView later clears or overrides the
     * listeners on llUserInfoLayout, ivMore and txtRobotAdd.
     */
    private fun initEvent() {
        mBinding.txtCopy.setOnClickListener(this)
        mBinding.txtID.setOnClickListener(this)
        mBinding.ivMore.setOnClickListener(this)
        mBinding.ivPersonalHomepage.setOnClickListener(this)
        mBinding.llUserInfoLayout.setOnClickListener(this)
        mBinding.txtAddFriendOrPrivateLetter.setOnClickListener(this)
        mBinding.txtRobotSendGift.setOnClickListener(this)
        mBinding.txtSendGift.setOnClickListener(this)
        mBinding.ivHead.setOnClickListener(this)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. Launched from prohibitSpeech.
     */
    private val startProhibitActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.data != null && it.resultCode == Activity.RESULT_OK) {
                it.data?.let { intent ->
                    val totalTimeSecond =
                        intent.getLongExtra("TOTAL_TIME_SECOND", 0)
                    // A missing extra defaults to 0, so only a positive duration reaches the
                    // server. For example, 3600 is sent as the string "3600"; the success observer
                    // on banTalkingBean then dismisses the sheet.
                    if (totalTimeSecond > 0) {
                        mCircleAppViewModel.goUserBanTalking(
                            mServerID,
                            mUserID,
                            totalTimeSecond.toString()
                        )
                    }
                }
            }
        }

    private fun initLiveBus() {
        // Another screen can post a user id on this bus key. If it equals mUserID, the profile is
        // marked as followed and the button is redrawn without a new fetch.
        LiveEventBus.get<String>("BUS_KEY_SYS_FRIEND").observe(this) {
            if (!TextUtils.isEmpty(it) && TextUtils.equals(it, mUserID)) {
                personalInfoBean?.is_follow = true
                updateAddFriendOrPrivateLetter()
            }
        }
        // Lets other screens close this sheet by posting true; posting false is ignored.
        LiveEventBus.get<Boolean>("BUS_KEY_DISMISS_USER_INFO_DIALOG").observe(this) {
            if (it) {
                dismiss()
            }
        }
    }

    private fun initObserver() {
        mCircleUserViewModel.getPersonalInfoBeanResult.observe(this) {
            // On success the bean is stored first, then rendered, so click handlers and follow
            // updates see the same data. On failure there is nothing to show, so the sheet closes
            // after the toast.
            parseState(it, { personalInfoBean ->
                this.personalInfoBean = personalInfoBean
                updateView(personalInfoBean)
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
                dismiss()
            })
        }
        mCircleAppViewModel.friendApplyResult.observe(this) {
            // Both branches redraw the button. On error is_follow was not changed, so the button
            // keeps its previous state.
            parseState(it, {
                personalInfoBean?.is_follow = true
                updateAddFriendOrPrivateLetter()
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
                updateAddFriendOrPrivateLetter()
            })
        }
        // Clears is_follow so the button returns to the follow style.
        mCircleAppViewModel.deleteFriendResult.observe(this) {
            parseState(it, {
                personalInfoBean?.is_follow = false
                updateAddFriendOrPrivateLetter()
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
        mCircleAppViewModel.addBlackListResult.observe(this) {
            parseState(it, {
                dismiss()
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
        mCircleAppViewModel.deleteBlackListResult.observe(this) {
            parseState(it, {
                updateAddFriendOrPrivateLetter()
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
        // Only failures give feedback here; success leaves the sheet as it is.
        mCircleAppViewModel.addServerBlackListResult.observe(this) {
            parseState(it, {
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
        mCircleUserViewModel.kickResult.observe(this) {
            parseState(it, {
                dismiss()
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
        mCircleAppViewModel.banTalkingBean.observe(this) {
            parseState(it, {
                dismiss()
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
        mCircleAppViewModel.cancleBanTalkingBean.observe(this) {
            parseState(it, {
                dismiss()
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
        // Removing or adding a robot changes robot_add_status, so the profile is fetched again and
        // updateView redraws the add/remove controls.
        mRobotStoreViewModel.mRemoveRobotBean.observe(this) {
            parseState(it, {
                mCircleUserViewModel.getCirclePersonalInfo(mServerID, mUserID, groupBiz)
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
        // Second step of adding a robot. The Add button asks for permissions first, and only a
        // successful answer triggers addRobot. The addRobot result is handled by the mAddRobotBean
        // observer just below.
        mRobotStoreViewModel.mRobotPermissionsBeanBean.observe(this) {
            parseState(it, {
                mRobotStoreViewModel.addRobot(mServerID, mUserID)
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
        mRobotStoreViewModel.mAddRobotBean.observe(this) {
            parseState(it, {
                mCircleUserViewModel.getCirclePersonalInfo(mServerID, mUserID, groupBiz)
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
        // Triggered by a native clock-in function item in updateView; the sheet closes on success.
        mRobotStoreViewModel.mRobotClockin.observe(this) {
            parseState(it, {
                dismiss()
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
        mSubGroupViewModel.kickOutGroupResult.observe(this) {
            parseState(it, {
                dismiss()
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
        mSubGroupViewModel.transferGroupOwnerResult.observe(this) {
            parseState(it, {
                dismiss()
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
    }

    var kickAddBlackList = false
    /**
     * Does nothing until the profile has loaded, even though only mUserID is sent. The
     * kickOutGroupResult observer closes the sheet on success.
     */
    fun kickOutGroup() {
        val personalInfoBean = this.personalInfoBean
        if (personalInfoBean != null) {
            val user_id = mUserID
            mSubGroupViewModel.kickOutGroup(mServerID, groupBiz, user_id)
        }
    }

    /**
     * Toggles the ban. A banned user gets a confirmation dialog that lifts the ban. Anyone else
     * gets ProhibitSpeechActivity, whose chosen duration comes back through startProhibitActivity.
     */
    fun prohibitSpeech(personalInfoBean: PersonalInfoBean?) {
        if (personalInfoBean != null) {
            if (personalInfoBean.is_ban_talking) {
                AlertFragmentDialog(
                    requireContext(),
                    getFragmentString(R.string.sure_lift_ban),
                    getFragmentString(R.string.sure)
                ).apply {
                    mFirstContentClick = {
                        mCircleAppViewModel.goCancleUserBanTalking(mServerID, mUserID)
                    }
                }.show()
            } else {
                // The activity is told it is opened for a speech ban through the
                // PROHIBIT_SPEECH_TYPE extra.
                val intent = Intent(requireContext(), ProhibitSpeechActivity::class.java)
                intent.putExtra("PROHIBIT_SPEECH_TYPE", ProhibitSpeechType.PROHIBIT_SPEECH.type)
                startProhibitActivity.launch(intent)
            }
        }
    }

    /**
     * Like kickOutGroup, it requires a loaded profile. Success is handled by
     * transferGroupOwnerResult, which dismisses.
     */
    fun transferGroupOwner() {
        val personalInfoBean = this.personalInfoBean
        if (personalInfoBean != null) {
            mSubGroupViewModel.transferGroupOwner(mServerID, groupBiz, mUserID)
        }
    }

    /**
     * Chooses between two button styles from is_follow. Followed users get the send-message label
     * and colors; everyone else gets the follow label and the main-color outline. onClick uses the
     * same flag to choose between friendApply and opening a chat.
     */
    fun updateAddFriendOrPrivateLetter() {
        personalInfoBean?.let {
            if (it.is_follow) {
                mBinding.txtAddFriendOrPrivateLetter.text = getFragmentString(R.string.send_message)
                mBinding.txtAddFriendOrPrivateLetter.setBackgroundResource(R.drawable.capsule_e8f4fd)
                mBinding.txtAddFriendOrPrivateLetter.setTextColor(getFragmentColor(R.color.dk_blue_55b8e6))
            } else {
                mBinding.txtAddFriendOrPrivateLetter.setBackgroundResource(R.drawable.capsule_stroke_main)
                mBinding.txtAddFriendOrPrivateLetter.setTextColor(getFragmentColor(R.color.main_color))
                mBinding.txtAddFriendOrPrivateLetter.text = getFragmentString(R.string.follow)
            }
        }
    }


    private val userInfoChangeResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only a result code of exactly 10034 causes the profile to be fetched again.
        if (it.resultCode == 10034) {
            mCircleUserViewModel.getCirclePersonalInfo(mServerID, mUserID, groupBiz)
        }
    }

    /**
     * Runs on every successful fetch, including the fetches that follow adding or removing a
     * robot. The robot branch and the person branch each set the visibility of the sections they
     * use.
     */
    fun updateView(personalInfoBean: PersonalInfoBean) {
        val isRobot = personalInfoBean.is_robot
        loadCircleImage(personalInfoBean.avatar, mBinding.ivHead)
        if (!TextUtils.isEmpty(personalInfoBean.avatar_frame_icon)) {
            mBinding.ivCrown.visibility = View.VISIBLE
            loadImage(personalInfoBean.avatar_frame_icon, mBinding.ivCrown)
            // Records the frame icon for mUserID in DodConfig. An empty string is recorded when
            // there is none, so a stale icon is replaced.
            DodConfig.putAlias(mUserID, personalInfoBean.avatar_frame_icon)
        } else {
            mBinding.ivCrown.visibility = View.INVISIBLE
            DodConfig.putAlias(mUserID, "")
        }

        // An official_flag of 0 or less hides the badge. A positive flag shows the badge only when
        // DodConfig has a matching entry.
        if (personalInfoBean.official_flag > 0) {
            val officialBean = DodConfig.getOfficialById(personalInfoBean.official_flag)
            if (officialBean != null) {
                mBinding.ivOfficialCert.visibility = View.VISIBLE
                loadImage(officialBean.official_icon, mBinding.ivOfficialCert)
            }
        } else {
            mBinding.ivOfficialCert.visibility = View.GONE
        }

        // With a cname, the cname becomes the main name and the nickname moves to the secondary
        // line after its label. Without one, the nickname is the main name and the secondary line
        // is hidden.
        if (TextUtils.isEmpty(personalInfoBean.cname)) {
            mBinding.txtNickName.hide()
            mBinding.txtName.text = personalInfoBean.nickname
        } else {
            mBinding.txtNickName.show()
            mBinding.txtName.text = personalInfoBean.cname
            mBinding.txtNickName.text = getFragmentString(R.string.nick_name) + personalInfoBean.nickname
        }
        // The robot tag takes precedence over the gender icon.
        mBinding.txtName.setRightDrawable(
            when {
                isRobot -> R.drawable.ic_robot_tag
                else -> personalInfoBean.gender.getGenderIconRes()
            }
        )
        mBinding.txtID.text = "ID：$mUserID"

        when {
            isRobot -> {
                // Removes the click listener so robot profiles cannot open the personal page
                // through this row.
                mBinding.llUserInfoLayout.setOnClickListener(null)
                mBinding.txtRobotSendGift.setDrawableAndText(R.drawable.ic_send_gift_1, getFragmentString(R.string.send_gift))
                mBinding.txtRobotSendGift.background = mBinding.txtRobotAdd.context.getDrawable(R.drawable.capsule_main)
                mBinding.ivPersonalHomepage.hide()
                mBinding.llCharmLayout.hide()
                mBinding.clRobotDes.show()
                mBinding.llIDLayout.show()
                if (TextUtils.isEmpty(personalInfoBean.robot_description)) {
                    mBinding.txtRobotDes.text = ""
                } else {
                    mBinding.txtRobotDes.text = "简介：${personalInfoBean.robot_description}"
                }
                // 0 means not added, so the sheet offers Add, which starts the permission-then-add
                // chain. 1 means added, so both the button and the more icon ask to remove the
                // robot. -1 hides the add button. Any other value leaves these views as they were.
                when (personalInfoBean.robot_add_status) {
                    0 -> {
                        mBinding.ivMore.hide()
                        mBinding.ivMore.setOnClickListener(this)
                        mBinding.txtRobotAdd.show()
                        mBinding.txtRobotAdd.text = getFragmentString(R.string.add)
                        mBinding.txtRobotAdd.background = mBinding.txtRobotAdd.context.getDrawable(R.drawable.capsule_main)
                        mBinding.txtRobotAdd.setOnClickListener {
                            mRobotStoreViewModel.getRobotPermissions(mServerID, mUserID)
                        }
                    }

                    1 -> {
                        mBinding.ivMore.setImageResource(R.drawable.ic_black_more_v)
                        mBinding.txtRobotAdd.show()
                        mBinding.ivMore.show()
                        mBinding.txtRobotAdd.text = getFragmentString(R.string.already_add)
                        mBinding.txtRobotAdd.background =
                            mBinding.txtRobotAdd.context.getDrawable(R.drawable.rect_c180_fff0bd)
                        mBinding.txtRobotAdd.setOnClickListener {
                            removeRobot()
                        }
                        // Replaces the fragment-wide onClick for ivMore, so an added robot opens
                        // the removal dialog instead of the management menu.
                        mBinding.ivMore.setOnClickListener {
                            removeRobot()
                        }
                    }

                    -1 -> {
                        mBinding.txtRobotAdd.hide()
                        mBinding.txtRobotSendGift.background = mBinding.txtRobotAdd.context.getDrawable(R.drawable.capsule_main)
                    }
                }
                // A null or empty feature list leaves the function views as they were; they are
                // only shown here.
                personalInfoBean.robot_features?.let {
                    if (it.isNotEmpty()) {
                        mBinding.txtFunction.show()
                        mBinding.llFunctionList.show()
                        // 清空之前添加的视图
                        mBinding.llFunctionList.removeAllViews()
                        // 遍历列表并添加每个项目的视图
                        for (item in it) {
                            val itemView = LayoutInflater.from(context).inflate(R.layout.item_robot_function, null)
                            val tvTitle = itemView.findViewById<TextView>(R.id.tv_function_title)
                            val tvDes = itemView.findViewById<TextView>(R.id.tv_function_des)
                            tvTitle.text = item.name
                            // Marks functions flagged for admin display with an extra icon after
                            // the title.
                            if (item.is_display_manage) {
                                tvTitle.setRightDrawable(R.drawable.ic_robot_admin)
                            }
                            tvDes.text = item.description
                            itemView.setOnClickListener {
                                // Dispatches on the item type. Native clock-in calls the server
                                // and waits for mRobotClockin. Native manager only shows a toast.
                                // H5 opens a titled web page and closes the sheet. Mini program
                                // opens the web page with type 2 and closes the sheet. Any other
                                // type does nothing.
                                if (item.type == RobotType.NATIVE.type) {
                                    if (item.native_attr == RobotFunctionType.CLOCKIN.type) {
                                        mRobotStoreViewModel.getRobotClockin(mServerID)
                                    } else if (item.native_attr == RobotFunctionType.ROBOT_MANAGER.type) {
                                        ToastUtils.showShort(getFragmentString(R.string.please_login_web_for_manager))
                                    }
                                } else if (item.type == RobotType.H5.type) {
                                    openWebPage(
                                        R.id.webFragment,
                                        item.url,
                                        item.name,
                                        previousPageData = getPreviousPageReportData()
                                    )
                                    dismiss()
                                } else if (item.type == RobotType.MINI_PRROGRAM.type) {
                                    openWebPage(
                                        R.id.webFragment,
                                        item.url,
                                        type = 2,
                                        previousPageData = getPreviousPageReportData()
                                    )
                                    dismiss()
                                }
                            }
                            mBinding.llFunctionList.addView(itemView)
                        }
                    }
                }
                // Robots get no contact row, so the follow and message actions are unreachable for
                // them.
                mBinding.clContact.hide()
            }

            else -> {
                mBinding.clRobotDes.hide()
                mBinding.txtFunction.hide()
                mBinding.llFunctionList.hide()
                mBinding.ivPersonalHomepage.show()
                mBinding.llCharmLayout.show()
                mBinding.llIDLayout.hide()
                mBinding.clContact.show()
                mBinding.ivMore.setImageResource(R.drawable.ic_black_more_h)
                mBinding.txtCharm.text = "魅力值：${personalInfoBean.charm_value ?: 0}"
                personalInfoBean.charm_icon?.let {
                    mBinding.ivCharmIcon.show()
                    loadImage(it, mBinding.ivCharmIcon)
                }
                mBinding.txtSendGift.text = getFragmentString(R.string.send_gift)
                // On your own profile the follow/message button is hidden. ivMore is not changed
                // in this branch.
                if (mUserID == CacheUtil.getUid()) {
                    mBinding.txtSendGift.background = mBinding.txtSendGift.context.getDrawable(R.drawable.capsule_main)
                    mBinding.txtAddFriendOrPrivateLetter.hide()
                } else {

                    mBinding.txtAddFriendOrPrivateLetter.show()
                    // In small groups the menu is shown only to admins and owners. In other groups
                    // it needs hasPermissionSpeakUp and a non-empty server id.
                    if (groupBiz == GroupBiz.GROUP_SMALL.value) {
                        if (personalInfoBean.self_is_admin || personalInfoBean.self_is_owner) {
                            mBinding.ivMore.show()
                        } else {
                            mBinding.ivMore.hide()
                        }
                    } else {
                        if (personalInfoBean.hasPermissionSpeakUp() && !TextUtils.isEmpty(mServerID)) {
                            mBinding.ivMore.show()
                        } else {
                            mBinding.ivMore.hide()
                        }
                    }

                    mBinding.txtSendGift.background = mBinding.txtSendGift.context.getDrawable(R.drawable.capsule_main)
                }
                // Applies the current is_follow to the button after the layout is chosen.
                updateAddFriendOrPrivateLetter()
            }
        }
        // Identity groups are only shown when present. The manage-members entry additionally
        // requires has_admin_mgr.
        if (!personalInfoBean.identity_groups.isNullOrEmpty()) {
            mUserIdentityGroupAdapter.setNewInstance(personalInfoBean.identity_groups?.toMutableList())
            mBinding.txtIdentityGroup.show()
            mBinding.llIdentityGroup.show()
            if (personalInfoBean.has_admin_mgr) {
                mBinding.flManageMembers.show()
            }
        }
    }

    /**
     * Asks for confirmation in a full-width bottom dialog. Only the confirm button calls
     * removeRobot; the result arrives through mRemoveRobotBean, which fetches the profile again.
     */
    fun removeRobot() {
        IMMessageHandleDialog(context).build()
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setGravity2(Gravity.BOTTOM)
            .setWidthRatio(1F)
            .setNotice(getFragmentString(R.string.remove_robot_tips))
            .setSureButton(getFragmentString(R.string.remove_robot_title)) {
                mRobotStoreViewModel.removeRobot(mServerID, mUserID)
            }.setCancelButton(getFragmentString(R.string.dod_cancle_txt)) {

            }.show()
    }


    override fun onClick(v: View?) {
        // Every tap is ignored until the profile has loaded, so taps before the first fetch
        // completes do nothing.
        personalInfoBean?.let {
            when (v?.id) {
                R.id.txtCopy, R.id.txtID -> {
                    (activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let { copyManager ->
                        copyManager.setPrimaryClip(ClipData.newPlainText("user id", mUserID))
                    }
                    ToastUtils.showShort(R.string.copy_success)
                }

                R.id.ivMore -> {
                    // Opens the management menu as a child dialog. Its ban, kick and transfer
                    // callbacks route back into this fragment, whose observers close the sheet
                    // when those actions succeed.
                    val moreDialogFragment = UserInfoMoreDialogFragment.newInstance(
                        mUserID, mServerID, groupBiz, fromWay = UserInfoMoreFrom.FROM_CIRCLE_CHAT.value
                    )
                    moreDialogFragment.mProhibitionClick = {
                        prohibitSpeech(personalInfoBean)
                    }
                    moreDialogFragment.mKickOutClick = {
                        kickOutGroup()
                    }
                    moreDialogFragment.mTransferGroupOwnerClick = {
                        transferGroupOwner()
                    }
                    moreDialogFragment.show(childFragmentManager, "manager")
                }

                // Not following sends a friend request. Following opens a one-to-one chat with
                // mUserID, passing the previous-page data along, and closes the sheet.
                R.id.txtAddFriendOrPrivateLetter -> {
                    personalInfoBean?.let { personalInfo ->
                        if (!personalInfo.is_follow) {
                            mCircleAppViewModel.friendApply(mUserID, AddFriendWayType.PERSONAL_PAGE.value)
                        } else {
                            val info = ChatInfo().apply {
                                type = 1
                                id = mUserID
                                chatName = it.nickname
                            }
                            val activity: FragmentActivity = requireActivity()
                            val bundle = bundleOf(
                                C2CChatFragment.getChatInfoKey() to info,
                                C2CChatFragment.getChatTypeKey() to info.type,
                                "KEY_PREVIOUS_PAGE_DATA" to getPreviousPageReportData()
                            )
                            activity.navigateAvoidingChat(
                                R.id.action_global_C2CChatFragment,
                                bundle
                            )
                            dismiss()
                        }
                    }

                }

                // Returns at once with a toast; no gift dialog is opened for robots.
                R.id.txtRobotSendGift -> {
                    ToastUtils.showShort(getFragmentString(R.string.robot_can_not_send_gift))
                    return
                }

                R.id.txtSendGift -> {
                    // serverID is "" when isFilterFallGift is true. It is also "" in a small
                    // group, and mServerID otherwise. For example, isFilterFallGift=false in a
                    // server-type group passes mServerID.
                    val sendGiftsDialogFragment = SendGiftsDialogFragment.newInstance(
                        mUserID,
                        fromWay = GiftWay.USER_INFO_DLG.value,
                        groupID = mGroupID,
                        serverNickName = it.my_cname,
                        serverID = if (isFilterFallGift) {
                            ""
                        } else {
                            if (groupBiz == GroupBiz.GROUP_SMALL.value) {
                                ""
                            } else {
                                mServerID
                            }
                        }
                    )
                    // Each successful send plays the gift in the container added by initView, when
                    // that container exists.
                    sendGiftsDialogFragment.mSendSuccessListener = { item ->
                        mGiftControl?.loadGift(item, false)
                    }
                    // Undoes the changes made below, restoring the transparent background and the
                    // 400dp peek, and then closes this sheet as well.
                    sendGiftsDialogFragment.mOnDialogFragmentDismiss = {
                        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
                        if (dialog is BottomSheetDialog) {
                            val bottomSheetDialog = dialog as BottomSheetDialog
                            val behavior = bottomSheetDialog.behavior
                            behavior.peekHeight = ScreenUtil.dip2px(400F)
                        }
                        dismiss()
                    }
                    sendGiftsDialogFragment.show(childFragmentManager, "gift")

                    // While the gift dialog is open, this sheet collapses to a 100dp peek.
                    if (dialog is BottomSheetDialog) {
                        val bottomSheetDialog = dialog as BottomSheetDialog
                        val behavior = bottomSheetDialog.behavior
                        behavior.peekHeight = ScreenUtil.dip2px(100F)
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }

                    // Colors the window background behind the gift dialog; the dismiss callback
                    // above resets it to transparent.
                    dialog?.window?.decorView?.setBackgroundColor(Color.parseColor("#80000000"))
                }

                // Opens the person's personal page and closes the sheet. Robots never reach this
                // because updateView clears the row listener and hides the homepage icon.
                R.id.ll_user_info_layout, R.id.iv_personal_homepage -> {
                    navigateToUserPersonalPage(
                        userID = mUserID,
                        serverID = mServerID,
                        previousPageData = getPreviousPageReportData()
                    )
                    dismiss()
                }

                R.id.ivHead -> {
                    // A null avatar shows nothing. Otherwise the viewer opens with that single
                    // image at index 0.
                    val imageView = it.avatar?.let { it1 -> ImageViewerHelper.ImageInfo(it1) }
                    imageView?.let { it1 ->
                        ImageViewerHelper.showImages(
                            requireContext(),
                            null,
                            kotlin.collections.mutableListOf(it1),
                            0
                        )
                    }
                }

            }
        }
    }

    companion object {
        /**
         * Stores serverOrGroupID under KEY_SERVER_ID for both servers and groups. A null groupID
         * or previousPageData is stored as null, and the readers turn it into an empty string.
         */
        fun newInstance(
            userID: String,
            serverOrGroupID: String,
            groupID: String? = "",
            isFilterFallGift: Boolean = true,
            biz: Int,
            previousPageData: String? = ""
        ): UserInfoDialogFragment {
            val fragment = UserInfoDialogFragment()
            val args = Bundle()
            args.putString("KEY_USER_ID", userID)
            args.putString("KEY_SERVER_ID", serverOrGroupID)
            args.putString("KEY_GROUP_ID", groupID)
            args.putBoolean("KEY_FILTER_FALL_GIFT", isFilterFallGift)
            args.putInt("KEY_GROUP_BIZ", biz)
            args.putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            fragment.arguments = args
            return fragment
        }

    }

}
