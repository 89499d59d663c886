/*
 * Renders a BANNER component as a title plus an auto-playing banner view, and reports each banner
 * tap to a listener as the component and the tapped ComponentBannerBean. The view holder
 * configures the banner view once, when it is created. Each bind only updates the title,
 * visibility and data, and installs a fresh click callback.
 */
package com.galrodex.zaldador.ui.server.dynamic.componet.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.databinding.ItemComponentBannerBinding
import com.galrodex.zaldador.ext.getCardImageWidth
import com.galrodex.zaldador.ui.server.adapter.StrategyBannerAdapter
import com.galrodex.zaldador.ui.server.dynamic.componet.BaseComponentRenderer
import com.galrodex.zaldador.ui.server.dynamic.componet.ComponentType
import com.galrodex.model.bean.BannerBean
import com.galrodex.model.bean.ComponentBannerBean
import com.galrodex.model.bean.ComponentBean
import com.galrodex.model.bean.ComponentBoxBean

class BannerComponentRenderer : BaseComponentRenderer<ComponentBoxBean>() {

    /**
     * The listener is read at click time, so taps go to the listener set most recently, even for
     * holders bound earlier.
     */
    private var itemClickListener: ((ComponentBean, ComponentBannerBean) -> Unit)? = null

    override val componentType = ComponentType.BANNER

    override fun createViewHolder(
        parent: ViewGroup,
        lifecycle: Lifecycle
    ): RecyclerView.ViewHolder {
        val binding = ItemComponentBannerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BannerViewHolder(binding, lifecycle)
    }

    override fun setItemClickListener(listener: ((ComponentBean, ComponentBannerBean) -> Unit)?) {
        itemClickListener = listener
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        data: ComponentBoxBean
    ) {
        // Holders of any other type are left untouched.
        if (holder !is BannerViewHolder) return
        val component = data.component
        val componentName = component?.name
        // The title is hidden when the component or its name is null, or when the name is empty.
        if (component != null && componentName != null) {
            holder.binding.apply {
                tvTitle.text = componentName
                tvTitle.isVisible = !componentName.isEmpty()
            }
        } else {
            holder.binding.tvTitle.isVisible = false
        }

        holder.binding.apply {
            // The view is hidden for a null or empty banner list, but refreshData still runs.
            bannerView.isVisible = !data.banners.isNullOrEmpty()
            bannerView.refreshData(data.toBannerList())
        }

        // The callback is replaced on each bind so that it captures the current item. position
        // indexes data.banners, and a tap is dropped when that entry or the component is null.
        // jumpUrl and item are not used.
        holder.mBannerAdapter.setClickImgListener(object : StrategyBannerAdapter.ClickImgListener {
            override fun onImageClick(jumpUrl: String, position: Int, item: BannerBean?) {
                data.banners?.get(position)?.let { banner ->
                    data.component?.let { c ->
                        itemClickListener?.invoke(c, banner)
                    }
                }
            }
        })
    }

    // ViewHolder定义
    class BannerViewHolder(
        val binding: ItemComponentBannerBinding,
        lifecycle: Lifecycle? = null
    ) : RecyclerView.ViewHolder(binding.root) {
        val mBannerAdapter: StrategyBannerAdapter by lazy {
            StrategyBannerAdapter(8f, 0f)
        }

        init {
            val bannerView = binding.bannerView
            if (bannerView != null) {
                // Height is set to getCardImageWidth(). Reading mBannerAdapter here also creates
                // the lazy adapter while the holder is being constructed.
                bannerView.layoutParams.height = getCardImageWidth()
                bannerView.setAdapter(mBannerAdapter)
                bannerView.registerLifecycleObserver(lifecycle)
                bannerView.setAutoPlay(true)
                bannerView.setIndicatorMargin(0, 0, 0, 0)
                // create() comes last, after the adapter, lifecycle observer, autoplay and
                // indicator margins are set.
                bannerView.create()
            }
        }
    }
}
