/*
 * A base activity that inflates its layout with DataBinding and wraps the bound root in a
 * multi-state page container. onCreate runs initParam, applies the theme and calls
 * userDataBinding(true) before super.onCreate. mDatabind and multiState are lateinit, so they must
 * not be read before initDataBind has run.
 */
package com.galrodex.mvvm.base.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.lib_multistatepage.MultiState
import com.galrodex.zaldador.lib_multistatepage.MultiStateContainer
import com.galrodex.zaldador.lib_multistatepage.createMultiStateContainer
import com.galrodex.mvvm.base.viewmodel.BaseViewModel

/**
 * BaseVmDbActivity DataBinding设置基类
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmActivity<VM>(), MultiState.OnRetryClickListener {

    lateinit var mDatabind: DB

    /** 页面状态的容器 */
    lateinit var multiState: MultiStateContainer

    open fun initParam(savedInstanceState: Bundle?) {
    }

    /**
     * 创建DataBinding
     */
    override fun initDataBind() {
        // The cast is unchecked, so DB must be the binding class generated for layoutId().
        mDatabind = DataBindingUtil.setContentView(this, layoutId()) as DB
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        mDatabind.lifecycleOwner = this
        multiState = createMultiStateContainer(mDatabind.root)
    }

    override fun retry() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initParam(savedInstanceState)
        // The theme is set before super.onCreate so it is in place before any view is inflated.
        setTheme(getActivityTheme())
        userDataBinding(true)
        super.onCreate(savedInstanceState)
    }
    open fun getActivityTheme(): Int {
        return 0
    }
}
