/*
 * Binds feed rows of user posts into a multi-type list adapter with load-more support. The row's
 * view type selects one of three layouts: a hot-topic carousel, a two-tab ranking card, or a
 * generic post card. On the generic path, convert first hides every media container. Then
 * showSingleImage, showMultiImage or showVideoSingleImage reveals and sizes the one that fits the
 * item's picture count and media type. mType and mUIType, set at construction, choose margins,
 * backgrounds and image box sizes throughout. Inline video players are found by position through
 * getPlayer, started by playItem and released on recycle, and the speaker toggle writes a flag on
 * GApp that every row reads.
 */
package com.galrodex.zaldador.ui.server.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import kotlin.jvm.internal.Ref
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.ShimmerTextViewUtil
import com.zaldador.utilslib.weight.textView.ShimmerTextView
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.buildPublishTimeText
import com.galrodex.zaldador.ext.buildSpannableWithStartDrawable
import com.galrodex.zaldador.ext.buildSpannableWithStartDrawables
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.getDynamicTagList
import com.galrodex.zaldador.ext.getImageSize
import com.galrodex.zaldador.ext.getLinkUrls
import com.galrodex.zaldador.ext.getLotteryStatusDrawable
import com.galrodex.zaldador.ext.hasPrivilege8
import com.galrodex.zaldador.ext.highlightKeyWords
import com.galrodex.zaldador.ext.isGifUrl
import com.galrodex.zaldador.ext.isProcessingStatus
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.loadImageDirect
import com.galrodex.zaldador.ext.loadImageWithPlaceholder
import com.galrodex.zaldador.ext.parseDefineLink
import com.galrodex.zaldador.ext.parseHtmlWithClicks
import com.galrodex.zaldador.ext.setLeftDrawable
import com.galrodex.zaldador.ext.toCurrentStatus
import com.galrodex.zaldador.ext.toPreViewActivity
import com.galrodex.zaldador.ext.updateStatusView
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
import com.galrodex.model.bean.DyCurrentStatus
import com.galrodex.model.bean.DynamicRankingBean
import com.galrodex.model.bean.DynamicType
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.HotTopicItem
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.RankingType
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.model.bean.UploadVideoDynamicBean
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.invisible
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHScreenUtils
import com.draggable.library.extension.ImageViewerHelper
import com.draggable.library.extension.entities.DraggableImageInfo
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.zhpan.indicator.base.IIndicator

/**
 * The type and uiType arguments are copied into mType and mUIType by init below. isMyDy seeds
 * isMyDynamic, and mShowRecommend is only handed on to getDynamicTagList when the tag list of a
 * post is built.
 */
class DynamicAdapter(isMyDy: Boolean = false, private val mShowRecommend: Boolean = false, type: Int = 0/*动态类型*/, showHomePageStyle: Boolean = false/*首页样式*/, uiType: Int = 0/*0=矩形列表类；1=条状列表类；*/) : BaseDynamicAdapter<MineActivity, BaseViewHolder>(), LoadMoreModule {
    /**
     * Public and mutable, but multiImageSize is computed once in init from the constructor's type.
     * Changing mType later alters styling and single-image boxes, not the grid cell size.
     */
    var mType = 0//动态类型
    private var mUIType = 0/*0=矩形列表类；1=条状列表类；*/
    private var mShowHomePageStyle = false
    //间距
    private val mMultiPicGap = 3f

    //多图尺寸
    private var multiImageSize: Int = (ZHScreenUtils.instance.getScreenWidth() - ConvertUtils.dp2px(mMultiPicGap * 2 + 32)) / 3

    /**
     * Runs after the property initialisers above, so mType and the default multiImageSize already
     * exist when they are overwritten here.
     */
    init {
        mType = type
        mUIType = uiType
        mShowHomePageStyle = showHomePageStyle
        // All five display types listed here inflate the same vertical item layout, so their rows
        // differ only in how convert fills them.
        addItemType(CircleChannelDisplayType.DEFAULT.value, R.layout.item_dynamic_vertical)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_STRATEGY_NOTICE.value, R.layout.item_dynamic_vertical)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_ASK_QUESTION.value, R.layout.item_dynamic_vertical)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_VIDEO.value, R.layout.item_dynamic_vertical)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_SQUARE.value, R.layout.item_dynamic_vertical)

        // Replaces the initial value: mType 3 reserves 44dp of side space instead of 32dp. On the
        // 1080px, density 3 screen this gives (1080 - 150) / 3 = 310px instead of 322px.
        multiImageSize = when (type) {
            3 -> (ZHScreenUtils.instance.getScreenWidth() - ConvertUtils.dp2px(mMultiPicGap * 2 + 44)) / 3
            else -> (ZHScreenUtils.instance.getScreenWidth() - ConvertUtils.dp2px(mMultiPicGap * 2 + 32)) / 3
        }
    }

    var isMyDynamic: Boolean = isMyDy

    /**
     * Fills the hot-topic row: it styles the root for the current mType, then rebuilds the topic
     * carousel from item.hotTopics on every bind.
     */
    private fun convertHotTopic(holder: BaseViewHolder, item: MineActivity) {
        val clRoot: ConstraintLayout? = holder.getViewOrNull(R.id.cl_root)
        clRoot?.let {
            // mType 13 gives a flat row: no outer margins, 16dp padding, a transparent background
            // and a visible list-coloured divider. Any other mType gives a rounded white card with
            // 10dp side margins and a hidden divider.
            if (mType == 13) {
                val layoutParams = it.layoutParams as? LinearLayout.LayoutParams
                layoutParams?.setMargins(0, 0, 0, 0)
                val padding = ZHScreenUtils.instance.dpToPx(16f)
                it.setPadding(padding, padding, padding, padding)
                it.setBackgroundResource(R.color.transparent)

                holder.getViewOrNull<View>(R.id.view_bottom_divider)?.setBackgroundResource(R.color.di_list)
            } else {
                (it.layoutParams as? RecyclerView.LayoutParams)?.setMargins(
                    ZHScreenUtils.instance.dpToPx(10f),
                    (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    ZHScreenUtils.instance.dpToPx(10f),
                    (it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )

                val padding = ZHScreenUtils.instance.dpToPx(12f)
                it.setPadding(padding, padding, padding, padding)
                it.setBackgroundResource(R.drawable.rect_c12_ffffff)

                holder.getViewOrNull<View>(R.id.view_bottom_divider)?.setBackgroundResource(R.color.transparent)
            }
        }
        // Both the banner and the indicator may be absent from the inflated layout; every call
        // below is null-guarded, so a missing banner simply shows nothing.
        val topicBanner: DkBannerViewPager? = holder.getViewOrNull(R.id.topic_banner)
        val indicatorView = holder.getViewOrNull<View>(R.id.indicator_view)

        // A new banner adapter and listener are made on each bind, so a recycled row cannot keep
        // the previous item's topics. Topic taps are forwarded to dynamicTopicItemClickListener.
        val mAdapter = DynamicHotTopicBannerAdapter()
        mAdapter.setClickListener(object : DynamicHotTopicBannerAdapter.ClickListener {
            override fun onTopicClick(topic: ServerTopicBean) {
                dynamicTopicItemClickListener?.invoke(topic)
            }
        })
        // Each carousel page holds up to three topics. For example, seven topics chunk into pages
        // of 3, 3 and 1, and a null topic list leaves dataList empty.
        val dataList = arrayListOf<HotTopicItem>()
        item.hotTopics?.chunked(3)?.forEach { items ->
            dataList.add(HotTopicItem(items as ArrayList<ServerTopicBean>))
        }

        // The indicator view is cast to IIndicator, so the layout must provide a view of that type
        // under indicator_view.
        topicBanner?.setIndicatorView(indicatorView as IIndicator?)
        topicBanner?.setIndicatorSliderRadius(ZHScreenUtils.instance.dpToPx(3f))
        topicBanner?.setIndicatorSliderGap(ZHScreenUtils.instance.dpToPx(5f))
        // The first colour is for unselected dots and the second for the selected one, both read
        // from the banner's own context.
        topicBanner?.setIndicatorSliderColor(topicBanner.context.getColor(R.color.txt_main_p10), topicBanner.context.getColor(R.color.main_color))
        topicBanner?.setIndicatorSlideMode(3)
        topicBanner?.setIndicatorStyle(0)
        topicBanner?.setAdapter(mAdapter)
        // Ties the carousel to mFragment's lifecycle; when mFragment is null, null is passed
        // through.
        topicBanner?.registerLifecycleObserver(mFragment?.lifecycle)
        // create is called last, after the adapter and indicator are configured, so the pages are
        // built with those settings.
        topicBanner?.create(dataList)
    }

    /**
     * Fills the ranking card: two lists (collect and comment), two title tabs that switch between
     * them, and a see-more link that reports which tab is showing.
     */
    private fun convertRankingList(holder: BaseViewHolder, item: MineActivity) {
        val collectRanking: RecyclerView? = holder.getViewOrNull(R.id.collect_ranking)
        val viewCollectRankingSelect: View? = holder.getViewOrNull(R.id.view_collect_ranking_select)
        val viewCommentRankingSelect: View? = holder.getViewOrNull(R.id.view_comment_ranking_select)
        // Each list gets its own adapter, and initRankingList stamps every entry with the list's
        // ranking type before display.
        initRankingList(collectRanking, item.collect_ranking, RankingType.RANKING_COLLECT.type)
        val commentRanking: RecyclerView? = holder.getViewOrNull(R.id.comment_ranking)
        initRankingList(commentRanking, item.comment_ranking, RankingType.RANKING_COMMENT.type)

        // Local state shared by the two tab listeners and the see-more listener. It records which
        // tab was chosen last during this bind's lifetime.
        var rankingType = RankingType.RANKING_COLLECT.type
        val tvCollectRankingTitle: TextView? = holder.getViewOrNull(R.id.tv_collect_ranking_title)
        val tvCommentRankingTitle: TextView? = holder.getViewOrNull(R.id.tv_comment_ranking_title)
        // Selecting collect shows its marker and list, hides the comment list with gone but keeps
        // the comment marker's space with invisible, and swaps the title colours.
        tvCollectRankingTitle?.setOnClickListener {
            viewCollectRankingSelect?.visible()
            collectRanking?.visible()
            viewCommentRankingSelect?.invisible()
            commentRanking?.gone()
            tvCollectRankingTitle.setTextColor(tvCollectRankingTitle.context.getColor(R.color.txt_main))
            tvCommentRankingTitle?.setTextColor(tvCollectRankingTitle.context.getColor(R.color.txt_secondary))
            rankingType = RankingType.RANKING_COLLECT.type
        }
        // Mirror of the collect tab: it shows the comment marker and list, hides the collect ones
        // and swaps the colours the other way.
        tvCommentRankingTitle?.setOnClickListener {
            viewCommentRankingSelect?.visible()
            commentRanking?.visible()
            viewCollectRankingSelect?.invisible()
            collectRanking?.gone()
            tvCollectRankingTitle?.setTextColor(tvCommentRankingTitle.context.getColor(R.color.txt_secondary))
            tvCommentRankingTitle.setTextColor(tvCommentRankingTitle.context.getColor(R.color.txt_main))
            rankingType = RankingType.RANKING_COMMENT.type
        }
        // Programmatic click so that every bind, including a recycled row, starts on the collect
        // tab with matching colours and rankingType.
        tvCollectRankingTitle?.performClick()

        val tvRankingSeeMore: TextView? = holder.getViewOrNull(R.id.tv_ranking_see_more)
        // Sends the tab selected at the moment of the tap, not the tab selected at bind time.
        tvRankingSeeMore?.setOnClickListener {
            dynamicMoreRankingClickListener?.invoke(rankingType)
        }

        val clRoot: ConstraintLayout? = holder.getViewOrNull(R.id.cl_root)
        clRoot?.let {
            // UI type 0 gives a rounded white card with 10dp side margins; UI type 1 gives a flat
            // white strip with no margins. Any other value leaves the root unchanged.
            when (mUIType) {
                0 -> {
                    (it.layoutParams as? LinearLayout.LayoutParams)?.setMargins(
                        ZHScreenUtils.instance.dpToPx(10f),
                        0,
                        ZHScreenUtils.instance.dpToPx(10f),
                        0
                    )
                    it.setBackgroundResource(R.drawable.rect_c12_ffffff)
                }

                1 -> {
                    (it.layoutParams as? LinearLayout.LayoutParams)?.setMargins(0, 0, 0, 0)
                    it.setBackgroundResource(R.color.white)
                }
            }
        }
    }

    /**
     * Shows the ask icon in its asked or not-asked form. The label is the formatted count, or the
     * "ask same question" text when the count is null or 0.
     */
    private fun displayAskState(holder: BaseViewHolder, askCount: Long?, isAsk: Boolean?) {
        holder.getViewOrNull<TextView>(R.id.txt_dynamic_ask)?.let {
            it.setLeftDrawable(if (isAsk == true) R.drawable.ic_dynamic_asked else R.drawable.ic_dynamic_ask)
            // For example, askCount 0 or null shows the prompt string, while a positive count
            // shows whatever formatCountWan produces for it.
            it.text = if (askCount != null && askCount != 0L) askCount.formatCountWan() else it.context.getString(R.string.ask_same_question)
        }
    }

    /**
     * Same rule as displayAskState: a null or 0 like count shows the plain like text, and only
     * isLike == true sets the icon to liked.
     */
    private fun displayLikeState(holder: BaseViewHolder, likeCount: Long?, isLike: Boolean?) {
        holder.setText(R.id.txt_dynamic_like, if (likeCount != null && likeCount != 0L) likeCount.formatCountWan() else context.getString(R.string.txt_like))
        holder.getViewOrNull<DynamicLikeIconView>(R.id.dlivLike)?.setLikeStatus(isLike == true)
    }

    /**
     * Builds a ranking list adapter. A null ranking list becomes an empty adapter, and a null
     * rankingView means the adapter is built but never attached.
     */
    private fun initRankingList(rankingView: RecyclerView?, rankings: ArrayList<DynamicRankingBean>?, rankType: Int?) {
        // Writes the list's ranking type into each bean, so the item-click handler below can pass
        // beans that carry which list they came from.
        rankings?.forEach { rankBean ->
            rankBean.type = rankType
        }

        val adapter = BannerRankingListAdapter(rankings ?: arrayListOf())

        // Looks up the clicked entry through getItemOrNull; a position with no entry, or an entry
        // of another type, triggers no callback.
        adapter.setOnItemClickListener { adapter, view, position ->
            (adapter.getItemOrNull(position) as? DynamicRankingBean)?.let {
                dynamicRankingItemClickListener?.invoke(it)
            }
        }
        rankingView?.setAdapter(adapter)
    }

    private fun getIsYouGengDrawable(premium: String? = ""): Drawable? {
        // Only mType 13 gets a drawable, taken from DodConfig for the item's premium value, with
        // null passed as an empty string. Every other mType gets null, so the title or content
        // gets no extra leading icon.
        return if (mType == 13) DodConfig.getFaceDrawable(premium ?: "")
        else null
    }

    /**
     * The touch listener installed below does not call performClick, so the accessibility lint
     * warning is suppressed on this method.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setMultiImgAdapter(rv: RecyclerView, holder: BaseViewHolder, spanCount: Int, item: MineActivity) {
        // Returns without showing anything when the item has no picture list; the callers have
        // already hidden the grid views.
        val images = item.pictures ?: return
        val cl_item: View? = holder.getViewOrNull(R.id.cl_item)
        val cl_photo: View? = holder.getViewOrNull(R.id.cl_photo)
        val tvMoreTag: TextView? = holder.getViewOrNull(R.id.tv_more_img_tag)
        // mType 13 is the layout that shows all four pictures in a 2x2 grid, so it never shows the
        // "+N" overflow tag.
        val isLongPicType = mType == 13
        // Outside mType 13, more than three pictures shows a count of the hidden ones. For
        // example, five pictures give "+2".
        if (!isLongPicType && images.size > 3) {
            tvMoreTag?.run {
                visibility = View.VISIBLE
                text = "+" + (images.size - 3)
            }
        } else {
            tvMoreTag?.visibility = View.GONE
        }
        rv.visibility = View.VISIBLE
        cl_photo?.visibility = View.VISIBLE
        rv.layoutManager = GridLayoutManager(rv.context, spanCount)
        rv.isNestedScrollingEnabled = false
        // Touches on the inner grid are passed to the row container's onTouchEvent, so pressing
        // the picture area still reaches the row's own touch handling. Returning false lets the
        // grid handle the event as well.
        rv.setOnTouchListener { _, event ->
            cl_item?.onTouchEvent(event) ?: false
        }
        // Holders are reused, so the spacing decoration is added only on the first bind. Adding it
        // again would stack the gaps.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(GridItemDecoration(spanCount, ConvertUtils.dp2px(mMultiPicGap), false))
        }

        // Cells show thumbnails when the item has them and the full pictures otherwise, all at
        // multiImageSize. The third argument is 2 only for mType 13 with exactly four pictures,
        // otherwise 3.
        val mAdapter = DynamicInnerPictureAdapter(item.thumbnail_pictures ?: images, multiImageSize, if (isLongPicType && images.size == 4) 2 else 3, isLongPicType)
        rv.adapter = mAdapter
        // The viewer gets one entry per full-size picture, paired with the adapter's thumbnail at
        // the same index, or the full URL when that thumbnail is missing. Only the tapped cell is
        // passed as the source view for the opening transition.
        mAdapter.setOnItemClickListener { _, view, position ->
            val list = arrayListOf<DraggableImageInfo>()
            for (i in images.indices) {
                val url = images[i] ?: ""
                val thumbnailUrl = mAdapter.getItemOrNull(i)
                list.add(
                    ImageViewerHelper.createDraggableImageInfo(
                        if (position == i) view else null,
                        url, thumbnailUrl ?: url, 0
                    )
                )
            }
            // The viewer needs a host activity, so nothing opens when mFragment is null.
            mFragment?.let { fragment ->
                DynamicImagesViewerFragment.openViewer(fragment.requireActivity(), list, position, preViewActivity = item.toPreViewActivity())
            }
        }
    }

    /**
     * Chooses the grid for two or more pictures. Four pictures under mType 13 use rv_4photo with
     * two columns (a 2x2 block); every other case uses rv_photo with three columns.
     */
    private fun showMultiImage(holder: BaseViewHolder, item: MineActivity) {
        val isLongPicType = mType == 13
        if (item.pictures?.size == 4) {
            if (isLongPicType) {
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

    /**
     * Shows a lone picture in a box sized from its aspect ratio and the current mType, and wires a
     * tap that opens the full-screen viewer.
     */
    private fun showSingleImage(holder: BaseViewHolder, item: MineActivity) {
        val imageView = holder.getViewOrNull<ShapeableImageView>(R.id.siv_single)
        imageView?.let {
            // Exits early when there is no image view or no picture list; cl_single stays gone
            // from convert's reset.
            val images = item.pictures ?: return
            if (images.size != 1) {
                holder.getViewOrNull<ConstraintLayout>(R.id.cl_single)?.gone()
                return
            }
            // Cancels any Glide request still tied to this reused view and blanks it, so the
            // previous row's picture cannot appear while the new one loads.
            Glide.with(holder.itemView.context).clear(it)
            it.setImageDrawable(null)

            // Loads the first thumbnail when thumbnails exist, otherwise the full picture. The
            // size below is still read from the full picture's URL.
            val url = (item.thumbnail_pictures ?: images)[0] ?: ""

            val isLongPicType = item.media_type == DynamicType.DYNAMIC_LONG_TEXT.status // 长图
            val isClearanceType = item.publish_type == PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value//福利
            // Long-text posts and clearance shares get no picture tap. The listener is cleared
            // explicitly because a reused view may still hold one from an earlier bind.
            if (isLongPicType || isClearanceType) {
                it.setOnClickListener(null)
                it.isClickable = false
            } else {
                it.setOnClickListener { _ ->
                    val list = arrayListOf<DraggableImageInfo>()
                    list.add(
                        ImageViewerHelper.createDraggableImageInfo(
                            it,
                            url, url, 0
                        )
                    )
                    mFragment?.let { fragment ->
                        DynamicImagesViewerFragment.openViewer(fragment.requireActivity(), list, preViewActivity = item.toPreViewActivity())
                    }
                }
            }

            // getImageSize is called on the picture URL, and index 0 is taken as width and index 1
            // as height.
            val imgWidth = getImageSize(images[0])[0]
            val imgHeight = getImageSize(images[0])[1] // 获取网络图片的高度和宽度

            var maxWidth: Int
            var maxHeight: Int
            var isLongImage = false
            // Portrait picture: mType 13 uses a 225x300dp box, everything else a 162x216dp box.
            // Both boxes have a width-to-height ratio of 0.75.
            if (imgHeight > imgWidth) {
                if (mType == 13) {
                    maxWidth = ZHScreenUtils.instance.dpToPx(225f)
                    maxHeight = ZHScreenUtils.instance.dpToPx(300f)
                } else {
                    maxWidth = ZHScreenUtils.instance.dpToPx(162f)
                    maxHeight = ZHScreenUtils.instance.dpToPx(216f)
                }

                // the picture is narrower than the display box
                if (imgWidth / imgHeight.toFloat() < maxWidth / maxHeight.toFloat()) {
                    isLongImage = true
                }
            } else if (imgHeight == imgWidth) {
                // Square pictures always get a fixed 225x180dp box, whatever the mType.
                maxWidth = ZHScreenUtils.instance.dpToPx(225f)
                maxHeight = ZHScreenUtils.instance.dpToPx(180f)
            } else {

                // Compares raw image values, not dp, against 225 and 180. For example, a 1600x900
                // picture passes and gets a wide box, while 200x150 falls through to the fixed
                // 225x180dp box.
                if (imgWidth >= 225 && !(imgHeight < 180)) {
                    // mType 2 and 3 leave 44dp of side space; other types leave 36dp.
                    if (mType == 3 || mType == 2) {
                        maxWidth = ZHScreenUtils.instance.getScreenWidth() - ConvertUtils.dp2px(44f)
                    } else {
                        maxWidth = ZHScreenUtils.instance.getScreenWidth() - ConvertUtils.dp2px(36f)
                    }

                    if (item.publish_type == PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value) {
                        // Clearance shares keep the picture's own ratio. For example, with
                        // maxWidth 972 and a 1600x900 picture, 972 * 900 / 1600 gives 546.
                        maxHeight = maxWidth * imgHeight / imgWidth
                    } else {
                        // Other wide pictures use a fixed 343:170 box. For example, maxWidth 972
                        // gives 972 * 170 / 343 = 481 after integer division.
                        maxHeight = maxWidth * 170 / 343
                    }
                } else {
                    maxWidth = ZHScreenUtils.instance.dpToPx(225f)
                    maxHeight = ZHScreenUtils.instance.dpToPx(180f)
                }
            }

            // Every item that is not a long-text post, and any portrait picture, gets the fixed
            // box computed above, anchored to the start of a wrap-content container.
            if (item.media_type != DynamicType.DYNAMIC_LONG_TEXT.status || imgHeight > imgWidth) {
                holder.getViewOrNull<ConstraintLayout>(R.id.cl_single)?.let { cl ->
                    (cl.layoutParams as? LinearLayout.LayoutParams)?.let { lp ->
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        cl.layoutParams = lp
                    }
                }

                (it.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                    lp.width = maxWidth
                    lp.height = maxHeight
                    lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    lp.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    lp.dimensionRatio = null
                    it.layoutParams = lp
                }
            } else {
                holder.getViewOrNull<ConstraintLayout>(R.id.cl_single)?.let { cl ->
                    (cl.layoutParams as? LinearLayout.LayoutParams)?.let { lp ->
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                        cl.layoutParams = lp
                    }
                }

                (it.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                    lp.width = 0
                    lp.height = 0
                    lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    lp.dimensionRatio = "H,351:197"
                    it.layoutParams = lp
                }
                // The decode size is recomputed to match that ratio. For example, on a 1080px,
                // density 3 screen, 1080 - 96 = 984, and 984 * 197 / 351 gives 552.
                maxWidth = ZHScreenUtils.instance.getScreenWidth() - ConvertUtils.dp2px(32f)
                maxHeight = maxWidth * 197 / 351
            }
            // GIFs go through loadImage so they can animate. Other pictures are decoded as a
            // bitmap scaled to the box size, with a plain colour shown while loading and on error.
            if (isGifUrl(url)) {
                loadImage(url, it)
            } else {
                Glide.with(context).asBitmap()
                    .load(url)
                    .placeholder(R.color.picture_default_color)
                    .error(R.color.picture_default_color)
                    .dontAnimate()
                    .override(maxWidth, maxHeight)
                    .skipMemoryCache(false).into(it)
            }

            // cl_single is revealed only after sizing and loading are set up, since convert hid it
            // before calling this method.
            holder.getViewOrNull<ConstraintLayout>(R.id.cl_single)?.also { cl ->
                cl.visible()
            }
            // The tag view is reused for the long-image badge; it is hidden for every picture that
            // was not marked long above.
            holder.getViewOrNull<ImageView>(R.id.iv_gif_tag)?.let {
                if (isLongImage) {
                    it.setImageResource(R.drawable.ic_tag_long_img)
                    it.visible()
                } else {
                    it.gone()
                }
            }
        }
    }

    /**
     * Sets up the inline video for a row: the review-status overlay, a card sized from the
     * thumbnail's aspect ratio, and the player with its speaker and play-icon state.
     */
    private fun showVideoSingleImage(holder: BaseViewHolder, item: MineActivity) {
        val status = item.current_status ?: 0
        // A negative status, a failed review or a review in progress shows the more button
        // (setGone false); any other status hides it. The status view and mask are refreshed
        // either way.
        if (status < 0 || status == DyCurrentStatus.STATUS_REVIEW_FAILED.status || status == DyCurrentStatus.STATUS_REVIEWING.status) {
            holder.setGone(R.id.iv_more, false)
            holder.getViewOrNull<TextView>(R.id.tv_current_status)?.let {
                updateStatusView(it, holder.getViewOrNull<View>(R.id.view_mask), item.current_status)
            }
        } else {
            holder.setGone(R.id.iv_more, true)
            holder.getViewOrNull<TextView>(R.id.tv_current_status)?.let {
                updateStatusView(it, holder.getViewOrNull<View>(R.id.view_mask), item.current_status)
            }
        }

        var maxWidth: Int
        var maxHeight: Int
        // With no video thumbnail, none of the card sizing or player setup runs; only the
        // transparent click forwarding at the end is wired.
        item.video_thumbnail?.let { videoUrl ->
            if (getImageSize(videoUrl)[0] <
                getImageSize(videoUrl)[1]
            ) {
                // A portrait thumbnail uses the same boxes as portrait pictures: 225x300dp for
                // mType 13, 162x216dp otherwise.
                if (mType == 13) {
                    maxWidth = ZHScreenUtils.instance.dpToPx(225f)
                    maxHeight = ZHScreenUtils.instance.dpToPx(300f)
                } else {
                    maxWidth = ZHScreenUtils.instance.dpToPx(162f)
                    maxHeight = ZHScreenUtils.instance.dpToPx(216f)
                }
            } else {
                // A landscape or square thumbnail fills the width at 343:170, leaving 44dp for
                // mType 3 and 36dp otherwise. For example, 1080 - 108 = 972 gives a height of 972
                // * 170 / 343 = 481.
                if (mType == 3) {
                    maxWidth = ZHScreenUtils.instance.getScreenWidth() - ConvertUtils.dp2px(44f)
                    maxHeight = maxWidth * 170 / 343
                } else {
                    maxWidth = ZHScreenUtils.instance.getScreenWidth() - ConvertUtils.dp2px(36f)
                    maxHeight = maxWidth * 170 / 343
                }
            }

            holder.getViewOrNull<CardView>(R.id.cv_media)?.let {
                // The card's existing layout params are changed in place and no requestLayout call
                // follows.
                with(it.layoutParams) {
                    this?.width = maxWidth
                    this?.height = maxHeight
                }
            }

            val ivSpeaker: ImageView? = holder.getViewOrNull(R.id.iv_speaker)
            val ivVideoPlay: ImageView? = holder.getViewOrNull(R.id.iv_video_play)
            val pbVideo: ProgressBar? = null
            val tvVideoTime: MediumTv? = null

            holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)?.apply {
                setReleaseWhenLossAudio(false)
                setForceAudioFocus(false)

                visible()
                // Stores the row's layout position on the player, the value that list-level
                // playback can match against the item's position.
                setPlayPosition(holder.layoutPosition)

                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // A fresh center-cropped ImageView is made per bind and used as the player's cover
                // thumbnail.
                loadImage(item.video_thumbnail, imageView)

                backButton?.let {
                    it.gone()
                }
                // Binds the video URL with caching enabled and an empty title, and sets it to loop
                // continuously.
                setUp(item.video, true, "")
                setThumbImageView(imageView)
                isLooping = true

                // Saves each progress tick's playback position on the item, so the position
                // survives when the row is rebound.
                setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                    item.currentPosition = currentPosition.toInt()
                    pbVideo?.progress = progress.toInt()
                    tvVideoTime?.text = CommonUtil.stringForTime(currentPosition)
                }

                // At bind time the speaker icon follows whether this player is already playing.
                if (isInPlayingState) {
                    ivSpeaker?.let {
                        it.visible()
                    }
                } else {
                    ivSpeaker?.let {
                        it.gone()
                    }
                }

                // While the post is still processing, the play icon stays hidden even when nothing
                // is playing.
                val isProcessingStatus = isProcessingStatus(item.current_status)
                if (isProcessingStatus) {
                    ivVideoPlay?.let {
                        it.gone()
                    }
                } else {
                    ivVideoPlay?.let {
                        it.visible()
                    }
                }

                // On every player state change the item records whether it is playing. Starting
                // playback applies the shared GApp.isSpeakerOn flag as mute, sets the speaker icon
                // and hides the play icon. Stopping hides the speaker icon, and shows the play
                // icon only if the post is not processing.
                setGSYStateUiListener {
                    item.isInPlayingState = isInPlayingState

                    if (isInPlayingState) {
                        gsyVideoManager?.player?.setNeedMute(!GApp.isSpeakerOn)
                        if (!GApp.isSpeakerOn) {
                            ivSpeaker?.setImageResource(R.drawable.ic_speaker_off_in_list)
                        } else {
                            ivSpeaker?.setImageResource(R.drawable.ic_speaker_on_in_list)
                        }
                        tvVideoTime?.let {
                            it.text = CommonUtil.stringForTime(gsyVideoManager?.player?.currentPosition ?: 0L)
                        }
                        tvVideoTime?.visible()
                        ivSpeaker?.let {
                            it.visible()
                        }
                        pbVideo?.visible()
                        ivVideoPlay?.let {
                            it.gone()
                        }
                    } else {
                        tvVideoTime?.gone()
                        ivSpeaker?.let {
                            it.gone()
                        }
                        pbVideo?.gone()
                        if (isProcessingStatus) {
                            ivVideoPlay?.let {
                                it.gone()
                            }
                        } else {
                            ivVideoPlay?.let {
                                it.visible()
                            }
                        }
                    }
                }

                // Toggles the app-wide speaker flag, so the new setting also applies to every
                // other row's next playback. It then updates audio focus, mute and the icon for
                // this player.
                ivSpeaker?.setOnClickListener {
                    GApp.isSpeakerOn = !GApp.isSpeakerOn
                    setAudioFocus(GApp.isSpeakerOn)
                    setMute(!GApp.isSpeakerOn, ivSpeaker, this)
                }
            }
        }

        // 处理透明点击事件
        val view_transparent: View? = holder.getViewOrNull(R.id.view_transparent)
        view_transparent?.setOnClickListener {
            holder.itemView.performClick()
        }
    }

    /**
     * Mutes or unmutes the player's underlying engine and swaps the icon. Nothing happens,
     * including the mute itself, when ivSpeaker is null.
     */
    private fun setMute(isMute: Boolean, ivSpeaker: ImageView?, videoPlayer: GameRecommendVideoPlayer?) {
        ivSpeaker?.let {
            videoPlayer?.gsyVideoManager?.player?.setNeedMute(isMute)
            if (isMute) {
                ivSpeaker.setImageResource(R.drawable.ic_speaker_off_in_list)
            } else {
                ivSpeaker.setImageResource(R.drawable.ic_speaker_on_in_list)
            }
        }
    }

    /**
     * Routes each row by its view type: latest news, hot topic and ranking rows go to their own
     * binders, and every other type is bound as a generic post card.
     */
    override fun convert(holder: BaseViewHolder, item: MineActivity) {
        var isAskQuestion = item.publish_type == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value
        when (holder.itemViewType) {
            CircleChannelDisplayType.DISPLAY_TYPE_LATEST_NEWS.value -> convertLatestNews(holder, item)
            CircleChannelDisplayType.DISPLAY_TYPE_HOT_TOPIC.value -> convertHotTopic(holder, item)
            CircleChannelDisplayType.DISPLAY_TYPE_RANKING_LIST.value -> convertRankingList(holder, item)
            else -> {
                val hasTitle = !item.title.isNullOrEmpty()
                // A non-blank content_link is shown in place of content. The HTML is parsed with
                // link clicks reported to dynamicTopicClickListener, together with the result of
                // parseDefineLink.
                val contentString = if (item.content_link.isNullOrBlank()) item.content ?: "" else item.content_link
                val spannableContent = SpannableString(contentString.parseHtmlWithClicks {
                    dynamicTopicClickListener?.invoke(it.parseDefineLink(), it)
                })

                //显示标题
                holder.setGone(R.id.tv_title, !hasTitle)

                holder.getViewOrNull<TextView>(R.id.tv_content)?.let {
                    // The body is shortened to two lines when a title is present and allowed four
                    // lines otherwise.
                    it.maxLines = if (hasTitle) 2 else 4
                    it.setOnTouchListener(LinkTouchMovementMethod.getInstance())
                }

                // Ask-question posts request tags in ask mode; other posts request them with a
                // flag marking clearance shares.
                val list = if (isAskQuestion) getDynamicTagList(item = item, isAskQuestion = true, showRecommend = mShowRecommend)
                else {
                    getDynamicTagList(item = item, isAskQuestion = false, showRecommend = mShowRecommend, isClearanceShare = item.publish_type == PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value)
                }
                // With a title, the tags, the mType 13 drawable and the lottery drawable lead the
                // title, and the body is shown only when it is non-empty.
                if (hasTitle) {
                    if (list.isEmpty()) {
                        holder.setText(R.id.tv_title, buildSpannableWithStartDrawable(context, SpannableString(item.title ?: ""), getIsYouGengDrawable(item.premium ?: ""), getLotteryStatusDrawable(item.lottery_status ?: 0)))
                    } else {
                        holder.setText(R.id.tv_title, buildSpannableWithStartDrawables(context, SpannableString(item.title ?: ""), list, getIsYouGengDrawable(item.premium ?: ""), getLotteryStatusDrawable(item.lottery_status ?: 0)))
                    }

                    if (contentString.isEmpty()) {
                        holder.setGone(R.id.tv_content, true)
                    } else {
                        holder.setGone(R.id.tv_content, false)
                        holder.setText(R.id.tv_content, FaceManager.handlerEmojiText(spannableContent))
                    }
                } else {
                    holder.setGone(R.id.tv_content, !(contentString.isNotEmpty() || (list.size > 0)))
                    if (list.isEmpty()) {
                        holder.setText(R.id.tv_content, FaceManager.handlerEmojiText(buildSpannableWithStartDrawable(context, spannableContent, getIsYouGengDrawable(item.premium ?: ""), getLotteryStatusDrawable(item.lottery_status ?: 0))))
                    } else {
                        holder.setText(R.id.tv_content, FaceManager.handlerEmojiText(FaceManager.handlerEmojiText(buildSpannableWithStartDrawables(context, spannableContent, list, getIsYouGengDrawable(item.premium ?: ""), getLotteryStatusDrawable(item.lottery_status ?: 0)))))
                    }
                }

                // No comments (null or 0) shows a call-to-action text, worded for answers on
                // ask-question posts and for reviews on others. Otherwise the formatted count is
                // shown.
                var commentInfo = if (item.comment_count == null || item.comment_count == 0L)
                    if (isAskQuestion) context.getString(R.string.snatch_the_first_answer) else context.getString(R.string.Strive_for_the_first_review)
                else {
                    item.comment_count!!.formatCountWan()
                }
                holder.setText(R.id.txt_dynamic_common, commentInfo)

                // Ordinary posts show the like control and ask-question posts the ask control,
                // each hiding the other so a reused row does not show both.
                if (item.publish_type != PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value) {
                    holder.getViewOrNull<TextView>(R.id.txt_dynamic_ask)?.let { it.gone() }
                    holder.getViewOrNull<LinearLayout>(R.id.llLikeLayout)?.let { it.visible() }
                    displayLikeState(holder, item.like_count, item.is_like)
                } else {
                    holder.getViewOrNull<TextView>(R.id.txt_dynamic_ask)?.let { it.visible() }
                    holder.getViewOrNull<LinearLayout>(R.id.llLikeLayout)?.let { it.gone() }
                    displayAskState(holder, item.ask_count, item.is_ask)
                }

                // 添加话题列表
                holder.getViewOrNull<TopicStaticListLayout>(R.id.layout_topic)?.also {
                    // The topic strip is hidden when getLinkUrls finds link text in content_link;
                    // otherwise it shows item.topics and forwards topic taps.
                    if (item.content_link.getLinkUrls().isNotBlank()) {
                        it.gone()
                    } else {
                        it.visible()
                        it.setData(item.topics)
                        it.setDynamicTopicClickListener { topic ->
                            dynamicTopicItemClickListener?.invoke(topic)
                        }
                    }
                }

                // 添加投票
                if (item.publish_type == PublishCircleChannelType.PUBLISH_TYPE_VOTE.value && (item.vote_module?.votes?.size ?: 0) > 0) {
                    holder.getViewOrNull<VoteLayoutInList>(R.id.vote_layout_in_list)?.let {
                        it.visible()
                        it.bindVoteModule(item.vote_module)
                        it.setClickVoteItemListener { _, _ ->
                            holder.itemView.performClick()
                        }
                    }
                } else {
                    holder.getViewOrNull<VoteLayoutInList>(R.id.vote_layout_in_list)
                        ?.let {
                            it.gone()
                        }
                }

                // 皮肤
                val ll_skin = holder.getViewOrNull<ShapeableImageView>(R.id.siv_dy_skin)
                // The skin image starts hidden on every bind and is shown again further down only
                // when the item has a background.
                ll_skin?.let {
                    it.gone()
                }

                val showSkin = TextUtils.isEmpty(item.activity_background).not()
                val ll_content: LinearLayout? = holder.getViewOrNull(R.id.ll_content)
                val fl_bg: FrameLayout? = holder.getViewOrNull(R.id.fl_bg)
                ll_content?.let {
                    var topRightCorner = 0f
                    var bottomLeftCorner = 0f
                    // UI type 0 gives a card with 10dp side margins, asymmetric padding, a rounded
                    // white background and 12dp top corners for the skin. UI type 1 gives 16dp
                    // side margins, a divider and square skin corners, with a transparent
                    // background in isMyDynamic mode and white otherwise.
                    when (mUIType) {
                        0 -> {
                            (it.layoutParams as? RelativeLayout.LayoutParams)?.setMargins(
                                ZHScreenUtils.instance.dpToPx(10f),
                                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                                ZHScreenUtils.instance.dpToPx(10f),
                                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                            )
                            var left = ZHScreenUtils.instance.dpToPx(6.44f)
                            var right = ZHScreenUtils.instance.dpToPx(12f)
                            it.setPadding(left, it.paddingTop, right, it.paddingBottom)

                            fl_bg?.setBackgroundResource(R.drawable.rect_c12_ffffff)
                            holder.getViewOrNull<View>(R.id.view_bottom_divider)?.setBackgroundResource(R.color.transparent)

                            topRightCorner = 12f
                            bottomLeftCorner = topRightCorner
                        }

                        1 -> {
                            (it.layoutParams as? RecyclerView.LayoutParams)?.setMargins(
                                ZHScreenUtils.instance.dpToPx(16f),
                                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                                ZHScreenUtils.instance.dpToPx(16f),
                                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                            )
                            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, it.paddingBottom)

                            if (isMyDynamic) {
                                fl_bg?.setBackgroundResource(R.color.transparent)
                            } else {
                                fl_bg?.setBackgroundResource(R.color.white)
                            }
                            holder.getViewOrNull<View>(R.id.view_bottom_divider)?.setBackgroundResource(R.color.di_list)
                        }
                    }

                    // The skin is shown only inside this block, so it also needs ll_content to
                    // exist. Its top corners take the value chosen above and its bottom corners
                    // are square.
                    if (showSkin) {
                        loadImageDirect(item.activity_background, ll_skin)
                        ll_skin?.visible()
                        ll_skin?.let { skinView ->
                            skinView.shapeAppearanceModel =
                                ShapeAppearanceModel.builder().setTopLeftCornerSize(ZHScreenUtils.instance.dpToPx(topRightCorner).toFloat())
                                    .setTopRightCornerSize(ZHScreenUtils.instance.dpToPx(bottomLeftCorner).toFloat())
                                    .setBottomLeftCornerSize(ZHScreenUtils.instance.dpToPx(0f).toFloat())
                                    .setBottomRightCornerSize(ZHScreenUtils.instance.dpToPx(0f).toFloat())
                                    .build()
                        }
                    }
                }

                // Every media container is hidden before binding, because holders are reused. The
                // show methods below then reveal only the views this item needs.
                holder.setGone(R.id.cl_single, true)
                holder.setGone(R.id.cl_photo, true)
                holder.setGone(R.id.rv_photo, true)
                holder.setGone(R.id.rv_4photo, true)
                holder.setGone(R.id.tv_more_img_tag, true)
                holder.setGone(R.id.cv_media, true)
                holder.setGone(R.id.tv_current_status, true)
                holder.setGone(R.id.view_mask, true)

                // 内容
                val picSize = item.pictures?.size ?: 0
                // One picture goes to the single-image layout and two or more to a grid. A null or
                // empty picture list shows neither.
                if (picSize > 0) {
                    if (picSize == 1) {
                        showSingleImage(holder, item)
                    } else {
                        showMultiImage(holder, item)
                    }
                }
                // The video card is decided independently of pictures, so an item with both
                // pictures and media type 2 binds both.
                if (item.media_type == 2) {// 视频
                    holder.setGone(R.id.cv_media, false)
                    showVideoSingleImage(holder, item)
                } else {
                    holder.setGone(R.id.cv_media, true)
                }

                // 用户
                (item.user)?.let { user ->
                    holder.getViewOrNull<ShapeableImageView>(R.id.siv_avatar)?.let {
                        loadAvatar(user.avatar, it)
                    }

                    holder.setText(R.id.tv_user_nickname, user.nickname)
                    holder.getViewOrNull<ShimmerTextView>(R.id.tv_user_nickname)?.let { shimmerTextView ->
                        val originColorOrNull: Int? = if (TextUtils.isEmpty(user.nickname_color)) context.getColor(R.color.txt_main) else ShimmerTextViewUtil.parseColorOrNull(user.nickname_color)
                        ShimmerTextViewUtil.updateShimmerStyle(shimmerTextView, user.nickname_style, originColorOrNull)
                    }

                    // The crown is made invisible rather than gone, so it keeps its space; the
                    // MBTI, VIP and certificate icons below use gone.
                    holder.getViewOrNull<ImageView>(R.id.iv_crown)?.let { imageView ->
                        if (TextUtils.isEmpty(user.avatar_frame_icon)) {
                            imageView.visibility = View.INVISIBLE
                        } else {
                            imageView.visibility = View.VISIBLE
                            loadImageDirect(user.avatar_frame_icon, imageView)
                        }
                    }

                    holder.getViewOrNull<ImageView>(R.id.iv_mbti_tag)?.let { imageView ->
                        if (TextUtils.isEmpty(user.persona_icon)) {
                            imageView.visibility = View.GONE
                        } else {
                            imageView.visibility = View.VISIBLE
                            loadImageDirect(user.persona_icon, imageView)
                        }
                    }

                    holder.getViewOrNull<ImageView>(R.id.iv_log_vip)?.let { imageView ->
                        if (TextUtils.isEmpty(user.vip_member_level_icon)) {
                            imageView.visibility = View.GONE
                        } else {
                            imageView.visibility = View.VISIBLE
                            loadImageDirect(user.vip_member_level_icon, imageView)
                        }
                    }

                    holder.getViewOrNull<ImageView>(R.id.iv_official_cert)?.let { imageView ->
                        if (user.official_flag > 0) {
                            DodConfig.getOfficialById(user.official_flag)?.let { bean ->
                                imageView.visibility = View.VISIBLE
                                loadImageDirect(bean.official_icon, imageView)
                            } ?: run { imageView.visibility = View.GONE }
                        } else {
                            imageView.visibility = View.GONE
                        }
                    }
                }

                var timeString = ""
                var browseString = context.getString(R.string.people_browse_count, item.browse_count.formatCountWan())
                // For mType 11 and 13, the server name is shown when present, and a non-empty
                // relationship text takes the place of the publish time.
                if (mType == 11 || mType == 13) {
                    holder.getViewOrNull<TextView>(R.id.txt_from_server)?.also {
                        holder.setGone(R.id.txt_from_server, item.server_name.isNullOrEmpty())
                        holder.setText(R.id.txt_from_server, item.server_name)
                    }

                    timeString = if (item.relationship.isNullOrEmpty())
                        buildPublishTimeText(context, item.created_at, item.updated_at, item.updated_text)
                    else item.relationship ?: ""

                } else {
                    holder.setGone(R.id.txt_from_server, true)
                    timeString = buildPublishTimeText(context, item.created_at, item.updated_at, item.updated_text)
                    // For other types, when the author has game_fields, the time slot shows those
                    // fields and the browse line gets the time as a prefix. For example, a time
                    // text T gives "T · " followed by the browse text, and an empty time gives the
                    // browse text alone.
                    if (!TextUtils.isEmpty(item.user?.game_fields)) {
                        val gameFields = item.user?.game_fields ?: ""
                        browseString =
                            (if (!TextUtils.isEmpty(timeString)) "$timeString · " else "") + context.getString(R.string.people_browse_count, item.browse_count.formatCountWan())
                        timeString = gameFields
                    }
                }
                holder.getViewOrNull<TextView>(R.id.txt_browse)?.text = browseString
                holder.getViewOrNull<TextView>(R.id.tv_time)?.text = timeString

                // The address line is hidden first, then shown only when a location with a
                // non-empty address exists.
                holder.setGone(R.id.txt_location_address, true)
                if (item.location != null && !TextUtils.isEmpty(item.location?.address)) {
                    holder.setGone(R.id.txt_location_address, false)
                    holder.setText(R.id.txt_location_address, item.location?.address)
                }

                // 热评
                holder.setGone(R.id.rlLastComment, true)
                val lastComment = item.last_comment
                lastComment?.let {
                    val content = it.content
                    val pic = it.picture
                    if (!TextUtils.isEmpty(content) || !TextUtils.isEmpty(pic)) {
                        holder.setGone(R.id.rlLastComment, false)
                        holder.setGone(R.id.tv_comment_des, true)
                        holder.setGone(R.id.siv_comment_img, true)
                        holder.setGone(R.id.tv_comment_user_name, true)
                        val commentUser = it.user
                        if (commentUser != null && !TextUtils.isEmpty(commentUser.nickname)) {
                            holder.setGone(R.id.tv_comment_user_name, false)
                            holder.setText(R.id.tv_comment_user_name, commentUser.nickname + "：")
                        }
                        if (!TextUtils.isEmpty(content)) {
                            holder.setGone(R.id.tv_comment_des, false)
                            holder.setText(R.id.tv_comment_des, FaceManager.handlerEmojiText(content, 16))
                        }
                        if (!TextUtils.isEmpty(pic)) {
                            holder.setGone(R.id.siv_comment_img, false)
                            holder.getViewOrNull<ShapeableImageView>(R.id.siv_comment_img)
                                ?.also { image ->
                                    val addCompressionParams = QCosxmlManager.addCompressionParams(pic)
                                    loadImageWithPlaceholder(addCompressionParams, image, R.drawable.ps_ic_placeholder, R.drawable.ps_ic_placeholder)
                                }
                        }
                    }
                }

                // 关键字
                holder.getViewOrNull<TextView>(R.id.tv_title)?.run {
                    highlightKeyWords(keyWords)
                }
                holder.getViewOrNull<TextView>(R.id.tv_content)?.run {
                    highlightKeyWords(keyWords)
                }

                // The mask shows only for posts visible to their author alone, and only when the
                // viewer passes hasPrivilege8 or is a platform admin. setVisible is used here
                // rather than setGone.
                val hasPermission = item.self_privilege.hasPrivilege8() || item.self_is_platform_admin == true
                val beAuthorVisible = (item.visible == DynamicVisibility.DYNAMIC_VISIBILITY_AUTHOR.value) && hasPermission
                holder.setVisible(R.id.llMaskOnly, beAuthorVisible)
            }
        }
    }

    /**
     * Removes the first row whose id matches and notifies that index. It returns right after the
     * removal, so the loop never continues over the changed list; an empty id or no match does
     * nothing.
     */
    fun deleteByDyId(dyId: String?) {
        if (TextUtils.isEmpty(dyId)) {
            return
        }
        var position = 0
        for (item in data) {
            if (TextUtils.equals(dyId, item.id)) {
                data.remove(item)
                notifyItemRemoved(position)
                return
            }
            position++
        }
    }

    /**
     * Same removal rule as deleteByDyId, but matched on formatImageName, the key that
     * updateUploadVideoData also matches.
     */
    fun deleteByFormatImageName(formatImageName: String?) {
        if (TextUtils.isEmpty(formatImageName)) {
            return
        }
        var position = 0
        for (item in data) {
            if (TextUtils.equals(formatImageName, item.formatImageName)) {
                data.remove(item)
                notifyItemRemoved(position)
                return
            }
            position++
        }
    }

    /**
     * Returns the inline player of the row at that position, or null when the row has no such view
     * or it is not a GameRecommendVideoPlayer.
     */
    override fun getPlayer(position: Int): GameRecommendVideoPlayer? {
        val view = getViewByPosition(position, R.id.detail_player)
        if (view is GameRecommendVideoPlayer) {
            return view
        }
        return null
    }

    /**
     * Starts playback only for a visible player; showVideoSingleImage makes the player visible
     * when the row has a video thumbnail.
     */
    override fun playItem(position: Int) {
        val gameVideoPlayer = getPlayer(position)
        if (gameVideoPlayer != null && gameVideoPlayer.visibility == View.VISIBLE) {
            gameVideoPlayer.startPlayLogic()
        }
    }

    override fun releaseItem(position: Int) {
        getPlayer(position)?.release()
    }

    /**
     * Finds the first row whose formatImageName matches the upload and sets its status from the
     * first upload entry. Then it refreshes the status view and mask if that row's views are
     * found.
     */
    fun updateUploadVideoData(bean: UploadVideoDynamicBean?) {
        println("uploadVideo  tempFormatImageName: updateUploadVideoData  ${bean?.formatImageName}")
        if (bean == null) {
            return
        }

        for ((index, item) in data.withIndex()) {
            println("uploadVideo  tempFormatImageName *** updateUploadVideoData: ${bean.formatImageName}  item.formatImageName: ${item.formatImageName}")
            if (TextUtils.equals(bean.formatImageName, item.formatImageName)) {
                bean.mUploadImgBeanList?.get(0)?.let {
                    item.current_status = toCurrentStatus(it.uploadStatus)

                    (getViewByPosition(index, R.id.tv_current_status) as? TextView)?.let {
                        updateStatusView(it, getViewByPosition(index, R.id.view_mask), item.current_status)
                    }
                }
                break
            }
        }
    }

    /**
     * Releases the inline player when its holder is recycled, so a reused row does not keep
     * playing the earlier item's video.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)?.release()
    }

    companion object {
        /**
         * The collect tab's click, as its listener class passes it: the refs hold, in order, the
         * collect marker, the collect list, the comment marker, the comment list, the collect
         * title and the comment title; the int ref holds the selected ranking type.
         */
        fun onCollectRankingTabClick(
            viewCollectRankingSelect: Ref.ObjectRef<*>,
            collectRanking: Ref.ObjectRef<*>,
            viewCommentRankingSelect: Ref.ObjectRef<*>,
            commentRanking: Ref.ObjectRef<*>,
            tvCollectRankingTitle: Ref.ObjectRef<*>,
            tvCommentRankingTitle: Ref.ObjectRef<*>,
            rankingType: Ref.IntRef,
            v: View
        ) {
            (viewCollectRankingSelect.element as? View)?.visible()
            (collectRanking.element as? View)?.visible()
            (viewCommentRankingSelect.element as? View)?.invisible()
            (commentRanking.element as? View)?.gone()
            (tvCollectRankingTitle.element as? TextView)?.setTextColor(v.context.getColor(R.color.txt_main))
            (tvCommentRankingTitle.element as? TextView)?.setTextColor(v.context.getColor(R.color.txt_secondary))
            // Sets the shared selection to the collect type, matching what the
            // tvCollectRankingTitle listener in convertRankingList does.
            rankingType.element = RankingType.RANKING_COLLECT.type
        }
    }
}
