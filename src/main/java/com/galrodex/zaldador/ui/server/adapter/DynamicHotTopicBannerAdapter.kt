/*
 * Fills each banner page with a vertical list of topics. The page's HotTopicItem supplies a topic
 * list, which is wrapped in a BannerHotTopicAdapter inside the page's RecyclerView. Taps on a
 * topic are passed to the listener set through setClickListener.
 */
package com.galrodex.zaldador.ui.server.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.DkBaseBannerAdapter
import com.galrodex.model.bean.HotTopicItem
import com.galrodex.model.bean.ServerTopicBean
import com.zhpan.bannerview.BaseViewHolder

/** dynamic hot topic banner adapter. */
class DynamicHotTopicBannerAdapter : DkBaseBannerAdapter<HotTopicItem>() {
    private var mClickListener: ClickListener? = null
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_hot_topic
    }

    fun setClickListener(listener: ClickListener) {
        mClickListener = listener
    }

    override fun bindData(
        holder: BaseViewHolder<HotTopicItem>,
        data: HotTopicItem?,
        position: Int,
        pageSize: Int
    ) {
        val list: ArrayList<ServerTopicBean>? = data?.topics
        val rvTopics = holder.findViewById<RecyclerView>(R.id.rvTopics)
        if (null != rvTopics) {
            //region Display Topic
            rvTopics.layoutManager = LinearLayoutManager(rvTopics.context)
            if (null != list) {
                val topicAdapter = BannerHotTopicAdapter(list)
                // p is the row inside the inner list, so it indexes the same list the inner
                // adapter was built from; the listener is read at click time and may be set after
                // binding.
                topicAdapter.setOnItemClickListener { _, _, p ->
                    mClickListener?.onTopicClick(list[p])
                }
                rvTopics.adapter = topicAdapter
            }
            //endregion
        }
    }

    interface ClickListener {
        fun onTopicClick(topic: ServerTopicBean)
    }
}
