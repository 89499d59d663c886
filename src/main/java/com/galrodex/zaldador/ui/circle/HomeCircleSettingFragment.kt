package com.galrodex.zaldador.ui.circle

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentHomeCircleSettingBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.circle.adapter.HomeCircleSettingAdapter
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.CircleSubscribeInfo
import com.galrodex.model.bean.local.BatchSubscribeListBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Lets the user move circles between a subscribed list and a recommended list and reorder the
 * subscribed list by dragging, then saves the subscribed order through the view model for
 * logged-in users or to the local cache for visitors.
 */
class HomeCircleSettingFragment : BaseFragment<CircleViewModel, FragmentHomeCircleSettingBinding>(),
    OnItemDragListener {
    private lateinit var mSubscribeAdapter: HomeCircleSettingAdapter
    private lateinit var mRecommendAdapter: HomeCircleSettingAdapter
    /**
     * Blocks repeat submissions from the confirm button; it is set on tap and cleared once the
     * save finishes or fails.
     */
    private var isSubmitting: Boolean = false
    /**
     * Becomes true on the first move or drag and stays true, so the confirm-button setup in
     * setSureTvEnable runs only once.
     */
    private var mChange: Boolean = false

    // Each list is shown only while its adapter holds items
    private val mSubscribeObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            if (mSubscribeAdapter.data.size > 0) {
                mDatabind.rvSubscribe.visible()
            } else {
                mDatabind.rvSubscribe.gone()
            }
        }
    }
    /**
     * Unlike the subscribed list, this observer also shows or hides the recommended heading
     * together with its list.
     */
    private val mRecommendObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            if (mRecommendAdapter.data.size > 0) {
                mDatabind.rvRecommend.visible()
                mDatabind.tvRecommendCircle.visible()
            } else {
                mDatabind.rvRecommend.gone()
                mDatabind.tvRecommendCircle.gone()
            }
        }
    }

    /**
     * Collects circle ids in the subscribed adapter's current order, so any drag reordering is
     * kept, and skips items with a null id; for example, items with ids a, null, b give [a, b].
     */
    private fun getSubscribeIds(): ArrayList<String> {
        val subscribeIds = arrayListOf<String>()
        mSubscribeAdapter.data.forEach {
            val circleId = it.circle_id
            if (circleId != null) {
                subscribeIds.add(circleId)
            }
        }
        return subscribeIds
    }

    /**
     * Enables the confirm button and tints it with the main color on the first change; later calls
     * return early.
     */
    private fun setSureTvEnable() {
        if (mChange) return
        mChange = true
        mDatabind.tvSure.isEnabled = true
        mDatabind.tvSure.setTextColor(getFragmentColor(R.color.main_color))
    }

    override fun createObserver() {
        // Both lists are filled from the same result, and a null list leaves that adapter's
        // current items unchanged.
        mViewModel.getSubscribeCircleResult.observe(this) { state ->
            parseState(state, {
                it.subscribe_list?.let { list -> mSubscribeAdapter.setList(list) }
                it.recommend_list?.let { list -> mRecommendAdapter.setList(list) }
            })
        }
        // Only the logged-in path reaches this handler, because visitors save locally in the click
        // handler.
        mViewModel.setBatchCircleSubscribeResult.observe(this) { state ->
            parseState(state, {
                // The ids are cached first and then read back from the cache for the broadcast, so
                // listeners receive what the cache returns rather than the local list.
                CacheUtil.saveVisitorSubscribeCircleIds(getSubscribeIds())
                LiveEventBus.get<BatchSubscribeListBean>("BUS_BATCH_SUBSCRIBE_CIRCLE_IDS")
                    .post(BatchSubscribeListBean(CacheUtil.getVisitorSubscribeCircleID()))
                // The flag is cleared and the page closed half a second later, so taps made during
                // that delay are still ignored.
                Handler(Looper.getMainLooper()).postDelayed({
                    isSubmitting = false
                    popBackFragment()
                }, 500)
            }, {
                // On failure the flag is cleared at once so the user can retry, and the error
                // message is shown.
                isSubmitting = false
                ZHToastUtils.showLongFormat(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The button stays disabled until setSureTvEnable runs after the first change.
        mDatabind.tvSure.isEnabled = false

        // The boolean argument tells each adapter which list it serves; only the subscribed
        // adapter is made draggable below.
        mSubscribeAdapter = HomeCircleSettingAdapter(true)
        mRecommendAdapter = HomeCircleSettingAdapter(false)

        // A long press on the ll_circle view starts a drag, and drag start and end are reported to
        // this fragment.
        mSubscribeAdapter.draggableModule.apply {
            isDragEnabled = true
            toggleViewId = R.id.ll_circle
            isDragOnLongPressEnabled = true
            itemTouchHelperCallback.setDragMoveFlags(3)
            setOnItemDragListener(this@HomeCircleSettingFragment)
        }
        mSubscribeAdapter.registerAdapterDataObserver(mSubscribeObserver)
        mSubscribeAdapter.addChildClickViewIds(R.id.ic_subscribe)
        // Tapping the subscribe icon on a subscribed item moves it to the recommended list.
        mSubscribeAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id != R.id.ic_subscribe) return@setOnItemChildClickListener
            // The last subscribed circle cannot be removed and a toast is shown instead, so this
            // handler never takes the subscribed list below one item.
            if (adapter.data.size <= 1) {
                ZHToastUtils.showShortResId(R.string.subscribe_circle_at_least)
                return@setOnItemChildClickListener
            }
            (adapter.data.getOrNull(position) as? CircleSubscribeInfo)?.let {
                setSureTvEnable()
                mSubscribeAdapter.remove(it)
                mRecommendAdapter.addData(it)
            }
        }
        mRecommendAdapter.registerAdapterDataObserver(mRecommendObserver)
        mRecommendAdapter.addChildClickViewIds(R.id.ic_subscribe)
        // The reverse move has no minimum, so every recommended item can be subscribed.
        mRecommendAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id != R.id.ic_subscribe) return@setOnItemChildClickListener
            (adapter.data.getOrNull(position) as? CircleSubscribeInfo)?.let {
                setSureTvEnable()
                mRecommendAdapter.remove(it)
                mSubscribeAdapter.addData(it)
            }
        }
        mDatabind.rvSubscribe.itemAnimator = null
        mDatabind.rvRecommend.itemAnimator = null
        mDatabind.rvSubscribe.adapter = mSubscribeAdapter
        mDatabind.rvRecommend.adapter = mRecommendAdapter
        // Visitors pass their cached ids so the request reflects their current choice; logged-in
        // users pass null.
        mViewModel.getSubscribeCircle(true, if (!isLogined()) CacheUtil.getVisitorSubscribeCircleIdArray() else null)
    }

    override fun layoutId(): Int = R.layout.fragment_home_circle_setting

    override fun onDestroy() {
        // runCatching stops an uninitialised lateinit adapter from throwing during destroy.
        runCatching {
            mSubscribeAdapter.unregisterAdapterDataObserver(mSubscribeObserver)
            mRecommendAdapter.unregisterAdapterDataObserver(mRecommendObserver)
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Opens this page with the caller's data stored under KEY_PREVIOUS_PAGE_DATA.
         */
        fun start(activity: Activity, previousPageData: String?) {
            val data = bundleOf("KEY_PREVIOUS_PAGE_DATA" to previousPageData)
            activity.navigate2(R.id.action_to_homeCircleSettingFragment, data)
        }
    }

    /**
     * Every finished drag counts as a change, even one that ends where it started, and the
     * recommended section hidden at drag start is shown again if it has items.
     */
    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        setSureTvEnable()
        if (mRecommendAdapter.data.size > 0) {
            mDatabind.tvRecommendCircle.visible()
            mDatabind.rvRecommend.visible()
        }
    }

    override fun onItemDragMoving(
        source: RecyclerView.ViewHolder?,
        from: Int,
        target: RecyclerView.ViewHolder?,
        to: Int
    ) {
    }

    /**
     * Hides the recommended heading and list while a drag is in progress; onItemDragEnd shows them
     * again.
     */
    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        if (mRecommendAdapter.data.size > 0) {
            mDatabind.tvRecommendCircle.gone()
            mDatabind.rvRecommend.gone()
        }
    }

    override fun setClickListener() {
        mDatabind.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.tvSure.setOnClickListener {
            // For logged-in users it is cleared only by the batch-subscribe result handlers, so
            // further taps do nothing until a result arrives.
            if (isSubmitting) return@setOnClickListener
            isSubmitting = true
            // Logged-in users save through the view model and wait for
            // setBatchCircleSubscribeResult, while visitors save to the cache, broadcast the
            // cached ids and leave at once.
            if (isLogined()) {
                mViewModel.setBatchCircleSubscribe(getSubscribeIds())
            } else {
                CacheUtil.saveVisitorSubscribeCircleIds(getSubscribeIds())
                LiveEventBus.get<BatchSubscribeListBean>("BUS_BATCH_SUBSCRIBE_CIRCLE_IDS")
                    .post(BatchSubscribeListBean(CacheUtil.getVisitorSubscribeCircleID()))
                // The visitor path finishes synchronously, so the flag is reset before the page
                // closes.
                isSubmitting = false
                popBackFragment()
            }
        }
    }
}
