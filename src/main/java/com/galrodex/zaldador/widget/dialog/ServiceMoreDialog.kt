/*
 * Shows a bottom sheet with one circle's avatar, name, overview and nickname, plus entries for
 * notifications, settings, robots, invites and the server nickname. The circle and an optional
 * current server arrive as fragment arguments built by newInstance. initView(Bundle) reads them
 * and looks up the circle's privilege string before binding the views. Navigation entries open
 * screens from the host activity. Invite, nickname and the settings icon hand the circle id to an
 * OnDlgListener registered through setOnDlgListener.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.constant.PrivilegeConstant2
import com.galrodex.zaldador.databinding.FragmentServiceMoreBinding
import com.galrodex.zaldador.ext.isLoggedIn
import com.galrodex.zaldador.ext.updateVisibilityByChildren
import com.galrodex.zaldador.ui.circle.server.ServerSettingFragment
import com.galrodex.zaldador.ui.loginRegister.LoginActivity
import com.galrodex.zaldador.ui.robot.ui.RobotStoreFragment
import com.galrodex.zaldador.ui.server.MessageNotifySettingFragment
import com.galrodex.model.bean.CircleForMoreV3
import com.galrodex.model.bean.CircleV3

/**
 *  公会更多功能
 */

class ServiceMoreDialog : BaseBottomSheetDialogFragment() {
    companion object {
        private const val ARG_CIRCLE_FOR_MORE_V3 = "arg_circle_for_more_v3"
        private const val ARG_CURRENT_SERVER = "arg_current_server"

        /**
         * Both values are stored as Serializable under fixed keys; a null currentServer is stored
         * as null.
         */
        fun newInstance(
            circleV3: CircleForMoreV3, currentServer: CircleV3?
        ): ServiceMoreDialog {
            val fragment = ServiceMoreDialog()
            val args = Bundle().apply {
                putSerializable(ARG_CIRCLE_FOR_MORE_V3, circleV3)
                putSerializable(ARG_CURRENT_SERVER, currentServer)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 拥有任一相关权限时显示设置入口
     */
    private fun showCircleSetting(): Boolean {
        // Short-circuit || returns true at the first of codes 1, 4 and 18 that is open; mPrivilege
        // stays null when the circle has no id.
        return PrivilegeConstant2.isOpen(
            mPrivilege,
            1
        ) || PrivilegeConstant2.isOpen(
            mPrivilege, 4
        ) || PrivilegeConstant2.isOpen(
            mPrivilege, 18
        )
    }

    /**
     * 机器人入口当前始终隐藏
     */
    private fun showRobot(): Boolean {
        return false
    }

    /**
     * Assigned in getViewDataBinding; every view access in initView depends on that having run
     * first.
     */
    private lateinit var mBinding: FragmentServiceMoreBinding
    override fun getViewDataBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentServiceMoreBinding.inflate(inflater, container, false)
        return mBinding
    }

    private var mCircleV3: CircleForMoreV3? = null
    private var mOnDlgListener: OnDlgListener? = null
    private var mCurrentServer: CircleV3? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Safe casts leave the field null when an entry is missing or of another type, instead of
        // throwing.
        mCircleV3 = arguments?.getSerializable(ARG_CIRCLE_FOR_MORE_V3) as? CircleForMoreV3
        mCurrentServer = arguments?.getSerializable(ARG_CURRENT_SERVER) as? CircleV3
        mCircleV3?.id?.let {
            // Set before initView() runs, because the setting entry's visibility is computed from
            // it.
            mPrivilege = GApp.privilegeMap[it]
        }
        initView()
    }

    fun setOnDlgListener(listener: OnDlgListener) {
        mOnDlgListener = listener
    }

    private var mPrivilege: String? = null
    fun initView() {
        context?.let {
            Glide.with(it).load(mCircleV3?.avatar).into(mBinding.sevCircleAvatar)
        }
        mBinding.tvCircleName.text = mCircleV3?.name
        mBinding.tvCircleIntro.text = mCircleV3?.overview
        // TextUtils.isEmpty treats null and "" alike, so a circle without an overview hides the
        // intro line.
        val showOverview = !TextUtils.isEmpty(mCircleV3?.overview)
        mBinding.tvCircleIntro.visibility = if (showOverview) View.VISIBLE else View.GONE
        mBinding.tvCircleNickname.text = mCircleV3?.sname

        // Logged-in users go to this circle's notification settings, and others go to
        // LoginActivity; the sheet is dismissed either way, even when the id is null.
        mBinding.tvMessageNotify.setOnClickListener {
            mCircleV3?.id?.let { serverId ->
                activity?.let {
                    if (isLoggedIn()) {
                        MessageNotifySettingFragment.navigateToSettings(it, serverId)
                    } else {
                        it.startActivity(Intent(it, LoginActivity::class.java))
                    }
                }

            }

            dismiss()
        }

        mBinding.tvCircleSetting.setOnClickListener {
            mCircleV3?.id?.let { serverId ->
                activity?.let {
                    ServerSettingFragment.startServerSetting(it, serverId, mCircleV3?.name!!)
                }

            }

            dismiss()
        }

        mBinding.tvRobot.setOnClickListener {
            activity?.let {
                // Here dismiss runs only when an activity is attached, unlike the other entries.
                RobotStoreFragment.start(it, mCircleV3?.id!!)
                dismiss()
            }
        }

        // Forwards the id to the listener, if one is set, and then closes the sheet.
        mBinding.flInviteFriendLayout.setOnClickListener {
            mCircleV3?.id?.let {
                mOnDlgListener?.onInviteFriend(it)
            }
            dismiss()
        }
        mBinding.llMyServerNickname.setOnClickListener {
            mCircleV3?.id?.let {
                mOnDlgListener?.onNicknameClick(it)
            }
            dismiss()
        }
        mBinding.ivServiceMoreSettting.setOnClickListener {
            mCircleV3?.id?.let {
                // is_owner must be exactly true, so null counts as not owner; this entry does not
                // dismiss the sheet.
                mOnDlgListener?.onSettingClick(mCircleV3?.is_owner==true, it)
            }
        }
        run {
            // 是否显示设置
            val show = showCircleSetting()
            mBinding.tvCircleSetting.visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        run {
            // 是否显示机器人
            val show = showRobot()
            mBinding.tvRobot.visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Runs last, after the setting and robot entries have been shown or hidden.
        updateVisibilityByChildren(mBinding.llManager)


    }

    /**
     * Callbacks for entries the dialog leaves to its caller; each gets the shown circle's id.
     */
    interface OnDlgListener {
        //邀请好友
        fun onInviteFriend(circleID: String)

        //服务器昵称
        fun onNicknameClick(circleID: String?)

        fun onSettingClick(isOwner: Boolean, circleID: String)

    }
}
