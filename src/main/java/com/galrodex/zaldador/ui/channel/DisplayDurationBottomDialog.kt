/*
 * A bottom sheet that lists the `top_duration` string array in a vertical RecyclerView, with the
 * row at `defaultSelectedIndex` marked as selected, and reports a choice through
 * `selectedDurationResult`. `getViewDataBinding` inflates and stores `binding`, and `initView`
 * then uses it, so the base class must call them in that order. Tapping a row turns its position
 * into a numeric string, sends it to the callback and closes the sheet. Cancel closes the sheet
 * without calling the callback.
 */
package com.galrodex.zaldador.ui.channel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentDisplayDurationBinding
import com.galrodex.zaldador.ui.adapter.DisplayDurationAdapter

/**
 * @desc ： 展示时长选择弹框
 */
class DisplayDurationBottomDialog(
    private val defaultSelectedIndex: Int = 0
) : BaseBottomSheetDialogFragment() {

    var selectedDurationResult: ((selected: String) -> Unit)? = null

    private val mDisplayDurationAdapter: DisplayDurationAdapter by lazy { DisplayDurationAdapter() }

    lateinit var binding: FragmentDisplayDurationBinding

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = FragmentDisplayDurationBinding.inflate(inflater, container, false)
        return binding
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        binding.rlvDurationTime.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mDisplayDurationAdapter
        }
        // The selected index is set before the list is supplied, so the rows bound from that list
        // show the default selection.
        mDisplayDurationAdapter.selectedIndex = defaultSelectedIndex
        mDisplayDurationAdapter.setNewInstance(resources.getStringArray(R.array.top_duration).toMutableList())

        mDisplayDurationAdapter.setOnItemClickListener { _, _, position ->
            val num = when (position) {
                0 -> "24"
                1 -> "48"
                2 -> "1"
                else -> ""
            }
            // If no callback is set, the choice is dropped, but the sheet still closes.
            selectedDurationResult?.invoke(num)
            dismiss()
        }

        binding.txtCancel.setOnClickListener {
            dismiss()
        }
    }
}
