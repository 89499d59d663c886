/*
 * Presents a bottom sheet that lists slow-mode frequencies and reports a newly chosen one through
 * onSureBindingClick. newInstance puts the current frequency and the full list into the arguments.
 * initView expands the sheet, restores both values and wires ChannelSlowModeAdapter with the
 * current frequency as its selection. A tap on a row compares the row's frequency with the
 * adapter's selection, calls back only on a change and closes the sheet either way, while the
 * cancel text just closes it.
 */
package com.galrodex.zaldador.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.LayoutSlowModeSettingBinding
import com.galrodex.zaldador.ui.circle.server.adapter.ChannelSlowModeAdapter
import com.galrodex.model.bean.SlowModeFrequency
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SlowModeSettingDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {
        var KEY_SELECTED_SLOW_MODE = "selectedSlowMode"
        var KEY_SLOW_MODES = "slowModes"
        fun newInstance(
            slow_mode_v2_frequency: SlowModeFrequency?,
            slow_mode_v2_frequencies: ArrayList<SlowModeFrequency>?
        ) = SlowModeSettingDialogFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable(KEY_SELECTED_SLOW_MODE, slow_mode_v2_frequency)
            bundle.putSerializable(KEY_SLOW_MODES, slow_mode_v2_frequencies)
            arguments = bundle
        }
    }



    lateinit var mBinding: LayoutSlowModeSettingBinding
    private val mAdapter: ChannelSlowModeAdapter by lazy { ChannelSlowModeAdapter() }


    /**
     * This is read at tap time, so it must be set before a row is tapped; while it is null a
     * change is only recorded in the adapter.
     */
    var onSureBindingClick: ((frequency: Number, text: String) -> Unit)? = null

    var mSelectedSlowMode: SlowModeFrequency? = null

    override fun getViewDataBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = LayoutSlowModeSettingBinding.inflate(layoutInflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // The peek height is 70% of ScreenUtils.getScreenHeight(), so a value of 2000 gives 1400.
            peekHeight = (ScreenUtils.getScreenHeight() * 0.7).toInt()
            state = BottomSheetBehavior.STATE_EXPANDED// 默认全屏
            skipCollapsed = true
        }
        (arguments?.getSerializable(KEY_SELECTED_SLOW_MODE) as? SlowModeFrequency)?.let {
            mSelectedSlowMode = it
        }
        val list = arguments?.getSerializable(KEY_SLOW_MODES) as? ArrayList<SlowModeFrequency>

        // Without a list the adapter is never attached, so the sheet shows no rows and only the
        // cancel action works.
        if (list != null) {
            with(mBinding) {
                rlvSlowModle.adapter = mAdapter
                rlvSlowModle.layoutManager = LinearLayoutManager(requireContext())
                // With no current setting, selectedFrequency starts at 0.
                val slowModeSelected =  mSelectedSlowMode?.frequency?: 0
                mAdapter.selectedFrequency = slowModeSelected
                mAdapter.setNewInstance(list)
                mAdapter.setOnItemClickListener { _, _, position ->
                    val slowModeSelecInof = mAdapter.selectedFrequency
                    val slowMode = mAdapter.getItemOrNull(position)?.frequency ?: 0
                    val str = mAdapter.getItemOrNull(position)?.text ?: ""
                    mAdapter.selectedFrequency = slowMode
                    if (slowModeSelecInof != slowMode) {
                        onSureBindingClick?.invoke(slowMode, str)
                        mAdapter.notifyDataSetChanged()
                    }
                    dismiss()
                }
            }
        }

        with(mBinding) {
            tvCancle.setOnClickListener {
                dismiss()
            }
        }
    }

}
