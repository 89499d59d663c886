/*
 * Base for the pages of the search pager. It holds the current keyword and the search scope, and
 * runs startSearch only when the keyword really changes.
 */
package com.galrodex.zaldador.ui.server.search.ui

import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.model.bean.GroupBiz
import com.galrodex.mvvm.base.viewmodel.BaseViewModel

abstract class CHSearchBaseFragment<VM : BaseViewModel,DB : ViewDataBinding> : BaseFragment<VM,DB>() {
    var mKeyWords: String = ""
    var mServerID:String = ""
    var mPlatformID: String = ""
    var mGroupID:String = ""
    var searchCursor = ""
    var groupBiz: Int = GroupBiz.GROUP_SERVER.value

    fun setSearchKeyWords(keyWords: String) {
        // Selecting a page again or retyping the same text does not restart the search. Because
        // mKeyWords starts empty, an empty keyword does nothing until a non-empty one has been
        // set.
        if(keyWords == mKeyWords){
            //关键字相同，不搜索
            return
        }
        mKeyWords = keyWords
        startSearch()
    }

    /**
     * 启动搜索
     */
    abstract fun startSearch()
}
