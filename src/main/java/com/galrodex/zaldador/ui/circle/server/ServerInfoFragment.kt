/*
 * Shows a server's avatar, background, name and intro, and lets the user change each of them.
 * initView reads the server id from the arguments and asks ServerViewModel for the server page;
 * the result fills the views and the cached name and overview. Picker callbacks and edit dialogs
 * call the view model's upload and modify methods. createObserver handles each result by updating
 * the view, setting the change flags and posting a code on BUS_SERVER_CHANGE. When the user
 * leaves, dealBack reads those flags to post refresh events before popping the fragment.
 */
package com.galrodex.zaldador.ui.circle.server

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentServerInfoBinding
import com.galrodex.zaldador.ext.getMediaPath
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigate
import com.galrodex.zaldador.ext.toUploadImgBean
import com.galrodex.zaldador.ui.server.ChoicePicOrTakePhotoDialogFragment
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.zaldador.widget.dialog.SetServerBriefIntroDlg
import com.galrodex.zaldador.widget.dialog.SetServerNameDlg
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class ServerInfoFragment : BaseFragment<ServerViewModel, FragmentServerInfoBinding>() {

    companion object {
        private const val KEY_SERVER_ID = "KEY_SERVER_ID"
        /**
         * Compared with strings posted on BUS_KEYCODE_BACK_FRAGMENT_ID; only a match sends that
         * back event through dealBack, so back events meant for other screens are ignored.
         */
        private const val BACK_FRAGMENT_ID = "serverInfoFragment"

        /**
         * A null serverId navigates nowhere, so the fragment is not opened from here without an id
         * to read in initView.
         */
        fun start(activity: Activity, serverId: String?) {
            serverId?.let {
                val bundle = bundleOf(KEY_SERVER_ID to it)
                activity.navigate(R.id.action_server_info, bundle)
            }
        }
    }

    /**
     * Set by any successful name, intro, avatar or background change, and read only in dealBack.
     */
    private var mChange = false
    /**
     * Set only by a successful avatar change; it makes dealBack also post the refresh-all value.
     */
    private var mChangeServerAvatar = false

    private lateinit var mServerId: String
    private var mSetServerBriefIntroDlg: SetServerBriefIntroDlg? = null
    private var mSetServerNameDlg: SetServerNameDlg? = null
    private var mServerName = ""
    private var mServerOverview = ""
    private var mServerAvatar = ""
    /**
     * Local path of the picked background, kept so the success observer can show it without
     * fetching the page again.
     */
    private var bgImgUrl = ""
    private var bgImgName = ""
    private var avatarImgUrl = ""
    private val selectBackgroundCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            result?.let {
                // Only the first picked item is used; a null or empty list starts no upload and
                // shows no loading.
                if (result.isNotEmpty()) {
                    val media = result[0]
                    bgImgUrl = media.getMediaPath()
                    bgImgName = media.fileName
                    // The uploadServerBgState observer closes this loading dialog once the state
                    // moves off 1.
                    showLoading("")
                    // 1 marks an upload in progress
                    mViewModel.uploadServerBgState.value = 1
                    mViewModel.uploadServerBackground(
                        requireContext(),
                        media.toUploadImgBean(requireContext()),
                        mServerId
                    )
                }
            }
        }

        override fun onCancel() {
        }
    }
    private val selectAvatarCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            result?.let {
                if (result.isNotEmpty()) {
                    val media = result[0]
                    avatarImgUrl = media.getMediaPath()
                    // The uploadServerAvatarState observer closes this loading dialog once the
                    // state moves off 1.
                    showLoading("")
                    // 1 marks an upload in progress
                    mViewModel.uploadServerAvatarState.value = 1
                    mViewModel.uploadServerAvatar(
                        requireContext(),
                        media.toUploadImgBean(requireContext()),
                        mServerId
                    )
                }
            }
        }

        override fun onCancel() {
        }
    }

    /**
     * If both flags are set, two events are posted in order, the circle refresh value first and
     * then the refresh-all value, before the fragment is popped.
     */
    private fun dealBack() {
        if (mChange) {
            LiveEventBus.get<Any>("BUS_KEY_REFRESH_CIRCLE").post("BUS_VALUE_REFRESH_CIRCLE")
        }
        if (mChangeServerAvatar) {
            LiveEventBus.get<Any>("BUS_KEY_REFRESH_CIRCLE").post("BUS_VALUE_REFRESH_ALL_CIRCLE")
        }
        popBackFragment()
    }

    /**
     * The result comes back through the serverPageResult observer, not as a return value.
     */
    private fun getServerPage() {
        mViewModel.serverPage(mServerId)
    }

    private fun setServerAvatar(url: String) {
        mServerAvatar = url
        // A blank URL is only stored, so the previously loaded avatar image stays on screen.
        if (url.isNotBlank()) {
            url.loadImage(mDatabind.sivServerAvatar)
        }
    }

    /**
     * Unlike the avatar, there is no blank check, so every URL is passed to loadImage.
     */
    private fun setServerBackground(url: String) {
        url.loadImage(mDatabind.sivServerBackground)
    }

    private fun setServerName(name: String) {
        mServerName = name
        mDatabind.tvServerName.text = name
    }

    private fun setServerOverview(overview: String) {
        mServerOverview = overview
        mDatabind.tvServerIntro.text = overview
    }

    private fun subscribeBus() {
        LiveEventBus.get(
            "BUS_KEYCODE_BACK_FRAGMENT_ID",
            String::class.java
        ).observe(this, { t ->
            t?.let {
                if (it == BACK_FRAGMENT_ID) {
                    dealBack()
                }
            }
        })
    }

    override fun layoutId() = R.layout.fragment_server_info

    override fun createObserver() {
        mViewModel.uploadServerBgState.observe(this) {
            // Any value other than 1, including null, counts as finished, so the loading dialog
            // closes whether the upload ended well or badly.
            if (it == null || it != 1) {
                dismissLoading()
            }
        }
        mViewModel.uploadServerAvatarState.observe(this) {
            if (it == null || it != 1) {
                dismissLoading()
            }
        }
        mViewModel.serverPageResult.observe(this) {
            parseState(it, { result ->
                result.background?.let { bg -> setServerBackground(bg) }
                result.name?.let { name -> setServerName(name) }
                setServerOverview(result.overview ?: "")
                setServerAvatar(result.avatar ?: "")
            })
        }
        mViewModel.modifyServerNameResult.observe(this) {
            parseState(it, {
                mChange = true
                mSetServerNameDlg?.dismiss()
                ToastUtils.showShort(R.string.modify_success)

                // Name and intro changes fetch the page again, while avatar and background changes
                // show the picked local file instead.
                getServerPage()
                // The posted code tells listeners which field changed: 1 name, 2 overview, 3
                // avatar, 4 background.
                LiveEventBus.get<Any>("BUS_SERVER_CHANGE").post(1)
            })
        }
        mViewModel.modifyServerOverviewResult.observe(this) {
            parseState(it, {
                mChange = true
                mSetServerBriefIntroDlg?.dismiss()
                ToastUtils.showShort(R.string.modify_success)
                getServerPage()
                LiveEventBus.get<Any>("BUS_SERVER_CHANGE").post(2)
            })
        }
        mViewModel.modifyServerAvatarResult.observe(this) {
            parseState(it, {
                mChange = true
                mChangeServerAvatar = true
                // avatarImgUrl holds the path set by selectAvatarCallback before this upload.
                setServerAvatar(avatarImgUrl)
                ToastUtils.showShort(R.string.modify_success)
                LiveEventBus.get<Any>("BUS_SERVER_CHANGE").post(3)
            })
        }
        mViewModel.updateServerBackgroundResult.observe(this) {
            parseState(it, {
                mChange = true
                setServerBackground(bgImgUrl)
                ToastUtils.showShort(R.string.modify_success)
                LiveEventBus.get<Any>("BUS_SERVER_CHANGE")
                    .post(4)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.tvTitleName.setText(R.string.circle_info)

        mDatabind.clickHandler = ClickHandler()
        val id = requireArguments().getString(KEY_SERVER_ID)
        // A missing argument gives an empty id, which is still sent to serverPage and to every
        // later modify or upload call.
        mServerId = id ?: ""
        getServerPage()
        subscribeBus()
    }

    /**
     * The title back button and the bus back event both end in dealBack, so refresh events are
     * posted either way.
     */
    override fun setClickListener() {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            dealBack()
        }
    }

    inner class ClickHandler {
        fun openAvatarPicker() {
            activity?.let {
                // Both pickers use the same dialog type and tag and differ only in the callback
                // that receives the picked media.
                val picDialog = ChoicePicOrTakePhotoDialogFragment(it, true)
                picDialog.setCallback(selectAvatarCallback)
                picDialog.setGravity(Gravity.BOTTOM)
                picDialog.show(it.supportFragmentManager, "choicePicDialog")
            }
        }

        fun openBackgroundPicker() {
            activity?.let {
                val picDialog = ChoicePicOrTakePhotoDialogFragment(it, true)
                picDialog.setCallback(selectBackgroundCallback)
                picDialog.setGravity(Gravity.BOTTOM)
                picDialog.show(it.supportFragmentManager, "choicePicDialog")
            }
        }

        fun modifyServerName() {
            activity?.let {
                // A new dialog is built on each tap and filled with the cached name from the last
                // page load; the field keeps it so the success observer can dismiss it.
                mSetServerNameDlg = SetServerNameDlg(it, mServerName)
                mSetServerNameDlg?.setOnEditServerNameListener(object :
                    SetServerNameDlg.OnEditServerNameListener {
                    override fun onServerNameEdited(serverName: String) {
                        mViewModel.modifyServerName(mServerId, serverName)
                    }
                })
                mSetServerNameDlg?.show()
            }
        }

        fun modifyServerIntro() {
            activity?.let {
                // The cached overview fills the dialog, and the field lets the intro success
                // observer dismiss it.
                mSetServerBriefIntroDlg = SetServerBriefIntroDlg(it, mServerOverview)
                mSetServerBriefIntroDlg?.setOnEditServerNameListener(object :
                    SetServerBriefIntroDlg.OnEditServerBriefIntroListener {
                    override fun onBriefIntroEdited(serverBriefIntro: String) {
                        mViewModel.modifyServerOverview(mServerId, serverBriefIntro)
                    }
                })
                mSetServerBriefIntroDlg?.show()
            }
        }
    }
}
