package com.galrodex.zaldador.constant

import com.galrodex.model.bean.DynamicSort
import com.galrodex.model.bean.thinkingdata.SearchSelectedItem

/**
 * Choices of the dynamic search filter panel. In each list the first item means "no limit";
 * filter is the value sent to the server (the sort is a DynamicSort value, the time a
 * search_filter_time_type).
 * Every call builds new items, so each panel keeps its own selection.
 */
object DynamicSearchConstants {

    fun getOrderItems(): MutableList<SearchSelectedItem> = arrayListOf(
        SearchSelectedItem("不限", true, DynamicSort.SHOW_SORT.sort),
        SearchSelectedItem("最热", filter = DynamicSort.SORT_HOT.sort),
        SearchSelectedItem("最新发布", filter = DynamicSort.SORT_NEW_PUBLISH.sort),
        SearchSelectedItem("最新回复", filter = DynamicSort.SORT_NEW_REPLY.sort)
    )

    fun getTimeItems(): MutableList<SearchSelectedItem> = arrayListOf(
        SearchSelectedItem("不限", true, 0),
        SearchSelectedItem("一天内", filter = 1),
        SearchSelectedItem("一周内", filter = 2),
        SearchSelectedItem("一月内", filter = 3)
    )

    /** Items put before the circle's channels; the empty channel id means every channel. */
    fun getDefaultItems(): MutableList<SearchSelectedItem> = arrayListOf(
        SearchSelectedItem("不限", channelId = "")
    )
}
