/*
 * Shows a server's settings screen, deciding which sections appear from the privilege string
 * cached for the server id and sending taps on to the sub-screens. startServerSetting packs the id
 * and name into a bundle that initView reads back. initView also subscribes to a change bus, so a
 * later change event reloads the page through ServerViewModel, and createObserver shows the
 * returned name. Section containers take their visibility from their child rows, so the rows must
 * be set first.
 */
package com.galrodex.zaldador.ui.circle.server

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.constant.PrivilegeConstant2
import com.galrodex.zaldador.databinding.FragmentServerSettingBinding
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.circle.server.channel.ManageChannelFragment
import com.galrodex.zaldador.ui.circle.server.identityGroup.IdentityGroupManageFragment
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.model.bean.ServerInfo
import com.galrodex.mvvm.ext.handleState
import com.galrodex.mvvm.ext.view.setVisible
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class ServerSettingFragment : BaseFragment<DynamicViewModel, FragmentServerSettingBinding>() {

    companion object {
        fun startServerSetting(activity: Activity, serverId: String?, serverName: String?) {
            // A null id opens nothing, while a null name is passed on as an empty string.
            if (serverId == null) return
            navigate2(
                activity,
                R.id.action_server_setting,
                bundleOf(
                    "KEY_SERVER_ID" to serverId,
                    "KEY_SERVER_NAME" to serverName.orEmpty()
                )
            )
        }
    }

    private var mServerViewModel: ServerViewModel? = null

    private lateinit var mServerId: String
    private lateinit var mServerName: String
    /**
     * Stays null when GApp.privilegeMap has no entry for this server id; PrivilegeConstant2.isOpen
     * then decides every permission check.
     */
    private var mPrivilege: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.tvTitleName.setText(R.string.circle_setting)
        mDatabind.clickHandler = ClickHandler()
        subscribeBus()
        // A missing argument gives an empty id rather than a null, so later lookups and requests
        // still run.
        mServerId = requireArguments().getString("KEY_SERVER_ID").orEmpty()
        mServerName = requireArguments().getString("KEY_SERVER_NAME").orEmpty()
        mPrivilege = GApp.privilegeMap[mServerId]
        mServerViewModel = ViewModelProvider(this)[ServerViewModel::class.java]
        mDatabind.tvServerName.text = mServerName
        pageContentVisibility()
    }

    private fun subscribeBus() {
        // Reload the server page when the server info has changed (event value 1)
        LiveEventBus.get("BUS_SERVER_CHANGE", Int::class.java).observe(this) {
            // Any other event value is ignored.
            if (it == 1) {
                getServerPage()
            }
        }
    }

    private fun pageContentVisibility() {
        mDatabind.tvPermissionIdGroupManager.setVisible(
            showPermissionIdGroupManager()
        )
        mDatabind.tvForbiddenSpeechManager.setVisible(
            showForbiddenSpeechManager()
        )
        // llServerInfo's visibility is never changed here, so this follows whatever the layout
        // sets for it.
        mDatabind.llBaseInfo.setVisible(mDatabind.llServerInfo.visibility == View.VISIBLE)
        // Either row being visible shows the section; for example, if the identity-group check
        // fails but tvChannelSetting is visible from the layout, the channel section still shows.
        mDatabind.llChannelManager.setVisible(
            mDatabind.tvChannelSetting.visibility == View.VISIBLE ||
                mDatabind.tvPermissionIdGroupManager.visibility == View.VISIBLE
        )
        mDatabind.llMemberManager.setVisible(
            mDatabind.tvForbiddenSpeechManager.visibility == View.VISIBLE
        )
    }

    /**
     * pageContentVisibility sets the identity-group row from this result and then reads that row
     * back to decide the channel section.
     */
    private fun showPermissionIdGroupManager(): Boolean {
        return PrivilegeConstant2.isOpen(mPrivilege, 4)
    }

    private fun showForbiddenSpeechManager(): Boolean {
        return PrivilegeConstant2.isOpen(mPrivilege, 18)
    }

    /**
     * Only openServerInfo checks this; the other click handlers open their screens without any
     * privilege test.
     */
    private fun canOpenCircleData(): Boolean {
        return PrivilegeConstant2.isOpen(mPrivilege, 1)
    }

    private fun getServerPage() {
        mServerViewModel?.serverPage(mServerId)
    }

    override fun createObserver() {
        // With mServerViewModel still null, the safe call leaves the result unobserved and name
        // updates are never shown.
        mServerViewModel?.serverPageResult?.observe(this) { resultState ->
            handleState(resultState, { serverInfo: ServerInfo ->
                serverInfo.name?.let {
                    mDatabind.tvServerName.setText(it)
                }
            })
        }
    }

    override fun setClickListener() {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_server_setting
    }

    inner class ClickHandler {
        fun openServerInfo() {
            if (canOpenCircleData()) {
                // A detached fragment has no activity, so the tap does nothing.
                activity?.let {
                    ServerInfoFragment.start(it, mServerId)
                }
            } else {
                ZHToastUtils.showLongResId(R.string.no_permission_temporarily)
            }
        }

        fun openProhibition() {
            // No privilege check runs here; hiding the forbidden-speech row is the only gate.
            activity?.let {
                ProhibitionFragment.openProhibition(it, mServerId)
            }
        }

        fun openChannelManager() {
            activity?.let {
                ManageChannelFragment.start(it, mServerId)
            }
        }

        fun openIdentityGroupManager() {
            activity?.let {
                IdentityGroupManageFragment.navigateToIdentityGroupManage(it, mServerId)
            }
        }
    }
}
