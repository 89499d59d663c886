/*
 * Binds ActivityV1 items into rows of a vertical video feed, each row holding a
 * GameRecommendVideoPlayer with like, comment, collect, share and follow controls. Each bind in
 * convert hides the row when its review status is not shown here, then fills the episode bar,
 * author, caption or time, and location. It then sizes and configures the player and attaches a
 * touch listener that reports vertical swipes. User actions and playback events go out through the
 * nullable function fields that the host assigns; the adapter keeps no list state of its own. The
 * host reaches bound views by adapter position through getPlayer, playItem and the update methods,
 * which do nothing when no view is bound at that position.
 */
package com.galrodex.zaldador.ui.dynamic.video

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.getEditedTimeText
import com.galrodex.zaldador.ext.getPlayableVideoUrl
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.loadImageWithPlaceholder
import com.galrodex.zaldador.ext.parseSizeFromUrl
import com.galrodex.zaldador.ext.setTopDrawable
import com.galrodex.zaldador.ext.updateReviewStatusView
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.GameRecommendVideoPlayer
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.DyCurrentStatus
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.mvvm.ext.view.hideView
import com.galrodex.mvvm.ext.view.showView
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import julis.wang.videopreload.VideoProxyHelper
import kotlin.math.abs

/**
 * Uses a single row layout for every item, so visibility is the only way this adapter can drop a
 * row from view.
 */
class DynamicVideoAdapter(data: ArrayList<ActivityV1>) :
    BaseQuickAdapter<ActivityV1, BaseViewHolder>(R.layout.item_dynamic_video, data) {
    /**
     * Read once in init; screenWidth scales every video's display height in convert, and
     * screenHeight is kept for callers.
     */
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    /**
     * Each callback here is optional and invoked with ?., so a null field means that action does
     * nothing.
     */
    var addFriend: ((String) -> Unit)? = null
    var showDetailDialog: ((String, Boolean) -> Unit)? = null
    var showShareDialog: ((String) -> Unit)? = null
    var nextEpisodeClickCallBack: ((ActivityV1) -> Unit)? = null
    /**
     * Receives the activity id, short_video_id, sv_episode_id and the whole item, in that order.
     */
    var episodeViewClickCallBack: ((String, String?, String?, bean: ActivityV1) -> Unit)? = null
    /**
     * The last two values are the player's duration and the watched duration computed in
     * onComplete.
     */
    var completeCallBack: ((String, String?, String?, duration: Long, completePlayDuration: Long) -> Unit)? =
        null
    var autoCompleteCallBack: ((String, String?, String?) -> Unit)? =
        null
    var goPersonalPage: ((hostUserId: String, type: Int) -> Unit)? = null
    var onPraise: ((String) -> Unit)? = null
    var dynamicCollection: ((String) -> Unit)? = null
    /**
     * Called once per touch gesture with the signed vertical distance in pixels; negative means
     * the finger moved up.
     */
    var mTouchUpOrDown: ((deltaY: Float) -> Unit)? = null
    /**
     * Receives the player's progress values narrowed to Int.
     */
    var mVideoProgress: ((progress: Int, currentPosition: Int, duration: Int) -> Unit)? =
        null

    init {
        screenWidth = ZHScreenUtils.getScreenWidth()
        screenHeight = ZHScreenUtils.getScreenHeight()
    }

    /**
     * Sends only non-empty messages to ThinkingData, each prefixed with the adapter name.
     */
    private fun logReport(msg: String?){
        if(!TextUtils.isEmpty(msg)){
            ThinkingDataUtils.trackVideoPlayLog("DynamicVideoAdapter --> $msg")
        }
    }

    /**
     * Returns null when no view with that id is found at the position or when the view is not a
     * GameRecommendVideoPlayer.
     */
    fun getPlayer(position: Int): GameRecommendVideoPlayer? {
        return getViewByPosition(position, R.id.detail_player) as? GameRecommendVideoPlayer
    }

    fun getThumbImageViewLayout(position: Int): ViewGroup? {
        return getPlayer(position)?.thumbImageViewLayout
    }

    fun getVideoView(position: Int): ViewGroup? {
        return getPlayer(position)?.getVideoContainerView()
    }

    /**
     * Starts playback only on a visible player, so rows hidden by convert are returned but not
     * started.
     */
    fun playItem(position: Int): GameRecommendVideoPlayer? {
        val player = getPlayer(position)
        if (player?.visibility == View.VISIBLE) {
            player.startPlayLogic()
        }
        return player
    }

    /**
     * onViewRecycled performs the same release when a row scrolls away.
     */
    fun releaseItem(position: Int) {
        getPlayer(position)?.release()
    }

    /**
     * Refreshes only the collect button of an already bound row, without rebinding the whole item.
     */
    fun setCollectStatus(position: Int, bean: ActivityV1) {
        val tvCollection = getViewByPosition(position, R.id.tv_collection) as? TextView?
        setCollectStatus(tvCollection, position, bean)
    }

    @SuppressLint("SetTextI18n")
    fun updateAddFriendView(position: Int) {
        // A null view, for example when the row is off screen, skips both the icon swap and the
        // delayed hide.
        val view = getViewByPosition(position, R.id.iv_add) as? ImageView
        view?.let {
            it.setImageResource(R.drawable.ic_dy_video_add_succ)
            // Shows the success icon for 500 ms and then hides the button.
            it.postDelayed({
                it.hideView()
            }, 500)
        }
    }

    fun updateCommentView(position: Int, bean: ActivityV1?) {
        val tvComment = getViewByPosition(position, R.id.tv_comment) as? TextView?
        updateCommentView(tvComment, position, bean)
    }

    fun updateLikeView(position: Int, bean: ActivityV1?) {
        val tvLike = getViewByPosition(position, R.id.tv_like) as? TextView?
        updateLikeView(tvLike, position, bean)
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility", "ResourceAsColor")
    override fun convert(holder: BaseViewHolder, item: ActivityV1) {
        // A null status counts as 0; only 0, reviewing and review failed are displayed, and other
        // statuses release and hide the player.
        val currentStatus = item.current_status ?: 0
        if (currentStatus != 0 && currentStatus != DyCurrentStatus.STATUS_REVIEWING.status && currentStatus != DyCurrentStatus.STATUS_REVIEW_FAILED.status) {
            holder.itemView.hideView()
            holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)?.let { it.release(); it.hideView() }
            return
        }
        // Undoes the hiding from a previous bind of a recycled row.
        holder.itemView.showView()
        holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)?.showView()
        // An empty id is passed to every callback when activity_id is null.
        val activityId = item.activity_id ?: ""
        //分享视图
        val tvShare = holder.getView<TextView>(R.id.tv_share)
        //是否观看
        val isWatched = item.sv_is_viewed == true
        // setGone(true) hides the view, so the watched label is shown only when sv_is_viewed is
        // true.
        holder.setGone(R.id.txt_has_play, !isWatched)
        // An item with neither a short_video_id nor an sv_episode_id is a plain post, which hides
        // the episode bar and changes the nickname, caption and looping.
        val isOpus = TextUtils.isEmpty(item.short_video_id) && TextUtils.isEmpty(item.sv_episode_id)
        // Compares total and current episode for equality; if both are null they are equal, and
        // the item counts as the last episode.
        val isLastEpisode  = item.sv_total_episode == item.sv_current_episode
        //短剧信息
        holder.setGone(R.id.rl_episode, isOpus)
        holder.getViewOrNull<RelativeLayout>(R.id.rl_episode)
            ?.setOnClickListener {
                episodeViewClickCallBack?.invoke(
                    activityId,
                    item.short_video_id,
                    item.sv_episode_id,
                    item
                )
            }
        holder.getViewOrNull<TextView>(R.id.tv_next_episode)
            ?.setOnClickListener {
                nextEpisodeClickCallBack?.invoke( item)
            }
        // The next episode button is hidden on the last episode.
        holder.setGone(R.id.tv_next_episode, isLastEpisode)
        // Shows only the first two title characters; a 12-episode finished series titled "ABCDE"
        // gives "《AB...》 ·已完结·12集全".
        holder.setText(R.id.tv_sv_des,
            "《${item.title?.take(2)}...》 ·${if(item.sv_is_finish == true){"已完结·${item.sv_total_episode}集全"}else{"更新至第${item.sv_total_episode}集"}}")
        // 用户信息
        item.user_info?.let { userInfo ->
            val avatarImage = holder.getView<ImageView>(R.id.siv_avatar)
            val tvNickname = holder.getView<TextView>(R.id.tv_nickname)
            loadImage(userInfo.avatar, avatarImage)
            // 昵称：短剧显示短剧标题，否则显示用户名
            tvNickname.text = if(isOpus) "@${userInfo.nickname}" else "《${item.title}》"
            // 为头像和昵称添加点击事件
            avatarImage.setOnClickListener {
                // The avatar click passes type 1 and the nickname click passes type 9.
                goPersonalPage?.invoke(userInfo.id,1)
            }
            tvNickname.setOnClickListener {
                goPersonalPage?.invoke(userInfo.id,9)
            }
            // 处理添加好友按钮
            val isSelf = TextUtils.equals(userInfo.id, CacheUtil.getUid())
            val ivAdd = holder.getView<ImageView>(R.id.iv_add)
            // The follow button is hidden for followed authors and for the user's own posts;
            // otherwise it is reset to the add icon, since updateAddFriendView may have swapped it
            // on a reused row.
            if (item.is_follow == true || isSelf) {
                ivAdd.hideView()
            } else {
                ivAdd.setImageResource(R.drawable.ic_dy_video_add)
                ivAdd.showView()
            }
            ivAdd.setOnClickListener {
                addFriend?.invoke(userInfo.id)
            }
            // Placed as the top compound drawable despite its name; own posts get the "more" icon
            // and label instead of share.
            val leftDrawable = if (isSelf){tvShare.context.getDrawable(R.drawable.ic_dynamic_share_more_white_big) }
            else {tvShare.context.getDrawable(R.drawable.ic_dynamic_share_white_big)}
            tvShare.setCompoundDrawablesWithIntrinsicBounds(null, leftDrawable, null, null)
            tvShare.text = tvShare.context.getString(if (isSelf) R.string.more else R.string.txt_share_title)
        }

        // 收藏
        val tvCollection = holder.getView<TextView>(R.id.tv_collection)
        tvCollection.setOnClickListener {
            dynamicCollection?.invoke(activityId)
        }
        // 分享
        tvShare.setOnClickListener {
            showShareDialog?.invoke(activityId)
        }
        // 点赞
        val tvLike = holder.getView<TextView>(R.id.tv_like)
        tvLike.setOnClickListener {
            onPraise?.invoke(activityId)
        }
        // 评论
        val tvComment = holder.getView<TextView>(R.id.tv_comment)
        tvComment.setOnClickListener {
            showDetailDialog?.invoke(activityId, false)
        }

        // Read at bind time and passed to the view helpers.
        val position = holder.layoutPosition

        // The same helpers serve the position-based update methods, so bind and later updates
        // render identically.
        updateLikeView(tvLike, position, item)
        updateCommentView(tvComment, position, item)
        setCollectStatus(tvCollection, position, item)

        //配文
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        //发布时间
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        // Tapping the time forwards to the caption, so both open the detail dialog with true.
        tvTime.setOnClickListener { _ -> tvContent.performClick() }
        tvContent.setOnClickListener { _ -> showDetailDialog?.invoke(activityId, true) }

        // 更新内容
        val content =
            (if(isOpus) "" else "第${item.sv_current_episode}集 | ")+(item.content ?: "")
        // 无配文时显示发布时间
        if (TextUtils.isEmpty(content)) {
            tvTime.showView()
            tvContent.hideView()
            tvTime.text = getEditedTimeText(item.created_at, item.edited_at)
        } else {
            tvTime.hideView()
            tvContent.showView()
            holder.setText(R.id.tv_content, FaceManager.handlerEmojiText(content))
        }
        //定位
        holder.setGone(R.id.txt_location_address, true)
        item.location?.run {
            if (!TextUtils.isEmpty(item.location?.address)) {
                holder.setGone(R.id.txt_location_address, false)
                holder.setText(R.id.txt_location_address, "${item.location?.address}")
            }
        }
        //视频信息
        holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)?.let { gsyVideoPlayer ->
            holder.getViewOrNull<TextView>(R.id.tv_current_status)?.updateReviewStatusView(item.current_status)

            // Size comes from the thumbnail URL; index 0 is width and index 1 is height.
            val thumbSize = parseSizeFromUrl(item.video_thumbnail)
            var itemWidth = thumbSize[0]
            var itemHeight = thumbSize[1]

            // Tells the player its adapter position.
            gsyVideoPlayer.setPlayPosition(holder.layoutPosition)
            // 计算应该显示的高度
            val displayHeight = (itemHeight * screenWidth) / itemWidth
            // 设置预览图的高度
            gsyVideoPlayer.thumbImageViewLayout?.layoutParams?.height = displayHeight
            // 设置播放容器的高度
            gsyVideoPlayer.getSurfaceContainerView()?.layoutParams?.height = displayHeight
            // 设置视频视图的高度
            gsyVideoPlayer.getVideoContainerView()?.layoutParams?.height = displayHeight
            // 设置视频高度
            gsyVideoPlayer.mVideoHeight = displayHeight

            // 创建预览图
            val imageView = ImageView(gsyVideoPlayer.context)
            loadImageWithPlaceholder(item.video_thumbnail, imageView, R.color.black, R.color.black)

            // 隐藏返回按钮
            gsyVideoPlayer.backButton?.hideView()

            // 设置视频URL
            gsyVideoPlayer.setUp(
                VideoProxyHelper.getInstance().getProxyUrl(
                    gsyVideoPlayer.context,
                    getPlayableVideoUrl(gsyVideoPlayer.context, item)
                ),
                true,
                ""
            )

            // 设置预览图
            gsyVideoPlayer.setThumbImageView(imageView)

            // Set when a loop wraps or playback auto-completes; onComplete then reports the full
            // duration as watched.
            var isPlanEnd = false
            // 设置循环播放：普通视频或短剧最后一集循环
            gsyVideoPlayer.setLooping(isOpus || isLastEpisode)
            // These locals are captured by both the progress listener and the completion callbacks
            // of this bind.
            var curPlayProgress:Long = 0
            var curPlayDuration: Long = 0
            // 观察视频播放进度变化
            gsyVideoPlayer.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                if(!isPlanEnd && curPlayProgress>progress){
                    //进度回退了！
                    isPlanEnd = true
                }
                curPlayProgress = progress
                curPlayDuration = currentPosition

                DkLogUtils.i("VideoProgressListener  progress：$progress secProgress: $secProgress currentPosition: $currentPosition duration: $duration")
                // Long values are narrowed with toInt before reaching the host.
                mVideoProgress?.invoke(progress.toInt(),currentPosition.toInt(),duration.toInt())
            }
            // 设置状态
            gsyVideoPlayer.setGSYStateUiListener {
            }
            gsyVideoPlayer.setVideoAllCallBack(object : VideoAllCallBack {
                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    // Marks a full play before notifying the host.
                    isPlanEnd = true
                    println("VideoAllCallBack.onAutoComplete  activity_id: ${item.activity_id}  duration = ${gsyVideoPlayer.duration}  curPlayProgress=$curPlayProgress  curPlayDuration =$curPlayDuration")
                    autoCompleteCallBack?.invoke(item.activity_id ?: "", item.short_video_id, item.sv_episode_id)
                    logReport("onAutoComplete  activity_id: ${item.activity_id}")
                }

                override fun onClickBlank(url: String?, vararg objects: Any?) {
                }

                override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
                }

                override fun onClickResume(url: String?, vararg objects: Any?) {
                }

                override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
                }

                override fun onClickSeekbar(url: String?, vararg objects: Any?) {
                }

                override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
                }

                override fun onClickStartError(url: String?, vararg objects: Any?) {
                }

                override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                }

                override fun onClickStartThumb(url: String?, vararg objects: Any?) {
                    logReport("onClickStartThumb 开始播放  activity_id: ${item.activity_id}  url: $url")
                }

                override fun onClickStop(url: String?, vararg objects: Any?) {
                }

                override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
                }

                override fun onComplete(url: String?, vararg objects: Any?) {
                    println("VideoAllCallBack.onComplete  activity_id: ${item.activity_id} duration = ${gsyVideoPlayer.duration}  curPlayProgress=$curPlayProgress  curPlayDuration =$curPlayDuration completePlayDuration = ${ if(isPlanEnd) gsyVideoPlayer.duration else curPlayDuration}")
                    // Watched duration is the full duration after a wrap or auto-complete,
                    // otherwise the last position, e.g. stopping at 12000 of 30000 ms without a
                    // wrap reports 12000.
                    completeCallBack?.invoke(item.activity_id ?: "", item.short_video_id, item.sv_episode_id,gsyVideoPlayer.duration,if(isPlanEnd) gsyVideoPlayer.duration else curPlayDuration)
                    logReport("onComplete  activity_id: ${item.activity_id}")
                }

                override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                }

                override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
                }

                override fun onPlayError(url: String?, vararg objects: Any?) {
                    // Builds one string listing each extra argument with its class name; any
                    // exception is only printed.
                    try {
                        var errorMsg = ""
                        for (i in objects.indices) {
                            errorMsg += " oobjects[$i] = ${objects[i]}" +
                                    " (Type: ${objects[i]?.javaClass?.simpleName ?: "null"})"
                        }

                        logReport("onPlayError  activity_id: ${item.activity_id} errorMsg: ${errorMsg}")
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }

                override fun onPrepared(url: String?, vararg objects: Any?) {
                    println("VideoAllCallBack.onPrepared  activity_id: ${item.activity_id} duration = ${gsyVideoPlayer.duration}")
                    logReport("onPrepared  activity_id: ${item.activity_id}")
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                }

                override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
                }

                override fun onStartPrepared(url: String?, vararg objects: Any?) {
                    println("VideoAllCallBack.onStartPrepared  activity_id: ${item.activity_id}")
                    logReport("onStartPrepared  activity_id: ${item.activity_id}  url: $url")
                }

                override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
                }

                override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
                }

                override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
                }
            })
        }

        // Returns false for every event, so taps and scrolling still reach the player and the
        // list.
        holder.getViewOrNull<FrameLayout>(R.id.fl_video_play_layout)
            ?.setOnTouchListener(object :
                View.OnTouchListener {
                private var downX = 0f
                private var downY = 0f
                private var moving = false
                // A fixed 6 px threshold, not the system touch slop.
                private val touchSlop = 6.0f
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // With no items, events are ignored and passed on.
                    if (data.size <= 0) return false
                    // ACTION_DOWN records the start point and clears moving, so each gesture
                    // starts fresh even if an earlier gesture ended with a cancel.
                    when (event!!.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downX = event.x
                            downY = event.y
                            moving = false
                            println("rvDynamicVideoList.setOnTouchListener  MotionEvent.ACTION_DOWN-> startY:$downY touchSlop: $touchSlop")
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Once moving is set, later moves are skipped, so mTouchUpOrDown fires
                            // at most once per gesture.
                            if (!moving) {
                                val currentY = event.y
                                val deltaY = currentY - downY
                                val deltaX = event.x - downX
                                println("rvDynamicVideoList.setOnTouchListener  MotionEvent.ACTION_MOVE-> startY:$downY deltaY: $deltaY ")
                                // 纵向滑动超过阈值时回调一次滑动距离
                                if (abs(deltaY) > touchSlop && abs(deltaY) > abs(deltaX)) {
                                    moving = true
                                    println("rvDynamicVideoList.setOnTouchListener -> deltaY: $deltaY currentY: $currentY startY:$downY touchSlop: $touchSlop")
                                    mTouchUpOrDown?.invoke(deltaY)
                                }
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            moving = false
                        }
                        else -> {}
                    }
                    return false
                }
            })
    }

    /**
     * Releases the player when the row leaves the screen.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)?.release()
    }

    /**
     * A positive count is shown through formatCountWan; zero or null shows a label, which for
     * ask-question posts invites the first answer.
     */
    private fun updateCommentView(tvComment: TextView?, position: Int, bean: ActivityV1?) {
        if (tvComment != null) {
            val bindData = bean
            val commentCount = bindData?.comment_count ?: 0L
            if (commentCount > 0) {
                tvComment.text = formatCountWan(bindData?.comment_count ?: 0L).toString()
            } else {
                val askQuestionType = PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value
                tvComment.text = tvComment.context.getString(
                    if (bindData?.publish_type != null && bindData.publish_type == askQuestionType) {
                        R.string.snatch_the_first_answer
                    } else {
                        R.string.txt_comment
                    }
                )
            }
        }
    }

    /**
     * The icon follows is_like, and a zero or null count shows the plain like label.
     */
    private fun updateLikeView(tvLike: TextView?, position: Int, bean: ActivityV1?) {
        if (tvLike != null) {
            val bindData = bean
            val likeDrawable = if (bindData?.is_like == true) {
                R.drawable.ic_dynamic_liked_white_big
            } else {
                R.drawable.ic_dynamic_like_white_big
            }
            tvLike.setTopDrawable(likeDrawable)
            val likeCount = bindData?.like_count ?: 0L
            val likeText = if (likeCount > 0) {
                formatCountWan(likeCount)
            } else {
                tvLike.context.getString(R.string.txt_like)
            }
            tvLike.text = likeText
        }
    }


    /**
     * A positive favorites_count is shown as a raw number, e.g. 12000 as "12000", unlike likes and
     * comments, which use formatCountWan; zero or null shows the collect title.
     */
    fun setCollectStatus(tvCollection: TextView?, position: Int, bean:ActivityV1) {
        if (tvCollection != null) {
            val bindData = bean
            val collectDrawable = if (bindData.is_favorite == true) {
                R.drawable.ic_dynamic_collected_white_big
            } else {
                R.drawable.ic_dynamic_collect_white_big
            }
            tvCollection.setTopDrawable(collectDrawable)
            val collectCount =
                if (bindData.favorites_count != null) {
                    if((bindData.favorites_count ?: 0L)>0){
                        bindData.favorites_count.toString()
                    }else{
                        tvCollection.context.getString(R.string.title_collect)
                    }
                } else {
                    tvCollection.context.getString(R.string.title_collect)
                }
            tvCollection.text = collectCount
        }
    }
}
