/*
 * Lists the roles from a BasePlatformInfo, preselects the one whose id matches a stored role id,
 * and passes the chosen RoleInfo to onSureBindingClick. setBasePlatformInfo and setSelectedRoleID
 * only store values. They take effect when updateData runs, and initViews calls updateData once,
 * so they must be set before the view is created or be followed by another updateData call.
 * Tapping a row moves the adapter's selectedIndex, and confirm reads the selection back from the
 * adapter.
 */
package com.galrodex.zaldador.widget.dialog

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ViewId
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ui.game.adapter.GameRoleAdapter
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.zaldador.widget.rvDecoration.LinearItemDecoration
import com.galrodex.model.bean.BasePlatformInfo
import com.galrodex.model.bean.RoleInfo
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment

/**
 *
 *
 * 绑定角色中心dlg
 */
class BindRoleCenterDlg : BaseDialogNotFullScreenFragment() {

    private var llDialog                : RelativeLayout? = null                                    // 背景
    private var mBasePlatformInfo       : BasePlatformInfo? = null                                  // 用户登录信息
    private var mSelectedRoleID         : String? = ""                                              // 已选择的角色ID
    private val mGameRoleAdapter        : GameRoleAdapter by lazy { GameRoleAdapter() }             // 角色ListAdapter

    /**
     * Called with the selected role just before the dialog dismisses itself.
     */
    var onSureBindingClick              : ((RoleInfo) -> Unit)? = null                              // 确定绑定

    override fun getLayoutId(): Int {
        return R.layout.dlg_bind_role_center
    }

    override fun initViews(v: View) {
        llDialog                        = v.findViewById(ViewId.ll_dialog)

        val ivClose: ImageView          = v.findViewById(ViewId.ivClose)
        val tvSure: TextView            = v.findViewById(ViewId.tvSure)
        val rvRole: RecyclerView        = v.findViewById(ViewId.rvRole)

        mGameRoleAdapter.setLayoutPadding(DodScreenUtil.dp2px(10f))
        rvRole.adapter                  = mGameRoleAdapter
        rvRole.layoutManager            = LinearLayoutManager(requireContext())
        rvRole.addItemDecoration(
            LinearItemDecoration(
                requireContext(),
                RecyclerView.VERTICAL,
                DodScreenUtil.dp2px(1f),
                ContextCompat.getColor(requireContext(), R.color.di_list)
            )
        )
        updateData()

        // Only the previous row and the tapped row are redrawn; for example, moving from 2 to 5
        // refreshes rows 2 and 5.
        mGameRoleAdapter.setOnItemClickListener{ _, _, position ->
            val oldIndex                = mGameRoleAdapter.selectedIndex
            mGameRoleAdapter.selectedIndex = position
            mGameRoleAdapter.notifyItemChanged(oldIndex)
            mGameRoleAdapter.notifyItemChanged(position)
        }

        tvSure.setOnClickListener {
            // Without platform info, tapping confirm does nothing at all, not even the toast.
            if(mBasePlatformInfo != null) {
                val roleInfo            = mGameRoleAdapter.selectedData
                // With no selection, the dialog stays open and prompts the user to pick a role.
                if(roleInfo != null) {
                    onSureBindingClick?.invoke(roleInfo)
                    dismiss()
                } else {
                    ToastUtils.showShort(getFragmentString(R.string.select_a_role_first))
                }
            }
        }

        ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 设置基本平台信息
     *
     * @param basePlatformInfo
     */
    fun setBasePlatformInfo(basePlatformInfo: BasePlatformInfo?) {
        this.mBasePlatformInfo = basePlatformInfo
    }

    /**
     * 设置所选角色ID
     *
     * @param selectedRoleID
     */
    fun setSelectedRoleID(selectedRoleID: String?) {
        this.mSelectedRoleID = selectedRoleID
    }

    fun updateData() {
        // The index is reset first so a stale selection does not survive when no role matches; if
        // role_list is null, the list is left unchanged but the selection is still cleared.
        mGameRoleAdapter.selectedIndex   = -1
        mBasePlatformInfo?.role_list?.let { roleList ->
            for ((index, roleInfo) in roleList.withIndex()) {
                // The first matching role wins; TextUtils.equals also counts two nulls as equal.
                if(TextUtils.equals(mSelectedRoleID, roleInfo.role_id)) { // 已绑定
                    mGameRoleAdapter.selectedIndex = index
                    break
                }
            }
            // The index is set before the list is handed over, so rows bind with the selection
            // already in place.
            mGameRoleAdapter.setNewInstance(roleList)
        }
    }

}
