/*
 * Bottom sheet listing the channels visible to one identity group. onCreateView inflates the data
 * binding. onViewCreated makes the sheet's container transparent, reads the group id from the
 * arguments and calls initView. initView attaches the adapter and close button, starts observing
 * ServerViewModel's result and then requests the channels, and the results fill the adapter.
 * Without a group id no request is made and the list stays empty.
 */
package com.galrodex.zaldador.widget.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentIdentityGroupViewableChannelDialogBinding
import com.galrodex.zaldador.ui.circle.server.identityGroup.adapter.ViewableChannelAdapter
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.mvvm.ext.withData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 描述：   身份组可见频道列表dlg
 */

class IdentityGroupViewableChannelDlg : BottomSheetDialogFragment() {

    companion object {
        /**
         * Argument key under which the caller passes the identity group id as a String.
         */
        const val KEY_IDENTITY_GROUP_ID = "KEY_IDENTITY_GROUP_ID"
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var mDataBinding: FragmentIdentityGroupViewableChannelDialogBinding
    /**
     * Created lazily through a ViewModelProvider tied to this fragment, so each sheet instance has
     * its own ServerViewModel.
     */
    private val mViewModel: ServerViewModel by lazy {
        ViewModelProvider(this)[ServerViewModel::class.java]
    }
    private var mIdentityGroupId: String? = null

    /**
     * Created on first use, when initView assigns it to the RecyclerView.
     */
    internal val mViewableChannelAdapter:ViewableChannelAdapter by lazy { ViewableChannelAdapter() }
    private fun initObserver() {
        // On error the message is shown and the list is cleared. A success
        // with null channels leaves the list unchanged.
        mViewModel.getIdViewableChannelsResult.observe(this) {
            withData(
                it,
                success = { response ->
                    response.channels?.let { channels ->
                        mViewableChannelAdapter.setNewInstance(channels)
                    }
                },
                error = { e->
                    ToastUtils.showShort(e.errorMsg)
                    mViewableChannelAdapter.setNewInstance(mutableListOf())
                }
            )
        }
    }

    private fun initView() {
        mDataBinding.rvChannel.adapter = mViewableChannelAdapter
        mDataBinding.ivClose.setOnClickListener { dismiss() }
        // The observer is registered before the request below is issued.
        initObserver()

        // A missing or null argument skips the request entirely.
        mIdentityGroupId?.let {
            mViewModel.getIdViewableChannels(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The inflated binding is cast to the generated class for this layout.
        mDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_identity_group_viewable_channel_dialog,
            container,
            false
        ) as FragmentIdentityGroupViewableChannelDialogBinding

        // Lets binding expressions in the layout follow this fragment's lifecycle.
        mDataBinding.lifecycleOwner = this
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 强制 BottomSheet 移除背景
        val parentView = view.parent as? View
        // The parent is the bottom-sheet container; the safe cast leaves the background alone when
        // the parent is not a View.
        parentView?.setBackgroundColor(Color.TRANSPARENT)

        // The id is read here, just before initView, which is the only place it is used.
        mIdentityGroupId = arguments?.getString(KEY_IDENTITY_GROUP_ID)
        initView()
    }
}
