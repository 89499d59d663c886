/*
 * Shows a bottom sheet with three choices: recommended photo, custom picture and cancel. The host
 * sets mRecommendClick and mCustomClick on the instance. onClick runs the matching callback if one
 * is set and then dismisses, while cancel only dismisses. initView wires the clicks, so
 * getViewDataBinding must already have set mBinding.
 */
package com.galrodex.zaldador.ui.server

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.LayoutChoiceRecommendOrCustomPhotoBinding

class ChoiceRecommendOrCustomPhotoDialogFragment: BaseBottomSheetDialogFragment(), View.OnClickListener {

    lateinit var mBinding: LayoutChoiceRecommendOrCustomPhotoBinding
    /**
     * These callbacks are not kept in arguments, so an instance recreated by the system starts
     * with both null and its buttons only dismiss.
     */
    var mRecommendClick: (()->Unit)? = null
    var mCustomClick: (()->Unit)? = null

    companion object {
        fun newInstance(): ChoiceRecommendOrCustomPhotoDialogFragment {
            return ChoiceRecommendOrCustomPhotoDialogFragment()
        }
    }

    private fun initEvent() {
        mBinding.tvRecommendPhoto.setOnClickListener(this)
        mBinding.tvCustomPic.setOnClickListener(this)
        mBinding.tvCancle.setOnClickListener(this)
    }

    /**
     * Dispatch is by view id; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tv_recommend_photo -> {
                mRecommendClick?.invoke()
                dismiss()
            }
            R.id.tv_custom_pic -> {
                mCustomClick?.invoke()
                dismiss()
            }
            R.id.tv_cancle -> {
                dismiss()
            }
        }
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = LayoutChoiceRecommendOrCustomPhotoBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        initEvent()
    }


}
