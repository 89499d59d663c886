/*
 * Displays a dropped-gift dialog: it reads the gift bean from the arguments, fills in the icon,
 * name and count, and spins a light image until the dialog is destroyed. The lifecycle initView
 * reads the bean first and then calls the no-argument initView, which uses the binding assigned in
 * getViewDataBinding.
 */
package com.galrodex.zaldador.widget.dialog

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseDialogFragment
import com.galrodex.zaldador.databinding.FragmentDropChivalrousBinding
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.DropChivalrousBean

class DropChivalrousDlg : BaseDialogFragment() {
    companion object {
        private const val ARG_DROP_CHIVALROUS_BEAN = "arg_drop_chivalrous_bean"
        fun newInstance(dropChivalrousBean: DropChivalrousBean): DropChivalrousDlg {
            return DropChivalrousDlg().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_DROP_CHIVALROUS_BEAN, dropChivalrousBean)
                }
            }
        }
    }

    private lateinit var mBinding: FragmentDropChivalrousBinding
    private var mDropChivalrousBean: DropChivalrousBean? = null
    private var lightAnimator: ObjectAnimator? = null

    override fun getViewDataBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentDropChivalrousBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The as? cast yields null instead of throwing when the argument is missing or has the
        // wrong type.
        mDropChivalrousBean = arguments?.getSerializable(ARG_DROP_CHIVALROUS_BEAN) as? DropChivalrousBean
        initView()
    }

    override fun onDestroy() {
        // Stops the infinitely repeating rotation so the animator does not keep running after the
        // dialog is gone.
        lightAnimator?.cancel()
        super.onDestroy()
    }

    fun initView() {
        loadImage(mDropChivalrousBean?.gift_icon, mBinding.ivDropGift)
        // For a gift_name of Rose and a num of 3, this shows Rose*3.
        mBinding.tvGift.text = "${mDropChivalrousBean?.gift_name}*${mDropChivalrousBean?.num}"
        mBinding.tvGiftDesc.text = getString(R.string.fall_gift_desc, mDropChivalrousBean?.gift_name)
        // One full turn every 5000 ms at constant speed, repeating until it is cancelled in
        // onDestroy.
        lightAnimator = ObjectAnimator.ofFloat(mBinding.ivDropLight, "rotation", 0f, 360f)
        lightAnimator?.duration = 5000
        lightAnimator?.interpolator = LinearInterpolator()
        lightAnimator?.repeatCount = ObjectAnimator.INFINITE
        lightAnimator?.start()
        mBinding.flRoot.setOnClickListener { dismiss() }
    }
}
