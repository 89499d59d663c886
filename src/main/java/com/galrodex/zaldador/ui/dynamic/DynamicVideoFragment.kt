/*
 * Runs a full-screen, vertically paged video feed: it seeds the ActivityV1 list from arguments or
 * fetches it page by page, plays one item at a time through DynamicVideoAdapter, and links
 * comments, likes, sharing, seeking and the comic-drama episode modes to that item. Control flows
 * from the PagerLayoutManager callbacks into playVideo and removeAndPlayVideo, which start the
 * adapter's player, refresh mDynamicDetail and mDynamicId in updateView, and preload neighbouring
 * videos. The list mVideos, the cursor sort_id, curNewSize, isEnd and isLoading are shared by
 * every loading path, and mCurrentPlayingIndex ties the player, the seek bars and the report
 * values to the current row. Playback is only started once the lifecycle is RESUMED; earlier
 * requests are parked in pendingPlayPosition and replayed from onResume. While the detail bottom
 * sheet is open, its state changes and drag offset scale and move the current video view so it
 * stays in the space above the sheet.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ext.setViewInvadeStatusBar
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityDynamicVideoBinding
import com.galrodex.zaldador.ext.canComment
import com.galrodex.zaldador.ext.checkDynamicStatus
import com.galrodex.zaldador.ext.checkMbti
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getPlayableVideoUrl
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.startDynamicVideo
import com.galrodex.zaldador.ext.toPersonalPage
import com.galrodex.zaldador.ui.circle.publish.PublishFragmentHelper
import com.galrodex.zaldador.ui.dynamic.video.DynamicVideoAdapter
import com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment
import com.galrodex.zaldador.ui.dynamic.video.HorizontalDragListener
import com.galrodex.zaldador.ui.dynamic.video.OnPagerListener
import com.galrodex.zaldador.ui.dynamic.video.PagerLayoutManager
import com.galrodex.zaldador.ui.dynamic.video.VideoBaseBottomSheetDialog
import com.galrodex.zaldador.ui.dynamic.video.VideoBottomSheetDialog
import com.galrodex.zaldador.ui.server.circle.DynamicCircleViewModel
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventActionProperties
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.GameRecommendVideoPlayer
import com.galrodex.zaldador.widget.dialog.DyReviewingDlg
import com.galrodex.zaldador.widget.dialog.DynamicDeleteDlg
import com.galrodex.zaldador.widget.dialog.ManhuaDramaEpisodeDlg
import com.galrodex.zaldador.widget.dialog.SetDynamicVisibilityDlg
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.DyCurrentStatus
import com.galrodex.model.bean.VideoActivityListBean
import com.galrodex.model.bean.VideoFromType
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.galrodex.model.bean.mqtt.CircleHasTalkingBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import julis.wang.videopreload.VideoPreLoadModel
import julis.wang.videopreload.VideoProxyHelper
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.abs

/**
 * 视频播放页面
 */
class DynamicVideoFragment : BaseFragment<DynamicViewModel, ActivityDynamicVideoBinding>() {
    /**
     * Wraps the same mVideos instance, so each append or removal in mVideos must be followed by
     * the matching notify call here.
     */
    var mAdapter: DynamicVideoAdapter? = null
    /**
     * Snaps one item per page; its OnPagerListener is the source of every page-driven play and
     * release call.
     */
    var mLinearLayoutManager: PagerLayoutManager? = null
    /**
     * Player returned by mAdapter.playItem for the current row; seek, pause, resume and the play
     * toggle all go through it, and it stays null until the first item has started.
     */
    private var player: GameRecommendVideoPlayer? = null
    // dialog的高度
    var diaHight = 0.0f
    // 屏幕宽高
    var screenWidth = 0.0f
    var screenHeight = 0.0f
    // 状态栏高度
    var statusBarHeight = 0
    /**
     * Set in initView to getDetailDiaHeight() - screenHeight, so it is zero or negative and the
     * code only reads abs(offsetHight); with a 2400 px screen and the default 1600 px sheet it is
     * -800, the 800 px left above the sheet.
     */
    var offsetHight = 0.0f
    // dialog就收缩比例
    var diaScaleRatio = 0.0f
    // dialog移动值
    var diaTransScale = 0.0f
    // 原输入框的高度
    var inputViewHeight = 0.0f
    /**
     * The detail sheet currently shown, if any; jumpOtherPage dismisses through it and the sheet's
     * own dismiss listener resets it.
     */
    var mBottomCommentSheetDialog: VideoBottomSheetDialog? = null
    /**
     * Passed-in item id; it anchors the first list request while sort_id is empty and picks the
     * starting row in a passed list.
     */
    private var mEntranceDynamicId: String = ""
    private var circleChannelId: String = ""
    private var type = 0
    private var shortVideoId: String = ""
    private var orderType: Int? = 1
    /**
     * Scoped to this fragment and created on first access; a success of its
     * circleChannelBaseResult rebinds the playing row.
     */
    val mDynamicCircleViewModel: DynamicCircleViewModel by lazy {
        ViewModelProvider(this)[DynamicCircleViewModel::class.java]
    }
    var mCommentDraft: String = ""
    /**
     * True when the arguments ask to jump to comments or carry a comment id; findCommentView
     * consumes it, so only the first detail sheet receives those arguments.
     */
    private var showCommentView: Boolean = false
    private var mFromPageCircleId: String = ""
    /**
     * Posted to the cancel-collect sync bus in onDestroy, and only when it is not empty and type
     * is 6.
     */
    var cancelCollectMap = HashMap<String, Boolean>() // 收藏取消详情页返回刷新列表页面
    /**
     * Paging cursor for requestData; it starts empty, then holds the last item's activity_id, the
     * server's lastId for types 14 and 16, or an episode number for episode lists.
     */
    private var sort_id: String = ""
    private var user_id = ""
    var serverId: String? = ""
    private var keywords: String? = ""
    private var topicId: String? = ""
    private var searchFilterTime: Int? = 0
    /**
     * Page size sent with each request; the theater mode raises it in initData so the first page
     * reaches the requested episode.
     */
    private var limit: Int = 10
    /**
     * lastId returned by the latest list response, also seeded from the arguments.
     */
    private var mListLastId: String? = ""
    /**
     * Selects the normal, drama-recommend, drama-theater or drama-episode behaviour throughout the
     * file.
     */
    private var fromType: Int = VideoFromType.UNKNOWN.type
    var navigationBarColor: Int = R.color.black
    /**
     * Row of the entrance item inside a passed list, or -1; onInitComplete starts there when it is
     * above 0.
     */
    var videosFromParamsPosition: Int = -1
    /**
     * Zero-based episode row for the theater mode; updateListView scrolls to it once and then sets
     * it back to -1.
     */
    var videosEpisodePosition: Int = -1
    /**
     * Holds, per short_video_id, the next episode fetched in the drama-recommend mode;
     * autoComplete and nextEpisodeViewClick read it and onDestroy clears it.
     */
    private var episodeCacheMap = HashMap<String, ActivityV1>() // 漫剧播放结束后，列表页缓存下一集数据
    var hasChange = false
    private var mExtLinkDynamic = false
    var shareBottomDialog: ShareBottomDialog? = null

    /**
     * While diaHight is 0 the sheet height is two thirds of the screen, e.g. 2400 / 1.5 = 1600 px;
     * every sheet size and the offsetHight value come from here.
     */
    private fun getDetailDiaHeight(): Float {
        return if (diaHight == 0F) {
            screenHeight / 1.5F
        } else {
            diaHight
        }
    }

    /**
     * 进入主页面
     */
    fun goPersonalPage(user_id: String?, buttonId: Int) {
        // A null user id becomes an empty string; the server id is taken from the playing item,
        // not from the caller.
        val mUserId = user_id ?: ""
        val mServerId = mDynamicDetail?.server_id ?: ""
        toPersonalPage(userId = mUserId, serverId = mServerId, previousPageData = curPageReportData)
        ThinkingDataUtils.trackButtonServer(buttonId, mDynamicDetail?.server_id ?: "")
    }

    /**
     * 去添加好友
     */
    fun addFriend(user_id: String?) {
        // The button event is tracked before the login check, so clicks from logged-out users are
        // also counted.
        ThinkingDataUtils.trackButtonServer(2, mDynamicDetail?.server_id ?: "")
        if (!isLogined()) {
            startLoginActivity()
            return
        }
        // The friend request is handed to checkMbti as the action to run; its result rebinds the
        // playing row in createObserver.
        mbtiLogic {
            mViewModel.friendApply(user_id ?: "")
        }
    }

    /**
     * 显示分享
     */
    fun showShareDialog(activityId: String) {
        // Tracks the click, then requires login; the share data comes back through
        // getShareDynamicResult and ShareObserver.
        ThinkingDataUtils.trackPageClick("", pageName, pageID, EventContentProperties.eventLabel145,
            EventContentProperties.eventId145, visibilityInfo = ThinkingDataUtils.describeActivity(mDynamicDetail))
        if (!isLogined()) {
            startLoginActivity()
            return
        }
        mbtiLogic {
            mViewModel.getShareDynamic(activityId)
        }
    }

    /**
     * 显示动态详情及评论弹窗
     */
    fun showDetailDialog(activityId: String, isShowContent: Boolean = false) {
        // Button id 7 marks an open that shows the post content, 4 a plain comment open.
        val buttonId = if (isShowContent) {
            7
        } else {
            4
        }
        ThinkingDataUtils.trackButtonServer(buttonId, mDynamicDetail?.server_id ?: "")

        // Once the click is tracked, a hidden fragment opens no sheet.
        if (!isVisible) {
            return
        }

        // The sheet is only shown while resumed, yet its listeners are still attached and it is
        // still stored in mBottomCommentSheetDialog.
        val dialog = VideoBottomSheetDialog()
        if (isResumed) {
            dialog.setFragmentManager(childFragmentManager)
                .setLayoutRes(R.layout.fragment_dynamic_video_content)
                .setCancelOutside(true)
                .setViewListener {
                    // Builds the sheet body: the content fragment plus a fixed sheet height.
                    findCommentView(it, isShowContent)
                }.show()
        }
        // Keeps the playing video visible above the sheet: state changes snap it with a 200 ms
        // animation, and drag steps move it frame by frame.
        dialog.setBehaviorChanged(object : VideoBaseBottomSheetDialog.IBehaviorChanged {
            override fun changedState(view: View?, newState: Int) {
                mAdapter?.let {
                    val viewVideo = it.getVideoView(mCurrentPlayingIndex)
                    if (viewVideo != null) {
                        when (newState) {
                            // A video short enough to fit above the sheet was only moved, so
                            // collapsing slides it back to 0; a taller one was also scaled, so it
                            // returns to scale 1.
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                // A layout height no greater than abs(offsetHight) means the whole
                                // video fits in the space above the sheet.
                                if (viewVideo.layoutParams.height <= abs(offsetHight)) {
                                    LogUtils.i("VideoBaseBottomSheetDialog ObjectAnimator.ofFloat COLLAPSED statusBarHeight:$statusBarHeight  offsetHight:$offsetHight")
                                    smallVideoExpandedOrCollapsed(viewVideo, 0.0f)
                                } else {
                                    bigVideoExpandedOrCollapsed(viewVideo,1.0f,1.0f, 0.0f)
                                }
                            }
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                val viewHeight = viewVideo.layoutParams.height
                                if (viewHeight.toFloat() <= abs(offsetHight)) {
                                    // Example: viewHeight 600, abs(offsetHight) 800, screenHeight
                                    // 2400 and inputViewHeight 150 give abs(600 - 800) - abs((600
                                    // - 2250) / 2) = 200 - 825 = -625, so the video moves up 625
                                    // px.
                                    diaTransScale = abs(viewHeight.toFloat() - abs(offsetHight)) - abs((viewHeight.toFloat() - (screenHeight - inputViewHeight)) / 2)
                                    LogUtils.i("VideoBaseBottomSheetDialog ObjectAnimator.ofFloat EXPANDED height:$screenHeight viewHeight:$viewHeight view.height:${viewVideo.height} diaTransScale:$diaTransScale statusBarHeight:$statusBarHeight  offsetHight:$offsetHight ")
                                    smallVideoExpandedOrCollapsed(viewVideo, diaTransScale)
                                } else {
                                    // A video shorter than the area above the input bar moves up
                                    // by half the gap, e.g. (1800 - 2250) / 2 = -225; a taller one
                                    // is not moved.
                                    diaTransScale = if (viewHeight.toFloat() < screenHeight - inputViewHeight) {
                                        (viewHeight.toFloat() - (screenHeight - inputViewHeight)) / 2
                                    } else {
                                        0.0f
                                    }
                                    // The scale makes the video's height fit the space above the
                                    // sheet: 800 / 1800 ≈ 0.44 for an 1800 px video, or 800 / 2250
                                    // once the video is at least as tall as the area above the
                                    // input bar.
                                    diaScaleRatio = if (viewHeight.toFloat() < screenHeight - inputViewHeight) {
                                        abs(offsetHight) / (viewHeight.toFloat())
                                    } else {
                                        abs(offsetHight) / (screenHeight - inputViewHeight)
                                    }
                                    LogUtils.i("VideoBaseBottomSheetDialog changedState height:$screenHeight viewHeight:$viewHeight view.height:${viewVideo.height} diaTransScale:$diaTransScale diaScaleRatio: $diaScaleRatio ")
                                    bigVideoExpandedOrCollapsed(viewVideo, diaScaleRatio,diaScaleRatio,diaTransScale)
                                }
                            }
                        }
                    }
                }
            }

            // Called on each drag step with the sheet view, whose y feeds the frame-by-frame
            // position in startAnimator.
            override fun slideAnim(view: View?, slideOffset: Float) {
                view?.let {
                    startAnimator(it)
                }
            }
        })
        // Clears the field only when it still holds this dialog, so dismissing an older sheet does
        // not drop a newer one.
        dialog.setmOnDismissListener {
            if (mBottomCommentSheetDialog == dialog) {
                mBottomCommentSheetDialog = null
            }
        }
        mBottomCommentSheetDialog = dialog
    }

    /**
     * With the pivot at the top centre the video shrinks towards the top edge; translation runs
     * from its current value to the target over 200 ms.
     */
    private fun bigVideoExpandedOrCollapsed(viewVideo: View, scaleX: Float, scaleY: Float, translationY: Float) {
        viewVideo.pivotX = screenWidth / 2.0f
        viewVideo.pivotY = 0.0f
        val curTranslationY = viewVideo.translationY
        ObjectAnimator.ofPropertyValuesHolder(viewVideo,
            PropertyValuesHolder.ofFloat("scaleX", scaleX),
            PropertyValuesHolder.ofFloat("scaleY", scaleY),
            PropertyValuesHolder.ofFloat("translationY", curTranslationY, translationY)).setDuration(200).start()
    }

    /**
     * Moves a video that needs no scaling, animating translationY from its current value over 200
     * ms.
     */
    private fun smallVideoExpandedOrCollapsed(viewVideo: View, translationY: Float) {
        val animator = ObjectAnimator.ofFloat(viewVideo, "translationY", viewVideo.translationY, translationY)
        animator.duration = 200
        animator.start()
    }

    /**
     * Blends from the expanded layout (py 0) to the resting one (py 1) as the sheet moves, using
     * the diaTransScale and diaScaleRatio left by the last EXPANDED state.
     */
    private fun startAnimator(parent: View) {
        // Without an adapter or a bound view for the playing row there is nothing to move.
        val videoView = mAdapter?.getVideoView(mCurrentPlayingIndex) ?: return
        if (videoView.layoutParams.height <= abs(offsetHight)) {
            // py is 0 when parent.y + statusBarHeight equals abs(offsetHight), e.g. 800, and
            // reaches 1 when it is 800 + 1600 = 2400; with a negative diaTransScale such as -625
            // the translation then runs from -625 to 0.
            val py = (parent.y + statusBarHeight - abs(offsetHight)) / getDetailDiaHeight()
            val translationY = diaTransScale + abs(diaTransScale * py)
            LogUtils.i("VideoBaseBottomSheetDialog ObjectAnimator.ofFloat startAnimator  py:$py translationY:$translationY parent.y:${parent.y} statusBarHeight:$statusBarHeight  offsetHight:$offsetHight  screenHeight:$screenHeight  diaHight:${getDetailDiaHeight()}  screenHeight - getDiaHight():${screenHeight - getDetailDiaHeight()} ")
            videoView.translationY = translationY
        } else {
            val pivotX = screenWidth / 2.0f
            val py = (parent.y + statusBarHeight - abs(offsetHight)) / getDetailDiaHeight()
            // The scale runs from diaScaleRatio at py 0 to 1 at py 1, e.g. 0.44 + 0.56 × 0.5 =
            // 0.72 halfway.
            val scaleRatio = abs(diaScaleRatio) + abs(1 - abs(diaScaleRatio)) * py
            val translationY = diaTransScale + abs(diaTransScale * py)
            LogUtils.i("VideoBaseBottomSheetDialog startAnimator translationY:$translationY py:$py diaTransScale:$diaTransScale scaleRatio: $scaleRatio")
            videoView.scaleX = scaleRatio
            videoView.scaleY = scaleRatio
            videoView.pivotX = pivotX
            videoView.pivotY = 0.0f
            videoView.translationY = translationY
        }
    }

    var mDynamicDeleteDlg: DynamicDeleteDlg? = null
    var mSetDynamicVisibilityDlg: SetDynamicVisibilityDlg? = null
    var mTempVisibleType: Int? = null
    /**
     * Pending comment permission; it becomes mCommentPermission only when
     * setCommentPermissionResult succeeds.
     */
    var mTempCommentPermission: Int? = null
    /**
     * Comment permission of the playing item, read by freshCommentTips to enable or disable the
     * input.
     */
    var mCommentPermission: Int? = null

    /**
     * Puts a DynamicVideoContentFragment for the current mDynamicId into the sheet and gives the
     * sheet's content area the sheet height; it returns that area, or the whole content view when
     * the area is missing.
     */
    private fun findCommentView(contentView: View?, isShowContent: Boolean = false): View {
        val commentView = contentView?.findViewById<RelativeLayout>(R.id.rl_content)
        val flContent = contentView?.findViewById<FrameLayout>(R.id.fl_content_detail)
        val fragment = DynamicVideoContentFragment.newInstance(
            mDynamicId,
            isShowContent,
            if (showCommentView) {
                // The scroll-to-comment flag and comment id are only passed while showCommentView
                // is still set; otherwise false and an empty id are passed.
                arguments?.getBoolean("KEY_DYNAMIC_SCROLL_TO_COMMENT_VIEW", false) ?: false
            } else {
                false
            },
            if (showCommentView) {
                arguments?.getString("KEY_COMMENT_ID", "") ?: ""
            } else {
                ""
            }
        )
        if (fragment != null) {
            if (flContent != null) {
                // commitNow applies the replacement at once instead of queueing it.
                mBottomCommentSheetDialog?.childFragmentManager?.beginTransaction()?.replace(flContent.id, fragment)?.commitNow()
            }
            // A jump to another page from the content closes the sheet through jumpOtherPage.
            fragment.mJumpOtherPage = {
                jumpOtherPage()
            }
            // Gives the content the screen height left above the sheet, e.g. 2400 - 1600 = 800.
            fragment.setDiaWindowHight(screenHeight - getDetailDiaHeight())
            // Clearing the flag here makes the comment jump happen once per fragment.
            showCommentView = false
        }
        commentView?.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDetailDiaHeight().toInt())
        return commentView ?: contentView!!
    }

    private var isEnd = false
    /**
     * isLoading blocks pageLoadMore until the list observer resets it after success or failure;
     * the entrance id is sent as the anchor only while sort_id is empty.
     */
    private fun requestData() {
        isLoading = true
        mViewModel.getDynamicVideoList(if (TextUtils.isEmpty(sort_id)) mEntranceDynamicId else "", type, serverId,
            user_id, circleChannelId, orderType, keywords, topicId, sort_id, limit
        , searchFilterTime, shortVideoId)
    }

    /**
     * Appends a fetched page and moves the cursor forward; an empty page marks the end of the
     * list.
     */
    fun updateListView(bean: VideoActivityListBean?) {
        mListLastId = bean?.lastId
        val activities = bean?.activities
        if (!activities.isNullOrEmpty()) {
            val curOldSize = mVideos.size
            mVideos.addAll(activities)
            val size = mVideos.size
            // curNewSize is the size the paging thresholds and onInitComplete compare against.
            curNewSize = size
            if (curOldSize < size) {
                // A range insert leaves existing rows, including the playing one, bound as they
                // are.
                mAdapter?.notifyItemRangeInserted(curOldSize, size - curOldSize)
            }
            if (mVideos.lastOrNull() != null) {
                val lastId = mVideos.last().activity_id ?: ""
                DkLogUtils.i("DynamicVideoFragment updateListView curNewSize:$curNewSize  curOldSize:$curOldSize  lastId:$lastId")
                if (!TextUtils.isEmpty(lastId)) {
                    sort_id = lastId
                }
            }
        } else {
            isEnd = true
        }
        // Types 14 and 16 page by the server's lastId; a null lastId ends paging even when this
        // page had items.
        if (type == 14 || type == 16) {
            val lastId = mListLastId
            if (lastId != null) {
                sort_id = lastId
            } else {
                isEnd = true
            }
        }
        // Example: an episode position argument of 5 gives videosEpisodePosition 4, so the first
        // page scrolls to row 4; row 0 needs no scroll, and the reset to -1 keeps later pages from
        // jumping back.
        if (fromType == VideoFromType.DRAMA_THEATER.type && videosEpisodePosition > 0) {
            scrollToPositionAndPlay(videosEpisodePosition)
            videosEpisodePosition = -1
        }
    }

    private var isLoading = false
    var mVideos = ArrayList<ActivityV1>()
    /**
     * Total foreground time in ms; computingTime adds each resumed stretch and onDestroy reports
     * it in seconds.
     */
    var visiteTotalTime: Long = 0
    var enterTime: Long = 0

    /**
     * Start time of the current row; onPageSelected turns the time since then into the seconds
     * reported for the row being left.
     */
    var episodeHolderStartMillis: Long = 0
    /**
     * Total length of the current video in ms, taken from the first progress callback after
     * removeAndPlayVideo resets it to 0.
     */
    var curVideoTotalDuration: Int = 0
    var curVideoPlayDuration: Int = 0
    /**
     * Progress of the current video from 0 to 100, the base for drag seeking.
     */
    var curVideoPlayProgress: Int = 0
    /**
     * 5000 ms of watching qualifies a video for the watch upload.
     */
    private val maxSeeTime: Int = 5000
    /**
     * Id of the current item once it qualifies for upload; uploadCurThresholdDy sends it and
     * clears it.
     */
    var curThresholdDyID: String = ""
    /**
     * Latest watched position in ms; when playback wraps back to an earlier position it locks at
     * the full duration.
     */
    var curThresholdDyPosition: Int = 0
    var mDynamicDetail: ActivityV1? = null

    private fun releaseVideo(position: Int) {
        mAdapter?.releaseItem(position)
    }

    private fun initVideo() {
        // A vertical pager so each swipe moves exactly one video.
        mLinearLayoutManager = PagerLayoutManager(getCurContext(), RecyclerView.VERTICAL)
        mAdapter = DynamicVideoAdapter(mVideos)
        mDatabind.rvDynamicVideoList.layoutManager = mLinearLayoutManager
        mDatabind.rvDynamicVideoList.adapter = mAdapter
        mLinearLayoutManager?.setOnViewPagerListener(object : OnPagerListener {

            // Fires after the first layout: starts the entrance row if it is above 0, else row 0,
            // and loads more when that row is within two of the end, e.g. row 8 of 10 since 8 >=
            // 10 - 2.
            override fun onInitComplete() {
                DkLogUtils.i("OnPagerListener---onInitComplete--初始化完成 videosFromParamsPositio: $videosFromParamsPosition  mCurrentPlayingIndex: $mCurrentPlayingIndex")
                logReport("OnPagerListener---onInitComplete")
                if (videosFromParamsPosition > 0) {
                    playVideo(videosFromParamsPosition)
                    if (videosFromParamsPosition >= curNewSize - 2) {
                        pageLoadMore()
                    }
                } else {
                    playVideo(0)
                }
            }

            // Frees the player of the row leaving the screen.
            override fun onPageRelease(isNext: Boolean, position: Int) {
                DkLogUtils.i("OnPagerListener---onPageRelease--${position}----- 下一页:$isNext")
                logReport("OnPagerListener---onPageRelease")
                releaseVideo(position)
            }

            // Values are taken before the 200 ms delayed play changes mCurrentPlayingIndex, so
            // direction, lastActivity and exitTime describe the row being left.
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                DkLogUtils.i("OnPagerListener---onPageSelected--${position}-----  是否是滑动到底部:$isBottom")
                logReport("OnPagerListener---onPageSelected")
                val isSlideToNext = position > mCurrentPlayingIndex
                val lastActivity = mVideos.getOrNull(mCurrentPlayingIndex)
                val isFirst = position == 0 && (position == mCurrentPlayingIndex)
                val isLast = position == mVideos.size - 1 && (position == mCurrentPlayingIndex)
                val mServerId = mDynamicDetail?.server_id ?: ""
                val exitTime = System.currentTimeMillis() - episodeHolderStartMillis
                mDatabind.rvDynamicVideoList.postDelayed({ playVideo(position) }, 200)
                // Lists of one row, and a first or last row selected again while already current,
                // get neither tracking nor loading.
                if (curNewSize <= 1 || isLast || isFirst) {
                    return
                }
                // Forward swipes may load the next page and are tracked with codeTwo; backward
                // swipes use codeThree.
                if (isSlideToNext) {
                    pageLoadMore()
                    ThinkingDataUtils.trackPageAction(pageID, pageName, EventActionProperties.codeTwo, EventActionProperties.labelTwo,
                        getEpisodesVisibility(mServerId, lastActivity, mDynamicDetail, (exitTime / 1000).toString()))
                } else {
                    ThinkingDataUtils.trackPageAction(pageID, pageName, EventActionProperties.codeThree, EventActionProperties.labelThree,
                        getEpisodesVisibility(mServerId, lastActivity, mDynamicDetail, (exitTime / 1000).toString()))
                }
            }

        })
        // Tapping the video area toggles play and pause.
        mAdapter?.addChildClickViewIds(R.id.fl_video_play_layout)
        mAdapter?.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.fl_video_play_layout -> {
                   ClickHandler().playOrPause()
                }

            }
        }

        // Links the adapter's row callbacks to the fragment methods that act on the playing item.
        mAdapter?.mVideoProgress = { progress, currentPosition, duration ->
            videoProgress(progress, currentPosition, duration)
        }
        mAdapter?.goPersonalPage = { userId, buttonId ->
            goPersonalPage(userId, buttonId)
        }
        mAdapter?.addFriend = {
            addFriend(it)
        }
        mAdapter?.showShareDialog = {
            showShareDialog(it)
        }
        mAdapter?.showDetailDialog = { activityId, isShowContent ->
            showDetailDialog(activityId, isShowContent)
        }
        mAdapter?.onPraise = {
            onPraise(it)
        }
        mAdapter?.dynamicCollection = {
            dynamicCollection(it)
        }
        mAdapter?.mTouchUpOrDown = { deltaY ->
            touchUpOrDown(deltaY)
        }
        mAdapter?.autoCompleteCallBack = { activityID, shortVideoId, svEpisodeId -> autoComplete(activityID, shortVideoId, svEpisodeId) }
        mAdapter?.completeCallBack = { activityID, shortVideoId, svEpisodeId, duration, curPlayDuration ->
            complete(activityID, shortVideoId, svEpisodeId, duration, curPlayDuration)
        }
        mAdapter?.episodeViewClickCallBack = { activityID, shortVideoId, svEpisodeId, activityV1 ->
            episodeViewClick(activityID, shortVideoId, svEpisodeId, activityV1)
        }
        mAdapter?.nextEpisodeClickCallBack = { nextActivity -> nextEpisodeViewClick(nextActivity) }
        // Drag distances in flSeekBar are divided by this width, the screen width less 32 dp.
        flSeekBarWidth = ScreenUtils.getScreenWidth() - ZHScreenUtils.dpToPx(32f)
        // Consuming every touch keeps the bar from being dragged; seeking only goes through
        // flSeekBar.
        mDatabind.seekProgressBar.setOnTouchListener { _, _ ->
            // 禁止小进度条拖动事件
            true
        }
        mDatabind.bigSeekProgressBar.setOnTouchListener { _, _ ->
            // 禁止大进度条拖动事件
            true
        }
        mDatabind.flSeekBar.setOnTouchListener(HorizontalDragListener(object : HorizontalDragListener.OnHorizontalDragCallback {
            override fun onDragStart() {
                // Keeps parent views from taking over the horizontal drag until onDragEnd releases
                // it.
                mDatabind.flSeekBar.parent.requestDisallowInterceptTouchEvent(true)
                setSeekBarViewLogic()
            }

            // Preview only: example width 1000, drag 250 px and progress 40 give 40 + 25 = 65,
            // clamped to 0..100; the player is not moved until the drag ends.
            override fun onDragMove(progress: Float) {
                onDragging = true
                val percent = progress / flSeekBarWidth
                val newValue = curVideoPlayProgress + 100 * percent
                val seekValue = if (newValue < 0) {
                    0
                } else if (newValue > 100) {
                    100
                } else {
                    newValue.toInt()
                }
                mDatabind.bigSeekProgressBar.progress = seekValue
                mDatabind.seekProgressBar.progress = seekValue
                mDatabind.seekProgressBar.gone()
            }

            // Example: 250 px of a 1000 px width on a 60000 ms video adds 15000 ms to a position
            // of 20000, so the player seeks to 35000, clamped to 0..curVideoTotalDuration.
            override fun onDragEnd(currentProgress: Float) {
                onDragging = false
                val percent = currentProgress / flSeekBarWidth
                val changeSeek = curVideoTotalDuration * percent
                val seekValue = (curVideoPlayDuration + changeSeek).toLong()
                val newValue = if (seekValue < 0) {
                    0L
                } else if (seekValue > curVideoTotalDuration) {
                    curVideoTotalDuration.toLong()
                } else {
                    seekValue
                }
                player?.seekToPosition(newValue)
                // If the video was paused the toggle resumes it; otherwise only the bars are
                // swapped back.
                if (mDatabind.ivVideoPlay.visibility == View.VISIBLE) {
                    ClickHandler().playOrPause()
                } else {
                    bigSeekProgressBarVisibility(View.GONE)
                    smallSeekProgressBarVisibility()
                }
                mDatabind.flSeekBar.parent.requestDisallowInterceptTouchEvent(false)
            }
        }))
    }

    var flSeekBarWidth = 0
    /**
     * Shows the large bar and hides the small one; used on drag start, on pause and when the
     * toggle pauses.
     */
    private fun setSeekBarViewLogic() {
        bigSeekProgressBarVisibility(View.VISIBLE)
        mDatabind.seekProgressBar.gone()
    }

    private fun bigSeekProgressBarVisibility(visibility: Int) {
        mDatabind.bigSeekProgressBar.visibility = visibility
    }

    var onDragging = false
    /**
     * Integer seconds decide: 30000 ms gives 30 and shows the small bar, 29999 ms gives 29 and
     * hides it.
     */
    private fun smallSeekProgressBarVisibility() {
        mDatabind.seekProgressBar.visibility = if (curVideoTotalDuration / 1000 >= 30) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Called by the adapter as playback advances; while a drag is running the large bar keeps the
     * dragged value.
     */
    fun videoProgress(progress: Int, currentPosition: Int, duration: Int) {
        mDatabind.seekProgressBar.progress = progress
        if (!onDragging) {
            mDatabind.bigSeekProgressBar.progress = progress
        }
        mDatabind.ivVideoPlay.gone()
        curVideoPlayProgress = progress
        curVideoPlayDuration = currentPosition
        if (curVideoTotalDuration == 0) {
            curVideoTotalDuration = duration
        }
        smallSeekProgressBarVisibility()
        // Example with a 60000 ms video: positions 1000, 2000 and so on are stored; a wrap back to
        // 500 stores 60000, and once equal to the duration the value is no longer updated.
        val lastThresholdPosition = curThresholdDyPosition
        if (lastThresholdPosition != duration) {
            curThresholdDyPosition = if (currentPosition < lastThresholdPosition) {
                duration
            } else {
                currentPosition
            }
        }
        // The id is set once per item, after 5000 ms of watching or after reaching the end.
        if (TextUtils.isEmpty(curThresholdDyID) && (currentPosition >= maxSeeTime || curThresholdDyPosition == duration)) {
            curThresholdDyID = mDynamicId
        }
    }

    /**
     * Sends total and watched time in seconds, then resets so the same viewing is never sent
     * twice; it runs before a new row starts and in onDestroy.
     */
    private fun uploadCurThresholdDy() {
        if (curThresholdDyID.isNotEmpty()) {
            mDynamicViewModel?.activityUploadVideo(curThresholdDyID, curVideoTotalDuration / 1000, curThresholdDyPosition / 1000)
            curThresholdDyID = ""
            curThresholdDyPosition = 0
        }
    }

    /**
     * Reads the launch arguments, then either seeds mVideos from a passed list or asks for the
     * first page.
     */
    private fun initData(intent: Bundle?) {
        this.mEntranceDynamicId = intent?.getString("KEY_DYNAMIC_ID") ?: ""
        this.circleChannelId = intent?.getString("CIRCLE_CHANNEL_ID") ?: ""
        // The same argument key fills both serverId and mFromPageCircleId.
        this.serverId = intent?.getString("KEY_FROM_PAGE_CIRCLE_ID") ?: ""
        this.keywords = intent?.getString("KEY_SEARCH_KEYWORDS") ?: ""
        this.topicId = intent?.getString("KEY_DYNAMIC_TOPIC_ID") ?: ""
        this.type = intent?.getInt("KEY_TYPE") ?: 0
        this.fromType = intent?.getInt("KEY_FROM") ?: VideoFromType.UNKNOWN.type
        this.shortVideoId = intent?.getString("KEY_SHORT_VIDEO_ID") ?: ""
        this.orderType = intent?.getInt("KEY_ORDER_TYPE") ?: 1
        this.user_id = intent?.getString("KEY_USER_ID") ?: ""
        this.mListLastId = intent?.getString("KEY_DYNAMIC_LIST_LAST_ID") ?: ""
        this.mFromPageCircleId = intent?.getString("KEY_FROM_PAGE_CIRCLE_ID") ?: ""
        this.searchFilterTime = intent?.getInt("KEY_SEARCH_FILTER_TIME") ?: 0
        // The passed item list is read from the fragment arguments and used only when it is an
        // ArrayList.
        val mVideoItems = arguments?.getSerializable("KEY_VIDEO_ITEMS")
        val curActivities =
            if (mVideoItems != null && mVideoItems is ArrayList<*>) mVideoItems as ArrayList<ActivityV1> else {
                null
            }
        showCommentView = intent?.getBoolean("KEY_DYNAMIC_SCROLL_TO_COMMENT_VIEW", false) == true || !TextUtils.isEmpty(
            intent?.getString("KEY_COMMENT_ID") ?: ""
        )
        // Must run after fromType is read, since the page ids, input bar and inputViewHeight
        // depend on it.
        initCommentInputView()
        if (fromType == VideoFromType.DRAMA_THEATER.type) {
            val position = intent?.getInt("KEY_SHORT_VIDEO_EPISODE_POSITION") ?: 0
            // Example: episode position 12 with limit 10 gives 12 > 8, so limit becomes 14;
            // position 5 leaves it at 10.
            if (position > 0 && position > limit - 2) {
                limit = position + 2
            }
            // Converts the one-based episode number to a row, e.g. 5 becomes 4.
            videosEpisodePosition = if (position > 0) {
                position - 1
            } else {
                0
            }
        }
        if (!curActivities.isNullOrEmpty()) {
            var index = 0
            // Finds the entrance item; when it is missing videosFromParamsPosition stays -1 and
            // row 0 plays first.
            for (activity in curActivities) {
                if (TextUtils.equals(activity.activity_id, mEntranceDynamicId)) {
                    videosFromParamsPosition = index
                    break
                }
                index++
            }
            mVideos.addAll(curActivities)
            curNewSize = mVideos.size
            mAdapter?.notifyDataSetChanged()
            // The cursor starts at the last passed item; type 14 uses the passed lastId and type
            // 16 in the episode mode uses the last episode number.
            val lastId = mVideos.last().activity_id ?: ""
            if (!TextUtils.isEmpty(lastId)) {
                sort_id = lastId
            }
            if (type == 14) {
                sort_id = mListLastId ?: ""
            }
            if (type == 16 && fromType == VideoFromType.DRAMA_EPISODE.type) {
                sort_id = mVideos.last().sv_current_episode?.toString() ?: ""
            }
            mDatabind.rvDynamicVideoList.scrollToPosition(videosFromParamsPosition)
        } else {
            // With no usable list, the first page is fetched and updateListView fills mVideos.
            requestData()
        }
    }

    /**
     * The swipe hint shows until the cached flag is set; the first touch hides it, stops its loop
     * and sets the flag.
     */
    private fun initGuideView() {
        if (CacheUtil.isVideoFirstVisitGuide()) {
            mDatabind.rvGuideLayout.gone()
        } else {
            mDatabind.rvGuideLayout.visible()
            mDatabind.rvGuideLayout.setOnTouchListener { _, _ ->
                mDatabind.rvGuideLayout.gone()
                stopAnimation(mDatabind.ivGuide)
                CacheUtil.setVideoFirstVisitGuide()
                // Returning false leaves the touch unconsumed by this listener.
                false
            }
            animateView(mDatabind.ivGuide)
        }
    }

    private var curAnimation: ViewPropertyAnimator? = null
    /**
     * Moves the hint up 101 dp over 1000 ms, back over 250 ms, then repeats; the loop stops once
     * the view is not visible or stopAnimation cancels it.
     */
    fun animateView(view: View) {
        if (view.visibility != View.VISIBLE) return
        // 引导手势滑动移动的高度
        val guideTranslationY = ZHScreenUtils.dpToPx(101.0f).toFloat()
        curAnimation = view.animate()
            .translationYBy(0.0f - guideTranslationY)
            .setDuration(1000)
            .setInterpolator(OvershootInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    curAnimation = view.animate()
                        .translationYBy(guideTranslationY)
                        .setDuration(250)
                        .setInterpolator(OvershootInterpolator())
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                animateView(view)
                            }
                        })
                }

            })
        curAnimation?.start()
    }

    private fun stopAnimation(view: View) {
        view.gone()
        curAnimation?.cancel()
        curAnimation = null
    }

    /**
     * Row count known to the paging logic, kept equal to mVideos.size after each change.
     */
    private var curNewSize = 0

    /**
     * Loads when the playing row is within three of the end, e.g. row 7 of 10; isEnd and isLoading
     * prevent requests past the end and duplicate requests.
     */
    private fun pageLoadMore() {
        if (!isEnd && !isLoading && (mCurrentPlayingIndex >= curNewSize - 3)) {
            DkLogUtils.i("DynamicVideoFragment updateListView -> requestData() curNewSize:$curNewSize mCurrentPlayingIndex:$mCurrentPlayingIndex sort_id:$sort_id ")
            requestData()
        }
    }

    /**
     * -1 means no row has started yet.
     */
    var mCurrentPlayingIndex = -1
    private var pendingPlayPosition: Int = -1  // Tracks pending position to play when the lifecycle is ready
    /**
     * True when the parked request came from removeAndPlayVideo, which restarts even the current
     * row.
     */
    private var pendingPlayForced: Boolean = false
    /**
     * Parks the request when not RESUMED; otherwise ignores a hidden fragment or a row already
     * playing, then starts the row, asks for the next drama episode and reports the start.
     */
    private fun playVideo(position: Int) {
        logReport("playVideo - Start")
        if (!isPlaybackLifecycleReady()) {
            deferPlay(position, forceRemoveAndPlay = false)
            return
        }
        // The equality check keeps the delayed calls from onPageSelected and
        // scrollToPositionAndPlay from restarting a row that already plays.
        if (!isVisible || mCurrentPlayingIndex == position) return
        val shortVideo: ActivityV1 = mVideos.getOrNull(position) ?: return
        removeAndPlayVideo(position)
        requestDramaVideoNextEpisode(shortVideo)
        val activityId = shortVideo.activity_id ?: return
        logReport("playVideo - activity_id: ${shortVideo.activity_id}")
        // Reports the start of this row by its id only.
        mDynamicViewModel?.activityUploadVideo(activityId)
    }

    private fun isPlaybackLifecycleReady(): Boolean {
        return lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    private fun deferPlay(position: Int, forceRemoveAndPlay: Boolean) {
        pendingPlayPosition = position
        pendingPlayForced = forceRemoveAndPlay
    }


    private fun logReport(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            ThinkingDataUtils.trackVideoPlayLog("DynamicVideoFragment --> $message")
        }
    }

    /**
     * Unlike playVideo it restarts even when position is already current; it parks the request
     * when not RESUMED and ignores rows outside mVideos.
     */
    private fun removeAndPlayVideo(position: Int) {
        val isLifecycleActive = isPlaybackLifecycleReady()
        if (!isLifecycleActive) {
            deferPlay(position, forceRemoveAndPlay = true)
            return
        }
        if (position < 0 || position >= mVideos.size) {
            return
        }
        mDatabind.ivVideoPlay.gone()
        bigSeekProgressBarVisibility(View.GONE)
        episodeHolderStartMillis = System.currentTimeMillis()
        // Must run before the resets below, since it reads the previous row's duration and
        // threshold position.
        uploadCurThresholdDy()
        curThresholdDyPosition = 0
        curVideoTotalDuration = 0
        mDatabind.seekProgressBar.progress = 0
        mDatabind.bigSeekProgressBar.progress = 0
        // The index is updated only after playItem, so updateView and preloading see the new row.
        player = mAdapter?.playItem(position)
        mCurrentPlayingIndex = position
        updateView(mVideos.getOrNull(position))
        preLoadVideo(position)
    }

    /**
     * Posting lets layout settle before the scroll, and the 200 ms delay matches the pager's own
     * delayed play.
     */
    private fun scrollToPositionAndPlay(position: Int) {
        if (position < mVideos.size) {
            mDatabind.rvDynamicVideoList.post {
                mDatabind.rvDynamicVideoList.scrollToPosition(position)
                mDatabind.rvDynamicVideoList.postDelayed({ playVideo(position) }, 200)
            }
        }
    }

    /**
     * Removes the playing row and restarts at the same index, which now holds the next video; with
     * one row left it leaves the page instead.
     */
    fun removeVideo() {
        if (mCurrentPlayingIndex < curNewSize) {
            if (curNewSize > 1) {
                mDatabind.rvDynamicVideoList.post {
                    mVideos.removeAt(mCurrentPlayingIndex)
                    mAdapter?.notifyItemRemoved(mCurrentPlayingIndex)
                    curNewSize = mVideos.size
                    mDatabind.rvDynamicVideoList.postDelayed({
                        // Example: five rows and the last one removed leaves four, so min(4, 3) =
                        // 3 plays.
                        removeAndPlayVideo(mCurrentPlayingIndex.coerceAtMost(curNewSize - 1))
                    }, 400)
                }
            } else {
                ClickHandler().back()
            }
        }
    }

    /**
     * Makes the row the current detail, refreshes the comment input, then acts on its status:
     * deleted, hidden or changed-type posts are removed, reviewing posts are removed for anyone
     * but the author, and failed reviews show the reviewing dialog.
     */
    private fun updateView(bean: ActivityV1?) {
        if (bean == null) return
        mDynamicDetail = bean
        mDynamicId = bean.activity_id ?: ""
        mCommentPermission = bean.comment_permission ?: 0
        freshCommentTips()
        val currentStatus = bean.current_status
        if (currentStatus == DyCurrentStatus.STATUS_DELETE.status || currentStatus == DyCurrentStatus.STATUS_NOT_VISIBLE.status) {
            ZHToastUtils.showToast(getFragmentString(R.string.video_is_delete))
            removeVideo()
            return
        }
        if (currentStatus == DyCurrentStatus.STATUS_REVIEWING.status) {
            if (!isMyDynamic()) {
                ZHToastUtils.showToast(getFragmentString(R.string.video_review_prompt1))
                removeVideo()
                return
            }
        } else if (currentStatus == DyCurrentStatus.STATUS_TYPE_CHANGED.status) {
            ZHToastUtils.showToast(getFragmentString(R.string.video_is_delete))
            removeVideo()
            return
        } else if (currentStatus == DyCurrentStatus.STATUS_REVIEW_FAILED.status) {
            showReviewingDialog()
        }
        // When comments were requested at launch, the sheet opens with content 200 ms later.
        if (showCommentView) {
            mDatabind.rvDynamicVideoList.postDelayed({ showDetailDialog(mDynamicId, true) }, 200)
        }
    }

    /**
     * Enables the comment input with the normal hint when canComment allows it for this
     * permission, follow state and author; otherwise disables it with the no-permission hint.
     */
    private fun freshCommentTips() {
        val permission = mCommentPermission ?: 0
        val followRelation = mDynamicDetail?.follow_relation ?: 0
        if (canComment(permission, followRelation, isMyDynamic())) {
            mDatabind.tvAddComment.isEnabled = true
            mDatabind.tvAddComment.hint = getFragmentString(R.string.say_sth)
        } else {
            mDatabind.tvAddComment.isEnabled = false
            mDatabind.tvAddComment.hint = getFragmentString(R.string.no_comment_permission)
        }
    }

    /**
     * Explains a failed review; the community-standards text only closes the dialog, and the right
     * button opens the post for editing.
     */
    private fun showReviewingDialog() {
        val dialog = DyReviewingDlg()
        val standards = getFragmentString(R.string.see_community_standards)
        val builder = SpannableStringBuilder(standards)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                dialog.dismiss()
            }
        }, 0, standards.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        dialog.setTitle(getFragmentString(R.string.does_not_comply_with_community_tip))
        dialog.setContent(builder)
        dialog.setLeftBtnTxt(getFragmentString(R.string.got_it_new))
        dialog.setRightBtnTxt(getFragmentString(R.string.dy_reedit_msg))
        dialog.setLeftCallBack {
            dialog.dismiss()
        }
        dialog.setRightCallBack {
            dialog.dismiss()
            PublishFragmentHelper.navigateToEditDynamic(requireActivity(), mDynamicDetail, mDynamicDetail?.publish_type)
        }
        dialog.show(childFragmentManager, "dyReviewingDlg")
    }

    /**
     * Codes 420 and 425 both broadcast operation 4 for this post and leave the page, 420 with a
     * local message and 425 with the server's; any other code only shows its message.
     */
    fun sysDyDeleteLogic(it: AppException) {
        val errCode = it.errCode
        if (errCode == 420) {
            ToastUtils.showShort(getFragmentString(R.string.txt_this_dynamic_has_delete_des))
            LiveEventBus.get<DynamicOperateBean>("BUS_KEY_DYNAMIC_OPERATE")
                .post(DynamicOperateBean(mDynamicDetail?.server_id ?: "", mDynamicId, 4))
            popBackFragment()
        } else if (it.errCode == 425) {
            ToastUtils.showShort(it.errorMsg)
            LiveEventBus.get<DynamicOperateBean>("BUS_KEY_DYNAMIC_OPERATE")
                .post(DynamicOperateBean(mDynamicDetail?.server_id ?: "", mDynamicId, 4))
            popBackFragment()
        } else {
            ToastUtils.showShort(it.errorMsg)
        }
    }

    /**
     * A non-positive deltaY on the last row, once paging has ended, shows the last-video notice.
     */
    fun touchUpOrDown(deltaY: Float) {
        if (!(deltaY > 0f) && mCurrentPlayingIndex == mVideos.size - 1 && isEnd) {
            ZHToastUtils.showToast(getFragmentString(R.string.txt_is_last_video))
        }
    }

    /**
     * Drama-recommend mode only: fetches the next episode using the current episode number as
     * cursor, unless the row has neither id or is on its final episode.
     */
    private fun requestDramaVideoNextEpisode(curActivity: ActivityV1?) {
        if (fromType != VideoFromType.DRAMA_RECOMMEND.type || curActivity == null) return
        val hasShortVideoId = !TextUtils.isEmpty(curActivity.short_video_id) || !TextUtils.isEmpty(curActivity.sv_episode_id)
        // Local value, separate from the paging field isEnd.
        val isEnd = (curActivity.sv_total_episode == curActivity.sv_current_episode)
        if (hasShortVideoId && !isEnd) {
            mViewModel.getCurPlayDramaVideoNextList(curActivity.id ?: "", type, order_type = orderType,
                sort_id = curActivity.sv_current_episode.toString(), short_video_id = curActivity.short_video_id)
        }
    }

    /**
     * Keeps the first returned episode under its short_video_id and starts caching its video.
     */
    fun curPlayDramaVideoNextEpisode(bean: VideoActivityListBean?) {
        val activities = bean?.activities
        if (!activities.isNullOrEmpty()) {
            val nextActivity = activities[0]
            val shortVideoId = nextActivity.short_video_id
            if (shortVideoId != null) {
                episodeCacheMap[shortVideoId] = nextActivity
                preCacheVideo(nextActivity)
            }
        }
    }

    /**
     * Order matters: the bus is subscribed, then the views and adapter are built, then initData
     * fills the list that the adapter already holds.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val handler = ClickHandler()
        mDatabind.clickHandler = handler
        subscribeBus()
        initView()
        initData(arguments)
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(pageID, pageName)
    }

    /**
     * Measures the screen and sheet before the adapter is built, since the sheet animations depend
     * on these values.
     */
    private fun initView() {
        enterTime = System.currentTimeMillis()
        screenWidth = ScreenUtils.getScreenWidth().toFloat()
        screenHeight = ScreenUtils.getScreenHeight().toFloat()
        statusBarHeight = BarUtils.getStatusBarHeight()
        // Default input bar height; initCommentInputView replaces it for each mode.
        inputViewHeight = mDatabind.tvCollectionDes.resources.getDimension(R.dimen.video_play_bottom_input_height)
        offsetHight = getDetailDiaHeight() - screenHeight
        mDatabind.tvCollectionDes.text = Html.fromHtml(getFragmentString(R.string.collection_suc_tips))
        // Activity-scoped model used for the watch uploads, separate from mViewModel.
        mDynamicViewModel = ViewModelProvider(requireActivity())[DynamicViewModel::class.java]
        initVideo()
        initGuideView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_dynamic_video
    }

    override fun createObserver() {
        // isLoading is reset after every list result, so a failed page can be retried.
        mViewModel.getVideoActivityListBeanResult.observe(this) { resultState ->
            parseState(resultState, { updateListView(it) }, { })
            isLoading = false
        }
        mViewModel.getCurPlayDramaVideoNextListBeanResult.observe(this) { resultState ->
            parseState(resultState, { curPlayDramaVideoNextEpisode(it) }, { })
        }
        mViewModel.friendApplyResult.observe(this) { resultState ->
            parseState(resultState, {
                mAdapter?.notifyItemChanged(mCurrentPlayingIndex)
            })
        }
        mViewModel.addLikeResult.observe(this) { resultState ->
            parseState(resultState, LikeObserver(this), {
                sysDyDeleteLogic(it)
            })
        }
        mViewModel.cancelLikeResult.observe(this) { resultState ->
            parseState(resultState, CancelLikeObserver(this), {
                sysDyDeleteLogic(it)
            })
        }
        mViewModel.dynamicCollectionResult.observe(this) { result ->
            parseState(result, {
                mDatabind.tvCollectionDes.visible()
            }, {
                sysDyDeleteLogic(it)
            })
        }
        mViewModel.getShareDynamicResult.observe(this) { resultState ->
            parseState(resultState, ShareObserver(this), { })
        }
        // The send state is reset before the result is checked, so the input is released on
        // failure too.
        mViewModel.addCommentResult.observe(this) { resultState ->
            sendCommentEnd()
            parseState(resultState, {
                dismissCommentDialog()
            }, {
                sysDyDeleteLogic(it)
            })
        }
        mViewModel.deleteDynamicResult.observe(this) { resultState ->
            parseState(resultState, {
                removeVideo()
            }, {
                sysDyDeleteLogic(it)
            })
        }
        mViewModel.setDynamicVisibleResult.observe(this) { resultState ->
            parseState(resultState, {
                mSetDynamicVisibilityDlg?.dismiss()
            }, { })
        }
        // Keeps the ban expiry of the current post in step with talk-ban events for its circle.
        LiveEventBus.get("BUS_KEY_CIRCLE_HAS_TALKING", CircleHasTalkingBean::class.java).observe(this) { bean ->
            if (bean.server_id == mDynamicDetail?.server_id) {
                mDynamicDetail?.ban_talking_expire_time = bean.expire_time
            }
        }
        mDynamicCircleViewModel.circleChannelBaseResult.observe(this) { res ->
            parseState(res, {
                mAdapter?.notifyItemChanged(mCurrentPlayingIndex)
            })
        }
        mViewModel.setCommentPermissionResult.observe(this) { resultState ->
            parseState(resultState, {
                mCommentPermission = mTempCommentPermission
                freshCommentTips()
            })
        }
    }

    private fun subscribeBus() {
        // Updates the comment count only when the event is for the playing item.
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_ADD_COMMENT").observe(this) { dynamic ->
            if (dynamic.activity_id == (mDynamicDetail?.activity_id ?: "")) {
                mDynamicDetail?.comment_count = dynamic.comment_count ?: 0L
                mAdapter?.updateCommentView(mCurrentPlayingIndex, mDynamicDetail)
            }
        }
        // A re-edited current post goes back to review, so it leaves the feed.
        LiveEventBus.get("BUS_REEDIT_DYNAMIC_SUCCESS", String::class.java).observe(this) { activityId ->
            if (TextUtils.equals(activityId, mDynamicDetail?.activity_id ?: "")) {
                ZHToastUtils.showToast(getFragmentString(R.string.video_review_prompt1))
                removeVideo()
            }
        }
    }

    /**
     * 动态主评论发送完毕需要把评论框重置
     */
    private fun sendCommentEnd() {
        mDynamicCommentDialog?.updateSendingStatus(false)
    }

    fun dismissCommentDialog() {
        mDynamicCommentDialog?.commentFinish()
        mDynamicCommentDialog = null
    }

    /**
     * Compares the author id with the cached uid; with no current detail the null id is compared.
     */
    private fun isMyDynamic(): Boolean {
        return mDynamicDetail?.user_info?.id == CacheUtil.getUid()
    }

    /**
     * Toggles on is_like; the results reach LikeObserver or CancelLikeObserver, and failures go to
     * sysDyDeleteLogic.
     */
    fun praise(activityId: String) {
        mDynamicDetail?.let { detail ->
            if (detail.is_like) {
                mViewModel.cancelFeedLike(activityId, 1)
            } else {
                mViewModel.addFeedLike(activityId, 1)
            }
        }
    }

    /**
     * The like runs through checkMbti and then checkDynamicStatus with the current status.
     */
    fun onPraise(activityId: String) {
        mbtiLogic {
            checkDynamicStatus(context, { praise(activityId) }, getFragmentString(R.string.txt_like), mDynamicDetail?.current_status)
        }
    }

    /**
     * Tracks the click, then runs the favorite request through the same two checks; a successful
     * result shows the collection notice.
     */
    fun dynamicCollection(activityId: String) {
        ThinkingDataUtils.trackPageClick("", pageName, pageID, EventContentProperties.eventLabel144,
            EventContentProperties.eventId144, visibilityInfo = ThinkingDataUtils.describeActivity(mDynamicDetail))
        mbtiLogic {
            checkDynamicStatus(context, { mViewModel.favorites(activityId) }, getFragmentString(R.string.dynamic_collect), mDynamicDetail?.current_status)
        }
    }

    /**
     * Passes the block to checkMbti with this page's report data and the current post's type and
     * circle.
     */
    fun mbtiLogic(function: () -> Unit) {
        checkMbti(childFragmentManager, curPageReportData, mDynamicDetail?.publish_type, mDynamicDetail?.server_id, function)
    }

    /**
     * Posts the current detail so other screens update its essence state; nothing is posted
     * without a detail.
     */
    fun setEssence() {
        mDynamicDetail?.let { dynamic ->
            LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_ESSENCE_CHANGE").post(dynamic)
        }
    }

    fun setRecommend() {
        mDynamicDetail?.let { dynamic ->
            LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_RECOMMEND_CHANGE").post(dynamic)
        }
    }

    fun setPush() {
        mDynamicDetail?.let { dynamic ->
            LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_PUSH_CHANGE").post(dynamic)
        }
    }

    /**
     * Invoked by the content fragment when it opens another page.
     */
    fun jumpOtherPage() {
        mBottomCommentSheetDialog?.dismiss()
    }

    /**
     * Adds the time since enterTime; onPause and onResume reset enterTime so no stretch is counted
     * twice.
     */
    private fun computingTime() {
       visiteTotalTime += (System.currentTimeMillis() - enterTime)
    }

    /**
     * Id of the playing item, set in updateView and used by the sheet, the threshold upload and
     * the delete bus events.
     */
    var mDynamicId = ""

    private var mDynamicViewModel: DynamicViewModel?= null
    /**
     * Converts ms to whole seconds, e.g. 65400 becomes 65.
     */
    fun complete(activityID: String?, shortVideoId: String?, svEpisodeId: String?, duration: Long? = 0L, curPlayDuration: Long? = 0L) {
        mDynamicViewModel?.activityUploadVideo(activityID ?: "",(duration ?: 0L).toInt() / 1000,(curPlayDuration ?: 0L).toInt() / 1000)
    }

    /**
     * Drama-recommend mode swaps the finished row for the cached next episode and restarts that
     * row after 500 ms; the theater and episode modes scroll to the next row.
     */
    fun autoComplete(activityID: String?, shortVideoId: String?, svEpisodeId: String?) {
        if (this.fromType == VideoFromType.DRAMA_RECOMMEND.type) {
            val newActivity = shortVideoId?.run {  episodeCacheMap[shortVideoId] }
            if (newActivity != null) {
                // The new episode takes the same slot, so the list size and paging cursor stay as
                // they are.
                mVideos[mCurrentPlayingIndex] = newActivity
                mAdapter?.notifyItemChanged(mCurrentPlayingIndex)
                val index = mCurrentPlayingIndex
                mCurrentPlayingIndex = 0
                mDatabind.rvDynamicVideoList.postDelayed({ removeAndPlayVideo(index) }, 500)
                episodeCacheMap.remove(shortVideoId)
            }
        } else if ((this.fromType == VideoFromType.DRAMA_THEATER.type || this.fromType == VideoFromType.DRAMA_EPISODE.type)) {
            mDatabind.rvDynamicVideoList.post {
                val index = mCurrentPlayingIndex + 1
                if (index < mVideos.size) {
                    mDatabind.rvDynamicVideoList.smoothScrollToPosition(index)
                }
            }
        }
    }

    /**
     * Opens the episode picker for this item and passes each pick to episodeClick.
     */
    private fun changeEpisodeDlg(activityV1: ActivityV1?, curActivities: ArrayList<ActivityV1>? = null, fromType: Int = VideoFromType.DRAMA_EPISODE.type) {
        val activity_id = activityV1?.activity_id ?: ""
        val shortVideoId = activityV1?.short_video_id ?: ""
        val svEpisodeId = activityV1?.sv_episode_id ?: ""
        val episodeDlg = ManhuaDramaEpisodeDlg.newInstance(activity_id, shortVideoId, svEpisodeId, curActivities,
            fromType, activityV1, pageID, pageName)
        episodeDlg.episodeClickCallBack = { activityID, episodeShortVideoId, episodeSvEpisodeId, episodeActivities ->
            episodeClick(activityID, episodeShortVideoId, episodeSvEpisodeId, episodeActivities)
        }
        episodeDlg.show(childFragmentManager, "manhuaDramaEpisodeDlg")
    }

    /**
     * Appends the picker's episodes that come after the last row here, then plays the picked one
     * when it is not already playing.
     */
    fun episodeClick(activityID: String?, shortVideoId: String?, svEpisodeId: String?, curActivities: ArrayList<ActivityV1>?) {
        val lastVideo = mVideos.lastOrNull()
        val lastIndex = curActivities?.indexOfFirst { it.activity_id == lastVideo?.activity_id }
        if (curActivities != null && lastIndex != null && lastIndex >= 0) {
            // Example: the last row matches index 2 of a 10-item picker list, so indices 3 to 9
            // are appended and sort_id becomes the last episode number.
            val subStartPosition = lastIndex + 1
            val curSize = curActivities.size
            if (subStartPosition < curSize) {
                val newVideos = curActivities.subList(subStartPosition, curSize)
                if (newVideos.isNotEmpty()) {
                    val oldSize = mVideos.size
                    mVideos.addAll(newVideos)
                    val newSize = mVideos.size
                    curNewSize = newSize
                    if (oldSize < newSize) {
                        mAdapter?.notifyItemRangeInserted(oldSize, newSize - oldSize)
                    }
                    mVideos.lastOrNull()?.let {
                        sort_id = it.sv_current_episode.toString()
                    }
                }
            }
        }
        // Rows are matched by activity_id; an unknown id leaves playback unchanged.
        val index = mVideos.indexOfFirst { it.activity_id == activityID }
        if (index >= 0 && index != mCurrentPlayingIndex) {
            scrollToPositionAndPlay(index)
        }
    }

    /**
     * Null ids are ignored; recommend mode opens the picker without a list, the theater and
     * episode modes pass mVideos.
     */
    fun episodeViewClick(activityID: String?, shortVideoId: String?, svEpisodeId: String?, activityV1: ActivityV1?) {
        if (activityID == null) return
        if (fromType == VideoFromType.DRAMA_RECOMMEND.type) {
            changeEpisodeDlg(activityV1, fromType = VideoFromType.DRAMA_RECOMMEND.type)
        } else if (fromType == VideoFromType.DRAMA_THEATER.type || fromType == VideoFromType.DRAMA_EPISODE.type) {
            changeEpisodeDlg(activityV1, mVideos)
        }
        ThinkingDataUtils.trackPageClick("", pageName, pageID, EventContentProperties.eventLabel143,
            EventContentProperties.eventId143, visibilityInfo = ThinkingDataUtils.describeActivity(activityV1))
    }

    /**
     * Recommend mode opens a theater video screen for the cached next episode, at episode 1 when
     * its number is missing; the other drama modes scroll to the next row.
     */
    fun nextEpisodeViewClick(activityV1: ActivityV1?) {
        if (fromType == VideoFromType.DRAMA_RECOMMEND.type) {
            val shortVideoId = activityV1?.short_video_id
            val nextActivity = shortVideoId?.let { episodeCacheMap[it] }
            if (nextActivity != null) {
                val activity = requireActivity()
                val episodePosition = nextActivity.sv_current_episode ?: 1
                val previousPageData = ThinkingDataUtils.buildVideoEntity(nextActivity.id, nextActivity.sv_current_episode)
                activity.startDynamicVideo(
                    dynamicId = "",
                    previousPageData = previousPageData,
                    type = 16,
                    fromType = VideoFromType.DRAMA_THEATER.type,
                    shortVideoId = shortVideoId,
                    episodePosition = episodePosition
                )
            }
        } else if (fromType == VideoFromType.DRAMA_THEATER.type || fromType == VideoFromType.DRAMA_EPISODE.type) {
            val index = mCurrentPlayingIndex + 1
            if (index < mVideos.size) {
                mDatabind.rvDynamicVideoList.smoothScrollToPosition(index)
            }
        }
    }

    /**
     * Report page defaults, replaced by the drama modes in initCommentInputView.
     */
    private var pageID: String? = EventPageProperties.videoPostDetailPageId
    private var pageName: String? = EventPageProperties.videoPostDetailPageName
    /**
     * Per mode, sets the report page ids, the input bar, the back button and inputViewHeight used
     * by the sheet animations.
     */
    private fun initCommentInputView() {
        mDatabind.viewHolder.gone()
        if (this.fromType == VideoFromType.DRAMA_RECOMMEND.type) {
            pageID = EventPageProperties.discoverComicDramaPageId
            pageName = EventPageProperties.discoverComicDramaPageName
            navigationBarColor = R.color.manhua_drama_home_bar_bg
            mDatabind.rvAddCommentLayout.gone()
            mDatabind.ivBack.gone()
            inputViewHeight =  mDatabind.rvAddCommentLayout.resources.getDimension(R.dimen.bottom_navigation_height_with_shadow)
        } else if ((this.fromType == VideoFromType.DRAMA_THEATER.type || this.fromType == VideoFromType.DRAMA_EPISODE.type)) {
            pageID = EventPageProperties.discoverComicTheaterPageId
            pageName = EventPageProperties.discoverComicTheaterPageName
            goUploadPageVisit("", pageID, pageName)
            mDatabind.rvAddCommentLayout.gone()
            mDatabind.viewHolder.visible()
            mDatabind.ivBack.visible()
            inputViewHeight =  mDatabind.rvAddCommentLayout.resources.getDimension(R.dimen.bottom_manhua_drama_holder)
        } else {
            goUploadPageVisit("", pageID, pageName)
            mDatabind.ivBack.visible()
            mDatabind.rvAddCommentLayout.visible()
            inputViewHeight =  mDatabind.tvCollectionDes.resources.getDimension(R.dimen.video_play_bottom_input_height)
        }
    }

    /**
     * Builds the report JSON for a page change: the left row's series and episode, the new row's,
     * and the seconds spent.
     */
    private fun getEpisodesVisibility(serverID: String, lastActivity: ActivityV1?, curActivity: ActivityV1?, duration: String = "0"): String = ConversionEntityUtils.buildJsonString(
        "serverID" to serverID,
        "videoList" to lastActivity?.short_video_id,
        "episode" to lastActivity?.sv_current_episode,
        "toVidoeList" to curActivity?.short_video_id,
        "toEpisode" to curActivity?.sv_current_episode,
        "duration" to duration
    )

    /**
     * Resets the play UI, then on the next frame replays any parked request; readiness is checked
     * again because the state may change before the post runs.
     */
    override fun onResume() {
        super.onResume()
        enterTime = System.currentTimeMillis()
        mDatabind.ivVideoPlay.gone()
        bigSeekProgressBarVisibility(View.GONE)
        smallSeekProgressBarVisibility()
        mDatabind.rvDynamicVideoList.post {
            if (!isPlaybackLifecycleReady()) {
                return@post
            }
            val position = pendingPlayPosition
            val forced = pendingPlayForced
            pendingPlayPosition = -1
            pendingPlayForced = false
            // Nothing parked resumes the existing player; a forced request restarts its row; a
            // plain request for the current row resumes the player, or restarts the row if no
            // player exists.
            if (position == -1) {
                player?.onVideoResume()
            } else if (forced) {
                removeAndPlayVideo(position)
            } else {
                val currentIndex = mCurrentPlayingIndex
                if (position == currentIndex && player != null) {
                    player?.onVideoResume()
                    return@post
                }
                if (position == currentIndex) {
                    removeAndPlayVideo(position)
                } else {
                    playVideo(position)
                }
            }
        }
    }

    /**
     * Closes the current time stretch, shows the paused UI and pauses the player.
     */
    override fun onPause() {
        super.onPause()
        computingTime()
        enterTime = System.currentTimeMillis()
        mDatabind.ivVideoPlay.visible()
        setSeekBarViewLogic()
        player?.onVideoPause()
    }

    /**
     * Drops parked requests so a recreated view does not replay a stale row.
     */
    override fun onDestroyView() {
        pendingPlayPosition = -1
        pendingPlayForced = false
        super.onDestroyView()
    }

    /**
     * Sends the collect sync, marks the hint as seen, releases the player, reports time in seconds
     * and the pending watch upload, then clears the episode cache.
     */
    override fun onDestroy() {
        if (cancelCollectMap.isNotEmpty() && type == 6) {
            LiveEventBus.get<HashMap<String, Boolean>>("BUS_KEY_VIDEO_DYNAMIC_CANCEL_COLLECT_SYNC").post(cancelCollectMap)
        }
        CacheUtil.setVideoFirstVisitGuide()
        releaseVideo(mCurrentPlayingIndex)
        computingTime()
        ThinkingDataUtils.trackActivityDuration(pageID, pageName, mDynamicDetail?.activity_id ?: "",
            (visiteTotalTime / 1000).toString(), mDynamicDetail?.server_id ?: "")
        uploadCurThresholdDy()
        episodeCacheMap.clear()
        super.onDestroy()
    }

    override fun resetStatusBar() {
        setViewInvadeStatusBar(mDatabind.ivBack, false, navigationBarColor)
    }

    /**
     * Bound to the layout; instances hold no state, so new ones are created where needed.
     */
    inner class ClickHandler {

        fun commentAtClick() {
            CommentAtClickAction(this).invoke()
        }

        fun commentEmojiClick() {
            CommentEmojiClickAction(this).invoke()
        }

        fun commentPicClick() {
            CommentPicClickAction(this).invoke()
        }

        fun back() {
            popBackFragment()
        }

        /**
         * 跳转到我的收藏
         */
        fun toCollectionPage() {
            requireActivity().navigate2(R.id.myMomentFragment, bundleOf(
                "KEY_FROM" to "MOMENT_COLLECT",
                "KEY_PREVIOUS_PAGE_DATA" to curPageReportData
            ))
        }

        /**
         * The play icon's visibility is the pause state: visible means paused, so the click hides
         * it and reports 1; otherwise it shows the icon and reports 0, and the player then
         * toggles.
         */
        fun playOrPause() {
            val isPlayIconVisible = mDatabind.ivVideoPlay.visibility == View.VISIBLE
            val playState = if (isPlayIconVisible) {
                mDatabind.ivVideoPlay.gone()
                bigSeekProgressBarVisibility(View.GONE)
                smallSeekProgressBarVisibility()
                1
            } else {
                mDatabind.ivVideoPlay.visible()
                setSeekBarViewLogic()
                0
            }
            ThinkingDataUtils.trackPageOperation(pageID, pageName, playState, mDynamicDetail?.server_id ?: "")
            player?.triggerClickStartIcon()
        }

        /**
         * Tracks the click and opens the comment dialog through checkMbti.
         */
        fun showCommentDialog(type: Int) {
            ThinkingDataUtils.trackButtonServer(8, mDynamicDetail?.server_id ?: "")
            mbtiLogic(CommentDialogClickAction(this@DynamicVideoFragment, type))
        }

    }

    /**
     * Falls back to the application context when detached, and preloads the first PRE_LOAD_SIZE
     * bytes of the playable URL through the proxy.
     */
    private fun preCacheVideo(item: ActivityV1) {
        val curContext = if (isAdded && context != null) { context!! } else { GApp.instance }
        // Perform preloading
        val url = getPlayableVideoUrl(curContext, item)
        if (url != null) {
            val preLoadModel = VideoPreLoadModel(PRE_LOAD_SIZE, url, VideoProxyHelper.getInstance().getProxyUrl(curContext, url))
            VideoProxyHelper.getInstance().preload(curContext, preLoadModel)
        }
    }

    /**
     * Preloads up to two rows on each side, e.g. row 5 of 20 preloads 3, 4, 6 and 7; row 0 has no
     * previous rows and the last row has no next ones.
     */
    private fun preLoadVideo(position: Int) {
        val listSize = mVideos.size
        if (listSize == 0) return
        val newPosition = position.coerceAtLeast(0)

        // Preload for reverse scrolling
        val prevStart = (newPosition - 2).coerceAtLeast(0)
        val prevEnd = newPosition

        if (prevStart < prevEnd) {
            DkLogUtils.i("preLoadVideo position: $position prevStart: $prevStart prevEnd: $prevEnd")
            preLoadVideo(prevStart, prevEnd)
        }

        // Preload for forward scrolling
        val nextStart = position + 1
        val nextEnd = (nextStart + 2).coerceAtMost(listSize)

        if (nextStart < listSize && nextStart < nextEnd) {
            DkLogUtils.i("preLoadVideo position: $position nextStart: $nextStart nextEnd: $nextEnd")
            preLoadVideo(nextStart, nextEnd)
        }
    }

    private fun preLoadVideo(start:Int, end: Int) {
        // The end index is exclusive, so (3, 5) covers rows 3 and 4.
        val items: List<ActivityV1> = mVideos.subList(start, end)
        for (d in items) {
            preCacheVideo(d)
        }
    }

    /**
     * 1024 × 1024 = 1048576 bytes per preload.
     */
    private val PRE_LOAD_SIZE:Int = 1024 * 1024

    val mOnVisibleListener = VisibleListener(this)

    val mOnDeleteListener = DeleteListener(this)

    val mDetailMoreListener = DetailMoreListener(this)

    var mDynamicCommentDialog: DynamicCommentDialogFragment? = null

    /**
     * Uses the application context once the fragment is detached.
     */
    fun getCurContext(): Context {
        return if (isAdded && context != null) { requireContext() } else { GApp.instance }
    }

    companion object {
        /**
         * Null type and orderType are stored as 0; fromPageCircleId goes under the key that
         * initData reads into serverId.
         */
        fun newInstance(
            dynamicId: String? = "",
            fromPageCircleId: String = "",
            circleChannelId: String? = "",
            type: Int? = 0,
            orderType: Int? = 0,
            fromType: Int = VideoFromType.UNKNOWN.type,
            pageID: String? = "",
            pageName: String? = "",
            previousPageData: String? = ""
        ): DynamicVideoFragment {
            val fragment = DynamicVideoFragment()
            val bundle = Bundle()
            bundle.putString("KEY_DYNAMIC_ID", dynamicId)
            bundle.putString("KEY_FROM_PAGE_CIRCLE_ID", fromPageCircleId)
            bundle.putString("CIRCLE_CHANNEL_ID", circleChannelId)
            bundle.putInt("KEY_TYPE", type ?: 0)
            bundle.putInt("KEY_ORDER_TYPE", orderType ?: 0)
            bundle.putInt("KEY_FROM", fromType)
            bundle.putString("KEY_UPLOAD_PAGE_ID", pageID)
            bundle.putString("KEY_UPLOAD_PAGE_NAME", pageName)
            bundle.putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            fragment.arguments = bundle
            return fragment
        }

    }

}
