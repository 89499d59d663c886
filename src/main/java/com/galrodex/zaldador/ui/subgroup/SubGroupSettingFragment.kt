/*
 * Shows and edits the settings of one sub group, identified by a platform id and a biz value
 * passed in the fragment arguments. initView reads those arguments, requests the group base info
 * and subscribes to bus events. The base info observer fills the views, records the IM group id
 * and sets isManager from the admin and owner flags. ClickHandler is bound to the layout; it
 * ignores most edits unless isManager is set, opens dialogs and sends changes to the view model.
 * The result observers in createObserver show a toast, usually request the base info again, and
 * post the updated bean on LiveEventBus keys.
 */
package com.galrodex.zaldador.ui.subgroup

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentSubGroupSettingBinding
import com.galrodex.zaldador.ext.backToDestination
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getMediaPath
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.toUploadImgBean
import com.galrodex.zaldador.ui.server.ChoicePicOrTakePhotoDialogFragment
import com.galrodex.zaldador.ui.subgroup.vm.SubGroupViewModel
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.zaldador.widget.dialog.SetGroupNameDlg
import com.galrodex.zaldador.widget.dialog.SubGroupShareSettingDlg
import com.galrodex.imkit.DodConversationKit
import com.galrodex.model.bean.GroupBindGameType
import com.galrodex.model.bean.GroupBiz
import com.galrodex.model.bean.SubGroupBean
import com.galrodex.model.bean.SubGroupShareSetting
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class SubGroupSettingFragment : BaseFragment<SubGroupViewModel, FragmentSubGroupSettingBinding>() {
    /**
     * Holds the last loaded base info and stays null until the first successful load. The name,
     * nickname and avatar observers write the new value into this object before posting it.
     */
    private var mSubGroupBean: SubGroupBean?=null
    /**
     * Set in initView before anything reads it. A missing argument becomes an empty string, not an
     * exception.
     */
    private lateinit var mPlatformId:String
    /**
     * Stays false until base info arrives, so every manager-only click is ignored before the first
     * load.
     */
    private var isManager:Boolean = false
    private var mServerName = ""
    /**
     * Keeps the name typed in the dialog until modifyGroupNameResult succeeds, then it is copied
     * into the bean. mServerName changes only through setGroupName from fetched info.
     */
    private var mTempServerName = ""
    private var mMyselfName = ""
    /**
     * Same role as mTempServerName, but for the user's own nickname and
     * modifyGroupMySelfNickNameResult.
     */
    private var mTempMyselfName = ""
    private var mServerAvatar = ""
    /**
     * Media path of the picked image, set before upload. On a successful upload it is shown and
     * stored as the bean's avatar.
     */
    private var avatarImgUrl = ""
    /**
     * Built on first use and reused on later clicks.
     */
    var mShareSettingDlg: SubGroupShareSettingDlg?=null
    private var mSetGoupNameDlg: SetGroupNameDlg?=null
    private var mSetMySelfNameDlg: SetGroupNameDlg?=null
    /**
     * Empty until base info loads. The quit click does nothing while it is empty, and it is the
     * key passed to DodConfig for the pinned-chat state.
     */
    private var mIMGroupId = ""
    /**
     * Replaced in initView by the KEY_GROUP_BIZ argument, with the same value as the fallback.
     */
    private var groupBiz = GroupBiz.GROUP_SERVER.value

    /**
     * Each refreshing observer calls this. The reply lands in groupBaseInfoResult, which renders
     * the whole page again.
     */
    private fun getServerPage() {
        mViewModel.getGroupBaseInfo(mPlatformId, groupBiz)
    }

    private fun dealBack() {
        popBackFragment()
    }

    /**
     * Set as the binding's clickHandler so the layout calls these methods. It is inner so it reads
     * the fragment's current fields at click time.
     */
    inner class ClickHandler {

        fun onShareSettingClick() {
            if (!isManager) {
                return
            }
            // The listener is attached only once. onShareSettingReady reads mSubGroupBean when it
            // fires, so the latest loaded setting is preselected.
            if (mShareSettingDlg == null) {
                mShareSettingDlg = SubGroupShareSettingDlg()
                mShareSettingDlg?.setGravity(Gravity.BOTTOM)
                mShareSettingDlg?.setOnShareSettingDlgListener(object:
                    SubGroupShareSettingDlg.OnShareSettingDlgListener {
                    override fun onShareSettingReady() {
                        mShareSettingDlg?.setSelectView(mSubGroupBean?.share_setting)
                    }

                    // The dialog is not dismissed here. The page refreshes through
                    // modifySubGroupShareSettingResult.
                    override fun onShareSettingSelected(selectId: Int) {
                        mViewModel.modifySubGroupShareSetting(mPlatformId, groupBiz, selectId)
                    }

                    override fun onCancel() {
                        mShareSettingDlg?.dismiss()
                    }
                })
            }
            // If the fragment has no activity, nothing is shown.
            activity?.let {
                mShareSettingDlg?.show(it.supportFragmentManager, "shareSettingDlg")
            }
        }

        private val selectAvatarCallback =
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null or empty result does nothing. Only the first selected item is used.
                    if (!result.isNullOrEmpty()) {
                        val localMedia = result[0]
                        avatarImgUrl = localMedia.getMediaPath()
                        showLoading("")
                        // Marks the upload as in progress, so the uploadServerAvatarState observer
                        // does not dismiss the loading just shown.
                        mViewModel.uploadServerAvatarState.value = 1
                        val uploadImgBean = localMedia.toUploadImgBean(requireContext())
                        mViewModel.uploadGroupAvatar(
                            requireContext(),
                            uploadImgBean,
                            mPlatformId,
                            groupBiz,
                            mSubGroupBean?.circle_id?:"")
                    }
                }

                override fun onCancel() {
                }
            }

        fun onModifyServerNameClick() {
            if (!isManager) {
                return
            }
            activity?.let {
                // A new dialog is built on each click, prefilled with the name from the last
                // fetch.
                mSetGoupNameDlg =
                    SetGroupNameDlg(it, mServerName, SetGroupNameDlg.Type.GROUP_NAME.type)
                mSetGoupNameDlg?.let { dlg ->
                    dlg.setOnEditNameListener(object : SetGroupNameDlg.OnEditNameListener {
                        override fun onNameEdited(name: String) {
                            mTempServerName = name
                            mViewModel.modifyGroupName(
                                mPlatformId,
                                groupBiz,
                                name,
                                "",
                                mSubGroupBean?.circle_id?:""
                            )
                        }
                    })
                    dlg.show()
                }
            }
        }

        fun onAvatarClick() {
            if (!isManager) {
                return
            }
            activity?.let {
                val pictureOrTakeDialog = ChoicePicOrTakePhotoDialogFragment(it, true)
                pictureOrTakeDialog.setCallback(selectAvatarCallback)
                pictureOrTakeDialog.setGravity(Gravity.BOTTOM)
                pictureOrTakeDialog.show(it.supportFragmentManager, "choicePicDialog")
            }

        }

        /**
         * No isManager check here, so any member may change their own nickname.
         */
        fun onModifyMyselfNameClick() {
            activity?.let {
                mSetMySelfNameDlg =
                    SetGroupNameDlg(it, mMyselfName, SetGroupNameDlg.Type.MY_NAME.type)
                mSetMySelfNameDlg?.let { dlg ->
                    dlg.setOnEditNameListener(object : SetGroupNameDlg.OnEditNameListener {
                        override fun onNameEdited(name: String) {
                            mTempMyselfName = name
                            mViewModel.modifyMySelfNickName(
                                mPlatformId,
                                groupBiz,
                                name
                            )
                        }
                    })
                    dlg.show()
                }
            }
        }

        /**
         * Only admins or owners reach SubGroupManagerFragment.
         */
        fun onManagerClick() {
            if (!isManager) {
                return
            }
            SubGroupManagerFragment.start(requireActivity(),
                mPlatformId,
                mIMGroupId,
                groupBiz)
        }

        fun onQuitGroupClick() {
            // Guards against quitting before base info has supplied the IM group id.
            if (TextUtils.isEmpty(mIMGroupId)) {
                return
            }
            val titleDialog = CommonButtonDlg()
            titleDialog.setTitle(getFragmentString(R.string.sub_group_quit_confirm))
            titleDialog.setLeftBtnTxt(getFragmentString(R.string.app_cancel))
            titleDialog.setRightBtnTxt(getFragmentString(R.string.determine))
            titleDialog.setLeftCallBack {
                titleDialog.dismiss()
            }
            titleDialog.setRightCallBack {
                quitServer(titleDialog, mPlatformId)
            }
            titleDialog.show(childFragmentManager, "quitGroupDialog")
        }

        /**
         * Dismisses the dialog right after sending the request, whatever the outcome. Leaving the
         * screen happens only in the quiteGroupResult observer.
         */
        private fun quitServer(dialog: CommonButtonDlg, platformId: String) {
            mViewModel.quiteServer(platformId, groupBiz)
            dialog.dismiss()

        }

        /**
         * Has no check of its own. The llBindGame listener set in createObserver calls it only
         * when the loaded bean says is_owner.
         */
        fun onBindGameClick() {
            activity?.let {
                SubGroupBindGameFragment.navigateToBindGame(
                    it,
                    null,
                    GroupBindGameType.GROUP_CHANGE.value,
                    mSubGroupBean?.circle_id?:""
                )
            }
        }
    }

    companion object {
        fun openSettings(activity: Activity, platformId: String?, biz: Int) {
            // A null platform id means no navigation. The bundle keys must match those read in
            // initView.
            platformId?.let {
                navigate2(
                    activity,
                    R.id.action_subGroupSettingFragment,
                    bundleOf(
                        "KEY_PLATFORM_ID" to it,
                        "KEY_GROUP_BIZ" to biz
                    )
                )
            }
        }
    }

    override fun layoutId(): Int  = R.layout.fragment_sub_group_setting

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.tvTitleName.setText(R.string.sub_group_setting)
        mDatabind.clickHandler = ClickHandler()
        mPlatformId = requireArguments().getString("KEY_PLATFORM_ID")?:""
        groupBiz = requireArguments().getInt("KEY_GROUP_BIZ", GroupBiz.GROUP_SERVER.value)
        getServerPage()
        subscribeBus()
        // The request direction follows DodConfig.isTrusted. If it is true, topUserSession gets
        // false; otherwise it gets true. The switch state itself is only set by the result
        // observers.
        mDatabind.sbChatTop.setOnClickListener {
            if (DodConfig.isTrusted(mIMGroupId)) {
                mViewModel.topUserSession(mPlatformId, false)
            } else {
                mViewModel.topUserSession(mPlatformId, true)
            }
        }
    }

    private fun setGroupAvatar(
        url: String,
    ) {
        mServerAvatar = url
        // A blank url keeps the image already shown, but still overwrites mServerAvatar.
        if (url.isNotBlank()) {
            loadImage(url, mDatabind.sivGroupAvatar)
        }
    }

    private fun setGroupName(
        name: String,
    ) {
        mServerName = name
        mDatabind.tvGroupName.text = name
    }

    private fun setMyselfName(
        myselfName: String,
    ) {
        mMyselfName = myselfName
        mDatabind.tvMyselfName.text = myselfName
    }

    private fun subscribeBus() {
        LiveEventBus.get("BUS_KEYCODE_BACK_FRAGMENT_ID", String::class.java)
            .observe(this) {
                // A back event for "serverInfoFragment" also pops this fragment.
                if (it == "serverInfoFragment") {
                    dealBack()
                }
            }

        LiveEventBus.get("BUS_SUB_GROUP_BIND_GAME_CHANGE", String::class.java)
            .observe(this) {
                // A null payload becomes an empty string. The result refreshes the page through
                // modifyGroupBindGameResult.
                mViewModel.modifyBindGame(mPlatformId, groupBiz, "", "", it?:"")
            }
    }


    override fun createObserver() {
        mViewModel.uploadServerAvatarState.observe(this) {
            // Loading stays up only while the state is 1, as set just before an avatar upload.
            // Null or any other value dismisses it.
            if (null == it || it != 1) {
                dismissLoading()
            }
        }
        mViewModel.groupBaseInfoResult.observe(this) {
            // Only the success lambda is given here, so a failed load leaves the previous views
            // and isManager unchanged.
            parseState(it, {
                mSubGroupBean = it
                // Values other than ONLY_ADMIN and ALL_MEMBER leave the text as it was.
                when (it.share_setting) {
                    SubGroupShareSetting.ONLY_ADMIN.setting -> {
                        mDatabind.tvShareSetting.setText(R.string.only_manager)
                    }
                    SubGroupShareSetting.ALL_MEMBER.setting -> {
                        mDatabind.tvShareSetting.setText(R.string.all_members)
                    }
                }
                // A null name keeps the old title, while a null nickname or avatar becomes an
                // empty string.
                it.name?.let { name ->
                    setGroupName(name)
                }
                setMyselfName(it.nickname?:"")
                setGroupAvatar(it.avatar?:"")
                mIMGroupId = it.im_group_id
                // Syncs the switch with the local DodConfig state for this IM group on every load.
                mDatabind.sbChatTop.setCheckedImmediatelyNoEvent(
                    DodConfig.isTrusted(
                        mIMGroupId
                    )
                )
                // Admin or owner counts as manager. The owner-only rows are decided below.
                isManager = it.is_admin || it.is_owner
                mDatabind.tvBindGameName.text = if (it.circle_name.isNullOrBlank()) {
                    getFragmentString(R.string.unit_no)
                } else {
                    it.circle_name
                }
                // Example: an admin who is not the owner sees the avatar and name arrows and the
                // share setting row. The group setting row and the bind game arrow stay hidden.
                if (isManager) {
                    mDatabind.ivGroupAvatarArrow.visibility = View.VISIBLE
                    mDatabind.ivGroupNameArrow.visibility = View.VISIBLE
                    mDatabind.llShareSetting.visibility = View.VISIBLE
                    mDatabind.llGroupSetting.visibility = if (it.is_owner) View.VISIBLE else View.GONE
                    mDatabind.ivBindGameArrow.visibility = if (it.is_owner) View.VISIBLE else View.GONE
                } else {
                    mDatabind.ivGroupAvatarArrow.visibility = View.GONE
                    mDatabind.ivGroupNameArrow.visibility = View.GONE
                    mDatabind.llShareSetting.visibility = View.GONE
                    mDatabind.llGroupSetting.visibility = View.GONE
                    mDatabind.ivBindGameArrow.visibility = View.GONE
                }
                // Rebound on every load so the tap checks the latest is_owner. Taps by non-owners
                // do nothing.
                mDatabind.llBindGame.setOnClickListener { _ ->
                    if (it.is_owner) {
                        ClickHandler().onBindGameClick()
                    }
                }
            })
        }

        mViewModel.modifyGroupNameResult.observe(this) {
            parseState(it, {
                // The dialog closes only on success, so after a failure the user can retry in it.
                mSetGoupNameDlg?.dismiss()
                ToastUtils.showShort(R.string.modify_success)
                getServerPage()
                // Written into the old bean while the new fetch is pending. The posted object is
                // this bean with the typed name.
                mSubGroupBean?.name = mTempServerName
                LiveEventBus.get<Any>("BUS_SUB_GROUP_NAME_CHANGE").post(mSubGroupBean)
            })
        }

        mViewModel.modifyGroupMySelfNickNameResult.observe(this) {
            parseState(it, {
                mSetMySelfNameDlg?.dismiss()
                ToastUtils.showShort(R.string.modify_success)
                getServerPage()
                // Same pattern as the group name: the old bean gets the typed nickname before it
                // is posted.
                mSubGroupBean?.nickname = mTempMyselfName
                LiveEventBus.get<Any>("BUS_SUB_GROUP_MYSELF_NAME_CHANGE").post(mSubGroupBean)
            })
        }

        mViewModel.modifyGroupAvatarResult.observe(this) {
            parseState(it, {
                // No refetch here. The page and the bean take the local media path instead of any
                // server url.
                setGroupAvatar(avatarImgUrl)
                ToastUtils.showShort(R.string.modify_success)
                mSubGroupBean?.avatar = avatarImgUrl
                LiveEventBus.get<Any>("BUS_SUB_GROUP_AVATAR_CHANGE").post(mSubGroupBean)
            })
        }

        mViewModel.modifyGroupBindGameResult.observe(this) {
            parseState(it, {
                ToastUtils.showShort(R.string.modify_success)
                // The fetched circle_name then updates the bind game text.
                getServerPage()
            })
        }

        mViewModel.modifySubGroupShareSettingResult.observe(this) {
            parseState(it, {
                ToastUtils.showShort(R.string.modify_success)
                getServerPage()
            })
        }

        mViewModel.quiteGroupResult.observe(this) {
            parseState(it, {
                ToastUtils.showShort(R.string.sub_group_exit_group_succ)
                // Removes the local conversation for the group before returning to mainFragment.
                DodConversationKit.getInstance().deleteGroupConversation(mIMGroupId)
                backToDestination(requireActivity(), R.id.mainFragment)
            })
        }

        mViewModel.topUserSessionResult.observe(this) {
            // The empty error lambda leaves the switch and DodConfig unchanged when the request
            // fails.
            parseState(it, {
                mDatabind.sbChatTop.setCheckedImmediatelyNoEvent(true)
                DodConfig.trust(mIMGroupId)
                LiveEventBus.get<Any>("BUS_CHAT_TOP_SUCC").post(true)
            }, {
            })
        }

        mViewModel.cancelTopUserSessionResult.observe(this) {
            parseState(it, {
                // Mirrors the top observer: unchecks the switch, clears the DodConfig entry and
                // posts the same BUS_CHAT_TOP_SUCC event.
                mDatabind.sbChatTop.setCheckedImmediatelyNoEvent(false)
                DodConfig.untrust(mIMGroupId)
                LiveEventBus.get<Any>("BUS_CHAT_TOP_SUCC").post(true)
            }, {
            })
        }
    }

    override fun setClickListener() {
        // Same exit path as the back bus event: dealBack pops this fragment.
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            dealBack()
        }
    }
}
