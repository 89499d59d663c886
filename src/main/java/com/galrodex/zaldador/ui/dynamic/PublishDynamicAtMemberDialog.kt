/*
 * Shows a bottom sheet for picking members to mention, sized to 90% of the screen and opened fully
 * expanded. Strings of already chosen members arrive through the arguments, are kept in a list,
 * and are passed to a child DynamicAtMemberBaseFragment placed in the sheet's container. When the
 * child reports a selection, the finish button label shows the combined count. Pressing finish
 * sends the child's last reported ChannelMember list to the listener and dismisses. Every
 * dismissal then triggers onDismissed.
 */
package com.galrodex.zaldador.ui.dynamic

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ScreenUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentPublishDynamicAtMemberBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.DyAtMemberType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class PublishDynamicAtMemberDialog : BaseBottomSheetDialogFragment() {

    /**
     * Filled only from the arguments in initView. Its size is added to the child's count, and the
     * list itself is handed to the child fragment.
     */
    private val mHasSelectMembers = ArrayList<String>()

    lateinit var mBinding: FragmentPublishDynamicAtMemberBinding

    /**
     * Every call uses a safe call, so with no listener set, finish and dismiss notify nobody.
     */
    private var mCallBackListener: CallBackListener? = null
    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentPublishDynamicAtMemberBinding.inflate(inflater, container, false)
        return mBinding
    }

    @Suppress("UNCHECKED_CAST")
    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument, a null list or a value of another type leaves the list as it was.
        val selectMembers = arguments?.getSerializable(ARG_SELECT_MEMBER_LIST) as? ArrayList<String>
        selectMembers?.let {
            // Clearing first keeps the entries from doubling if setup runs again on the same
            // instance.
            mHasSelectMembers.clear()
            mHasSelectMembers.addAll(it)
        }
        // Sheet takes 90% of the screen height
        val params = mBinding.llRoot.layoutParams
        // If the root has no layout params yet, the height is left unchanged.
        params?.apply {
            height = (ScreenUtils.getScreenHeight() * 0.9).toInt()
            // The params are assigned back so that the view lays itself out with the new height.
            mBinding.llRoot.layoutParams = this
        }
        val bottomSheetDialog =
            dialog as? BottomSheetDialog
        bottomSheetDialog?.behavior?.apply {
            // A zero peek height and skipCollapsed make the sheet open fully, and dragging it down
            // hides it rather than stopping at a collapsed state.
            peekHeight = 0
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
        initView()
        initObserver()
    }

    private fun initObserver() {

    }

    /**
     * Runs for every way the sheet closes, including finish, the close icon and an outside
     * dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mCallBackListener?.onDismissed()
    }

    fun setCallBackListener(mCallBackListener: CallBackListener?) {
        this.mCallBackListener = mCallBackListener
    }

    interface CallBackListener {
        fun onMembersSelected(members: ArrayList<ChannelMember>?)
        fun onDismissed()
    }

    companion object {
        private const val ARG_SELECT_MEMBER_LIST = "arg_select_member_list"

        /**
         * A null list is stored as null, and initView then starts with no preselected members.
         */
        fun newInstance(selectMemberList: ArrayList<String>?): PublishDynamicAtMemberDialog {
            val fragment = PublishDynamicAtMemberDialog()
            val args = Bundle()
            args.putSerializable(ARG_SELECT_MEMBER_LIST, selectMemberList)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Before the child reports anything, the label counts only the preselected members. For
     * example, 2 preselected gives "complete (2)".
     */
    fun initView() {
        var selectedMembers: ArrayList<ChannelMember>? = null
        val complete = getFragmentString(R.string.complete)
        mBinding.tvFinish.text = if (mHasSelectMembers.isNotEmpty()) {
            "$complete (${mHasSelectMembers.size})"
        } else {
            complete
        }
        val atMemberBaseFragment =
            DynamicAtMemberBaseFragment.newInstance(DyAtMemberType.TYPE_PUBLISH.type,
                mHasSelectMembers)
        // commitAllowingStateLoss lets the add go through even after the state has been saved, at
        // the risk of losing the transaction.
        childFragmentManager.beginTransaction().add(mBinding.flAtMemberContainer.id, atMemberBaseFragment)
            .show(atMemberBaseFragment).commitAllowingStateLoss()
        atMemberBaseFragment.setCallBackListener(object : DynamicAtMemberBaseFragment.CallBackListener {
            override fun onMembersSelected(members: ArrayList<ChannelMember>?) {
                selectedMembers = members
                // No new selection resets the count shown on the finish button
                val selectSize = if (members != null) {
                    // For example, 3 new members plus 2 preselected gives the label "complete
                    // (5)".
                    members.size + mHasSelectMembers.size
                } else {
                    0
                }
                val content = getFragmentString(R.string.complete)
                mBinding.tvFinish.text = if (selectSize > 0) {
                    "$content ($selectSize)"
                } else {
                    content
                }
            }
        })
        mBinding.tvFinish.setOnClickListener {
            // This is null if the child never reported a selection. The preselected strings are
            // not included.
            mCallBackListener?.onMembersSelected(selectedMembers)
            dismiss()
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
