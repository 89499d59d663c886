/*
 * Hosts a three-page tabbed screen that either creates a new identity group or edits an existing
 * one, with a title-bar action that sends a create or modify request through the server view
 * model. The group and the caller's highest order arrive as navigation arguments and are read in
 * initView before the lazy page list is first touched, so each page is built with them. Pages
 * report edits back through modifyLocalIdentityGroup and isNameEmpty. View model results post bus
 * events and pop this screen. Back presses, from the title arrow or a bus event, all go through
 * dealBack.
 */
package com.galrodex.zaldador.ui.circle.server.identityGroup

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentEditIdentityGroupBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.zaldador.widget.dialog.CommonListWithTitleDlg
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus

class EditIdentityGroupFragment : BaseFragment<ServerViewModel, FragmentEditIdentityGroupBinding>() {
    companion object {
        /**
         * Navigates only when both the activity and the group are non-null, so a null group
         * silently does nothing; selfHighestOrder may be null and is stored in the bundle as such.
         */
        fun start(activity: Activity?, identityGroup: IdentityGroup?, selfHighestOrder: Int?) {
            if (activity == null) return
            identityGroup?.let {
                activity.navigate2(R.id.action_edit_identity_group,
                    bundleOf("KEY_IDENTITY_GROUP" to identityGroup, "KEY_SELF_HIGHEST_ORDER" to selfHighestOrder))
            }
        }
    }

    /**
     * Child pages write their edits into this object through modifyLocalIdentityGroup, and
     * modifyServerIdentityGroup sends its fields.
     */
    var mIdentityGroup: IdentityGroup? = null
    private val mHandler = Handler(Looper.getMainLooper())
    private var mSelfHighestOrder = -1
    /**
     * Looks up pages the state adapter may already hold under its "f" plus item-id tags (item id
     * equals position by default), so after recreation the list points at the live pages. A new
     * instance is built only where no tag matches. Index order matters: 0 base settings, 1
     * advanced permission, 2 member manage, which initTitleBar and createIdentityGroup read by
     * position.
     */
    private val mFragments: MutableList<BaseFragment<out BaseViewModel, out ViewDataBinding>> by lazy {
        mutableListOf(childFragmentManager.findFragmentByTag("f0") as? IdentityBaseSettingFragment
                ?: IdentityBaseSettingFragment.newInstance(mIdentityGroup, mSelfHighestOrder),
            childFragmentManager.findFragmentByTag("f1") as? IdentityAdvancedPermissionFragment
                ?: IdentityAdvancedPermissionFragment.newInstance(mIdentityGroup, mSelfHighestOrder),
            childFragmentManager.findFragmentByTag("f2") as? IdentityMemberManageFragment
                ?: IdentityMemberManageFragment.newInstance(mIdentityGroup, mSelfHighestOrder))
    }
    private val mTitles: MutableList<String> by lazy {
        mutableListOf(getFragmentString(R.string.basic_settings),
            getFragmentString(R.string.advanced_permission),
            getFragmentString(R.string.member_manager))
    }

    override fun layoutId(): Int = R.layout.fragment_edit_identity_group

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before mFragments is first accessed, because the lazy list captures
        // mIdentityGroup and mSelfHighestOrder at that moment; -1 is used when the argument is
        // absent.
        mSelfHighestOrder = arguments?.getInt("KEY_SELF_HIGHEST_ORDER", -1) ?: -1
        mIdentityGroup =
            arguments?.getSerializable("KEY_IDENTITY_GROUP") as? IdentityGroup
        // Swiping is off, so pages change only through the tabs.
        mDatabind.vpEditIdentity.isUserInputEnabled = false
        mDatabind.vpEditIdentity.adapter = object : FragmentStateAdapter(this@EditIdentityGroupFragment) {
            override fun createFragment(position: Int): Fragment =
                mFragments[position]

            override fun getItemCount(): Int = mFragments.size
        }
        // The limit equals the page count of three, so every page stays created and its state can
        // be read when the title action is clicked.
        mDatabind.vpEditIdentity.offscreenPageLimit = mFragments.size
        TabLayoutMediator(mDatabind.tabLayout, mDatabind.vpEditIdentity) { tab, position ->
            tab.text = mTitles[position]
            tab.view.gravity = Gravity.CENTER
        }.attach()
        mDatabind.tabLayout.addOnTabSelectedListener(mOnTabSelectedListener)
        // The listener is added first so this selection paints the highlight; if tab 0 is already
        // selected, the reselect callback applies the same style.
        mDatabind.tabLayout.getTabAt(0)?.select()

        initTitleBar()
        subscribeBus()
    }

    private val mOnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            switchTabLayoutStyle(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            switchTabLayoutStyle(tab)
        }
    }

    /**
     * Gives the selected tab a drawable background and every other tab a transparent one;
     * selecting position 1 of 3 styles tab 1 and clears tabs 0 and 2.
     */
    private fun switchTabLayoutStyle(selectTab: TabLayout.Tab) {
        for (index in 0 until mDatabind.tabLayout.tabCount) {
            val selectStyle =
                if (selectTab.position == index) {
                    R.drawable.rect_c4_main
                } else {
                    R.color.transparent
                }
            mDatabind.tabLayout.getTabAt(index)?.view?.setBackgroundResource(selectStyle)
        }
    }

    override fun createObserver() {
        // Only a success handler is passed; on success the edited group is broadcast to other
        // screens before leaving.
        mViewModel.modifyIdentityGroupResult.observe(this) { resultState ->
            parseState(resultState, {
                mIdentityGroup?.let {
                    LiveEventBus.get<Any>("BUS_IDENTITY_GROUP_INFO_MODIFY").post(it)
                }
                popBackFragment()
            })
        }

        mViewModel.createIdentityGroupResult.observe(this) { resultState ->
            parseState(resultState, {
                LiveEventBus.get<Any>("BUS_CREATE_IDENTITY_GROUP_SUCCESS").post(true)
                popBackFragment()
            })
        }
    }

    private fun initTitleBar() {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            dealBack()
        }
        // localIsCreate selects create mode: the action is shown at once in grey and reads the
        // name from page 0 at click time. In edit mode the action keeps its layout visibility
        // until a local edit reveals it.
        if (mIdentityGroup?.localIsCreate == true) {
            mDatabind.titleLayout.tvTitleName.text =
                getFragmentString(R.string.create_new_identity_group)
            mDatabind.titleLayout.tvTitleOperate.setOnClickListener {
                val name = (mFragments.getOrNull(0) as? IdentityBaseSettingFragment)?.getIdentityGroupName() ?: ""
                if (name.isBlank()) {
                    ZHToastUtils.showLongResId(R.string.please_input_identity_group_name)
                } else {
                    createIdentityGroup(name)
                }
            }
            mDatabind.titleLayout.tvTitleOperate.visibility = View.VISIBLE
            mDatabind.titleLayout.tvTitleOperate.setTextColor(getFragmentColor(R.color.txt_secondary))
        } else {
            mDatabind.titleLayout.tvTitleName.text = mIdentityGroup?.name ?: ""
            mDatabind.titleLayout.tvTitleOperate.setOnClickListener {
                modifyServerIdentityGroup()
            }
            mDatabind.titleLayout.tvTitleOperate.setTextColor(getFragmentColor(R.color.main_color))
        }
    }

    /**
     * Any missing id, name, colour or privilege aborts silently with no request; the screen closes
     * only when the modify result observer sees success.
     */
    fun modifyServerIdentityGroup() {
        mIdentityGroup?.let {
            val groupId = it.group_id ?: return
            val name = it.name ?: return
            val colour = it.colour ?: return
            val privilege = it.privilege ?: return
            mViewModel.modifyIdentityGroup(groupId, name, colour, privilege)
        }
    }

    /**
     * Privilege and member uids come from pages 1 and 2 and are null if those pages are not of the
     * expected type. Null uids are dropped before the array is built, and a null list is passed on
     * as null.
     */
    private fun createIdentityGroup(name: String) {
        val privilege =
            (mFragments.getOrNull(1) as? IdentityAdvancedPermissionFragment)?.getCreatePrivilege()
        val memberUids =
            (mFragments.getOrNull(2) as? IdentityMemberManageFragment)?.getCreateMemberUids()
        mIdentityGroup?.let {
            mViewModel.createIdentityGroup(it.server_id, name, it.colour, privilege, memberUids?.filterNotNull()?.toTypedArray())
        }
    }

    private fun subscribeBus() {
        // Back-key events carry a screen id; only this screen's id triggers dealBack.
        LiveEventBus.get("BUS_KEYCODE_BACK_FRAGMENT_ID", String::class.java).observe(this) { fragmentId ->
            if (fragmentId == "editIdentityGroupFragment") {
                dealBack()
            }
        }
    }

    /**
     * Create mode leaves without asking. In edit mode the action's visibility serves as the
     * unsaved-changes flag set by modifyLocalIdentityGroup: visible means a save or no-save
     * prompt, otherwise the screen closes directly.
     */
    private fun dealBack() {
        if (mIdentityGroup?.localIsCreate == true) {
            popBackFragment()
            return
        }
        if (mDatabind.titleLayout.tvTitleOperate.visibility == View.VISIBLE) {
            val context = activity ?: return
            val tips = getFragmentString(R.string.leave_edit_identity_group_tips)
            val color = context.getColor(R.color.txt_secondary)
            val save = getFragmentString(R.string.save)
            val noSave = getFragmentString(R.string.no_save)
            CommonListWithTitleDlg.newInstance(tips, color).apply {
                setData(arrayListOf(save, noSave))
                setOnCommonListDlgListener(object : CommonListWithTitleDlg.OnCommonListDlgListener {
                    override fun onItemClick(position: Int, item: String) {
                        dismiss()
                        // Options are matched by their text against the same strings passed to
                        // setData; save does not pop here, since the modify result observer closes
                        // the screen on success.
                        when (item) {
                            save -> {
                                modifyServerIdentityGroup()
                                dismiss()
                            }
                            noSave -> {
                                dismiss()
                                popBackFragment()
                            }
                            else -> return
                        }
                    }

                    override fun onCancel() {
                        dismiss()
                    }
                })
                show(context.supportFragmentManager, "leaveTipsDlg")
                // Color the first option once the dialog's list has been created
                mHandler.postDelayed({
                    getAdapter()?.setPositionTextColor(0, context.getColor(R.color.red_ff5a5a))
                }, 100)
            }
        } else {
            popBackFragment()
        }
    }

    /**
     * Called by child pages; null arguments leave a field unchanged, so a page can update just
     * one. Showing the action marks the group as edited, which dealBack later checks.
     */
    fun modifyLocalIdentityGroup(name: String? = null, color: String? = null, privilege: String? = null) {
        name?.let { mIdentityGroup?.name = it }
        color?.let { mIdentityGroup?.colour = it }
        privilege?.let { mIdentityGroup?.privilege = it }
        mDatabind.titleLayout.tvTitleOperate.visibility = View.VISIBLE
    }

    /**
     * Has effect only in create mode: grey while the name is empty, main colour otherwise. The
     * click handler still checks the name itself.
     */
    fun isNameEmpty(isEmpty: Boolean) {
        if (mIdentityGroup?.localIsCreate == true) {
            mDatabind.titleLayout.tvTitleOperate.setTextColor(
                getFragmentColor(if (isEmpty) R.color.txt_secondary else R.color.main_color)
            )
        }
    }

    override fun onDestroy() {
        // Drops the pending 100 ms dialog recolouring if the screen is destroyed before it runs.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
