/*
 * Binds MineActivity items into two-column cards that show title or content text, a like count,
 * the author and either a looping video player or a single photo. Each card is resized to the
 * column width: the screen width minus 15 dp, halved. For example, a 1080 px screen at 3x density
 * gives (1080 − 45) / 2 = 517 px. For video items, the player is set up on each bind. Its state
 * listener keeps the speaker and play buttons in step with the global sound flag held in GApp, and
 * writes the playback state and position back onto the item. playItem and releaseItem find players
 * by adapter position, and each player is released when its holder is recycled.
 */
package com.galrodex.zaldador.ui.server.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.buildLinkList
import com.galrodex.zaldador.ext.decorateText
import com.galrodex.zaldador.ext.formatCount
import com.galrodex.zaldador.ext.hasSelfPrivilege
import com.galrodex.zaldador.ext.imageSize
import com.galrodex.zaldador.ext.linkifyContent
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.parseDefineLink
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.zaldador.widget.GameRecommendVideoPlayer
import com.galrodex.zaldador.widget.LinkTouchMovementMethod
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.local.DefineLinkBean
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.util.ZHScreenUtils
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

/**
 * @describe: 游戏动态中的视频列表
 */
class DynamicListVideoAdapter :
    BaseQuickAdapter<MineActivity, BaseViewHolder>(R.layout.item_dynamic_video_pure),
    LoadMoreModule {
    /**
     * 动态话题点击回调
     */
    var dynamicTopicClickListener: ((defineLinkBean: DefineLinkBean?, topicName: String) -> Unit)? =
        null

    // 两列布局，每项的宽度
    private val mItemWidth = (ZHScreenUtils.screenWidthPx - (ConvertUtils.dp2px(15f))) / 2

    /**
     * Shows the formatted count, or the plain like label when the count is null or zero. The heart
     * is marked liked only when isLike is exactly true, so null counts as not liked.
     */
    private fun displayLikeState(holder: BaseViewHolder, likeCount: Long?, isLike: Boolean?) {
        holder.setText(
            R.id.txt_dynamic_like,
            if (likeCount == null || likeCount == 0L)context.getString(R.string.txt_like) else formatCount(likeCount!!)
        )
        holder.getView<DynamicLikeIconView>(R.id.dlivLike).apply {
            setLikeStatus(isLike == true)
        }
    }

    /**
     * 设置播放器声音开启状态
     * @param mute true：声音关闭 false：声音开启
     */
    private fun setMute(mute: Boolean, speaker: ImageView?, detailPlayer: GameRecommendVideoPlayer?) {
        // Without a speaker view nothing happens. The player is muted only when it also exists,
        // and the icon is then swapped to match.
        speaker?.let {
            detailPlayer?.run {
                gsyVideoManager?.player?.setNeedMute(mute)
            }
            if (mute) {
                speaker.setImageResource(R.drawable.ic_speaker_off_in_list)
            } else {
                speaker.setImageResource(R.drawable.ic_speaker_on_in_list)
            }
        }
    }

    /**
     * 展示视频的单个图片
     */
    private fun showVideoSingleImage(holder: BaseViewHolder, activity: MineActivity) {
        // With no thumbnail the player is never set up, and fl_video and the player are hidden.
        activity.video_thumbnail?.let {
            val minDisplayHeight = ZHScreenUtils.dp2px(117f)
            val maxDisplayHeight = ZHScreenUtils.dp2px(234f)
            // The height is element 1 of imageSize() scaled by the column width over element 0.
            // For example, a width of 517 with sizes [1000, 1500] gives 775 px, which is then
            // clamped to the pixel values of 117–234 dp.
            var itemHeight = (it.imageSize()[1].toFloat() * mItemWidth / it.imageSize()[0]).toInt()
            if (itemHeight < minDisplayHeight) {
                itemHeight = minDisplayHeight
            } else if (itemHeight > maxDisplayHeight) {
                itemHeight = maxDisplayHeight
            }
            //动态改变视频容器的宽高
            holder.getViewOrNull<FrameLayout>(R.id.fl_video)?.layoutParams?.apply {
                width = mItemWidth
                height = itemHeight
            }
            val speakerV = holder.getViewOrNull<ImageView>(R.id.iv_speaker)
            val videoPlayV = holder.getViewOrNull<ImageView>(R.id.iv_video_play)
            holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)?.apply {
                // Keeps the player from being released when audio focus is lost, and stops it from
                // forcing audio focus for itself.
                isReleaseWhenLossAudio = false
                setForceAudioFocus(false)
                show()
                // Tags the player with the holder's layout position for the player's own use.
                this.setPlayPosition(holder.layoutPosition)
                //增加封面
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                loadImage(activity.video_thumbnail, imageView)
                //隐藏返回按键
                if (backButton != null) {
                    backButton.hide()
                }
                // The second argument enables caching for this video URL, and the title is left
                // empty.
                setUp(activity.video, true, "")
                setThumbImageView(imageView)
                isLooping = true
                // Saves the playback position onto the item so it outlives this view.
                setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                    activity.currentPosition = currentPosition.toInt()
                }
                // 根据播放状态显示声音按钮
                if (isInPlayingState) {
                    speakerV?.show()
                } else {
                    speakerV?.hide()
                }
                setGSYStateUiListener {
                    // Writes the playing flag onto the item. While playing, mute follows the
                    // global sound flag, the speaker icon matches it, and the play button is
                    // hidden. Otherwise the speaker is hidden and the play button is shown.
                    activity.isInPlayingState = isInPlayingState
                    if (isInPlayingState) {
                        gsyVideoManager?.player?.setNeedMute(!GApp.isSoundOn())
                        if(!GApp.isSoundOn()) {
                            speakerV?.setImageResource(R.drawable.ic_speaker_off_in_list)
                        } else {
                            speakerV?.setImageResource(R.drawable.ic_speaker_on_in_list)
                        }
                        speakerV?.show()
                        videoPlayV?.hide()
                    } else {
                        speakerV?.hide()
                        videoPlayV?.show()
                    }
                }
                /**
                 *打开声音或关闭声音
                 */
                speakerV?.setOnClickListener {
                    // The global flag is flipped first, so the audio-focus and mute calls below
                    // read the new value. The new setting then applies to every list player that
                    // starts later.
                    GApp.setSoundOn(!GApp.isSoundOn())
                    setAudioFocus(GApp.isSoundOn())
                    setMute(!GApp.isSoundOn(), speakerV, this)
                }

            }
        } ?: run {
            // Hides the container and player when there is no thumbnail, so the player is never
            // set up for this item.
            holder.setGone(R.id.fl_video, true)
            holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)?.hide()
        }
        // The transparent overlay forwards taps to the item view, so taps on the video reach the
        // item's click handling.
        holder.getView<View>(R.id.view_transparent).setOnClickListener {
                holder.itemView.performClick()
        }
    }

    fun getPlayer(position: Int): GameRecommendVideoPlayer? {
        // Returns null when no bound view exists at that position or the view found is not the
        // player.
        val view = getViewByPosition(position, R.id.detail_player)
        return if (view is GameRecommendVideoPlayer) view else null
    }

    fun playItem(position: Int) {
        val playerView = getPlayer(position)
        playerView?.let {
            // Starts only a visible player that is not already playing. Repeat calls therefore
            // don't restart it, and hidden players, such as those on photo items or items with no
            // thumbnail, never start.
            if (it.visibility == View.VISIBLE && !it.isInPlayingState) {
                it.startPlayLogic()
            }
        }
    }

    fun releaseItem(position: Int) {
        val player = getPlayer(position)
        player?.let {
            it.release()
        }
    }

    override fun convert(holder: BaseViewHolder, item: MineActivity) {
        // Forces the card to the column width; the height is left to the layout.
        holder.getViewOrNull<ConstraintLayout>(R.id.cl_item)?.apply {
            val itemLp = layoutParams
            itemLp.width = mItemWidth
            layoutParams = itemLp
        }

        holder.getViewOrNull<MediumTv>(R.id.tv_title)?.apply {
            setOnTouchListener(LinkTouchMovementMethod.getInstance())
            val hasTitle = !item.title.isNullOrEmpty()
            var content = ""
            // A non-blank content_link is used first, then content, then an empty string.
            content =
                if (item.content_link?.isNotBlank() == true) item.content_link!! else item.content
                    ?: ""
            // Tapping a topic link passes the parsed link bean and the raw topic name to
            // dynamicTopicClickListener, if one is set.
            val spanContent = SpannableString(
                content.linkifyContent { topicName ->
                    dynamicTopicClickListener?.invoke(topicName.parseDefineLink(), topicName)
                }
            )
            val mLinkList = buildLinkList(
                false,
                item,
                false,
                false
            )
            // A non-empty title wins and is decorated only when links exist. The content spans and
            // emoji handling are used only when there is no title.
            text = if (hasTitle) {
                val aat = if (mLinkList.isEmpty()) {
                    item.title ?: ""
                } else {
                    decorateText(context, SpannableString(item.title ?: ""), mLinkList)
                }
                aat
            } else {
                if (mLinkList.isEmpty()) FaceManager.handlerEmojiText(spanContent) else FaceManager.handlerEmojiText(
                    decorateText(context, spanContent, mLinkList)
                )
            }
            // Hides the text view when the result is null or blank, so cards without text lose the
            // row.
            if (text.isNullOrBlank()) {
                hide()
            } else {
                show()
            }
        }
        displayLikeState(holder, item.like_count, item.is_like)
        // Only media_type 2 is treated as video. Any other value shows the first picture, and the
        // photo view stays visible even when the picture list is null or empty.
        if (item.media_type == 2) {
            holder.setGone(R.id.fl_video, false)
            showVideoSingleImage(holder, item)
            holder.setGone(R.id.iv_photo, true)
        } else {
            holder.setGone(R.id.fl_video, true)
            holder.setGone(R.id.iv_photo, false)
            loadImage(item.pictures?.getOrNull(0), holder.getViewOrNull(R.id.iv_photo))
        }
        item.user?.run {
            loadAvatar(avatar, holder.getView(R.id.siv_avatar))
            holder.setText(R.id.tv_user_nickname, nickname)
            holder.setTextColor(R.id.tv_user_nickname,
                if(TextUtils.isEmpty(nickname_color)){
                    context.getColor(R.color.txt_main)
                } else {
                    // A non-empty nickname_color must be a string Color.parseColor accepts, or it
                    // throws. An empty or null value falls back to the main text colour.
                    Color.parseColor(nickname_color)
                })
        }
        // The mask is shown only when the viewer has self privilege and the item's visibility
        // equals the author-only value. Otherwise setVisible makes it invisible but keeps its
        // space.
        holder.setVisible(
            R.id.llMaskOnly,
            hasSelfPrivilege(item.self_privilege) && item.visible != null && item.visible == DynamicVisibility.DYNAMIC_VISIBILITY_AUTHOR.value
        )
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Releases the player when its holder leaves the screen, so recycled views don't keep
        // playing or hold resources.
        holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)?.release()
    }
}
