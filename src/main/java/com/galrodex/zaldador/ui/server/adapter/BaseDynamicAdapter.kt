/*
 * Base for multi-type dynamic lists. It registers the three shared layouts for latest news, hot
 * topics and ranking lists, and holds the click callbacks, search state, host fragment and channel
 * type that the host sets. It builds the auto-playing latest-news banner and forwards its image
 * clicks to the host. Subclasses supply per-position video player control, which releaseAllPlayers
 * drives across the whole list.
 */
package com.galrodex.zaldador.ui.server.adapter

import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.DkBannerViewPager
import com.galrodex.zaldador.widget.GameRecommendVideoPlayer
import com.galrodex.model.bean.CircleChannelDisplayType
import com.galrodex.model.bean.DynamicRankingBean
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.model.bean.local.DefineLinkBean
import com.galrodex.mvvm.util.ZHScreenUtils

abstract class BaseDynamicAdapter<T: MultiItemEntity, VH: BaseViewHolder>(data: MutableList<T>? = null)
    : BaseMultiItemQuickAdapter<T, VH>(data) {

    /**
     * Each callback is nullable and invoked with ?., so a callback that is not set simply ignores
     * its event.
     */
    var dynamicTopicClickListener: ((DefineLinkBean?, String) -> Unit)? = null
    var dynamicTopicItemClickListener: ((ServerTopicBean) -> Unit)? = null
    var dynamicRankingItemClickListener: ((DynamicRankingBean) -> Unit)? = null
    var dynamicMoreRankingClickListener:  ((Int) -> Unit)? = null
    var latestNewsItemClickListener: ((String, Int?, String?) -> Unit)? = null

    var keyWords: String = ""
    var searchFilterTime: Int = 0
    /**
     * Supplies the lifecycle the news banner observes. Set it before rows bind, because a banner
     * created while it is null gets a null lifecycle.
     */
    var mFragment: Fragment? = null
    var mChannelType: Int = 0

    /**
     * Subclass init blocks run after this one, so they can add their own item types on top of
     * these three.
     */
    init {
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_LATEST_NEWS.value, R.layout.item_dynamic_latest_news)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_HOT_TOPIC.value, R.layout.item_dynamic_hot_topic)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_RANKING_LIST.value, R.layout.item_dynamic_ranking_list)
    }

    fun setChannelType(channelType: Int) {
        mChannelType = channelType
    }

    fun setFragment(fragment: Fragment) {
        mFragment = fragment
    }

    fun clearFragment() {
        mFragment = null
    }

    /**
     * Drops every host lambda, so the adapter no longer refers to the host through them.
     */
    fun clearListeners() {
        dynamicTopicClickListener = null
        dynamicTopicItemClickListener = null
        dynamicRankingItemClickListener = null
        dynamicMoreRankingClickListener = null
        latestNewsItemClickListener = null
    }

    /**
     * Rows without a news_banner view are skipped. Each bind builds a new banner adapter, so the
     * click forwarder always reports to whatever listener is set at click time.
     */
    fun convertLatestNews(holder: BaseViewHolder, item: MineActivity) {
        holder.getViewOrNull<DkBannerViewPager>(R.id.news_banner)?.run {
            val dkBannerAdapter = DynamicLatestNewsBannerAdapter()
            dkBannerAdapter.setClickImgListener(object : DynamicLatestNewsBannerAdapter.ClickImgListener {
                override fun onImageClick(dyId: String, mediaType: Int?, new_long_essay_url: String?) {
                    latestNewsItemClickListener?.invoke(dyId, mediaType, new_long_essay_url)
                }
            })
            // The banner must be fully set up before create, which starts it with the item's
            // latestNews.
            setIndicatorMargin(0, 0, 0, ZHScreenUtils.dpToPx(30f))
            setIndicatorSliderGap(resources.getDimension(R.dimen.dp_6).toInt())
            setIndicatorHeight(resources.getDimension(R.dimen.dp_5).toInt())
            setIndicatorSlideMode(0)
            setIndicatorStyle(4)
            setIndicatorSliderColor(context.getColor(R.color.white_p50), context.getColor(R.color.white))
            setIndicatorSliderWidth(
                resources.getDimension(R.dimen.dp_5).toInt(),
                resources.getDimension(R.dimen.dp_10).toInt()
            )
            setAdapter(dkBannerAdapter)
            setAutoPlay(true)
            setAutoPlaySmoothly(true)
            // Pages switch every 4000 ms, each with a 600 ms scroll.
            setInterval(4000)
            setScrollDuration(600)
            registerLifecycleObserver(mFragment?.lifecycle)
            create(item.latestNews)
        }
    }

    /**
     * Subclasses map an adapter position to its player, or null where the row has none.
     */
    abstract fun getPlayer(position: Int): GameRecommendVideoPlayer?
    abstract fun playItem(position: Int)
    abstract fun releaseItem(position: Int)

    /**
     * Calls releaseItem on every index of data in order, whatever the item type; each subclass
     * decides what a release means.
     */
    fun releaseAllPlayers() {
        data.forEachIndexed { index, entity ->
            releaseItem(index)
        }
    }
}
