package com.galrodex.mvvm.base.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.getVmClazz

/**
 * The view model is the class's first generic argument, created through ViewModelProvider.
 * Order in onCreate: content view (or initDataBind), mViewModel, initTitleBar, initView,
 * createObserver.
 */
abstract class BaseVmActivity<VM : BaseViewModel> : DkAppCompatActivity() {

    /** Set by subclasses that create their content through data binding. */
    private var isUserDb = false

    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    /** Registers the LiveData observers. */
    abstract fun createObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isUserDb) {
            initDataBind()
        } else {
            setContentView(layoutId())
        }
        mViewModel = createViewModel()
        initTitleBar()
        initView(savedInstanceState)
        createObserver()
    }

    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    /** Sets up the title bar and status bar; runs before initView. */
    open fun initTitleBar() {}

    fun userDataBinding(isUserDb: Boolean) {
        this.isUserDb = isUserDb
    }

    /** BaseVmDbActivity sets its content through data binding here. */
    open fun initDataBind() {}
}
