/*
 * A bottom sheet that lists circle filter items so the user can pick one. newInstance puts the
 * list and the selected id into the arguments, and initView sets up the sheet, connects the
 * adapter and reads both arguments back. Tapping a row passes the item to selectGameMethod and
 * then closes the sheet. selectGameMethod is a plain field and is not stored in the arguments, so
 * the caller has to set it on the instance.
 */
package com.galrodex.zaldador.ui.mine.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentSelectCollectCircleFilterBinding
import com.galrodex.model.bean.CollectCircleFilterItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectCollectCircleFilterDialogFragment : BaseBottomSheetDialogFragment() {

    private val mSelectGameAdapter by lazy { SelectCollectCircleFilterAdapter() }
    /**
     * When this is null, tapping a row only closes the sheet.
     */
    var selectGameMethod: ((gameEntity: CollectCircleFilterItem) -> Unit)? = null

    override fun getViewDataBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewDataBinding {
        // initView reads the lateinit mBinding, so it must be assigned here first.
        mBinding =
            FragmentSelectCollectCircleFilterBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.apply {
            behavior.apply {
                // The peek height is 70% of ScreenUtils.getScreenHeight(). The sheet opens expanded, and
                // skipCollapsed makes a downward drag dismiss it instead of stopping at the peek
                // height.
                peekHeight = (ScreenUtils.getScreenHeight() * 0.7).toInt()
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }

        mBinding.txtCancel.setOnClickListener {
            dismiss()
        }

        //rcv
        mBinding.rlvGame.adapter = mSelectGameAdapter
        mBinding.rlvGame.layoutManager = LinearLayoutManager(requireContext())
        // getOrNull skips positions that are out of range, and in that case the sheet stays open.
        mSelectGameAdapter.setOnItemClickListener { _, _, position ->
            mSelectGameAdapter.data.getOrNull(position)?.let {
                selectGameMethod?.invoke(it)
                dismiss()
            }
        }

        // The selected id is set before setList, so the check mark is already right the first time
        // the rows are bound.
        arguments?.getString(getKeySelectedGameId())?.let {
            mSelectGameAdapter.selectGame = it
        }
        arguments?.getSerializable(getKeyGameList())?.let {
            // A null list passed to newInstance comes back as null here, so the list stays empty.
            mSelectGameAdapter.setList(it as ArrayList<CollectCircleFilterItem>)
        }
    }

    /**
     * The keys are private and can only be read through the getters below.
     */
    companion object {
        private var KEY_SELECTED_GAME_ID = "selectedGameID"
        private var KEY_GAME_LIST = "key_game_list"
        fun getKeySelectedGameId() = KEY_SELECTED_GAME_ID
        fun getKeyGameList() = KEY_GAME_LIST

        /**
         * Either argument may be null. A null id leaves selectGame as "", so no row shows a check
         * mark.
         */
        fun newInstance(
            selectedGameID: String?,
            recommendList: ArrayList<CollectCircleFilterItem>?
        ): SelectCollectCircleFilterDialogFragment {
            val fragment = SelectCollectCircleFilterDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(getKeyGameList(), recommendList)
            bundle.putString(getKeySelectedGameId(), selectedGameID)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var mBinding: FragmentSelectCollectCircleFilterBinding
}
