/*
 * Shows a bottom sheet that lets the user pick one game role from the platform info passed in its
 * arguments, then reports the choice through callbacks. newInstance packs the platform info,
 * server id and preselected role id into arguments. initView reads them back, fills the list,
 * highlights the matching role and wires both buttons. The current choice lives only in the
 * adapter's selectedIndex, which the confirm button reads back as selectedData.
 */
package com.galrodex.zaldador.ui.game.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentChoiceRolBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.maskPhone
import com.galrodex.zaldador.ui.game.adapter.GameRoleAdapter
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.rvDecoration.LinearItemDecoration
import com.galrodex.model.bean.BasePlatformInfo
import com.galrodex.model.bean.GameBean
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 选择角色
 *
 */
class GameChoiceRolDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set in getViewDataBinding; touching it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentChoiceRolBinding
    private val mGameRoleAdapter: GameRoleAdapter by lazy { GameRoleAdapter() }
    var mBasePlatformInfo: BasePlatformInfo? = null
    /**
     * Keeps its default unless the argument holds a non-null string.
     */
    private var mSelectedRoleID: String? = ""
    private var mServerId: String? = null
    /**
     * Called only from the confirm button, with null platform, area or role id replaced by 0 or an
     * empty string.
     */
    var onSureBindingClick: ((platform: Int, areaId: String, roleId: String) -> Unit)? = null
    var onBindOtherClick: ((gameBean: GameBean?) -> Unit)? = null

    companion object {
        fun newInstance(basePlatformInfo: BasePlatformInfo, serverId: String?, selectedRoleID: String?): GameChoiceRolDialogFragment {
            return GameChoiceRolDialogFragment().apply {
                val args = Bundle()
                args.putSerializable("KEY_BIND_GAME_DATA", basePlatformInfo)
                args.putString("KEY_SERVER_ID", serverId)
                // initView reads the value back with this same key.
                args.putString(KEY_SELECTED_ROLE_ID, selectedRoleID)
                arguments = args
            }
        }

        var KEY_SELECTED_ROLE_ID = "selectedRoleID"
    }

    /**
     * Marks the confirm button active; nothing here resets it, so it stays active once any role is
     * chosen.
     */
    private fun setSureBtn() {
        mBinding.txtSure.setBackgroundResource(R.drawable.capsule_main)
        mBinding.txtSure.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Stored so initView and the click handlers can reach the views.
        mBinding = FragmentChoiceRolBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置初始高度
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Peek height is 70% of ScreenUtils.getScreenHeight(), so 2000 gives 1400. The sheet opens expanded
            // and skips the collapsed state when hidden.
            peekHeight = (ScreenUtils.getScreenHeight() * 0.7).toInt()
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
        arguments?.getSerializable("KEY_BIND_GAME_DATA")?.let {
            // An argument of any other type leaves mBasePlatformInfo null, which later makes the
            // confirm button do nothing.
            if (it is BasePlatformInfo) {
                mBasePlatformInfo = it
            }
        }
        arguments?.getString("KEY_SERVER_ID")?.let {
            mServerId = it
        }
        arguments?.getString(KEY_SELECTED_ROLE_ID)?.let {
            mSelectedRoleID = it
        }
        // Any failure while reading or masking the phone is swallowed, leaving the account text as
        // the layout set it.
        runCatching {
            mBinding.txtAccount.text =
                getFragmentString(this, R.string.account) + "：" + CacheUtil
                    .getUserPhone().maskPhone()
        }
        mBinding.rlvRole.adapter = mGameRoleAdapter
        mBinding.rlvRole.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rlvRole.addItemDecoration(
            LinearItemDecoration(
                requireContext(),
                defaultSize = 1,
                margin = 2,
                color = ContextCompat.getColor(requireContext(), R.color.di_list)
            )
        )

        // -1 means nothing is selected, and it stays -1 when no role id matches.
        mGameRoleAdapter.selectedIndex = -1
        mBasePlatformInfo?.also {
            it.role_list?.let { roleList ->
                for ((index, roleInfo) in roleList.withIndex()) {
                    // The first match wins: for role ids a, b, b with selected id b, index 1 is
                    // chosen.
                    if (TextUtils.equals(mSelectedRoleID, roleInfo.role_id)) {
                        mGameRoleAdapter.selectedIndex = index
                        setSureBtn()
                        break
                    }
                }
                // The list is handed over after selectedIndex is set, so the first bind already
                // draws the highlight.
                mGameRoleAdapter.setNewInstance(roleList)
            }
        }

        mGameRoleAdapter.setOnItemClickListener { adapter, view, position ->
            mGameRoleAdapter.selectedIndex.apply {
                mGameRoleAdapter.selectedIndex = position
                mGameRoleAdapter.notifyItemChanged(this)
                mGameRoleAdapter.notifyItemChanged(position)
                setSureBtn()
            }
        }

        mBinding.txtSure.setOnClickListener {
            // With no platform info, a tap does nothing at all.
            mBasePlatformInfo?.also {
                val data = mGameRoleAdapter.selectedData
                if (data == null) {
                    // Tracked with 2 when no role is chosen and with 1 when the binding goes
                    // ahead.
                    ThinkingDataUtils.trackServerState(mServerId, 2)
                    ToastUtils.showShort(getFragmentString(this, R.string.select_a_role_first))
                } else {
                    ThinkingDataUtils.trackServerState(mServerId, 1)
                    onSureBindingClick?.also {
                        it(data.platform ?: 0, data.area_id ?: "", data.role_id ?: "")
                    }
                    // The sheet closes only after a successful pick; otherwise it stays open
                    // behind the toast.
                    dismiss()
                }
            }
        }

        mBinding.txtBindMore.setOnClickListener {
            // The game bean may be null, and the sheet closes whether or not a callback is set.
            onBindOtherClick?.invoke(mBasePlatformInfo?.gameBean)
            dismiss()
        }
    }
}
