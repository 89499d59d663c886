/*
 * Binds recommended game cards. Each card shows the game's icon, name and introduction, an
 * optional picture or looping video from the first game_propaganda entry, recommend texts, and a
 * download or open label that depends on whether the package is installed. Playback is driven from
 * outside: callers pass adapter positions to playItem and releaseItem, which find the card's
 * player through getPlayer. Sound lives in the shared GApp.isSpeakerOn flag, and each card's
 * playing state and position are written back into its RecommendGameCard. Players are released
 * when their holders are recycled.
 */
package com.galrodex.zaldador.ui.discover

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.findInstalledPackage
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.widget.GameRecommendVideoPlayer
import com.galrodex.zaldador.widget.recyclerView.RecommendGameTextRecyclerView
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.GamePropagandaType
import com.galrodex.model.bean.RecommendGameCard
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import java.util.ArrayList

class GameRecommendAdapter(data: ArrayList<RecommendGameCard>) :
    BaseQuickAdapter<RecommendGameCard, BaseViewHolder>(R.layout.item_game_recommend, data),
    LoadMoreModule {

    /**
     * Mutes or unmutes the player held by the video manager and swaps the speaker icon to match.
     * Nothing happens when ivSpeaker is null, even if a player exists.
     */
    private fun setMute(isMute: Boolean, ivSpeaker: ImageView?, videoPlayer: GameRecommendVideoPlayer?) {
        ivSpeaker?.apply {
            videoPlayer?.getGSYVideoManager()?.getPlayer()?.setNeedMute(isMute)
            if (isMute) {
                setImageResource(R.drawable.ic_speaker_off)
            } else {
                setImageResource(R.drawable.ic_speaker_on)
            }
        }
    }

    /**
     * Returns null when no view is found for that position or when the view under detail_player is
     * not a GameRecommendVideoPlayer.
     */
    fun getPlayer(position: Int): GameRecommendVideoPlayer? {
        var player: GameRecommendVideoPlayer? = null
        getViewByPosition(position, R.id.detail_player)?.also {
            if (it is GameRecommendVideoPlayer) {
                player = it
            }
        }
        return player
    }

    fun playItem(position: Int) {
        getPlayer(position)?.also {
            // The player is made visible only on cards bound as video, so calling this for a
            // picture or text card does nothing.
            if (it.visibility == View.VISIBLE) {
                it.startPlayLogic()
            }
        }
    }

    fun releaseItem(position: Int) {
        getPlayer(position)?.release()
    }

    override fun convert(holder: BaseViewHolder, item: RecommendGameCard) {
        val tvTime = holder.getViewOrNull<MediumTv>(R.id.tv_time)
        val ivSpeaker = holder.getViewOrNull<ImageView>(R.id.iv_speaker)
        val progressBar = holder.getViewOrNull<ProgressBar>(R.id.current_progress)

        holder.getViewOrNull<CardView>(R.id.cv_media)?.apply {
            // blockHeight is used as the card width and blockWidth as its height, which gives a
            // 343:189 box. For example, 686px left after the 32dp margin gives a height of 686 *
            // 189 / 343 = 378.
            val blockHeight = ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dpToPx(32f)
            val blockWidth = blockHeight * 189f / 343f
            layoutParams.apply {
                width = blockHeight
                height = blockWidth.toInt()
            }.also {
                layoutParams = it
            }
        }

        // The media is hidden first so a recycled holder never shows the previous card's picture
        // or video. Only the first game_propaganda entry is used, and a null or empty list leaves
        // the card hidden.
        holder.getViewOrNull<CardView>(R.id.cv_media)?.hide()
        holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)?.hide()
        item.game_propaganda?.also {
            val model = it.getOrNull(0)
            model?.also {
                if (it.category == GamePropagandaType.TYPE_PICTURE.type) {
                    holder.getViewOrNull<CardView>(R.id.cv_media)?.show()
                    holder.getViewOrNull<FrameLayout>(R.id.fl_video)?.hide()
                    holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)?.hide()
                    holder.getViewOrNull<ImageView>(R.id.iv_picture)?.apply {
                        show()
                        it.url.loadImage(this)
                    }
                } else if (it.category == GamePropagandaType.TYPE_VIDEO.type) {
                    holder.getViewOrNull<CardView>(R.id.cv_media)?.show()
                    holder.getViewOrNull<ImageView>(R.id.iv_picture)?.hide()
                    holder.getViewOrNull<FrameLayout>(R.id.fl_video)?.show()
                    holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)?.apply {
                        setReleaseWhenLossAudio(false)
                        setForceAudioFocus(false)
                        show()

                        // A new cover view is created on every bind and set as the thumbnail after
                        // setUp with the video URL.
                        val context = this.context
                        // 增加封面
                        val imageView = ImageView(context)
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        it.first_frame.loadImage(imageView)
                        backButton?.hide()
                        setUp(it.url, true, "")
                        thumbImageView = imageView

                        isLooping = true

                        // The listener closes over this holder's progress bar and time view, and
                        // it also stores the current position on the item.
                        setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                            item.currentPosition = currentPosition.toInt()
                            progressBar?.progress = progress.toInt()
                            tvTime?.text = CommonUtil.stringForTime(currentPosition)
                        }

                        // The overlay is set from the player's state at bind time, because a
                        // rebound holder may already be playing or stopped.
                        if (isInPlayingState) {
                            tvTime?.show()
                            ivSpeaker?.show()
                            progressBar?.show()
                        } else {
                            tvTime?.hide()
                            ivSpeaker?.hide()
                            progressBar?.hide()
                        }

                        setGSYStateUiListener {
                            // Each time the player enters a playing state, it reapplies the shared
                            // speaker flag. So a card started after sound was toggled on another
                            // card plays with the same mute state.
                            item.isInPlayingState = isInPlayingState
                            if (isInPlayingState) {
                                getGSYVideoManager()?.player?.setNeedMute(GApp.isSpeakerOn.not())
                                if (GApp.isSpeakerOn.not()) {
                                    ivSpeaker?.setImageResource(R.drawable.ic_speaker_off)
                                } else {
                                    ivSpeaker?.setImageResource(R.drawable.ic_speaker_on)
                                }
                                tvTime?.apply {
                                    text = CommonUtil.stringForTime(getGSYVideoManager()?.player?.currentPosition ?: 0L)
                                }
                                tvTime?.show()
                                ivSpeaker?.show()
                                progressBar?.show()
                            } else {
                                tvTime?.hide()
                                ivSpeaker?.hide()
                                progressBar?.hide()
                            }
                        }

                        ivSpeaker?.setOnClickListener {
                            // Flips the app-wide flag, passes it to setAudioFocus and mutes this
                            // player accordingly. Other players pick up the new flag when they
                            // next enter a playing state.
                            GApp.isSpeakerOn = GApp.isSpeakerOn.not()
                            setAudioFocus(GApp.isSpeakerOn)
                            setMute(GApp.isSpeakerOn.not(), ivSpeaker, this)
                        }
                    }
                } else {
                    holder.getViewOrNull<CardView>(R.id.cv_media)?.hide()
                }
            }
        }

        holder.getViewOrNull<ShapeableImageView>(R.id.siv_game)?.let { item.game_icon.loadImage(it) }

        holder.getViewOrNull<MediumTv>(R.id.tv_game_name)?.text = item.game_name

        holder.getViewOrNull<TextView>(R.id.tv_game_desc)?.text = item.game_introduction


        holder.getViewOrNull<MediumTv>(R.id.tv_open_game)?.also {
            // A null or blank result counts as not installed, so the button reads download.
            val installedPkg = findInstalledPackage(item.android_package_name)
            if (installedPkg.isNullOrBlank()) {
                it.setText(R.string.app_download)
            } else {
                it.setText(R.string.app_open)
            }
        }

        // A new GameRecommendTextAdapter is created on each bind, and the list is hidden when
        // recommend_text is null or empty.
        holder.getViewOrNull<RecommendGameTextRecyclerView>(R.id.rv_recommend_text)?.apply {
            item.recommend_text?.also {
                if (it.isNotEmpty()) {
                    show()
                    adapter = GameRecommendTextAdapter(item.recommend_text!!)
                } else {
                    hide()
                }
            } ?: run {
                hide()
            }
        }
    }

    /**
     * Releasing here stops a scrolled-away card's video. playItem has to be called again once the
     * card is bound and visible.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)?.release()
    }
}
