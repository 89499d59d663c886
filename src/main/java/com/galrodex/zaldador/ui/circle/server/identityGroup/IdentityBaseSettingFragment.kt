/*
 * Shows and edits the basic settings of one identity group: its name, its colour swatch and a
 * delete action. newInstance packs the group and the user's highest order into arguments, initView
 * reads them back and calls showPage to render, and setClickListener wires renaming and deletion.
 * A rename changes the shared mIdentityEntity and the label, and tells the parent
 * EditIdentityGroupFragment when the name differs. A delete goes through the view model, and the
 * observer registered in createObserver shows a toast, posts a bus event and pops the fragment.
 */
package com.galrodex.zaldador.ui.circle.server.identityGroup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentIdentityBaseSettingBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.zaldador.widget.dialog.CommonEditDlg
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaldador.utilslib.ShimmerTextViewUtil

class IdentityBaseSettingFragment : BaseFragment<ServerViewModel, FragmentIdentityBaseSettingBinding>() {
    companion object {
        /**
         * @param identityEntity 被设置的身份组信息
         * @param selfHighestOrder 当前用户在该群内所属的最高级身份
         */
        fun newInstance(identityEntity: IdentityGroup?, selfHighestOrder: Int): IdentityBaseSettingFragment {
            // The bundle keys must match the ones initView reads, or the group is null and the
            // order falls back to -1.
            val fragment = IdentityBaseSettingFragment()
            val bundle = Bundle()
            bundle.putSerializable("KEY_IDENTITY_GROUP", identityEntity)
            bundle.putInt("KEY_SELF_HIGHEST_ORDER", selfHighestOrder)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The rename handler changes this object's name in place, so later reads such as the delete
     * confirmation title and success toast show the new name.
     */
    private var mIdentityEntity: IdentityGroup? = null
    /**
     * 当前用户在该群内所属的最高级身份
     */
    private var mSelfHighestOrder = -1
    /**
     * A new dialog is created and stored here on each click of the name row.
     */
    private var mEditNameDlg: CommonEditDlg? = null
    /**
     * 是否能修改该身份组的名字
     */
    private fun canModifyName(): Boolean {
        // Orders 1 and 999 are never renamable, and -1 means the user's rank is unknown. Otherwise
        // the user's order must be numerically smaller, so a user with order 2 may rename a group
        // with order 5 but not one with order 2. With no group the comparison is against 0, which
        // fails for any non-negative order.
        return mIdentityEntity?.order != 1
                && mIdentityEntity?.order != 999
                && mSelfHighestOrder != -1
                && mSelfHighestOrder < (mIdentityEntity?.order ?: 0)
    }

    override fun layoutId(): Int = R.layout.fragment_identity_base_setting

    override fun initView(savedInstanceState: Bundle?) {
        // A missing key leaves -1, which makes canModifyName return false.
        arguments?.let {
            mSelfHighestOrder = it.getInt("KEY_SELF_HIGHEST_ORDER", -1)
        }
        mIdentityEntity = arguments?.getSerializable("KEY_IDENTITY_GROUP") as? IdentityGroup
        showPage()
        // Only locally created groups report to the parent whether the name field is blank,
        // covering both null and whitespace-only text.
        if (mIdentityEntity?.localIsCreate == true) {
            mDatabind.tvIdentityGroupName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    (parentFragment as? EditIdentityGroupFragment)?.isNameEmpty(s == null || s.isBlank())
                }

            })
        }
    }

    override fun createObserver() {
        // The block passed to parseState uses the current name in the toast, posts true on the bus
        // key, then leaves the page.
        mViewModel.deleteIdentityGroupResult.observe(this) {
            parseState(it) {
                ZHToastUtils.showLongFormat(getFragmentStringFormatted(R.string.delete_identity_group_success, mIdentityEntity?.name ?: ""))
                LiveEventBus.get<Any>("BUS_DELETE_IDENTITY_GROUP_SUCCESS").post(true)
                popBackFragment()
            }
        }
    }

    private fun showPage() {
        // 新建状态或默认身份组下隐藏删除按钮
        mDatabind.tvDelete.visibility = if (mIdentityEntity?.localIsCreate == true
            || mIdentityEntity?.is_default == true) View.GONE else View.VISIBLE
        mDatabind.tvIdentityGroupName.text = mIdentityEntity?.name ?: ""
        // A missing, empty or malformed colour leaves the swatch at its default background.
        ShimmerTextViewUtil.parseColorOrNull(mIdentityEntity?.colour)?.let { colorInt ->
            mDatabind.sivColor.setBackgroundColor(colorInt)
        }
        // The arrow uses the same test as the click guard on the name row, so it appears only when
        // tapping can open the rename dialog.
        mDatabind.ivArrowName.visibility = if (canModifyName()) View.VISIBLE else View.GONE
    }

    fun getIdentityGroupName() = mDatabind.tvIdentityGroupName.text.toString()

    override fun setClickListener() {
        mDatabind.llIdentityGroupName.setOnClickListener {
            // 不能修改，不进行任何操作
            if (!canModifyName()) return@setOnClickListener
            // The dialog is prefilled with the current name and is shown before its listener and
            // labels are set.
            mEditNameDlg = CommonEditDlg(requireContext(), 30, mIdentityEntity?.name).apply {
                show()
                setOnEditListener(object : CommonEditDlg.OnEditListener {
                    override fun onEditConfirm(contentStr: String, contentChange: Boolean) {
                        if (contentStr.isBlank()) {
                            ToastUtils.showShort(R.string.identity_group_name_empty)
                            return
                        }
                        // This compares against the old name before the entity is overwritten
                        // below, so the parent is notified only of a real change; moving this
                        // after the assignment would suppress it.
                        if (mIdentityEntity?.name != contentStr) {
                            (parentFragment as? EditIdentityGroupFragment)?.modifyLocalIdentityGroup(contentStr)
                        }
                        mIdentityEntity?.name = contentStr
                        mDatabind.tvIdentityGroupName.text = contentStr
                        dismiss()
                    }
                })
                setDlgTitle(R.string.identity_group_name)
                setEditHint(R.string.please_input_identity_group_name)
                setOperateText(R.string.determine)
            }
        }
        mDatabind.tvDelete.setOnClickListener {
            // 新建状态下不做处理
            if (mIdentityEntity?.localIsCreate == true) {
                return@setOnClickListener
            }
            // 确认删除该身份组对话框
            val confirmDeleteDlg = CommonButtonDlg()
            confirmDeleteDlg.setTitle(getFragmentStringFormatted(R.string.delete_identity_group_confirm_tips, mIdentityEntity?.name ?: ""))
            confirmDeleteDlg.setLeftBtnTxt(getFragmentString(this, R.string.app_cancel))
            confirmDeleteDlg.setRightBtnTxt(getFragmentString(this, R.string.determine))
            confirmDeleteDlg.setLeftCallBack {
                confirmDeleteDlg.dismiss()
            }
            confirmDeleteDlg.setRightCallBack {
                // The outcome arrives through deleteIdentityGroupResult, which createObserver
                // handles.
                mViewModel.deleteIdentityGroup(mIdentityEntity?.group_id)
                confirmDeleteDlg.dismiss()
            }
            confirmDeleteDlg.show(childFragmentManager, "deleteIdentityGroupDlg")
        }
    }

}
