package com.galrodex.mvvm.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.getVmClazz
import com.galrodex.mvvm.network.manager.NetState
import com.galrodex.mvvm.network.manager.NetworkStateManager

/**
 * Order in onViewCreated: mViewModel, initView, createObserver, setClickListener, initData,
 * onViewCreatedCall. lazyLoadData runs once, lazyLoadTime() ms after the first onResume; from
 * then on network changes reach onNetworkStateChanged.
 */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    private val handler = Handler(Looper.getMainLooper())

    /** True until the first lazy load has been posted for the current view. */
    private var isFirst: Boolean = true

    lateinit var mViewModel: VM

    /** True once onViewCreated has created mViewModel. */
    fun isViewModelInitialized(): Boolean = this::mViewModel.isInitialized

    lateinit var mActivity: AppCompatActivity

    /** The fragment's layout. */
    abstract fun layoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        setClickListener()
        initData()
        onViewCreatedCall()
    }

    /** Creates mViewModel; by default the class's generic view model type, scoped to this fragment. */
    open fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /** Runs once per view, after the first resume. */
    open fun lazyLoadData() {}

    abstract fun createObserver()

    open fun setClickListener() {}

    open fun initData() {}

    /** Runs last in onViewCreated, once the view and its observers are set up. */
    open fun onViewCreatedCall() {}

    /** Called when connectivity changes, from the first lazy load on. */
    open fun onNetworkStateChanged(netState: NetState) {}

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    private fun onVisible() {
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            isFirst = false
            // Delayed so that loading does not compete with the enter transition.
            handler.postDelayed({
                if (view == null) return@postDelayed
                lazyLoadData()
                NetworkStateManager.observe(viewLifecycleOwner) { onNetworkStateChanged(it) }
            }, lazyLoadTime())
        }
    }

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    /** Delay in ms between the first resume and lazyLoadData. */
    open fun lazyLoadTime(): Long {
        return 300
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
