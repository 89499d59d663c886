/*
 * Shows a group's administrators and lets the user remove one, open the add-member flow, or
 * dissolve the group after confirming. The arguments set by start are read in initView, which
 * requests the admin list and subscribes to event-bus messages. The view model's results, observed
 * in createObserver, drive the screen: a loaded list rebuilds the rows, a removal reloads the
 * list, and a dissolution deletes the local conversation and returns to the main screen. The
 * platform id and biz value stored here are passed with each view-model request.
 */
package com.galrodex.zaldador.ui.subgroup

import com.galrodex.zaldador.ext.setDefaultStatusBar
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentSubGroupManagerBinding
import com.galrodex.zaldador.ext.backToDestination
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.subgroup.vm.SubGroupViewModel
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.imkit.DodConversationKit
import com.galrodex.model.bean.ChannelAdminsBean
import com.galrodex.model.bean.GroupBiz
import com.galrodex.model.bean.GroupSelectMemberType
import com.galrodex.mvvm.ext.handleResult
import com.jeremyliao.liveeventbus.LiveEventBus

class SubGroupManagerFragment :
    BaseFragment<SubGroupViewModel, FragmentSubGroupManagerBinding>() {
    /**
     * Assigned in initView, so reading it before initView runs throws.
     */
    private lateinit var mPlatformId: String
    private var mIMGroupId: String = ""
    /**
     * initView overwrites this with GROUP_SERVER when the argument is missing, so GROUP_SMALL only
     * holds before initView.
     */
    private var groupBiz: Int = GroupBiz.GROUP_SMALL.value
    companion object {
        /**
         * Nothing happens when platformId is null; a null iMGroupId is still bundled and is read
         * back as "" in initView.
         */
        fun start(activity: Activity, platformId: String?, iMGroupId: String?, biz: Int) {
            if (platformId != null) {
                navigate2(activity, R.id.action_subGroupManagerFragment, bundleOf(
                    "KEY_PLATFORM_ID" to platformId,
                    "KEY_GROUP_ID" to iMGroupId,
                    "KEY_GROUP_BIZ" to biz
                ))
            }
        }
    }

    override fun setClickListener() {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            dealBack()
        }
    }

    private fun dealBack() {
        popBackFragment()
    }

    override fun createObserver() {
        mViewModel.getAdminListBeanResult.observe(this, Observer { resultState ->
            handleResult(resultState, {
                updateManagerListView(it)
            })
        })
        // After a successful removal the whole list is fetched again instead of dropping the row
        // locally.
        mViewModel.removeGroupAdminResult.observe(this, Observer { resultState ->
            handleResult(resultState, {
                getGroupAdminMemberList()
            })
        })
        mViewModel.dissolutionGroupResult.observe(this, Observer { resultState ->
            handleResult(resultState, {
                ToastUtils.showShort(R.string.sub_group_dissolution_group_succ)
                // Uses the group id from the arguments, which is "" if none was passed.
                DodConversationKit.getInstance().deleteGroupConversation(mIMGroupId)
                backToDestination(requireActivity(), R.id.mainFragment)
            })
        })
    }

    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.white)
    }

    override fun layoutId() = R.layout.fragment_sub_group_manager

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.rlTitleBar.setBackgroundColor(getFragmentColor(this, R.color.white))
        mDatabind.clickHandler = ClickHandler()
        mPlatformId = requireArguments().getString("KEY_PLATFORM_ID") ?: ""
        mIMGroupId = requireArguments().getString("KEY_GROUP_ID") ?: ""
        groupBiz = requireArguments().getInt("KEY_GROUP_BIZ", GroupBiz.GROUP_SERVER.value)
        getGroupAdminMemberList()
        subscribeBus()
    }

    inner class ClickHandler {
        fun dismissDialog(dialog: CommonButtonDlg) {
            dialog.dismiss()
        }

        /**
         * The dialog closes right after the request is sent; success is handled by the
         * dissolutionGroupResult observer.
         */
        fun confirmDissolve(fragment: SubGroupManagerFragment, dialog: CommonButtonDlg) {
            fragment.mViewModel.dissolutionGroup(fragment.mPlatformId, fragment.groupBiz)
            dialog.dismiss()
        }

        fun addMember() {
            SubGroupAddMemberFragment.navigateToAddMember(
                requireActivity(), mPlatformId, GroupSelectMemberType.ADD_MEMBER.value, groupBiz
            )
        }

        /**
         * The left button only dismisses; the right one starts dissolution. The dialog is shown
         * with childFragmentManager, tying it to this fragment.
         */
        fun showDissolveDialog() {
            CommonButtonDlg().apply {
                setTitle(getFragmentString(this@SubGroupManagerFragment,
                    R.string.sub_group_dissolution_group_confirm
                ))
                setLeftBtnTxt(getFragmentString(this@SubGroupManagerFragment, R.string.app_cancel))
                setRightBtnTxt(getFragmentString(this@SubGroupManagerFragment, R.string.determine))
                setLeftCallBack {
                    dismissDialog(this)
                }
                setRightCallBack {
                    confirmDissolve(this@SubGroupManagerFragment, this)
                }
            }.show(childFragmentManager, "quitGroupDialog")
        }
    }

    /**
     * 获取管理员列表
     */
    private fun getGroupAdminMemberList() {
        // The result arrives in getAdminListBeanResult and is rendered by updateManagerListView.
        mViewModel.getGroupAdminMemberList(mPlatformId, "", groupBiz, 10)
    }

    private fun subscribeBus() {
        // Both subscriptions are bound to this fragment's lifecycle; only the value
        // "serverInfoFragment" closes this screen, and other values are ignored.
        LiveEventBus.get("BUS_KEYCODE_BACK_FRAGMENT_ID", String::class.java)
            .observe(this) {
                when(it) {
                    "serverInfoFragment" -> {
                        dealBack()
                    }
                    else -> {}
                }
            }
        LiveEventBus.get("BUS_Add_GROUP_MANAGER", Boolean::class.java)
            .observe(this) {
                // A false value is ignored, so only a true posting triggers a reload.
                if (it) {
                    getGroupAdminMemberList()
                }
            }
    }

    fun updateManagerListView(adminsBean: ChannelAdminsBean?) {
        // Old rows are cleared first so a reload does not append duplicates.
        mDatabind.llManagerList.removeAllViews()
        // With a null bean or no admins, the add-manager entry is shown and no rows are built.
        if (adminsBean == null || adminsBean.admins.isNullOrEmpty()) {
            mDatabind.tvAddManager.visibility = View.VISIBLE
            return
        }
        // The entry stays visible while there are fewer than three admins: two admins keep it
        // visible, three hide it.
        mDatabind.tvAddManager.visibility =
            if (adminsBean.admins.size < 3) View.VISIBLE else View.GONE
        for (groupAdminBean in adminsBean.admins) {
            // Inflated with attachToRoot false so layout params come from the list, and the row is
            // added explicitly below.
            val managerView: View = LayoutInflater.from(mDatabind.llManagerList.context).inflate(
                R.layout.item_sub_group_manager, mDatabind.llManagerList, false
            )
            val iv_avatar = managerView.findViewById<ImageView>(R.id.siv_avatar)
            val tv_nickname = managerView.findViewById<TextView>(R.id.tv_nickname)
            loadImage(groupAdminBean.avatar, iv_avatar)
            tv_nickname.text = groupAdminBean.nickname
            val tvRemove = managerView.findViewById<TextView>(R.id.tv_remove)
            // Each listener captures its own admin's uid, so a tap removes exactly that row's
            // admin.
            tvRemove.setOnClickListener {
                mViewModel.removeGroupAdmin(
                    mPlatformId, groupBiz, groupAdminBean.uid
                )
            }
            mDatabind.llManagerList.addView(managerView)
        }
    }
}
