/*
 * Base fragment for home dynamic lists that shows a header strip of clickable components above the
 * list, and tracks the page each click comes from. The component manager is created at most once
 * per fragment instance, but it is rebound to the header binding each time the view is created,
 * because a new view brings a new header binding. Subclasses supply the header binding and the
 * list behaviour. Page id and name start as the circle home page and can be replaced with
 * setPageInfo.
 */
package com.galrodex.zaldador.ui.server.dynamic

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ViewDynamicListHeadBinding
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ui.server.adapter.BaseDynamicAdapter
import com.galrodex.zaldador.ui.server.dynamic.componet.ComponentManager
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.ComponentBannerBean
import com.galrodex.model.bean.ComponentBean
import com.galrodex.model.bean.ComponentBoxBean
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.UploadComponent
import com.galrodex.mvvm.base.viewmodel.BaseViewModel

abstract class BaseHomeDynamicListFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {
    lateinit var mDynamicAdapter: BaseDynamicAdapter<MineActivity, BaseViewHolder>
    var baseHeaderBinding :ViewDynamicListHeadBinding? = null
    var mPageId: String = ""
    var mPageName: String = ""

    internal var serverID: String? = null  // 服务器id
    internal var channelId: String? = null  // 频道id
    var isHomeSelectedChannel = false

    lateinit var componentManager: ComponentManager

    /**
     * Opens the banner item's skipUrl with the previous page's report data, then logs a click
     * event. The event carries the component type and display mode, the ids and the URL as JSON,
     * so a null serverID or channelId is sent as the text "null".
     */
    val onComponentItemClickListener: (ComponentBean, ComponentBannerBean) -> Unit = { component, item ->
        val reportExtra = getPreviousPageReportData()
        this@BaseHomeDynamicListFragment.openCommonLinkWithDefaults(item.skipUrl, reportExtra)

        val elementId = EventContentProperties.eventId538
        ThinkingDataUtils.trackPageClick(
            contentName = EventContentProperties.eventLabel538,
            pageName = mPageName,
            pageId = mPageId,
            visibilityInfo = GsonUtils.toJson(UploadComponent(component.type, component.displayMode, serverID.toString(), channelId.toString(), item.skipUrl.toString())),
            contentType = elementId
        )
    }


    /**
     * Runs at construction, so every subclass reports as the circle home page until setPageInfo is
     * called.
     */
    init {
        EventPageProperties.apply {
            mPageId = circleHomePageId
            mPageName = circleHomePageName
        }
    }

    open fun initComponentList(){
        // Guards against building a second manager when onViewCreated runs again after the view is
        // destroyed.
        if (!this::componentManager.isInitialized) {
            this.componentManager = ComponentManager(requireContext(),  this.lifecycle, onComponentItemClickListener);
        }
        // Refetched each time because onDestroyView clears the old binding, and the manager must
        // attach to the current view's RecyclerView.
        baseHeaderBinding = getViewListHeaderBinding()
        baseHeaderBinding?.let { componentManager.bindRecyclerView(it) }
    }

    abstract fun refreshData()
    abstract fun scrollToTop()
    abstract fun getDynamicSort(): Int
    abstract fun switchDynamicSort(sortType: Int)
    /**
     * Lets callers check the lateinit adapter before touching it, since reading it uninitialized
     * throws.
     */
    fun isAdapterInitialized(): Boolean = ::mDynamicAdapter.isInitialized
    fun loadComponentData(componentList: ArrayList<ComponentBoxBean>?) {
        // Data may arrive before onViewCreated has run, so the manager is created here on demand.
        if(!this::componentManager.isInitialized){
            initComponentList()
        }
        // A null or empty list hides the strip, and the manager then gets an empty list, so stale
        // components are cleared instead of kept.
        baseHeaderBinding?.rvComponentList?.visibility = if (componentList.isNullOrEmpty()) View.GONE else View.VISIBLE
        componentManager.updateComponents(componentList?:ArrayList())
    }
    abstract fun getViewListHeaderBinding(): ViewDynamicListHeadBinding?

    override fun onDestroyView() {
        // Cleared before super so the header binding does not outlive its view.
        baseHeaderBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponentList()
    }

    fun setPageInfo(pageId: String, pageName: String) {
        mPageId = pageId
        mPageName = pageName
    }

}
