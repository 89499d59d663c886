/*
 * Shows the user's favorited dynamics, filtered by publish type, server id, keywords and a
 * favorites filter type. newInstance stores the publish type and previous page data in the
 * arguments, and initView reads the publish type back. Both requestData and
 * searchORChangeCircleData send the current filters, cursor and limit to
 * DynamicViewModel.getCollectDynamicList. searchORChangeCircleData stores the filters in fields so
 * that later requestData calls reuse them. Three LiveEventBus observers, bound to this fragment's
 * lifecycle, remove items from the list when they are un-favorited elsewhere.
 */
package com.galrodex.zaldador.ui.mine.circle

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.FavsFilterType
import com.galrodex.model.bean.PreViewActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class CollectSortDynamicFragment : BaseDynamicListFragment<DynamicViewModel>(){


    var server_id:String? = ""
    /**
     * Private and replaced in initView by the value from the arguments; the video sync observer
     * reads it each time an event arrives.
     */
    private var publish_type : Int? = PublishCircleChannelType.DEFAULT.value
    var selectedFavsFilterType : Int? = FavsFilterType.ALL.type

    companion object{
        const val KEY_PUBLISH_TYPE = "KEY_PUBLISH_TYPE"

        fun newInstance(
            previousPageData: String?,
            publish_type: Int?):CollectSortDynamicFragment {

            val collectSortDynamicFragment = CollectSortDynamicFragment()
            val bundle = Bundle()
            bundle.putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            // A null publish type is stored as DEFAULT, so the arguments always hold an int under
            // this key.
            bundle.putInt(KEY_PUBLISH_TYPE,publish_type ?: PublishCircleChannelType.DEFAULT.value)
            collectSortDynamicFragment.arguments = bundle
            return collectSortDynamicFragment
        }
    }

    /**
     * Stores the new filters before fetching, so later requestData calls repeat the same server
     * id, keywords and filter type. The cursor is reset first, and the fetch reads it back through
     * getMCursor().
     */
    fun searchORChangeCircleData(
        server_id: String? = "",
        keywords: String? = "",
        selectedFavsFilterType: Int? = FavsFilterType.ALL.type
    ){
        setMCursor("")
        this.server_id = server_id
        setKeyWords(keywords ?: "")
        this.selectedFavsFilterType = selectedFavsFilterType
        mViewModel.getCollectDynamicList(getMCursor(),publish_type,server_id,keywords,selectedFavsFilterType,getMLimit())
    }

    private fun subscribeBus() {

        //监听动态取消收藏回流
        LiveEventBus.get("BUS_KEY_DYNAMIC_CANCEL_COLLECT_BACK_SYNC", ActivityV1::class.java)
            .observe(this) {
                // Only an explicit false removes the item; a null is_favorite leaves the list
                // unchanged.
                it?.let {
                    if (it.is_favorite == false) {
                        deleteFromlist(it.activity_id)
                    }
                }
            }

        //监听视频动态取消收藏同步
        LiveEventBus.get<HashMap<*, *>>("BUS_KEY_VIDEO_DYNAMIC_CANCEL_COLLECT_SYNC")
            .observe(this) {
                val map = it
                map?.let {
                    // An empty map stops processing, so the list is not checked for emptiness.
                    if (it.isEmpty()) {
                        return@observe
                    }
                    //仅在默认频道类型下处理
                    if (PublishCircleChannelType.DEFAULT.value != publish_type) {
                        return@observe
                    }
                    it.entries.forEach { entry ->
                        if (entry.value as Boolean) {
                            deleteFromlist(entry.key as String)
                        }
                    }
                    // After deletions empty the list, a refresh reloads it. The other two
                    // observers do not do this.
                    if (isDataEmpty()) {
                        refresh()
                    }

                }
            }

        //监听资讯动态取消收藏回流
        LiveEventBus.get("BUS_KEY_PRR_VIEW_DYNAMIC_CANCEL_COLLECT_BACK_SYNC", PreViewActivity::class.java)
            .observe(this) {
                it?.let {
                    if (it.is_favorite == false) {
                        deleteFromlist(it.id)
                    }
                }
            }

    }

    /**
     * The empty message depends on the stored keywords: none shows the no-favorites tip, while any
     * keyword shows the search-empty tip.
     */
    override fun getCustomEmptyView(): View {
        return createEmptyView(
            layoutInflater,
            iconResourceId = R.drawable.ic_empty_dy_search,
            emptyStrId = if(TextUtils.isEmpty(getKeyWords()))R.string.no_collect_dynamic_tips else R.string.search_empty_tips,
            iconMarginTopDp = 70f,
            textMarginTopDp = 11f
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        setDyType(6)
        subscribeBus()
        // If the arguments are null, DEFAULT is used. If the arguments exist but lack the key,
        // Bundle.getInt returns 0.
        publish_type = arguments?.getInt(KEY_PUBLISH_TYPE)?:PublishCircleChannelType.DEFAULT.value
        super.initView(savedInstanceState)
        setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.myFavoritePostsPageId, EventPageProperties.myFavoritePostsPageName
            )
        )
        goUploadPageVisit("", EventPageProperties.myFavoritePostsPageId, EventPageProperties.myFavoritePostsPageName)
    }

    /**
     * Uses the fields stored by searchORChangeCircleData, so paging keeps the last search and
     * filter.
     */
    override fun requestData() {
        mViewModel.getCollectDynamicList(getMCursor(),publish_type,server_id,getKeyWords(),selectedFavsFilterType,getMLimit())
    }

}
