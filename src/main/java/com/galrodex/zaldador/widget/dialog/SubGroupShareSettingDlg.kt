/*
 * Offers a two-choice dialog for who may share a sub group, admins only or all members, and marks
 * the current choice with a check icon. The host registers an OnShareSettingDlgListener and is
 * told through onShareSettingReady once the view is created. It can then push the current value in
 * with setSelectView. Tapping an option reports it through onShareSettingSelected only when it
 * differs from mSelectId, updates the icons and dismisses, while cancel only forwards onCancel.
 */
package com.galrodex.zaldador.widget.dialog

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.galrodex.zaldador.R
import com.galrodex.model.bean.SubGroupShareSetting
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment

class SubGroupShareSettingDlg : BaseDialogNotFullScreenFragment() {
    interface OnShareSettingDlgListener {
        fun onShareSettingReady()

        fun onShareSettingSelected(selectId: Int)

        fun onCancel()
    }

    private var tvCancel: TextView? = null
    private var rlOnlyManager: RelativeLayout? = null
    private var rlAllMembers: RelativeLayout? = null
    private var ivOnlyManager: AppCompatImageView? = null
    private var ivAllMembers: AppCompatImageView? = null

    private var mOnShareSettingDlgListener: OnShareSettingDlgListener? = null
    /**
     * This is the last value given to setSelectView; null means nothing is selected yet, so either
     * option reports on its first tap.
     */
    private var mSelectId: Int? = null

    override fun getLayoutId(): Int {
        return R.layout.dlg_sub_group_share_setting
    }

    override fun initViews(view: View?) {
        tvCancel = view?.findViewById(R.id.tv_cancel)
        rlOnlyManager = view?.findViewById(R.id.rl_only_manager)
        rlAllMembers = view?.findViewById(R.id.rl_all_members)
        ivOnlyManager = view?.findViewById(R.id.iv_only_manager)
        ivAllMembers = view?.findViewById(R.id.iv_all_members)

        // The dialog is not dismissed here; closing on cancel is left to the listener.
        tvCancel?.setOnClickListener {
            mOnShareSettingDlgListener?.onCancel()
        }
        rlOnlyManager?.setOnClickListener {
            // Choosing the option that is already selected skips the callback but still closes the
            // dialog.
            if (mSelectId == null || mSelectId != SubGroupShareSetting.ONLY_ADMIN.setting) {
                mOnShareSettingDlgListener?.onShareSettingSelected(SubGroupShareSetting.ONLY_ADMIN.setting)
                setSelectView(SubGroupShareSetting.ONLY_ADMIN.setting)
            }
            dismiss()
        }
        rlAllMembers?.setOnClickListener {
            if (mSelectId == null || mSelectId != SubGroupShareSetting.ALL_MEMBER.setting) {
                mOnShareSettingDlgListener?.onShareSettingSelected(SubGroupShareSetting.ALL_MEMBER.setting)
                setSelectView(SubGroupShareSetting.ALL_MEMBER.setting)
            }
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fires after the base class has built the view, so it is the point where the host
        // can call setSelectView with the stored setting.
        mOnShareSettingDlgListener?.onShareSettingReady()
    }

    fun setOnShareSettingDlgListener(listener: OnShareSettingDlgListener) {
        mOnShareSettingDlgListener = listener
    }

    fun setSelectView(selectId: Int?) {
        // The id is kept even when the icon views have not been found, so later taps still compare
        // against it.
        mSelectId = selectId
        when (selectId) {
            SubGroupShareSetting.ONLY_ADMIN.setting -> {
                ivOnlyManager?.let {
                    show(it)
                }
                ivAllMembers?.let {
                    hide(it)
                }
            }

            SubGroupShareSetting.ALL_MEMBER.setting -> {
                ivOnlyManager?.let {
                    hide(it)
                }
                ivAllMembers?.let {
                    show(it)
                }
            }

            else -> {
                ivOnlyManager?.let {
                    hide(it)
                }
                ivAllMembers?.let {
                    hide(it)
                }
            }
        }
    }
}
