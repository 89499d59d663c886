/*
 * A bottom sheet that lists recommended avatars, passed in through its arguments, in a four-column
 * grid. Tapping an item stores its avatar in the adapter's selectStr, redraws the grid and gives
 * the confirm button its filled style. Confirm passes selectStr to selectGameMethod and closes the
 * sheet. The caller sets selectGameMethod before the user confirms; if it is still null, confirm
 * only dismisses.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentSelectRecommendPhotoBinding
import com.galrodex.model.bean.RecommendAvatarItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectRecommendPhotoDialogFragment : BaseBottomSheetDialogFragment() {

    companion object{
        var KEY_RECOMMEND_LIST = "key_recommend_list"

        /**
         * A null list is stored as-is and leaves the grid empty.
         */
        fun newInstance(recommendList: ArrayList<RecommendAvatarItem>?): SelectRecommendPhotoDialogFragment {
            val fragment = SelectRecommendPhotoDialogFragment()
            val args = Bundle()
            args.putSerializable(KEY_RECOMMEND_LIST, recommendList)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Receives the adapter's selectStr as it stands at confirm time, even if no item was tapped.
     */
    var selectGameMethod:((String)-> Unit)? = null

    /**
     * Assigned in getViewDataBinding. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentSelectRecommendPhotoBinding
    private val mSelectGameAdapter by lazy {
        SelectRecommendPhotoAdapter()
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentSelectRecommendPhotoBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // The sheet and its content both take three quarters of the screen height, open expanded
            // and skip the collapsed state.
            peekHeight = (ScreenUtils.getScreenHeight() * 0.75).toInt()
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            // The content view is replaced by the binding root at peekHeight, so the content is
            // exactly as tall as the sheet. Example: a 2400 px screen gives 1800 px.
            val parames = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, peekHeight)
            dialog?.setContentView(mBinding.root, parames)
        }

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.rlvList.adapter = mSelectGameAdapter
        mBinding.rlvList.layoutManager = GridLayoutManager(requireContext(), 4)
        // getOrNull ignores a position outside the data.
        mSelectGameAdapter.setOnItemClickListener { _, _, i ->
            mSelectGameAdapter.data.getOrNull(i)?.apply {
                // A null avatar is stored as an empty string.
                mSelectGameAdapter.selectStr = this.avatar ?: ""
                // Every row rebinds, so the old check mark hides and the new one shows.
                mSelectGameAdapter.notifyDataSetChanged()
                mBinding.txtsure.setBackgroundResource(R.drawable.capsule_main)
                mBinding.txtsure.setTextColor(mBinding.txtsure.context.getColor(R.color.white))
            }
        }

        arguments?.let {
            // If the key is absent, getSerializable returns null and the adapter keeps its empty
            // list.
            val recommendList = it.getSerializable(KEY_RECOMMEND_LIST) as ArrayList<RecommendAvatarItem>?
            recommendList?.apply {
                mSelectGameAdapter.setList(this)
            }
        }

        mBinding.txtsure.setOnClickListener {
            selectGameMethod?.invoke(mSelectGameAdapter.selectStr)
            dismiss()
        }

    }


}
