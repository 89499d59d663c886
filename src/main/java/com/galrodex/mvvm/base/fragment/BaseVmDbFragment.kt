package com.galrodex.mvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.zaldador.lib_multistatepage.MultiState

/**
 * BaseVmFragment whose view comes from data binding.
 * mDatabind is the binding generated for layoutId(), inflated in onCreateView.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmFragment<VM>(), MultiState.OnRetryClickListener {

    lateinit var mDatabind: DB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Lets LiveData bound in the layout refresh views while the fragment's view is alive.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun retry() {
    }

    /** True while mDatabind is set and the fragment has a view. */
    fun isViewBound(): Boolean = this::mDatabind.isInitialized && view != null
}
