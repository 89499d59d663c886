/*
 * Base for main tab fragments; each subclass must reload its data when the account changes.
 */
package com.galrodex.zaldador.base

import androidx.databinding.ViewDataBinding
import com.galrodex.mvvm.base.viewmodel.BaseViewModel

abstract class BaseMainTabFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {

    abstract fun refreshDataWhenChangeAccount()
}
