/*
 * Shows a bottom sheet with three actions, create channel, channel setting and cancel, all routed
 * through one click listener. The first two call their optional callback and then dismiss, while
 * cancel only dismisses, so the caller learns the choice only through the callback it assigned
 * before the sheet opens.
 */
package com.galrodex.zaldador.ui.server.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentCircleChannelMoreBinding

class CircleChannelMoreDialogFragment :
    BaseBottomSheetDialogFragment(),
    View.OnClickListener {
    lateinit var mBinding: FragmentCircleChannelMoreBinding

    /**
     * 点击回调
     */
    var onCreateChannelClick: (() -> Unit)? = null
    /**
     * Fired by the txtSettingChannel view; when a callback is null, ?.invoke skips it and the
     * sheet still dismisses.
     */
    var onChannelSortingClick: (() -> Unit)? = null

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentCircleChannelMoreBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The fragment itself is the listener for all three views, and onClick tells them apart by
        // view id.
        mBinding.txtCancel.setOnClickListener(this)
        mBinding.txtCreateChannel.setOnClickListener(this)
        mBinding.txtSettingChannel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or any other id matches no branch and does nothing.
        when (v?.id) {
            R.id.txtCreateChannel -> {
                onCreateChannelClick?.invoke()
                dismiss()
            }
            R.id.txtSettingChannel -> {
                onChannelSortingClick?.invoke()
                dismiss()
            }
            R.id.txtCancel -> {
                dismiss()
            }
        }
    }

}
