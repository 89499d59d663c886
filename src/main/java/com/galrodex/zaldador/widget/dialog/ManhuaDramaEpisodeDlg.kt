/*
 * A bottom-sheet dialog that lists the episodes of one short-video series and reacts to a tap
 * according to how it was opened. newInstance packs the ids, origin type, an optional preloaded
 * episode list and the current entity into arguments, and onViewCreated reads them back before
 * initView wires the observer, click handling and paging. In recommend mode the list is fetched
 * page by page from DynamicViewModel using a cursor. In episode mode the caller's list is shown
 * first and paging continues from its last episode number. Each page result passes through
 * updateView, which keeps fetching until the entry whose activity id equals dyId is loaded or
 * paging ends, then scrolls to it.
 */
package com.galrodex.zaldador.widget.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentManhuaDramaEpisodeDialogBinding
import com.galrodex.zaldador.ext.navigateToDynamicVideo
import com.galrodex.zaldador.ui.discover.DramaEpisodeAdapter
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.VideoActivityListBean
import com.galrodex.model.bean.VideoFromType
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ManhuaDramaEpisodeDlg : BottomSheetDialogFragment() {

    companion object {
        /**
         * These keys, plus the inline string keys, must match between newInstance and
         * onViewCreated, or the value is silently read as empty or null.
         */
        const val KEY_CUR_ACTIVITIES = "KEY_CUR_ACTIVITIES"
        const val KEY_CUR_DY_ENTITY = "KEY_CUR_DY_ENTITY"
        const val KEY_CUR_SV_EPISODE_ID = "KEY_CUR_SV_EPISODE_ID"
        const val KEY_SHORT_VIDEO_ID = "KEY_SHORT_VIDEO_ID"

        /**
         * episodeClickCallBack is not part of the bundle, so callers must set it on the returned
         * instance themselves.
         */
        fun newInstance(
            dyId: String, shortVideoId: String, curSvEpisodeId: String,
            curActivities: ArrayList<ActivityV1>? = null,
            fromType: Int = VideoFromType.UNKNOWN.type, activityV1: ActivityV1? = null,
            pageID: String? = "", pageName: String? = "",
            previousPageData: String? = ""
        ) = ManhuaDramaEpisodeDlg().apply {
            val bundle = Bundle()
            bundle.putString("KEY_DYNAMIC_ID", dyId)
            bundle.putString(KEY_SHORT_VIDEO_ID, shortVideoId)
            bundle.putString(KEY_CUR_SV_EPISODE_ID, curSvEpisodeId)
            bundle.putInt("KEY_FROM", fromType)
            bundle.putSerializable(KEY_CUR_ACTIVITIES, curActivities)
            bundle.putSerializable(KEY_CUR_DY_ENTITY, activityV1)
            bundle.putString("KEY_UPLOAD_PAGE_ID", pageID)
            bundle.putString("KEY_UPLOAD_PAGE_NAME", pageName)
            bundle.putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            arguments = bundle
        }
    }

    private var dyId = ""
    private var mShortVideoId = ""
    private var mCurSvEpisodeId = ""
    private var mCurActivities: ArrayList<ActivityV1>? = null
    /**
     * Latches true once dyId is found in the adapter data and is never reset, which stops the
     * search-by-paging loop.
     */
    private var curIsInList = false
    /**
     * A blank cursor marks the next response as a first page that replaces the list. Otherwise it
     * holds the previous page's lastId or, in episode mode, the last preloaded episode number.
     */
    private var mCursor = ""
    /**
     * Set once a response has no lastId or no list, so scrollToCurInputPosition stops requesting
     * pages.
     */
    private var isLoadMoreEnd = false
    private var curDyEntity: ActivityV1? = null
    private var pageID: String? = ""
    private var pageName: String? = ""
    private var fromType = VideoFromType.UNKNOWN.type
    /**
     * Passed unchanged both to the list request and to video navigation.
     */
    private var pageType = 16
    lateinit var mDataBinding: FragmentManhuaDramaEpisodeDialogBinding
    private val mDramaEpisodeAdapter by lazy { DramaEpisodeAdapter() }
    private val mViewModel: DynamicViewModel by lazy { ViewModelProvider(this)[DynamicViewModel::class.java] }
    private var mLimit = 50
    /**
     * Called with the tapped activity id, short video id, episode id and the adapter's current
     * list, only in episode mode.
     */
    var episodeClickCallBack: ((String, String?, String?, ArrayList<ActivityV1>?) -> Unit)? =
        null

    /**
     * The observer is bound to the fragment lifecycle, so it must be registered before the first
     * requestData call in initView.
     */
    private fun initObserver() {
        mViewModel.getDramaEpisodeResult
            .observe(this) { resultState ->
                parseState(resultState, {
                    updateView(it)
                }, {
                    ToastUtils.showShort(it.errorMsg)
                    // Re-enabling load more on failure lets the next scroll to the bottom retry
                    // with the same cursor.
                    mDramaEpisodeAdapter.loadMoreModule.isEnableLoadMore = true
                })
            }
    }

    private fun initView() {
        initObserver()
        updateTitle(curDyEntity)
        mDataBinding.ivClose.setOnClickListener {
            dismiss()
        }
        // getOrNull ignores taps on positions outside the data, for example a footer row.
        mDramaEpisodeAdapter.setOnItemClickListener { adapter, _, position ->
            mDramaEpisodeAdapter.data.getOrNull(position)?.let { data ->
                if (fromType == VideoFromType.DRAMA_RECOMMEND.type) { // 推荐的，跳转视频播放页详情
                    data.activity_id?.let {
                        navigateToDynamicVideo(
                            requireActivity(),
                            it,
                            type = pageType,
                            videoItems = adapter.data as? ArrayList<ActivityV1>,
                            short_video_id = data.short_video_id,
                            fromType = VideoFromType.DRAMA_EPISODE.type,
                            previousPageData = ThinkingDataUtils.buildVideoEntity(
                                data.short_video_id,
                                data.sv_current_episode
                            )
                        )
                    }
                } else if (fromType == VideoFromType.DRAMA_EPISODE.type) { // 点击集数，返回数据给当前调用的弹窗
                    data.activity_id?.let {
                        episodeClickCallBack?.invoke(
                            it,
                            data.short_video_id,
                            data.sv_episode_id,
                            mDramaEpisodeAdapter.data as? ArrayList<ActivityV1>?
                        )
                    }
                }
                // The click is tracked for every origin type, including ones that neither navigate
                // nor invoke the callback.
                ThinkingDataUtils.trackPageClick(
                    "",
                    pageName,
                    pageID,
                    EventContentProperties.eventLabel146,
                    EventContentProperties.eventId146,
                    visibilityInfo = ConversionEntityUtils.buildJsonString(
                        "videoList" to curDyEntity?.short_video_id,
                        "episode" to curDyEntity?.sv_current_episode,
                        "toEpisode" to data.sv_current_episode
                    )
                )
                dismiss()
            }
        }
        // Auto load more calls requestData with whatever mCursor the last page left behind.
        mDramaEpisodeAdapter.loadMoreModule.apply {
            setOnLoadMoreListener { requestData() }
            isAutoLoadMore = true
        }
        mDataBinding.rvEpisode.adapter = mDramaEpisodeAdapter
        mDramaEpisodeAdapter.curPlayId = mCurSvEpisodeId
        // Any other fromType leaves the list empty and makes no initial request here.
        when (fromType) {
            VideoFromType.DRAMA_RECOMMEND.type -> {
                requestData()
            }

            VideoFromType.DRAMA_EPISODE.type -> {
                if (!mCurActivities.isNullOrEmpty()) {
                    mDramaEpisodeAdapter.setList(mCurActivities)
                    // A preloaded list ending at episode 50 yields cursor "50", so the next page
                    // starts after it. A null episode number yields "", which makes the next
                    // response replace the list.
                    mCursor = (mCurActivities?.lastOrNull()?.sv_current_episode ?: "").toString()
                }
                scrollToCurInputPosition()
            }
        }
    }

    private fun refreshData() {
        mCursor = ""
        requestData()
        mDataBinding.rvEpisode.scrollToPosition(0)
    }

    private fun requestData() {
        mViewModel.getDramaEpisodeList(pageType, mCursor, mLimit, mShortVideoId)
    }

    private fun scrollToCurInputPosition() {
        // If several rows match dyId, the last one wins.
        var position = 0
        mDramaEpisodeAdapter.data.forEachIndexed { index, item ->
            if (item.activity_id == dyId) {
                curIsInList = true
                position = index
            }
        }
        // Posting defers the scroll or request until the RecyclerView has processed the data just
        // set.
        mDataBinding.rvEpisode.post {
            if (curIsInList) {
                mDataBinding.rvEpisode.scrollToPosition(position)
            } else {
                // Not found and more pages remain: fetch the next page. updateView calls back
                // here, so pages are walked until dyId appears or paging ends.
                if (!isLoadMoreEnd) {
                    requestData()
                }
            }
        }
    }

    private fun updateTitle(activityV1: ActivityV1?) {
        activityV1?.let {
            // Nothing is shown when no entity was passed. The description branches on
            // sv_is_finish, and both branches show sv_total_episode.
            mDataBinding.tvTitle.text = "漫剧·${it.title}"
            mDataBinding.tvDes.text =
                if (it.sv_is_finish == true) "已完结·${it.sv_total_episode}集全" else "更新至第${it.sv_total_episode}集"
        }
    }


    private fun updateView(data: VideoActivityListBean) {
        // Read before mCursor is overwritten below, so it reflects whether this response is the
        // first page.
        val shouldRefresh = mCursor.isBlank()
        val curLastId = data.lastId
        mDramaEpisodeAdapter.loadMoreModule.apply {
            isEnableLoadMore = true
            // The empty view is added or removed only for first-page responses. Later empty pages
            // leave the existing rows alone.
            if (shouldRefresh && data.activities.isNullOrEmpty() && !mDramaEpisodeAdapter.hasEmptyView()
            ) {
                mDramaEpisodeAdapter.setEmptyView(R.layout.empty_my_dynamic)
            } else if (shouldRefresh && mDramaEpisodeAdapter.hasEmptyView()) {
                mDramaEpisodeAdapter.removeEmptyView()
            }
        }
        data.activities?.let {
            if (shouldRefresh) {
                mDramaEpisodeAdapter.setList(it)
            } else {
                mDramaEpisodeAdapter.addData(it)
            }
            // A non-empty lastId means more pages exist. An empty one finishes paging even when
            // this page had rows.
            if (!TextUtils.isEmpty(curLastId)) {
                mDramaEpisodeAdapter.loadMoreModule.loadMoreComplete()
            } else {
                isLoadMoreEnd = true
                mDramaEpisodeAdapter.loadMoreModule.loadMoreEnd()
            }
            mCursor = curLastId.toString()
        } ?: run {
            // A null list ends paging. On the first page it also clears the adapter.
            if (shouldRefresh) {
                mDramaEpisodeAdapter.setList(arrayListOf())
            }
            isLoadMoreEnd = true
            mDramaEpisodeAdapter.loadMoreModule.loadMoreEnd()
        }
        // Runs after every successful page until the current entry is found, continuing the
        // search.
        if (!curIsInList) {
            scrollToCurInputPosition()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_manhua_drama_episode_dialog, container, false
        )
        mDataBinding.lifecycleOwner = this
        return mDataBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The height is two thirds of the screen, for example 1920 px gives 1280 px.
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (ZHScreenUtils.instance.getScreenHeight() / 1.5F).toInt()
        )
        // A translucent background and zero dim keep the content behind visible and undarkened.
        dialog!!.window!!.setBackgroundDrawableResource(R.color.translucent)
        dialog!!.window!!.setDimAmount(0f)
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        val bottomSheetDialog = dialog as BottomSheetDialog?
        val bottomSheetView =
            bottomSheetDialog!!.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheetView != null) {
            bottomSheetView.setBackgroundResource(R.color.translucent)
            val behavior = BottomSheetBehavior.from(bottomSheetView)
            // Expanded with a peek height of 0 makes the sheet open at full height instead of a
            // collapsed peek.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 0
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as? View)?.run {
            setBackgroundColor(Color.TRANSPARENT)
        }
        dyId = arguments?.getString("KEY_DYNAMIC_ID") ?: ""
        mShortVideoId = arguments?.getString(KEY_SHORT_VIDEO_ID) ?: ""
        mCurSvEpisodeId = arguments?.getString(KEY_CUR_SV_EPISODE_ID) ?: ""
        // getInt returns 0 when the key is absent. The UNKNOWN fallback applies only when
        // arguments itself is null.
        fromType = arguments?.getInt("KEY_FROM") ?: VideoFromType.UNKNOWN.type
        mCurActivities = arguments?.getSerializable(KEY_CUR_ACTIVITIES) as? ArrayList<ActivityV1>?
        curDyEntity = arguments?.getSerializable(KEY_CUR_DY_ENTITY) as? ActivityV1?
        pageID = arguments?.getString("KEY_UPLOAD_PAGE_ID") ?: ""
        pageName = arguments?.getString("KEY_UPLOAD_PAGE_NAME") ?: ""
        // Must run after the arguments are read, because initView branches on fromType and uses
        // mCurActivities and curDyEntity.
        initView()
    }

}
