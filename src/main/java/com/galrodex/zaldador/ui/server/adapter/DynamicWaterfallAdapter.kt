/*
 * Binds MineActivity items as cards in a two-column staggered waterfall grid. Each card shows
 * title or content text, either an ask counter or a like counter, a lottery badge, one media block
 * (a looping video, the first picture, or a text fallback), the author, and an author-only mask.
 * convert drives binding: it hides every media view, then showVideoSingleImage or showImage sizes
 * the chosen one to the column width, with the height clamped between 3:4 and 4:3. getPlayer,
 * playItem and releaseItem control a card's video by adapter position, and onViewRecycled releases
 * the player when a holder is recycled. The speaker toggle flips the app-wide GApp.isSpeakerOn
 * flag, so every card shares one mute state.
 */
package com.galrodex.zaldador.ui.server.adapter

import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaldador.utilslib.ShimmerTextViewUtil
import com.zaldador.utilslib.weight.textView.ShimmerTextView
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.buildSpannableWithStartDrawablesDefaults
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.getImageSize
import com.galrodex.zaldador.ext.getLotteryStatusText
import com.galrodex.zaldador.ext.getStartDrawables
import com.galrodex.zaldador.ext.hasPrivilege8
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.parseDefineLink
import com.galrodex.zaldador.ext.parseHtmlWithClicks
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.zaldador.widget.GameRecommendVideoPlayer
import com.galrodex.zaldador.widget.LinkTouchMovementMethod
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.CircleChannelDisplayType
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.util.ZHScreenUtils
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

/**
 * Every registered display type maps to the same layout, so convert is the single binding path and
 * branches on item fields rather than on the view type.
 */
class DynamicWaterfallAdapter :
    BaseDynamicAdapter<MineActivity, BaseViewHolder>(),
    LoadMoreModule {
  /**
   * One gap size, used both to derive the column width and as the item margins in
   * onViewAttachedToWindow, so the two must stay consistent.
   */
  private val mSideMargin = ConvertUtils.dp2px(6f)

  /**
   * Screen width minus three gaps (left edge, middle, right edge), halved. Example: 1080px screen
   * with an 18px gap gives (1080 - 54) / 2 = 513.
   */
  private var mItemWidth = (ZHScreenUtils.getScreenWidth() - mSideMargin * 3) / 2
  /**
   * Tallest allowed media height, 4:3 of the width: 513 * 4 / 3 = 684 with integer division.
   */
  private var mMaxHeight = mItemWidth * 4 / 3
  /**
   * Shortest allowed media height, 3:4 of the width: 513 * 3 / 4 = 384 after truncation.
   */
  private var mMinHeight = mItemWidth * 3 / 4

  init {
    addItemType(CircleChannelDisplayType.DEFAULT.value, R.layout.item_dynamic_waterfall)
    addItemType(
        CircleChannelDisplayType.DISPLAY_TYPE_STRATEGY_NOTICE.value,
        R.layout.item_dynamic_waterfall
    )
    addItemType(CircleChannelDisplayType.DISPLAY_TYPE_VIDEO.value, R.layout.item_dynamic_waterfall)
    addItemType(
        CircleChannelDisplayType.DISPLAY_TYPE_ASK_QUESTION.value,
        R.layout.item_dynamic_waterfall
    )
    addItemType(CircleChannelDisplayType.DISPLAY_TYPE_SQUARE.value, R.layout.item_dynamic_waterfall)
  }

  /**
   * A null or zero count shows the "ask same question" prompt instead of a number. A null isAsk is
   * treated like false and shows the un-asked icon.
   */
  private fun displayAskState(helper: BaseViewHolder, askCount: Long?, isAsk: Boolean?) {
    helper.getViewOrNull<TextView>(R.id.txt_dynamic_ask)?.let {
      it.text =
          if (askCount == null || askCount == 0L) {
            it.context.getString(R.string.ask_same_question)
          } else {
            askCount.formatCountWan()
          }
    }
    helper.getViewOrNull<AppCompatImageView>(R.id.ic_ask)?.let {
      val askRes = R.drawable.ic_ask_svg
      val asked = R.drawable.ic_asked_svg
      it.setImageResource(if (isAsk == true) asked else askRes)
    }
  }

  /**
   * Same rule as the ask counter: a null or zero count shows the plain like label. Unlike the
   * other lookups, the like icon is fetched with getView, not getViewOrNull, so the layout is
   * expected to contain it.
   */
  private fun displayLikeState(helper: BaseViewHolder, likeCount: Long?, isLike: Boolean?) {
    helper.setText(
        R.id.txt_dynamic_like,
        if (likeCount == null || likeCount == 0L) context.getString(R.string.txt_like)
        else likeCount.formatCountWan()
    )
    helper.getView<DynamicLikeIconView>(R.id.dlivLike).setLikeStatus(isLike ?: false)
  }

  /**
   * Without a speaker icon this returns before touching the player, so the mute state of the
   * player and the icon image change together or not at all.
   */
  private fun setMute(
      isMute: Boolean,
      ivSpeaker: ImageView?,
      videoPlayer: GameRecommendVideoPlayer?
  ) {
    if (ivSpeaker == null) return
    videoPlayer?.gsyVideoManager?.player?.setNeedMute(isMute)
    if (isMute) {
      ivSpeaker.setImageResource(R.drawable.ic_speaker_off_in_list)
    } else {
      ivSpeaker.setImageResource(R.drawable.ic_speaker_on_in_list)
    }
  }

  /**
   * getImageSize gives width at index 0 and height at index 1. The height keeps the image's aspect
   * ratio at the column width, then is clamped. Example: a 1000x2000 image at width 513 gives
   * 1026, which is clamped to 684.
   */
  private fun showImage(helper: BaseViewHolder, imgUrl: String) {
    val imgSize = imgUrl.getImageSize()
    val imgWidth = imgSize[0]
    val imgHeight = imgSize[1]
    // 新的图片高度需要根据图片本身宽高比，和当前item要显示的宽度重新计算
    var newImgHeight = (imgHeight.toFloat() * mItemWidth / imgWidth).toInt()
    // 判断新的图片高度是再最小高度和最大高度之间的，小于最小高度，直接采用最小高度，高度大于最大高度，采用最大高度
    if (newImgHeight < mMinHeight) {
      newImgHeight = mMinHeight
    } else if (newImgHeight > mMaxHeight) {
      newImgHeight = mMaxHeight
    }

    helper.getViewOrNull<AppCompatImageView>(R.id.iv_photo)?.layoutParams?.apply {
      width = mItemWidth
      height = newImgHeight
    }

    loadImage(imgUrl, helper.getViewOrNull<ImageView>(R.id.iv_photo))
  }

  /**
   * Player setup and sizing happen only when video_thumbnail is non-null; otherwise the video
   * frame keeps its previous size and the player is left as it was. The frame is sized with the
   * same clamping rule as pictures.
   */
  private fun showVideoSingleImage(helper: BaseViewHolder, item: MineActivity) {
    item.video_thumbnail?.let {
      val imgSize = it.getImageSize()
      val imgWidth = imgSize[0]
      val imgHeight = imgSize[1]
      // 新的图片高度需要根据图片本身宽高比，和当前item要显示的宽度重新计算
      var newImgHeight = (imgHeight.toFloat() * mItemWidth / imgWidth).toInt()
      // 判断新的图片高度是再最小高度和最大高度之间的，小于最小高度，直接采用最小高度，高度大于最大高度，采用最大高度
      if (newImgHeight < mMinHeight) {
        newImgHeight = mMinHeight
      } else if (newImgHeight > mMaxHeight) {
        newImgHeight = mMaxHeight
      }

      helper.getViewOrNull<FrameLayout>(R.id.fl_video)?.layoutParams?.apply {
        width = mItemWidth
        height = newImgHeight
      }

      val ivSpeaker = helper.getViewOrNull<ImageView>(R.id.iv_speaker)
      val ivVideoPlay = helper.getViewOrNull<ImageView>(R.id.iv_video_play)
      val videoPlayer = helper.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)
      videoPlayer?.let { videoPlayer ->
        // 此布局没有进度条和播放时间控件
        val progressBar: ProgressBar? = null
        val tvPosition: MediumTv? = null
        // The player is not released on audio-focus loss and does not force audio focus, so a
        // muted list video does not interrupt other audio.
        videoPlayer.setReleaseWhenLossAudio(false)
        videoPlayer.setForceAudioFocus(false)
        videoPlayer.show()

        // Tags the player with the holder's current position so the playback manager can tell
        // which list row owns it.
        videoPlayer.setPlayPosition(helper.layoutPosition)
        val thumbImageView = ImageView(videoPlayer.context)
        thumbImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        loadImage(item.video_thumbnail, thumbImageView)
        videoPlayer.backButton?.hide()
        // Sets the video URL with caching enabled and an empty title. The thumbnail built above is
        // shown until playback starts.
        videoPlayer.setUp(item.video, true, "")
        videoPlayer.setThumbImageView(thumbImageView)
        videoPlayer.isLooping = true
        // Writes the playback position back into the item, so the data model keeps where the video
        // reached.
        videoPlayer.setGSYVideoProgressListener { progress, _, currentPosition, _ ->
          item.currentPosition = currentPosition.toInt()
          progressBar?.progress = progress.toInt()
          tvPosition?.text = CommonUtil.stringForTime(currentPosition)
        }
        // Initial speaker visibility matches the current play state, because a recycled player may
        // already be playing.
        if (videoPlayer.isInPlayingState) {
          ivSpeaker?.show()
        } else {
          ivSpeaker?.hide()
        }
        // On each UI-state change, the item's isInPlayingState is mirrored. When playing, the
        // global speaker flag decides the mute state and its icon, and the play button is hidden;
        // otherwise the play button returns and the speaker icon hides.
        videoPlayer.setGSYStateUiListener { _ ->
          item.isInPlayingState = videoPlayer.isInPlayingState
          if (videoPlayer.isInPlayingState) {
            videoPlayer.gsyVideoManager?.player?.setNeedMute(!GApp.isSpeakerOn)
            if (!GApp.isSpeakerOn) {
              ivSpeaker?.setImageResource(R.drawable.ic_speaker_off_in_list)
            } else {
              ivSpeaker?.setImageResource(R.drawable.ic_speaker_on_in_list)
            }
            tvPosition?.text =
                CommonUtil.stringForTime(videoPlayer.gsyVideoManager?.player?.currentPosition ?: 0L)
            tvPosition?.show()
            ivSpeaker?.show()
            progressBar?.show()
            ivVideoPlay?.hide()
          } else {
            tvPosition?.hide()
            ivSpeaker?.hide()
            progressBar?.hide()
            ivVideoPlay?.show()
          }
        }
        // Toggles the shared flag first, so the audio focus and mute applied next follow the new
        // value.
        ivSpeaker?.setOnClickListener {
          GApp.isSpeakerOn = !GApp.isSpeakerOn
          videoPlayer.setAudioFocus(GApp.isSpeakerOn)
          setMute(!GApp.isSpeakerOn, ivSpeaker, videoPlayer)
        }
      }
    }

    // A transparent overlay covers the media and forwards its clicks to the item view, so tapping
    // the video still triggers the card's click handling. getView requires the layout to contain
    // this view.
    helper.getView<View>(R.id.view_transparent).setOnClickListener {
      helper.itemView.performClick()
    }
  }

  /**
   * Returns null when the row at that position is not currently bound to a view.
   */
  override fun getPlayer(position: Int): GameRecommendVideoPlayer? {
    return getViewByPosition(position, R.id.detail_player) as? GameRecommendVideoPlayer
  }

  /**
   * Starts playback only for a player that is visible (showVideoSingleImage makes it visible) and
   * not already playing, so repeated calls do not restart the video.
   */
  override fun playItem(position: Int) {
    getPlayer(position)?.let {
      if (it.visibility == View.VISIBLE && !it.isInPlayingState) {
        it.startPlayLogic()
      }
    }
  }

  override fun releaseItem(position: Int) {
    getPlayer(position)?.release()
  }

  /**
   * Binds every card field on each call, because holders are reused and any view left unset would
   * keep the previous item's state.
   */
  override fun convert(helper: BaseViewHolder, item: MineActivity) {
    // 标题
    helper.getViewOrNull<MediumTv>(R.id.tv_title)?.let { title ->
      title.setOnTouchListener(LinkTouchMovementMethod.getInstance())
      val hasTitle = !item.title.isNullOrEmpty() // 是否存在标题，存在标题，显示标题
      // content_link is used when it is not blank; otherwise content is used, and null becomes an
      // empty string.
      val content = if (item.content_link.isNullOrBlank()) item.content ?: "" else
          item.content_link ?: ""
      val htmlText =
          content.parseHtmlWithClicks { path ->
            dynamicTopicClickListener?.invoke(parseDefineLink(path), path)
          }
      val spannableString = SpannableString(htmlText)
      // Pinned and essence badges are suppressed in this grid; any other start drawables are
      // placed before the text.
      val startDrawables = getStartDrawables(item = item, showTop = false, showEssence = false)
      // A title is shown as plain text with badges. Without a title, the parsed HTML content is
      // shown, with emoji conversion and the topic-click links set up above.
      if (hasTitle) {
        title.text =
            if (startDrawables.isEmpty()) item.title ?: ""
            else
                title.context.buildSpannableWithStartDrawablesDefaults(
                    SpannableString(item.title ?: ""),
                    startDrawables
                )
      } else {
        title.text =
            if (startDrawables.isEmpty()) FaceManager.handlerEmojiText(spannableString)
            else
                FaceManager.handlerEmojiText(
                    title.context
                        .buildSpannableWithStartDrawablesDefaults(spannableString, startDrawables)
                )
      }
      // The title view hides when the chosen text ends up blank.
      if (title.text.isNullOrBlank()) title.hide() else title.show()
    }

    //  组队提问显示
    if (item.publish_type != PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value) {
      helper.getViewOrNull<LinearLayout>(R.id.ll_ask)?.hide()
      helper.getViewOrNull<LinearLayout>(R.id.llLikeLayout)?.show()
    } else {
      helper.getViewOrNull<LinearLayout>(R.id.ll_ask)?.show()
      helper.getViewOrNull<LinearLayout>(R.id.llLikeLayout)?.hide()
    }

    when (item.publish_type) {
      PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value -> {
        displayAskState(helper, item.ask_count, item.is_ask)
      }
      else -> {
        displayLikeState(helper, item.like_count, item.is_like)
      }
    }

    // 抽奖
    val isLottery = (item.lottery_status ?: 0) > 0

    // A null lottery_status counts as 0, so the lottery badge is hidden for it.
    helper.setGone(R.id.cv_lottery_layout, !isLottery)

    // The status text is cleared first, so a recycled card without a lottery does not keep the old
    // status text.
    helper.setText(R.id.tv_lottery_status, R.string.txt_empty)
    if (isLottery) {
      helper.setText(R.id.tv_lottery_status, item.lottery_status.getLotteryStatusText())
    }

    // 最后才来显示图片和视频部分
    helper.getViewOrNull<FrameLayout>(R.id.fl_video)?.hide()
    // All three media views are hidden before the branch below, so at most one of them becomes
    // visible for this item.
    helper.getViewOrNull<AppCompatImageView>(R.id.iv_photo)?.hide()
    helper.getViewOrNull<MediumTv>(R.id.tv_txt_img)?.hide()
    // Only media_type 2 is treated as video. Any other value shows the first picture if there is
    // one.
    when (item.media_type) {
      2 -> { // 视频
        helper.getViewOrNull<FrameLayout>(R.id.fl_video)?.show()
        showVideoSingleImage(helper, item)
      }
      else -> {
        val url = item.pictures?.getOrNull(0)
        if (url != null) {
          helper.getViewOrNull<AppCompatImageView>(R.id.iv_photo)?.show()
          showImage(helper, url)
        } else { // 无图，用tv_txt_img显示
          helper.getViewOrNull<MediumTv>(R.id.tv_txt_img)?.let { txt ->
            txt.show()
            // The text fallback prefers the title and uses content only when the title is blank.
            txt.text =
                if (item.title.isNullOrBlank()) {
                  item.content
                } else {
                  item.title
                }
          }
        }
      }
    }

    // With a null user, the avatar and nickname keep whatever the recycled holder last showed.
    item.user?.let {
      loadAvatar(it.avatar, helper.getView<ImageView>(R.id.siv_avatar))
      helper.setText(R.id.tv_user_nickname, it.nickname)
      // An empty nickname_color falls back to the main text color. A value that cannot be parsed
      // passes null to updateShimmerStyle.
      helper.getViewOrNull<ShimmerTextView>(R.id.tv_user_nickname)?.let { shimmer ->
        val color: Int? =
            if (TextUtils.isEmpty(it.nickname_color)) context.getColor(R.color.txt_main)
            else ShimmerTextViewUtil.parseColorOrNull(it.nickname_color)
        ShimmerTextViewUtil.updateShimmerStyle(shimmer, it.nickname_style, color)
      }
    }

    // 仅作者可见时显示遮罩
    val visible = hasPrivilege8(item.self_privilege) &&
            item.visible == DynamicVisibility.DYNAMIC_VISIBILITY_AUTHOR.value
    // The mask shows only when the viewer has privilege 8 and the post is author-only. Both
    // conditions are required.
    helper.setVisible(R.id.llMaskOnly, visible)
  }

  /**
   * Margins depend on the span index, which is only known once the view is attached, so they are
   * set here rather than in convert.
   */
  override fun onViewAttachedToWindow(holder: BaseViewHolder) {
    super.onViewAttachedToWindow(holder)
    val itemLayParams = holder.itemView.layoutParams
    // Full-span items and non-staggered layouts keep their own margins.
    if (itemLayParams !is StaggeredGridLayoutManager.LayoutParams || itemLayParams.isFullSpan) {
      return
    }

    // The left column gets a full gap on the outer edge and half a gap inward; the right column
    // gets the mirror. The two halves make one full gap in the middle, matching the width formula.
    if (itemLayParams.spanIndex == 0) {
      itemLayParams.leftMargin = mSideMargin
      itemLayParams.rightMargin = mSideMargin / 2
    } else {
      itemLayParams.leftMargin = mSideMargin / 2
      itemLayParams.rightMargin = mSideMargin
    }
    itemLayParams.bottomMargin = mSideMargin
    // The modified params are assigned back so the view requests a new layout with the new
    // margins.
    holder.itemView.layoutParams = itemLayParams
  }

  /**
   * Releases the video of a recycled card so its playback does not continue in a reused row.
   */
  override fun onViewRecycled(holder: BaseViewHolder) {
    super.onViewRecycled(holder)
    holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)?.release()
  }
}
