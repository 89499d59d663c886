/*
 * Shows the push-subscription page for one game server: it reads the server ID and an auto-start
 * flag from the arguments, requests push data from the view model, and redraws the bound role, the
 * start/download icon and the setting list each time that data arrives. The gamePushResult
 * observer stores the latest bean in gamePushBean, and every click handler reads from that field.
 * To change the role, the page requests the platform list, whose observer opens a role-choice
 * dialog; that dialog's confirm calls bindGame, and a successful bind fetches the push data again.
 * The notification permission is checked again on each resume and cached, and that cached value
 * decides which dialog a setting row opens.
 */
package com.galrodex.zaldador.ui.gamePushSubscribe

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentGamePushSubscribeBinding
import com.galrodex.zaldador.ext.findInstalledPackage
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.isNotificationEnabled
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.openNotificationSettings
import com.galrodex.zaldador.ext.openOrDownloadApk
import com.galrodex.zaldador.ext.setDefaultInvadeStatusBar
import com.galrodex.zaldador.ui.game.ui.GameChoiceRolDialogFragment
import com.galrodex.zaldador.ui.game.ui.SelectGameBindMethodFragment
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.zaldador.widget.rvDecoration.LinearItemDecoration
import com.galrodex.model.bean.GameBean
import com.galrodex.model.bean.GamePushBean
import com.galrodex.mvvm.ext.handleResult
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import kotlinx.coroutines.delay

class GamePushSubscribeFragment: BaseFragment<GamePushModel, FragmentGamePushSubscribeBinding>() {
    /**
     * Stays empty until initView reads the arguments, and is passed to every view-model request
     * and to the GameBean used for binding.
     */
    private var mServerID: String = ""
    private var autoStartGame = false
    /**
     * Cached from the last check, so between checks a tap reflects the permission state at the
     * most recent initView or onResume.
     */
    private var notificationPermission = false
    private val settingListAdapter: GamePushSettingAdapter by lazy {
        GamePushSettingAdapter()
    }
    /**
     * Null until the first successful result arrives, so taps made before then pass nulls through
     * the safe calls.
     */
    private var gamePushBean: GamePushBean? = null

    companion object {
        fun navigateToPage(
            activity: Activity?,
            serverId: String,
            previousPageData: String? = "",
            autoStartGame: Boolean = false,
        ) {
            // These keys must match the ones read in initView; a renamed key would silently fall
            // back to the defaults there.
            navigate2(
                activity,
                R.id.gamePushSubscribeFragment,
                bundleOf(
                    "KEY_SERVER_ID" to serverId,
                    "KEY_PREVIOUS_PAGE_DATA" to previousPageData,
                    "KEY_AUTO_START_GAME" to autoStartGame,
                ),
            )
        }
    }

    override fun layoutId(): Int = R.layout.fragment_game_push_subscribe

    /**
     * Checks permission and reloads data again on each resume, so changes made in system settings
     * or on the binding pages appear when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        dealWithNotificationPermission()
        mViewModel.getGamePush(mServerID)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When there are no arguments, the defaults of an empty ID and no auto-start remain.
        arguments?.let {
            mServerID = it.getString("KEY_SERVER_ID", "")
            autoStartGame = it.getBoolean("KEY_AUTO_START_GAME", false)
        }
        mViewModel.getGamePush(mServerID)
        mDatabind.viewStatusBar.layoutParams.height = ZHScreenUtils.getStatusBarHeight()
        // Passing true is what allows the delayed permission prompt; later calls from onResume
        // only update the label.
        dealWithNotificationPermission(true)
        mDatabind.rvSettingList.adapter = settingListAdapter
        mDatabind.rvSettingList.addItemDecoration(
            LinearItemDecoration(
                requireContext(),
                RecyclerView.VERTICAL,
                2,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.di_game_k5_push
                )
            )
        )
        initListener()
    }

    override fun createObserver() {
        super.createObserver()
        // On error only a toast is shown; gamePushBean and the current views keep their previous
        // values.
        mViewModel.gamePushResult.observe(this) {
            handleResult(it, { data ->
                gamePushBean = data
                updateView(data)
            }, { error ->
                ZHToastUtils.showLongFormat(error.errorMsg)
            })
        }
        // The role dialog opens only when role_list is non-empty; an empty or null list makes the
        // tap do nothing visible.
        mViewModel.mBasePlatformInfoResult.observe(this) {
            handleResult(it, { data ->
                if (data.role_list?.isNotEmpty() == true) {
                    val rolId = gamePushBean?.bindGame?.role_id ?: ""
                    val fragment = GameChoiceRolDialogFragment.newInstance(data, mServerID, rolId)
                    fragment.onSureBindingClick = ::bindGame
                    fragment.show(childFragmentManager, "choiceRol")
                    fragment.onBindOtherClick = {
                        jumpGameBindMethod()
                    }
                }
            })
        }
        // After a successful bind the page reloads the push data, so updateView shows the newly
        // bound role.
        mViewModel.mBindGameResult.observe(this) {
            handleResult(it, {
                mViewModel.getGamePush(mServerID)
            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateView(gamePushBean: GamePushBean) {
        val bindGame = gamePushBean.bindGame
        // A null bindGame also counts as blank here, so the else branch runs only when bindGame
        // and its role_id both exist, which is why the !! below cannot fail.
        if (bindGame?.role_id.isNullOrBlank()) {
            mDatabind.tvUnbindRole.visible()
            mDatabind.llBindInfo.gone()
            mDatabind.tvClickToBind.text = getFragmentString(this, R.string.click_to_bind)
            mDatabind.sivRoleAvatar.setImageResource(R.drawable.ic_default_role_gray)
        } else {
            mDatabind.tvUnbindRole.gone()
            mDatabind.llBindInfo.visible()
            mDatabind.tvClickToBind.text = getFragmentString(this, R.string.change_role)
            val bindRole = gamePushBean.bindGame!!
            // Missing parts become empty strings, so role_name "A" with a null level gives "A "
            // with a trailing space.
            mDatabind.tvRoleName.text = "${bindRole.role_name ?: ""} ${bindRole.level ?: ""}"
            mDatabind.tvRoleArea.text =
                "${bindRole.zone_name ?: ""}${bindRole.area_name ?: ""}"
            loadImage(
                bindRole.role_avatar, mDatabind.sivRoleAvatar,
                R.drawable.ic_default_role,
                R.drawable.ic_default_role
            )
        }
        // 根据 packageName 匹配安装的应用包名
        var hasPackage = false
        // A null package list is replaced with an empty list; any non-blank result counts as
        // installed.
        findInstalledPackage(gamePushBean.packageName ?: ArrayList())
            .takeIf { !it.isNullOrBlank() }?.let {
                hasPackage = true
            }
        if (hasPackage) {
            mDatabind.ivStartGame.setImageResource(R.drawable.ic_k5_push_start_game)
        } else {
            mDatabind.ivStartGame.setImageResource(R.drawable.ic_k5_push_download_game)
        }
        settingListAdapter.setList(gamePushBean.settingList)
        // This runs once, on the first successful gamePushResult while the argument is true. The
        // flag and the argument are then cleared, so later refreshes do not repeat it.
        if (autoStartGame) {
            autoStartGame = false
            arguments?.putBoolean("KEY_AUTO_START_GAME", false)
            // Here only the package name and link are passed, unlike the start button, which also
            // passes the skip package and URL.
            if (hasPackage) {
                openOrDownloadApk(
                    gamePushBean.packageName,
                    gamePushBean.packageLink
                )
            } else {
                showGamePushDialog(
                    getFragmentString(this, R.string.tips_download_game),
                    getFragmentString(this, R.string.toward_download)
                ) {
                    openOrDownloadApk(
                        gamePushBean.packageName,
                        gamePushBean.packageLink
                    )
                }
            }
        }
    }

    /**
     * Updates the label on every call; the prompt is scheduled only on the initial call and only
     * while notifications are off.
     */
    private fun dealWithNotificationPermission(fromInit: Boolean = false) {
        notificationPermission = isNotificationEnabled(requireContext())
        mDatabind.tvPushPermission.text =
            if (notificationPermission) getFragmentString(this, R.string.push_permission_granted)
            else getFragmentString(this, R.string.push_permission_not_granted)
        if (fromInit && !notificationPermission) {
            // launchWhenResumed holds the block until the fragment is resumed, then waits 500 ms;
            // showGamePushDialog still drops the prompt if state has been saved by then.
            lifecycleScope.launchWhenResumed {
                delay(500)
                showGamePushDialog(
                    getFragmentString(this@GamePushSubscribeFragment, R.string.tips_granted_push_permission),
                    getFragmentString(this@GamePushSubscribeFragment, R.string.toward_granted)
                ) {
                    openNotificationSettings(requireContext())
                }
            }
        }
    }

    private fun initListener() {
        mDatabind.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.tvPushPermission.setOnClickListener {
            // When permission is already granted, tapping the label does nothing.
            if (!notificationPermission) {
                openNotificationSettings(requireContext())
            }
        }
        mDatabind.ivStartGame.setOnClickListener {
            openOrDownloadApk(
                gamePushBean?.packageName,
                gamePushBean?.packageLink,
                gamePushBean?.game_skip_package,
                gamePushBean?.game_skip_url
            )
        }
        // A setting row has three outcomes: with no bound role it goes through login to the
        // bind-method page; with a bound role but no permission it offers the notification
        // settings; with both it offers to open or download the game.
        settingListAdapter.setOnItemClickListener { adapter, view, i ->
            val rolId = gamePushBean?.bindGame?.role_id
            if (rolId.isNullOrBlank()) {
                funAfterLogin {
                    jumpGameBindMethod()
                }
            } else {
                if (!notificationPermission) {
                    showGamePushDialog(
                        getFragmentString(this, R.string.plz_granted_push_permission),
                        getFragmentString(this, R.string.toward_granted)
                    ) {
                        openNotificationSettings(requireContext())
                    }
                } else {
                    showGamePushDialog(
                        getFragmentString(this, R.string.plz_goto_game_update_setting),
                        getFragmentString(this, R.string.toward_granted)
                    ) {
                        openOrDownloadApk(
                            gamePushBean?.packageName,
                            gamePushBean?.packageLink
                        )
                    }
                }
            }
        }
        mDatabind.tvClickToBind.setOnClickListener {
            val rolId = gamePushBean?.bindGame?.role_id
            if (rolId.isNullOrBlank()) {
                funAfterLogin {
                    jumpGameBindMethod()
                }
            } else {
                showSelectGameDlg()
            }
        }
    }

    /**
     * Only requests the platform list; the dialog itself is opened by the mBasePlatformInfoResult
     * observer when the result arrives.
     */
    fun showSelectGameDlg() {
        mViewModel.getGamePlatformList(mServerID)
    }

    private fun showGamePushDialog(title: String, rightBtn: String, rightBtnClick: () -> Unit) {
        // The dialog is skipped rather than queued when the fragment is detached or its state has
        // been saved, because showing a DialogFragment after onSaveInstanceState throws
        // IllegalStateException.
        if (isAdded && !isStateSaved && !childFragmentManager.isStateSaved) {
            val dlg = CommonButtonDlg()
            dlg.setTitle(title)
            dlg.setLeftBtnTxt(getFragmentString(this, R.string.app_cancel))
            dlg.setRightBtnTxt(rightBtn)
            dlg.setLeftCallBack {
                dlg.dismiss()
            }
            dlg.setRightCallBack {
                rightBtnClick()
                dlg.dismiss()
            }
            // Only the two buttons can close the dialog; back press and outside taps are ignored.
            dlg.isCancelable = false
            dlg.setCanceledOnTouchOutside(false)
            dlg.show(childFragmentManager, "gamePushDialog")
        }
    }

    override fun resetStatusBar() {
        setDefaultInvadeStatusBar(false)
    }

    /**
     * Its signature matches the onSureBindingClick callback, so the role dialog passes platform,
     * area and role straight to the bind request.
     */
    private fun bindGame(platform: Int, areaId: String, roleId: String) {
        mViewModel.bindGameAccount(
            mServerID,
            platform,
            areaId,
            roleId
        )
    }

    /**
     * Builds the GameBean from the server ID and the cached icon and name, which are null if no
     * push data has arrived yet.
     */
    fun jumpGameBindMethod(fromType: String = "") {
        SelectGameBindMethodFragment.navigateTo(
            activity,
            GameBean(
                mServerID,
                null,
                gamePushBean?.gameIcon,
                gamePushBean?.gameName,
                0
            ),
            getCurPageReportData(),
            fromType
        )
    }
}
