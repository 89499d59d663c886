/*
 * Binds a feed of MineActivity posts into a RecyclerView, choosing each row's layout from the
 * item's display type: ordinary and question posts, a latest-news banner, a hot-topic banner and a
 * ranking-list row. convert dispatches on the view type. Post rows then go through text and tag
 * building, votes, skin background, image or video, author info, browse count, location, last
 * comment, keyword highlighting and the author-only mask. Row views are recycled, so most steps
 * first hide or reset what they may change and then show only what the item needs. Link, topic,
 * ranking and news taps go to the public listener properties, and image taps open a viewer from
 * the fragment given to setFragment. Video rows hold a player that callers start and release by
 * position, and onViewRecycled releases it when a row leaves.
 */
package com.galrodex.zaldador.ui.server.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.*
import com.galrodex.zaldador.ui.dynamic.DynamicImagesViewerFragment
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.zaldador.widget.DkBannerViewPager
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.zaldador.widget.GameRecommendVideoPlayer
import com.galrodex.zaldador.widget.LinkTouchMovementMethod
import com.galrodex.zaldador.widget.TopicStaticListLayout
import com.galrodex.zaldador.widget.rvDecoration.GridItemDecoration
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.zaldador.widget.vote.VoteLayoutInList
import com.galrodex.model.bean.CircleChannelDisplayType
import com.galrodex.model.bean.DynamicRankingBean
import com.galrodex.model.bean.DynamicType
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.HotTopicItem
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.RankingType
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.model.bean.UploadVideoDynamicBean
import com.galrodex.model.bean.local.DefineLinkBean
import com.galrodex.mvvm.ext.view.*
import com.galrodex.mvvm.util.ZHScreenUtils
import com.draggable.library.extension.ImageViewerHelper
import com.draggable.library.extension.entities.DraggableImageInfo
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.zhpan.indicator.base.IIndicator

/**
 * Multi-type adapter with load-more support; it starts with no data and the caller fills it. mType
 * changes several layout details below: 13 changes image and video boxes, hot-topic styling and
 * the title drawable, 3 changes margins and widths, and 11 shows the server name. isMyDynamic
 * picks the flat background, mShowRecommend goes to the tag builder, and mShowHomePageStyle
 * switches rows to the rounded card style.
 */
class DynamicListAdapter(
    isMyDynamic: Boolean = false,
    private var mShowRecommend: Boolean = false, // 是否显示推荐标签
    var mType: Int = 0, // 列表类别
    private var mShowHomePageStyle: Boolean = false)
    : BaseMultiItemQuickAdapter<MineActivity, BaseViewHolder>(null), LoadMoreModule
{

    // Pixel edge length of one cell in the multi-image grid. init computes it once from the screen
    // width and the constructor's mType, so later changes to mType do not recompute it.
    private var multiImageSize = 0
    // Text highlighted in the title and content of every post row. It takes effect only on rows
    // bound after it is set.
    var keyWords = ""
    var searchFilterTime = 0

    // Gap in dp between grid cells. Both the cell size and the GridItemDecoration use it, which
    // keeps cells and gaps summing to the same width.
    private var mMultiPicGap = 3f
    private var mChannelType: Int = 0
    // Image taps open the viewer from this fragment's activity, and banners observe its lifecycle.
    // While it is null, image taps do nothing and banners are given a null lifecycle.
    var mFragment: Fragment?=null
    // Called with the id and the integer that the news banner reports for a tapped image.
    var latestNewsItemClickListener: ((topicId: String?, pos: Int?) -> Unit)? = null
    var dynamicRankingItemClickListener: ((topicId: DynamicRankingBean) -> Unit)? = null
    // Receives the ranking tab selected when see-more is tapped, as a RankingType type value.
    var dynamicMoreRankingClickListener: ((rankingType: Int) -> Unit)? = null
    // Receives the topic tapped in a row's topic list or in the hot-topic banner.
    var dynamicTopicItemClickListener: ((topicId: ServerTopicBean) -> Unit)? = null
    // Receives the raw string tapped inside post text, together with the DefineLinkBean that
    // parseDefineLink builds from it.
    var dynamicTopicClickListener: ((defineLink: DefineLinkBean?, defineLinkStr: String) -> Unit)? = null
    // Mutable copy of the constructor flag. Each bind reads it to pick the card background, so a
    // change shows on the next bind.
    var isMyDynamic = isMyDynamic

    // Registers a layout for each display type. The default, square and strategy-notice types
    // share one layout and bind through the same general post branch.
    init {
        multiImageSize = (ZHScreenUtils.getScreenWidth() - ConvertUtils.dp2px(32f + mMultiPicGap * 2)) / 3
        addItemType(CircleChannelDisplayType.DEFAULT.value, R.layout.item_dynamic_normal_pure)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_SQUARE.value, R.layout.item_dynamic_normal_pure)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_STRATEGY_NOTICE.value, R.layout.item_dynamic_normal_pure)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_ASK_QUESTION.value, R.layout.item_dynamic_normal_mix_question)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_LATEST_NEWS.value, R.layout.item_dynamic_latest_news)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_HOT_TOPIC.value, R.layout.item_dynamic_hot_topic)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_RANKING_LIST.value, R.layout.item_dynamic_ranking_list)
        // Three cells and two gaps fill the screen width minus side space: 44dp when mType is 3,
        // otherwise 32dp. Example at 1080px wide and density 3: (1080 - dp2px(38)) / 3 = (1080 -
        // 114) / 3 = 322px per cell. With mType 3 it is (1080 - 150) / 3 = 310.
        multiImageSize = if (mType == 3) {
            (ZHScreenUtils.getScreenWidth() - ConvertUtils.dp2px(44f + mMultiPicGap * 2)) / 3
        } else {
            (ZHScreenUtils.getScreenWidth() - ConvertUtils.dp2px(32f + mMultiPicGap * 2)) / 3
        }
    }

    fun setChannelType(channelType: Int) {
        mChannelType = channelType
    }

    fun setFragment(fragment: Fragment) {
        this.mFragment = fragment
    }

    // Returns a drawable that DodConfig looks up by the premium string, but only when mType is 13;
    // otherwise null. The span builders take it as an extra leading drawable.
    private fun getIsYouGengDrawable(removePremium: String? = ""): Drawable? {
        return if (mType == 13) {
            DodConfig.getFaceDrawable(removePremium ?: "")
        } else null
    }

    // Removes the first item whose formatImageName equals the argument. A null or empty name
    // removes nothing.
    fun deleteByFormatImageName(formatImageName: String?) {
        if (!TextUtils.isEmpty(formatImageName)) {
            var i = 0
            data.forEach {
                if (TextUtils.equals(formatImageName, it.formatImageName)) {
                    // Returning right after the removal stops forEach from continuing over a list
                    // that has just changed, which would throw a ConcurrentModificationException.
                    data.remove(it)
                    // i counts positions in data and is passed as the adapter position of the
                    // removed row.
                    notifyItemRemoved(i)
                    return
                }
                i++
            }
        }
    }

    // Finds the player view of the row at this position. Returns null when that row is not
    // currently laid out or its layout has no player.
    fun getPlayer(position: Int): GameRecommendVideoPlayer? {
        return getViewByPosition(position, R.id.detail_player) as? GameRecommendVideoPlayer
    }

    fun playItem(position: Int) {
        val gsyVideoPlayer = getPlayer(position)
        // Non-video rows hide their player, so this visibility check limits playback to video
        // rows.
        if (gsyVideoPlayer != null && gsyVideoPlayer.visibility == View.VISIBLE) {
            gsyVideoPlayer.startPlayLogic()
        }
    }

    // For a row that is off screen, getPlayer returns null and nothing is released.
    fun releaseItem(position: Int) {
        val gsyVideoPlayer = getPlayer(position)
        gsyVideoPlayer?.release()
    }

    // Dispatches on the holder's view type. News, hot-topic and ranking rows have their own
    // binders. Every other type uses the shared post binding below, with a question branch and a
    // general branch for the text.
    override fun convert(holder: BaseViewHolder, item: MineActivity) {
        val itemViewType = holder.itemViewType
        if (itemViewType == CircleChannelDisplayType.DISPLAY_TYPE_LATEST_NEWS.value) {
            convertLatestNews(holder, item)
        } else if (itemViewType == CircleChannelDisplayType.DISPLAY_TYPE_HOT_TOPIC.value) {
            convertHotTopic(holder, item)
        } else if (itemViewType == CircleChannelDisplayType.DISPLAY_TYPE_RANKING_LIST.value) {
            convertRankingList(holder, item)
        } else {
            if (holder.itemViewType == CircleChannelDisplayType.DISPLAY_TYPE_ASK_QUESTION.value) {
                // The title shows only when it is non-empty. With a title, the content is capped
                // at two lines instead of four.
                val isTitleShow = !item.title.isNullOrEmpty()
                // content_link is used when it has non-blank text; otherwise the plain content is
                // used, with null read as empty.
                val contentText = if (item.content_link.isNullOrBlank()) item.content ?: "" else item.content_link
                // Parses the text into a spannable whose clickable parts send the tapped string
                // and its parsed link to dynamicTopicClickListener. The touch listener set below
                // is what lets those spans receive taps.
                var subjectContent = SpannableString(parseHtmlWithClicks(contentText) { clickStr ->
                    dynamicTopicClickListener?.invoke(parseDefineLink(clickStr), clickStr)
                })
                holder.setGone(R.id.tv_title, !isTitleShow)
                holder.getViewOrNull<TextView>(R.id.tv_content)?.apply {
                    maxLines = if (isTitleShow) 2 else 4
                    setOnTouchListener(LinkTouchMovementMethod.getInstance())
                }
                // Tag drawables for the post. With a title they are put in front of the title,
                // otherwise in front of the content.
                val mediaSpans = getDynamicTagList(item = item, isAskQuestion = true, showRecommend = mShowRecommend)
                if (isTitleShow) {
                    if (mediaSpans.isEmpty()) {
                        holder.setText(R.id.tv_title, item.title ?: "")
                    } else {
                        val titleStr =  SpannableString(item.title ?: "")
                        holder.setText(R.id.tv_title, buildSpannableWithStartDrawables(
                            context,titleStr,mediaSpans, getIsYouGengDrawable(item.premium ?: "")))
                    }
                    // With a title present, the content view shows only when the content has text
                    // of its own.
                    if (TextUtils.isEmpty(contentText)) {
                        holder.setGone(R.id.tv_content, true)
                    } else {
                        holder.setGone(R.id.tv_content, false)
                        holder.setText(R.id.tv_content, FaceManager.handlerEmojiText(subjectContent))
                    }
                } else {
                    // Without a title, the content view also carries the tags. It hides only when
                    // both the text and the tag list are empty.
                    holder.setGone(R.id.tv_content, TextUtils.isEmpty(contentText) && mediaSpans.size == 0)
                    if (mediaSpans.isEmpty()) {
                        holder.setText(R.id.tv_content, FaceManager.handlerEmojiText(
                           buildSpannableWithStartDrawables( context,subjectContent,mediaSpans, getIsYouGengDrawable(item.premium ?: ""))
                       ))
                    } else {
                        holder.setText(R.id.tv_content,FaceManager.handlerEmojiText(
                            buildSpannableWithStartDrawables( context,subjectContent,mediaSpans, getIsYouGengDrawable(item.premium ?: ""))
                        ))
                    }
                }

                // A null or zero comment count shows a prompt string instead of 0.
                val dynamicCommentCount = if (item.comment_count != null && item.comment_count != 0L)
                    formatCount(item.comment_count!!) else context.getString(R.string.snatch_the_first_answer)
                holder.setText(R.id.txt_dynamic_common, dynamicCommentCount)

                // Question rows show the ask count and asked state where general rows show likes.
                displayAskState(holder, item.ask_count, item.is_ask)
            } else {
                val isTitleShow = !item.title.isNullOrEmpty()
                val contentText = if (item.content_link.isNullOrBlank()) item.content ?: "" else item.content_link
                var subjectContent =
                    SpannableString(parseHtmlWithClicks(contentText) { clickStr ->
                        dynamicTopicClickListener?.invoke(parseDefineLink(clickStr), clickStr)
                    })
                holder.setGone(R.id.tv_title, !isTitleShow)
                holder.getViewOrNull<TextView>(R.id.tv_content)?.apply {
                    maxLines = if (isTitleShow) 2 else 4
                    setOnTouchListener(LinkTouchMovementMethod.getInstance())
                }
                // Clearance-share posts are flagged to the tag builder through isClearanceShare.
                val mediaSpans = getDynamicTagList(item = item, isAskQuestion = false, showRecommend = mShowRecommend,
                    isClearanceShare = item.publish_type != null && item.publish_type == PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value)
                if (isTitleShow) {
                    if (mediaSpans.isEmpty()) {
                        holder.setText(R.id.tv_title, item.title ?: "")
                    } else {

                        val titleStr =  SpannableString(item.title ?: "")
                        holder.setText(R.id.tv_title, buildSpannableWithStartDrawables(
                            context,titleStr,mediaSpans, getIsYouGengDrawable(item.premium ?: "")))
                    }
                    if (TextUtils.isEmpty(contentText)) {
                        holder.setGone(R.id.tv_content, true)
                    } else {
                        holder.setGone(R.id.tv_content, false)
                        holder.setText(R.id.tv_content, FaceManager.handlerEmojiText(subjectContent))
                    }
                } else {
                    holder.setGone(R.id.tv_content, TextUtils.isEmpty(contentText) && mediaSpans.size == 0)
                    if (mediaSpans.isEmpty()) {
                        holder.setText(R.id.tv_content, FaceManager.handlerEmojiText(
                            buildSpannableWithStartDrawable( context,subjectContent, getIsYouGengDrawable(item.premium ?: ""), 0)))
                    } else {
                        holder.setText(R.id.tv_content,FaceManager.handlerEmojiText(
                            FaceManager.handlerEmojiText( buildSpannableWithStartDrawables( context,subjectContent,mediaSpans, getIsYouGengDrawable(item.premium ?: "")))))
                    }
                }

                // Same count rule as the question branch, with a different prompt string.
                val dynamicCommentCount = if (item.comment_count != null && item.comment_count != 0L)
                    formatCount(item.comment_count!!) else context.getString(R.string.Strive_for_the_first_review)
                holder.setText(R.id.txt_dynamic_common, dynamicCommentCount)

                displayLikeState(holder, item.like_count, item.is_like)

                // The topic list shows only when getLinkUrls finds nothing in content_link; posts
                // with link URLs hide it. Topic taps go to dynamicTopicItemClickListener.
                holder.getViewOrNull<TopicStaticListLayout>(R.id.layout_topic)?.apply {
                    if (getLinkUrls(item.content_link).isBlank()) {
                        visible()
                        setData(item.topics)
                        setDynamicTopicClickListener { topicId ->
                            dynamicTopicItemClickListener?.invoke(topicId)
                        }
                    } else {
                        gone()
                    }
                }
            }

            // The vote layout shows only for vote posts with at least one vote. A null module or
            // vote list counts as zero and hides it.
            if (item.publish_type != null && item.publish_type == PublishCircleChannelType.PUBLISH_TYPE_VOTE.value && (item.vote_module?.votes?.size?:0) > 0) {
                holder.getViewOrNull<VoteLayoutInList>(R.id.vote_layout_in_list)?.apply {
                    visible()
                    voteModule = item.vote_module
                    // A tap on a vote option is forwarded as a click on the whole row.
                    setClickVoteItemListener { _, _ ->
                        holder.itemView.performClick()
                    }
                }
            }else{
                holder.getViewOrNull<VoteLayoutInList>(R.id.vote_layout_in_list)?.apply {
                    gone()
                }
            }

            // 皮肤, 拿item.activity_background 切图
            val siDySkin = holder.getViewOrNull<ShapeableImageView>(R.id.siv_dy_skin)
            // Hidden first so a recycled row does not keep the previous item's skin. It is shown
            // again below only when this item has an activity_background.
            if (siDySkin != null){
                siDySkin.gone()
            }
            val useActivityBackground = !TextUtils.isEmpty(item.activity_background)
            holder.getViewOrNull<LinearLayout>(R.id.ll_content)?.apply {
                var llContentRadiusT = 0f
                var llContentRadiusB = 0f
                // Flat style applies when mType is not 3 and home-page style is off: 16dp side
                // margins, a transparent or white background depending on isMyDynamic, and a
                // visible divider. Otherwise rows use a rounded card with 10dp margins, 6.44dp
                // left and 12dp right padding, and no divider. Each margin change applies only
                // when the layout params are of the cast type, and the top and bottom margins are
                // kept.
                if (mType != 3 && !mShowHomePageStyle) {
                    (layoutParams as? RecyclerView.LayoutParams)?.setMargins(
                        ZHScreenUtils.dp2px(16f),
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                        ZHScreenUtils.dp2px(16f),
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    )
                    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                    if (isMyDynamic){
                        holder.getViewOrNull<FrameLayout>(R.id.fl_bg)?.setBackgroundResource(R.color.transparent)
                    }else{
                        holder.getViewOrNull<FrameLayout>(R.id.fl_bg)?.setBackgroundResource(R.color.white)
                    }
                    holder.getViewOrNull<View>(R.id.view_bottom_divider)?.setBackgroundResource(R.color.di_list)
                } else {
                    (layoutParams as? RelativeLayout.LayoutParams)?.setMargins(
                        ZHScreenUtils.dp2px(10f),
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                        ZHScreenUtils.dp2px(10f),
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    )
                    val horizontalPadding = ZHScreenUtils.dp2px(6.44f)
                    setPadding(horizontalPadding, paddingTop, ZHScreenUtils.dp2px(12f), paddingBottom)
                    holder.getViewOrNull<FrameLayout>(R.id.fl_bg)?.setBackgroundResource(R.drawable.rect_c12_ffffff)
                    holder.getViewOrNull<View>(R.id.view_bottom_divider)?.setBackgroundResource(R.color.transparent)
                    llContentRadiusT = 12f
                    llContentRadiusB = 12f
                }
                // The skin image gets the same top corner radius as the row: 12dp in card style
                // and 0 in flat style, with square bottom corners.
                if (useActivityBackground) {
                    loadUrl(item.activity_background, siDySkin)
                    siDySkin?.visible()
                    siDySkin?.shapeAppearanceModel = ShapeAppearanceModel.builder()
                        .setTopLeftCornerSize(ZHScreenUtils.dp2px(llContentRadiusT).toFloat())
                        .setTopRightCornerSize(ZHScreenUtils.dp2px(llContentRadiusB).toFloat())
                        .setBottomLeftCornerSize(ZHScreenUtils.dp2px(0f).toFloat())
                        .setBottomRightCornerSize(ZHScreenUtils.dp2px(0f).toFloat())
                        .build()
                }
            }

            // 先隐藏图片和视频view
            holder.setGone(R.id.cl_single, true)
            holder.setGone(R.id.cl_photo, true)
            holder.setGone(R.id.rv_photo, true)
            holder.setGone(R.id.rv_4photo, true)
            holder.setGone(R.id.tv_more_img_tag, true)
            holder.setGone(R.id.cv_media, true)
            // 图片
            if ((item.pictures?.size?: 0) > 0) {
                if ((item.pictures?.size?: 0) == 1) {
                    // 单图
                    showSingleImage(holder, item)
                } else {
                    // 多图
                    showMultiImage(holder, item)
                }
            }
            // 视频
            if (item.media_type != null && item.media_type == 2) {
                // media_type 2 shows the media card and binds the video. Any other value hides
                // both the card and the player, which also stops playItem from starting it.
                holder.setGone(R.id.cv_media, false)
                showVideoSingleImage(holder, item)
            } else {
                holder.setGone(R.id.cv_media, true)
                holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)?.gone()
            }
            item.user?.let {
                loadAvatar(it.avatar, holder.getView(R.id.siv_avatar))
                holder.setText(R.id.tv_user_nickname, it.nickname)
                // An empty nickname_color falls back to the main text color. A set value goes
                // through Color.parseColor, which takes forms such as #RRGGBB.
                holder.setTextColor(R.id.tv_user_nickname, if (TextUtils.isEmpty(it.nickname_color)) {
                    context.getColor(R.color.txt_main)
                } else Color.parseColor(it.nickname_color))
                holder.getViewOrNull<ImageView>(R.id.iv_crown)?.apply {
                    // The crown uses INVISIBLE and keeps its space in the layout. The persona and
                    // VIP icons below use GONE and collapse.
                    if (!TextUtils.isEmpty(it.avatar_frame_icon)) {
                        visibility = View.VISIBLE
                        loadUrl(it.avatar_frame_icon, this)
                    } else visibility = View.INVISIBLE
                }
                holder.getViewOrNull<ImageView>(R.id.iv_mbti_tag)?.apply {
                    if (!TextUtils.isEmpty(it.persona_icon)) {
                        visibility = View.VISIBLE
                        loadUrl(it.persona_icon, this)
                    } else visibility = View.GONE
                }

                holder.getViewOrNull<ImageView>(R.id.iv_log_vip)?.apply {
                    if (!TextUtils.isEmpty(it.vip_member_level_icon)) {
                        visibility = View.VISIBLE
                        loadUrl(it.vip_member_level_icon, this)
                    } else visibility = View.GONE
                }

                // Looked up with getView instead of getViewOrNull, so every post layout must
                // contain this view. The icon comes from DodConfig's bean for official_flag. A
                // positive flag with no bean hides it, the same as a zero flag.
                holder.getView<ImageView>(R.id.iv_official_cert).apply {
                    if (it.official_flag > 0) {
                        val officialViewBean = DodConfig.getOfficialBean(it.official_flag)
                        if (officialViewBean != null) {
                            visibility = View.VISIBLE
                            loadUrl(officialViewBean.icon, this)
                        } else visibility = View.GONE
                    } else visibility = View.GONE
                }
            }

            // 浏览数
            holder.getViewOrNull<TextView>(R.id.txt_browse)?.apply {
                // browse_count is formatted with formatCount and placed into the browse-count
                // string resource.
                text = context.getString(R.string.people_browse_count,
                    formatCount(item.browse_count))
            }

            // 动态来自服务器
            if (mType == 11) {
                // The apply block only checks that the view exists. The holder calls then hide it
                // for an empty server_name and show the name otherwise. For any mType other than
                // 11 it is always hidden.
                holder.getViewOrNull<TextView>(R.id.txt_from_server)?.apply {
                    holder.setGone(R.id.txt_from_server, TextUtils.isEmpty(item.server_name))
                    holder.setText(R.id.txt_from_server, item.server_name)
                }
            }else{
                holder.setGone(R.id.txt_from_server, true)
            }
            // A non-empty relationship string replaces the publish time text.
            holder.setText(R.id.tv_time, if (TextUtils.isEmpty(item.relationship)) {
                buildPublishTimeText(context, item.created_at, item.updated_at, item.updated_text)
            } else item.relationship)

            // Hidden by default; shown only when the location has a non-empty address.
            holder.setGone(R.id.txt_location_address, true)
            if (item.location != null){
                  if (!TextUtils.isEmpty(item.location?.address)) {
                    holder.setGone(R.id.txt_location_address, false)
                    holder.setText(R.id.txt_location_address, item.location?.address)
                }
            }
            //评论
            holder.setGone(R.id.rlLastComment, true)
            // The preview shows only when the last comment has text or a picture. Inside it, the
            // name, text and image are each hidden first and shown only when present.
            val lastComment = item.last_comment
            if (lastComment != null) {
                lastComment.apply {
                    val dCDes = content
                    val dCListImage = picture
                    if (!TextUtils.isEmpty(dCDes) || !TextUtils.isEmpty(dCListImage)) {
                        holder.setGone(R.id.rlLastComment, false)
                        holder.setGone(R.id.tv_comment_des, true)
                        holder.setGone(R.id.siv_comment_img, true)
                        holder.setGone(R.id.tv_comment_user_name, true)
                        if (user != null) {
                            if (!TextUtils.isEmpty(user?.nickname)) { // 评论者名称
                                holder.setGone(R.id.tv_comment_user_name, false)
                                // The nickname is followed by a full-width colon so the comment
                                // text reads after it.
                                holder.setText(R.id.tv_comment_user_name, "${user?.nickname}：")
                            }
                        }
                        if (!TextUtils.isEmpty(dCDes)) { // 评论内容
                            holder.setGone(R.id.tv_comment_des, false)
                            holder.setText(R.id.tv_comment_des, FaceManager.handlerEmojiText(dCDes,16))
                        }
                        if (!TextUtils.isEmpty(dCListImage)) { //评论图片
                            holder.setGone(R.id.siv_comment_img, false)
                            // Compression parameters from QCosxmlManager are added to the comment
                            // image URL before loading, with the same placeholder for loading and
                            // for errors.
                            loadImageWithPlaceholder(QCosxmlManager.addCompressionParams(dCListImage), holder.getView(R.id.siv_comment_img),
                                R.drawable.ps_ic_placeholder, R.drawable.ps_ic_placeholder)
                        }
                    }
                }
            }

            // Runs after all text is set, so highlighting applies to the final title and content.
            holder.getViewOrNull<TextView>(R.id.tv_title)?.apply {
                highlightKeywords(keyWords)
            }
            holder.getViewOrNull<TextView>(R.id.tv_content)?.apply {
                highlightKeywords(keyWords)
            }

            // The author-only mask is considered only for viewers who pass hasPrivilege8 or are
            // platform admins. Even then it shows only when visible equals the author-only value;
            // all other viewers get false.
            val dynamicVisibility = if (hasPrivilege8(item.self_privilege) || item.self_is_platform_admin == true){
                item.visible != null && item.visible == DynamicVisibility.DYNAMIC_VISIBILITY_AUTHOR.value
            }else false
            // setVisible switches between VISIBLE and INVISIBLE, so the mask keeps its space when
            // hidden.
            holder.setVisible(R.id.llMaskOnly,dynamicVisibility)
        }
    }


    // Sizes the media card from the thumbnail's dimensions, then sets up the row's player: cover
    // image, source, looping, mute and the speaker and play buttons. A state listener keeps those
    // buttons in step with playback.
    private fun showVideoSingleImage(holder: BaseViewHolder, item: MineActivity) {
        // A negative current_status shows iv_more; any other value, including null read as 0,
        // hides it. Both paths refresh the status label and mask through updateStatusView.
        if ((item.current_status?: 0) < 0) {
            holder.setGone(R.id.iv_more, false)
            holder.getViewOrNull<TextView>(R.id.tv_current_status)?.let {
                updateStatusView(it, holder.getView(R.id.view_mask),
                    item.current_status)
            }
        } else {
            holder.getViewOrNull<TextView>(R.id.tv_current_status)?.let {
                updateStatusView(it, holder.getView(R.id.view_mask),
                    item.current_status)
            }
            holder.setGone(R.id.iv_more, true)
        }
        val videoThumbnail = item.video_thumbnail
        if (videoThumbnail != null) {
            val tempW: Int
            val tempH: Int
            // Portrait thumbnails get a fixed 3:4 box: 225x300dp when mType is 13, 162x216dp
            // otherwise. Other thumbnails span the width at a 343:170 ratio. Example at 1080px and
            // density 3: the width is 1080 - 108 = 972, and the height is 972 * 170 / 343 = 481 by
            // integer division.
            if (getImageSize(videoThumbnail)[0] < getImageSize(videoThumbnail)[1]) {
                // 竖图
                if (mType == 13){
                    tempW = ZHScreenUtils.dp2px(225f)
                    tempH = ZHScreenUtils.dp2px(300f)
                }else{
                    tempW = ZHScreenUtils.dp2px(162f)
                    tempH = ZHScreenUtils.dp2px(216f)
                }
            } else {
                tempW = ZHScreenUtils.getScreenWidth() - ConvertUtils.dp2px(if (mType == 3) 44f else 36f)
                tempH = tempW * 170 / 343
            }

            holder.getViewOrNull<CardView>(R.id.cv_media)?.let {
                it.layoutParams?.apply {
                    width = tempW
                    height = tempH
                }
            }
            val ivSpeaker = holder.getViewOrNull<ImageView>(R.id.iv_speaker)
            val ivVideoPlay = holder.getViewOrNull<ImageView>(R.id.iv_video_play)
            holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)?.let {
                it.setReleaseWhenLossAudio(false)
                it.setForceAudioFocus(false)
                it.visible()
                // Stores the layout position in the player so it matches the position that
                // getPlayer, playItem and releaseItem use.
                it.setPlayPosition(holder.layoutPosition)
                // A new ImageView is built on each bind to serve as the player's cover image.
                val imageView = ImageView(it.context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                loadImage(item.video_thumbnail,imageView)
                it.backButton?.gone()
                it.setUp(item.video,true,"")
                it.setThumbImageView(imageView)
                it.setLooping(true)
                // Saves the playback position on the item, which outlives the recycled view.
                it.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                    item.currentPosition = currentPosition.toInt()
                }
                // Initial button state for this bind. The speaker shows only while playing. The
                // play button hides when isProcessingStatus is true, and that result is reused in
                // the state listener below.
                if (it.isInPlayingState) {// 正在播放, 显示静音按钮
                    ivSpeaker?.visible()
                } else {
                    ivSpeaker?.gone()
                }

                val showPlay = isProcessingStatus(item.current_status)
                if (showPlay) {
                    ivVideoPlay?.gone()
                }else{
                    ivVideoPlay?.visible()
                }
                //设置播放过程中的回调
                it.setGSYStateUiListener { state: Int ->
                    item.isInPlayingState = it.isInPlayingState
                    // Each time playback is running, the mute state is applied again from the
                    // app-wide voice setting. A row started after the setting changed therefore
                    // follows the new value.
                    if (it.isInPlayingState) { // 正在播放, 显示静音按钮
                        it.gsyVideoManager?.player?.setNeedMute(!GApp.isVideoVoiceOn())
                        if (!GApp.isVideoVoiceOn()){// 静音
                            ivSpeaker?.setImageResource(R.drawable.ic_speaker_off_in_list)
                        }else{
                            ivSpeaker?.setImageResource(R.drawable.ic_speaker_on_in_list)
                        }
                        ivSpeaker?.visible()
                        ivVideoPlay?.gone()
                    } else {
                        ivSpeaker?.gone()
                        if (showPlay) {
                            ivVideoPlay?.gone()
                        }else{
                            ivVideoPlay?.visible()
                        }

                    }
                }
                // The speaker toggles the app-wide voice setting that every row reads. Audio focus
                // is requested only when voice is now on.
                ivSpeaker?.setOnClickListener { _->
                    GApp.setVideoVoiceOn(!GApp.isVideoVoiceOn())
                    it.setAudioFocus(GApp.isVideoVoiceOn())
                    setMute(!GApp.isVideoVoiceOn(),ivSpeaker, it)
                }
            }
        }
        // The transparent overlay forwards taps to the row's own click, so tapping the video area
        // acts like tapping the post.
        holder.getView<View>(R.id.view_transparent).setOnClickListener {
            holder.itemView.performClick()
        }
    }
    /** 单张图片 */
    private fun showSingleImage(holder: BaseViewHolder, item: MineActivity) {
        // The displayed URL comes from thumbnail_pictures when present. The box size is always
        // taken from the original pictures[0].
        val siSingle = holder.getViewOrNull<ShapeableImageView>(R.id.siv_single)
        if (siSingle != null) {
            val pictures = item.pictures
            if (pictures != null) {
                if (pictures.size == 1) {
                    val singlePicturesList = item.thumbnail_pictures ?: pictures
                    val pictureUrl = singlePicturesList[0] ?: ""
                    var isLongImageShow = false // 是否显示长图标
                    val detailView = holder.getViewOrNull<MediumTv>(R.id.view_detail)

                    // Long-text posts and clearance-share posts do not open the viewer. The else
                    // branch clears any listener and clickability left on a recycled view.
                    if ((item.media_type == null || item.media_type != DynamicType.DYNAMIC_LONG_TEXT.status) &&
                        (item.publish_type == null || item.publish_type != PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value)) {
                        // Opens the viewer with just this picture, using the displayed URL as both
                        // the image and the thumbnail.
                        siSingle.setOnClickListener {
                            val singleImageList = arrayListOf(
                                ImageViewerHelper.createDraggableImageInfo(siSingle, pictureUrl, pictureUrl, 0L)
                            )
                            mFragment?.requireActivity()?.let {
                                DynamicImagesViewerFragment.openViewer(it, singleImageList, preViewActivity = toPreViewActivity(item))
                            }
                        }
                    }else{
                        siSingle.setOnClickListener(null)
                        siSingle.isClickable = false
                    }

                    // The detail label shows only for clearance-share posts.
                    if (detailView != null) {
                        detailView.visibleOrGone(item.publish_type != null &&
                                item.publish_type == PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value)
                    }

                    val imageWidth = getImageSize(pictures[0])[0]
                    val imageHeight = getImageSize(pictures[0])[1]
                    var tempW = 0
                    var tempH = 0
                    // Portrait images use a 3:4 box and may get the long-image mark. Square
                    // images, and images too small for the landscape rule, use 225x180dp.
                    // Landscape images at least 225 wide and 180 high span the width. Those two
                    // thresholds compare raw image dimensions, not dp. The landscape branch
                    // divides by a width of at least 225, so it never divides by zero.
                    if (imageWidth < imageHeight) {
                        // 竖图
                        if (mType == 13){
                            tempW = ZHScreenUtils.dp2px(225f)
                            tempH = ZHScreenUtils.dp2px(300f)
                        }else{
                            // Both portrait boxes are 3:4, so an image counts as long when its
                            // width-to-height ratio is below 0.75. For example, 600x1200 gives 0.5
                            // and shows the long-image tag.
                            tempW = ZHScreenUtils.dp2px(162f)
                            tempH = ZHScreenUtils.dp2px(216f)
                        }
                        // 比显示区域更窄长的图显示长图标
                        isLongImageShow = imageWidth.toFloat() / imageHeight < tempW.toFloat() / tempH
                    } else if (imageHeight == imageWidth) {
                        // 正方形
                        tempW = ZHScreenUtils.dp2px(225f)
                        tempH = ZHScreenUtils.dp2px(180f)
                    } else if (imageWidth >= 225 && !(imageHeight < 180f)) {
                        // 横图
                        tempW = ZHScreenUtils.getScreenWidth() - ConvertUtils.dp2px(if (mType == 3 || mType == 2) 44f else 36f)
                        // Clearance-share posts keep the image's own ratio; others use 343:170.
                        // Example: a 1000x500 image with tempW 972 gives 972 * 500 / 1000 = 486
                        // for clearance share and 481 otherwise.
                        tempH = if (item.publish_type != null && item.publish_type == PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value) tempW * imageHeight / imageWidth else tempW * 170 / 343

                    } else {
                        // Landscape images below either threshold fall back to the 225x180dp box.
                        tempW = ZHScreenUtils.dp2px(225f)
                        tempH = ZHScreenUtils.dp2px(180f)
                    }
                    //调整imageview的宽高
                    siSingle.layoutParams.apply {
                        width = tempW
                        height = tempH
                    }
                    // GIFs go through loadImage. Other images load as a static bitmap, with a
                    // placeholder color for both loading and errors.
                    if (isGifUrl(pictureUrl)) {
                        loadImage(pictureUrl, siSingle)
                    } else {
                        Glide.with(context).asBitmap().load(pictureUrl).placeholder(R.color.picture_default_color)
                            .error(R.color.picture_default_color).dontAnimate().skipMemoryCache(false).into(siSingle)
                    }
                    holder.getViewOrNull<ConstraintLayout>(R.id.cl_single)?.visible()
                    val ivGifTag = holder.getViewOrNull<ImageView>(R.id.iv_gif_tag)
                    if (ivGifTag != null) {
                        // The GIF tag view is reused for the long-image mark and hidden for all
                        // other images.
                        if (isLongImageShow) {
                            ivGifTag.setImageResource(R.drawable.ic_tag_long_img)
                            ivGifTag.visible()
                        } else {
                            ivGifTag.gone()
                        }
                    }

                    // 按图片高度缩放详情文字
                    val defaultShowH = 247f
                    // Scales the detail label with the box height; the text size works out to
                    // tempH * 15 / 247 px. Example with tempH 648: showSize is 78.7 and the text
                    // is 39.35px. At density 3 the top margin is (78.7 - 47.2 - 12) / 2, truncated
                    // to 9px.
                    val defaultSize = 30f
                    val defaultTextSize = 15f
                    val showSize = tempH * defaultSize / defaultShowH
                    val showTextSize = defaultTextSize * showSize / defaultSize
                    detailView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, showTextSize)
                    (detailView?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                        ((showSize - showTextSize * 1.2f - ZHScreenUtils.dp2px(4f)) / 2).toInt()
                } else {
                    // Any list size other than one hides the single-image box; convert calls this
                    // only for exactly one picture.
                    holder.getViewOrNull<ConstraintLayout>(R.id.cl_single)?.gone()
                }
            }
        }
    }
    /** 多张图片 */
    private fun showMultiImage(holder: BaseViewHolder, item: MineActivity) {
        // Four pictures use the 2-column rv_4photo grid when mType is 13. Every other case uses
        // the 3-column rv_photo grid.
        val oldLineListMode = (mType == 13)
        if ((item.pictures?.size?: 0) == 4) {
            if (oldLineListMode) {
                holder.getViewOrNull<RecyclerView>(R.id.rv_4photo)?.let {
                    setMultiImgAdapter(it, holder, 2, item)
                }
            } else {
                holder.getViewOrNull<RecyclerView>(R.id.rv_photo)?.let {
                    setMultiImgAdapter(it, holder, 3, item)
                }
            }
        } else {
            holder.getViewOrNull<RecyclerView>(R.id.rv_photo)?.let {
                setMultiImgAdapter(it, holder, 3, item)
            }
        }
    }
    // Binds one picture grid. It shows the container, sets a new GridLayoutManager and
    // DynamicInnerPictureAdapter on each bind, and opens the viewer when a cell is tapped. The +n
    // tag appears only when mType is not 13 and there are more than three pictures; for example, 7
    // pictures show +4.
    @SuppressLint("ClickableViewAccessibility")
    private fun setMultiImgAdapter(recyclerView:RecyclerView, holder: BaseViewHolder, span: Int, item: MineActivity) {
        val defaultList = item.pictures
        if (defaultList != null) {
            val llItem = holder.getView<View>(R.id.ll_item)
            val siPhoto = holder.getView<View>(R.id.cl_photo)
            val tvMoreImgTag = holder.getView<TextView>(R.id.tv_more_img_tag)
            val oldLineListMode = (mType == 13)
            if (!oldLineListMode) {
                // 图片个数超过3时显示+n
                if (defaultList.size > 3) {
                    tvMoreImgTag.visibility = View.VISIBLE
                    tvMoreImgTag.text = "+${defaultList.size - 3}"
                } else {
                    tvMoreImgTag.visibility = View.GONE
                }
            }else{
                tvMoreImgTag.visibility = View.GONE
            }
            siPhoto.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            // 设置布局管理器
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, span)
            recyclerView.isNestedScrollingEnabled = false
            // Touch events on the grid are also fed to ll_item, and the value ll_item returns
            // becomes the grid's touch result.
            recyclerView.setOnTouchListener { _, event ->
                llItem.onTouchEvent(event)
            }
            // The holder and its RecyclerView are reused, so the decoration is added only once.
            // Adding it on every bind would stack the gaps.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    GridItemDecoration(span, ConvertUtils.dp2px(mMultiPicGap), false))
            }
            // Shows thumbnail_pictures when present, otherwise the originals, with cells sized by
            // multiImageSize. The column count passed is 2 only for four pictures when mType is
            // 13.
            val innerPictureAdapter = DynamicInnerPictureAdapter(
                item.thumbnail_pictures ?: defaultList, multiImageSize,
                if (oldLineListMode && defaultList.size == 4) 2 else 3, oldLineListMode
            )
            recyclerView.adapter = innerPictureAdapter
            innerPictureAdapter.setOnItemClickListener { _, view, position ->
                val imageList: MutableList<DraggableImageInfo> = ArrayList()
                // The viewer list always covers the originals. Each entry pairs an original URL
                // with the adapter's item at that index, falling back to the original. Only the
                // tapped index passes its view as the transition source.
                for (index in 0 until defaultList.size) {
                    val data = defaultList[index] ?: ""
                    val viewUrl = innerPictureAdapter.getItemOrNull(index)?: data
                    imageList.add(
                        ImageViewerHelper.createDraggableImageInfo(
                            if (position == index) view else null,
                            data,
                            viewUrl,
                            0L
                        )
                    )
                }
                mFragment?.requireActivity()?.let {
                    DynamicImagesViewerFragment.openViewer(it, imageList, position, preViewActivity = toPreViewActivity(item))
                }
            }
        }
    }

    // Finds the first item with the same formatImageName and sets its current_status from the
    // first upload image's status. The status label is refreshed in place only when that row is
    // laid out; otherwise the new status appears on the next bind.
    fun updateUploadVideoData(uploadVideoDynamicBean: UploadVideoDynamicBean?) {
        println("uploadVideo  tempFormatImageName: updateUploadVideoData  ${uploadVideoDynamicBean?.formatImageName}" )
        uploadVideoDynamicBean?.let { item ->
            var i = 0
            data.forEach {
                println("uploadVideo  tempFormatImageName *** updateUploadVideoData: ${uploadVideoDynamicBean.formatImageName}  item.formatImageName: ${it.formatImageName}" )
                if (TextUtils.equals(item.formatImageName, it.formatImageName)) {
                    uploadVideoDynamicBean.mUploadImgBeanList?.get(0)?.let { img ->
                        it.current_status = toCurrentStatus(img.uploadStatus)
                        (getViewByPosition(i, R.id.tv_current_status) as? TextView)?.let { tvStatus ->
                            updateStatusView(tvStatus, getViewByPosition(i, R.id.view_mask),
                                it.current_status)
                        }
                    }
                    return
                }
                i++
            }
        }
    }

    // Applies mute to the player and sets the matching speaker icon. Nothing happens when the
    // speaker view is null.
    private fun setMute(mute: Boolean, ivSpeaker: ImageView?, detailPlayer: GameRecommendVideoPlayer?) {
        ivSpeaker?.let {
            detailPlayer?.gsyVideoManager?.player?.setNeedMute(mute)
            if (mute) {
                ivSpeaker.setImageResource(R.drawable.ic_speaker_off_in_list)
            } else {
                ivSpeaker.setImageResource(R.drawable.ic_speaker_on_in_list)
            }
        }
    }

    // Releases the row's player when its view is recycled, so the reused view does not keep
    // playing the old video.
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        (holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player))?.let {
            it.release()
        }
    }

    // 点赞
    private fun displayLikeState(holder: BaseViewHolder, likeCount: Long?, isLike: Boolean?) {
        // A null or zero like count shows the like label instead of a number.
        val dynamicLikeCount = if (likeCount == null || likeCount == 0L) context.getString(R.string.txt_like) else formatCount(likeCount)
        holder.setText(R.id.txt_dynamic_like, dynamicLikeCount)
        holder.getView<DynamicLikeIconView>(R.id.dlivLike).setLikeStatus(isLike == true)

    }

    // 问答
    private fun displayAskState(holder: BaseViewHolder, likeCount: Long?, isLike: Boolean?) {
        // Same rule for the ask count, plus the asked icon when isLike is true.
        val dynamicLikeCount = if (likeCount == null || likeCount == 0L) context.getString(R.string.ask_same_question) else formatCount(likeCount)
        holder.setText(R.id.txt_dynamic_ask, dynamicLikeCount)
        holder.getView<TextView>(R.id.txt_dynamic_ask).setLeftDrawable(if (isLike == true) R.drawable.ic_dynamic_asked else R.drawable.ic_dynamic_ask)

    }

    // Builds a new banner adapter on each bind. Image clicks are forwarded to
    // latestNewsItemClickListener with the id and integer; the long-essay URL argument is not
    // passed on.
    private fun convertLatestNews(holder: BaseViewHolder, item: MineActivity) {
        val newBanner = holder.getViewOrNull<DkBannerViewPager>(R.id.news_banner)
        val imgAdapter = DynamicLatestNewsBannerAdapter()
        imgAdapter.setClickImgListener(object : DynamicLatestNewsBannerAdapter.ClickImgListener {
            override fun onImageClick(dyId: String, integer: Int?, new_long_essay_url: String?) {
                latestNewsItemClickListener?.invoke(dyId, integer)
            }
        })
        // The banner plays automatically, observes the fragment's lifecycle and is created from
        // item.latestNews.
        newBanner?.apply {
            setAutoPlay(true)
            setIndicatorMargin(0, 0, 0, ZHScreenUtils.dp2px(30f))
            setIndicatorSliderGap(resources.getDimension(R.dimen.dp_6).toInt())
            setIndicatorHeight(resources.getDimension(R.dimen.dp_5).toInt())
            setIndicatorSlideMode(0)
            setIndicatorStyle(4)
            setIndicatorSliderColor(
                context.getColor(R.color.white_p50),
                context.getColor(R.color.white)
            )
            setIndicatorSliderWidth(resources.getDimension(R.dimen.dp_5).toInt(),
                resources.getDimension(R.dimen.dp_10).toInt())
            setAdapter(imgAdapter)
            setAutoPlay(true)
            registerLifecycleObserver(mFragment?.lifecycle)
            create(item.latestNews)
        }
    }

    private fun convertHotTopic(holder: BaseViewHolder, item: MineActivity) {
        val rootView = holder.getViewOrNull<ConstraintLayout>(R.id.cl_root)
        if (rootView != null) {
            // mType 13 gives a flat row: no margins, 16dp padding, transparent background and a
            // visible divider. Other values give a card with 10dp side margins, 12dp padding and
            // no divider. Each margin change applies only when the layout params are of the cast
            // type.
            if (mType == 13) {
                (rootView.layoutParams as? LinearLayout.LayoutParams)?.setMargins(0, 0, 0, 0)
                val padding = ZHScreenUtils.dp2px(16f)
                rootView.setPadding(padding, padding, padding, padding)
                rootView.setBackgroundResource(R.color.transparent)
                holder.getViewOrNull<View>(R.id.view_bottom_divider)?.setBackgroundResource(R.color.di_list)
            } else {
                (rootView.layoutParams as? RecyclerView.LayoutParams)?.setMargins(
                    ZHScreenUtils.dp2px(10f),
                    (rootView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    ZHScreenUtils.dp2px(10f),
                    (rootView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
                val padding = ZHScreenUtils.dp2px(12f)
                rootView.setPadding(padding, padding, padding, padding)
                rootView.setBackgroundResource(R.drawable.rect_c12_ffffff)
                holder.getViewOrNull<View>(R.id.view_bottom_divider)?.setBackgroundResource(R.color.transparent)
            }
        }
        val hotTopicBanner = holder.getViewOrNull<DkBannerViewPager>(R.id.topic_banner)
        val topicIndicator = holder.getViewOrNull<View>(R.id.indicator_view)
        val topicBannerAdapter = DynamicHotTopicBannerAdapter()

        topicBannerAdapter.setClickListener(object : DynamicHotTopicBannerAdapter.ClickListener {
            override fun onTopicClick(topic: ServerTopicBean) {
                dynamicTopicItemClickListener?.invoke(topic)
            }
        })
        // 热门话题 3个一页
        val topicList = arrayListOf<HotTopicItem>()
        // Topics are grouped three per banner page. Seven topics make pages of 3, 3 and 1, and a
        // null list makes no pages.
        item.hotTopics?.chunked(3)?.forEach {
            topicList.add(HotTopicItem(it as ArrayList<ServerTopicBean>))
        }
        hotTopicBanner?.apply {
            // indicator_view is cast to IIndicator, so the layout must supply a view of that type.
            setIndicatorView(topicIndicator as IIndicator?)
            setIndicatorSliderRadius(ZHScreenUtils.dp2px(3f))
            setIndicatorSliderGap(ZHScreenUtils.dp2px(5f))
            setIndicatorSliderColor(hotTopicBanner.context.getColor(R.color.txt_main_p10),
                hotTopicBanner.context.getColor(R.color.main_color))
            setIndicatorSlideMode(3)
            setIndicatorStyle(0)
            setAdapter(topicBannerAdapter)
            registerLifecycleObserver(mFragment?.lifecycle)
            create(topicList)
        }
    }

    private fun convertRankingList(holder: BaseViewHolder, item: MineActivity) {
        // 收藏榜和评论榜
        val rvCollectRanking = holder.getViewOrNull<RecyclerView>(R.id.collect_ranking)
        // Both lists are filled on each bind; the tab listeners below then show one list and hide
        // the other.
        initRankingList(rvCollectRanking, item.collect_ranking, RankingType.RANKING_COLLECT.type)
        val rvCommentRanking = holder.getViewOrNull<RecyclerView>(R.id.comment_ranking)
        initRankingList(rvCommentRanking, item.comment_ranking, RankingType.RANKING_COMMENT.type)
        val tvCollectRankingTitle = holder.getViewOrNull<TextView>(R.id.tv_collect_ranking_title)
        val viewCollectRankingSelect = holder.getViewOrNull<View>(R.id.view_collect_ranking_select)
        val tvCommentRankingTitle = holder.getViewOrNull<TextView>(R.id.tv_comment_ranking_title)
        val viewCommentRankingSelect = holder.getViewOrNull<View>(R.id.view_comment_ranking_select)

        // Shared by both tab listeners and the see-more listener, so see-more reports the tab
        // selected last.
        var rankingType = RankingType.RANKING_COLLECT.type
        tvCollectRankingTitle?.setOnClickListener {
            viewCollectRankingSelect?.visible()
            rvCollectRanking?.visible()
            viewCommentRankingSelect?.invisible()
            rvCommentRanking?.gone()
            tvCollectRankingTitle.setTextColor(tvCollectRankingTitle.context.getColor(R.color.txt_main))
            tvCommentRankingTitle?.setTextColor(tvCollectRankingTitle.context.getColor(R.color.txt_secondary))
            rankingType = RankingType.RANKING_COLLECT.type
        }

        tvCommentRankingTitle?.setOnClickListener {
            viewCommentRankingSelect?.visible()
            rvCommentRanking?.visible()
            viewCollectRankingSelect?.invisible()
            rvCollectRanking?.gone()
            tvCollectRankingTitle?.setTextColor(tvCommentRankingTitle.context.getColor(R.color.txt_secondary))
            tvCommentRankingTitle.setTextColor(tvCommentRankingTitle.context.getColor(R.color.txt_main))
            rankingType = RankingType.RANKING_COMMENT.type
        }
        // Selecting the collect tab on every bind resets the row to that tab, even after the
        // comment tab was chosen before a rebind.
        tvCollectRankingTitle?.performClick()
        holder.getViewOrNull<TextView>(R.id.tv_ranking_see_more)?.setOnClickListener {
            dynamicMoreRankingClickListener?.invoke(rankingType)
        }
    }

    // Stamps each bean with the ranking type so the click callback receives beans that carry which
    // list they came from. A null list gives an empty adapter.
    private fun initRankingList(rvRanking: RecyclerView?, items: ArrayList<DynamicRankingBean>?, rankingType: Int?) {
        items?.forEach {
            it.type = rankingType
        }
        val collectRankingAdapter = BannerRankingListAdapter(items?: arrayListOf())
        // Only items that are DynamicRankingBean are forwarded to dynamicRankingItemClickListener;
        // anything else is ignored.
        collectRankingAdapter.setOnItemClickListener { adapter, _, position ->
            val itemData = adapter.getItemOrNull(position) as? DynamicRankingBean
            if (itemData != null) {
                dynamicRankingItemClickListener?.invoke(itemData)
            }
        }
        rvRanking?.adapter = collectRankingAdapter
    }
}
