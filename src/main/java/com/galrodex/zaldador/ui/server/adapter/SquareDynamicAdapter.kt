/*
 * Binds feed entries (MineActivity) into list rows and dispatches on view type in convert:
 * latest-news, hot-topic banner and ranking-tab rows go to their own builders, and every other
 * type becomes a post card. A post card carries a title and rich content with inline drawables, a
 * single image or an image grid, an inline video player, author details, the last comment, a badge
 * and a vote block. Image sizing depends on imgMaxWidth, which init derives from the screen width;
 * mType and mUIType then switch between card and flat styles. Video rows are played and released
 * from outside through playItem and releaseItem, both of which find the player with getPlayer, and
 * onViewRecycled releases it when a row leaves. deleteByDyId, deleteByFormatImageName and
 * updateUploadVideoData change or refresh rows in place by matching the first entry with the same
 * key.
 */
package com.galrodex.zaldador.ui.server.adapter

import android.annotation.SuppressLint
import android.graphics.Color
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
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.applyColorAlpha
import com.galrodex.zaldador.ext.buildSpannableWithDrawables
import com.galrodex.zaldador.ext.buildSpannableWithStartDrawables
import com.galrodex.zaldador.ext.createPillGradient
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.getConvertTime
import com.galrodex.zaldador.ext.getGenderIcon
import com.galrodex.zaldador.ext.getHostDoD
import com.galrodex.zaldador.ext.getImageSize
import com.galrodex.zaldador.ext.getLinkUrls
import com.galrodex.zaldador.ext.getLotteryStatusDrawable
import com.galrodex.zaldador.ext.hasPrivilege8
import com.galrodex.zaldador.ext.highlightKeyword
import com.galrodex.zaldador.ext.isGifUrl
import com.galrodex.zaldador.ext.isProcessingStatus
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.loadImageDirect
import com.galrodex.zaldador.ext.parseDefineLink
import com.galrodex.zaldador.ext.parseHtmlWithClicks
import com.galrodex.zaldador.ext.setCompoundDrawable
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
import java.util.ArrayList

/**
 * isMyDynamic picks a transparent row background in flat style. mShowRecommend is handed to
 * getHostDoD. mType switches several layouts: 13 gives the flat hot-topic style, the two-column
 * grid for 2 or 4 pictures and the face drawable, while 11 or 13 shows the server name and
 * relationship text. mUIType 0 gives rounded cards and 1 gives flat full-width rows.
 */
class SquareDynamicAdapter(
    private var isMyDynamic: Boolean = false,
    private var mShowRecommend: Boolean = false,
    private var mType: Int = 0,
    private var mShowHomePageStyle: Boolean = false,
    private var mUIType: Int = 0
) : BaseDynamicAdapter<MineActivity, BaseViewHolder>(), LoadMoreModule {
    /**
     * Gap between grid cells in dp. It is turned into pixels with dp2px each time a size or
     * decoration needs it.
     */
    private var mMultiPicGap = 4f
    /**
     * Pixel width that content images may fill. init computes it, setImgMaxWidth can replace it,
     * and single-image, video and grid sizing read it again on every bind.
     */
    private var imgMaxWidth: Float = 0F
    /**
     * Side of one grid cell in pixels. init seeds it for three columns, and setMultiImgAdapter
     * recomputes it on every bind for that bind's span count.
     */
    private var multiImageSize = 0

    /**
     * Every display type registered here maps to the same vertical layout. The hot-topic, ranking
     * and latest-news branches in convert only do anything when those types also resolve to a
     * layout holding their views.
     */
    init {
        // The default type and the strategy-notice and ask-question types all go through convert's
        // else branch, so they differ only by item data such as publish_type.
        addItemType(
            CircleChannelDisplayType.DEFAULT.value,
            R.layout.item_square_dynamic_vertical
        )
        addItemType(
            CircleChannelDisplayType.DISPLAY_TYPE_STRATEGY_NOTICE.value,
            R.layout.item_square_dynamic_vertical
        )
        addItemType(
            CircleChannelDisplayType.DISPLAY_TYPE_ASK_QUESTION.value,
            R.layout.item_square_dynamic_vertical
        )
        // Video and square types share the same layout and the same generic branch as well. A
        // video is detected by media_type, not by this view type.
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_VIDEO.value, R.layout.item_square_dynamic_vertical)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_SQUARE.value, R.layout.item_square_dynamic_vertical)
        // The screen width minus the avatar crown size, the slide dimension and the content's left
        // padding. For example, 1080 - (132 + 48 + 60) gives an imgMaxWidth of 840.
        val screenWidth = ZHScreenUtils.screenWidth
        imgMaxWidth =
            screenWidth - (GApp.instance.resources.getDimension(R.dimen.item_dynamic_avatar_crown_size)
                    + GApp.instance.resources.getDimension(R.dimen.common_dimen_slide)
                    + GApp.instance.resources.getDimension(R.dimen.square_dynamic_content_left_padding))
        // Three columns with two gaps. With imgMaxWidth 840 and a 4dp gap converted to 12px, that
        // gives (840 - 24) / 3 = 272.
        multiImageSize = ((imgMaxWidth - ConvertUtils.dp2px(mMultiPicGap * 2)) / 3).toInt()
    }

    /**
     * Styles the hot-topic row, then fills a paged banner where each page holds up to three
     * topics.
     */
    private fun convertHotTopic(helper: BaseViewHolder, item: MineActivity) {
        run {
            // When mType is 13 the row becomes flat and transparent, with 16dp padding and a
            // list-coloured divider. Otherwise it is a white rounded card with 10dp side margins,
            // 12dp padding and a transparent divider. The two branches try different LayoutParams
            // types, and a cast that fails leaves the margins as they were.
            helper.getViewOrNull<ConstraintLayout>(R.id.cl_root)?.let { clRoot ->
                if (mType == 13) {
                    (clRoot.layoutParams as? LinearLayout.LayoutParams)?.setMargins(0, 0, 0, 0)
                    clRoot.setPadding(
                        ZHScreenUtils.dpToPx(16f),
                        ZHScreenUtils.dpToPx(16f),
                        ZHScreenUtils.dpToPx(16f),
                        ZHScreenUtils.dpToPx(16f)
                    )
                    clRoot.setBackgroundResource(R.color.transparent)
                    // The divider is coloured only in the flat style, so stacked rows still get a
                    // separator line.
                    helper.getViewOrNull<View>(R.id.view_bottom_divider)
                        ?.setBackgroundResource(R.color.di_list)
                } else {
                    (clRoot.layoutParams as? RecyclerView.LayoutParams)?.setMargins(
                        ZHScreenUtils.dpToPx(10f),
                        (clRoot.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                        ZHScreenUtils.dpToPx(10f),
                        (clRoot.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    )
                    clRoot.setPadding(
                        ZHScreenUtils.dpToPx(12f),
                        ZHScreenUtils.dpToPx(12f),
                        ZHScreenUtils.dpToPx(12f),
                        ZHScreenUtils.dpToPx(12f)
                    )
                    // The background is reset in both branches because a recycled holder keeps
                    // whatever the previous bind set.
                    clRoot.setBackgroundResource(R.drawable.rect_c12_ffffff)
                    helper.getViewOrNull<View>(R.id.view_bottom_divider)
                        ?.setBackgroundResource(R.color.transparent)
                }
            }
        }
        // Both views are looked up as optional. If the banner view is missing, the pages are still
        // built here but never shown.
        val topicBanner: DkBannerViewPager? = helper.getViewOrNull(R.id.topic_banner)
        val indicatorView: View? = helper.getViewOrNull(R.id.indicator_view)
        // A new banner adapter is made on every bind. A tap on any topic is forwarded unchanged to
        // dynamicTopicItemClickListener.
        val banner = DynamicHotTopicBannerAdapter()
        banner.setClickListener(object : DynamicHotTopicBannerAdapter.ClickListener {
            override fun onTopicClick(topic: ServerTopicBean) {
                dynamicTopicItemClickListener?.invoke(topic)
            }
        })
        // hotTopics is cut into groups of three, one group per banner page. For example, 7 topics
        // give pages of 3, 3 and 1, and a null list gives no pages.
        val bannerList = ArrayList<HotTopicItem>()
        item.hotTopics?.let { list ->
            val chunkedList = list.chunked(3)
            chunkedList.forEach {
                bannerList.add(HotTopicItem(it as ArrayList<ServerTopicBean>))
            }
        }
        // The indicator view is handed over as an IIndicator. The radius and gap are converted
        // from dp, and the two slider colours come from the row's context.
        topicBanner?.let { vp ->
            vp.setIndicatorView(indicatorView as IIndicator?)
            vp.setIndicatorSliderRadius(ZHScreenUtils.dpToPx(3f))
            vp.setIndicatorSliderGap(ZHScreenUtils.dpToPx(5f))
            vp.setIndicatorSliderColor(
                vp.context.getColor(R.color.txt_main_p10),
                vp.context.getColor(R.color.main_color)
            )
            // Slide mode and style are passed as the raw values 3 and 0.
            vp.setIndicatorSlideMode(3)
            vp.setIndicatorStyle(0)
            vp.adapter = banner
            // The banner observes the host fragment's lifecycle. If mFragment is null, the
            // nullable lifecycle is what gets passed on.
            vp.registerLifecycleObserver(mFragment?.lifecycle)
            // create comes last because it builds the pages from bannerList using the adapter and
            // indicator set up just above.
            vp.create(bannerList)
        }
    }

    /**
     * Fills the collect and comment ranking lists, wires the two tab titles that switch between
     * them, and passes the chosen tab to the see-more action.
     */
    private fun convertRankingList(helper: BaseViewHolder, item: MineActivity) {
        // Both lists are filled right away. The tabs below only change which one is visible and
        // never reload data.
        var collectRanking = helper.getViewOrNull<RecyclerView>(R.id.collect_ranking)
        initRankingList(
            collectRanking,
            item.collect_ranking,
            RankingType.RANKING_COLLECT.type
        )
        var commentRanking = helper.getViewOrNull<RecyclerView>(R.id.comment_ranking)
        initRankingList(
            commentRanking,
            item.comment_ranking,
            RankingType.RANKING_COMMENT.type
        )
        var tvCollectRankingTitle = helper.getViewOrNull<TextView>(R.id.tv_collect_ranking_title)
        var viewCollectRankingSelect =
            helper.getViewOrNull<View>(R.id.view_collect_ranking_select)
        var tvCommentRankingTitle = helper.getViewOrNull<TextView>(R.id.tv_comment_ranking_title)
        var viewCommentRankingSelect =
            helper.getViewOrNull<View>(R.id.view_comment_ranking_select)
        // A local variable captured by both tab listeners and the see-more listener. Each bind
        // starts it over, so a holder's listeners share only the current bind's choice.
        var rankingType = RankingType.RANKING_COLLECT.type
        // Collect tab: shows its marker and list, makes the comment marker invisible (it keeps its
        // space) and hides the comment list, highlights its own title and dims the other one.
        tvCollectRankingTitle?.setOnClickListener {
            viewCollectRankingSelect?.visible()
            collectRanking?.visible()
            viewCommentRankingSelect?.invisible()
            commentRanking?.gone()
            tvCollectRankingTitle.setTextColor(
                tvCollectRankingTitle.context.getColor(R.color.txt_main)
            )
            tvCommentRankingTitle?.setTextColor(
                tvCollectRankingTitle.context.getColor(R.color.txt_secondary)
            )
            rankingType = RankingType.RANKING_COLLECT.type
        }
        // Comment tab: the mirror of the collect tab. It shows the comment marker and list, hides
        // the collect list and swaps the title colours.
        tvCommentRankingTitle?.setOnClickListener {
            viewCommentRankingSelect?.visible()
            commentRanking?.visible()
            viewCollectRankingSelect?.invisible()
            collectRanking?.gone()
            tvCollectRankingTitle?.setTextColor(
                tvCommentRankingTitle.context.getColor(R.color.txt_secondary)
            )
            tvCommentRankingTitle.setTextColor(
                tvCommentRankingTitle.context.getColor(R.color.txt_main)
            )
            rankingType = RankingType.RANKING_COMMENT.type
        }
        // Clicking the collect title in code resets every bind to the collect tab, so a recycled
        // holder never shows the comment tab left from an earlier item. If the collect title is
        // missing, rankingType simply stays at collect.
        tvCollectRankingTitle?.performClick()
        // See-more reports whichever tab was last selected in this bind.
        helper.getViewOrNull<TextView>(R.id.tv_ranking_see_more)?.setOnClickListener {
            dynamicMoreRankingClickListener?.invoke(rankingType)
        }

        // mUIType 0 gives the root 10dp side margins and a rounded white card. 1 gives zero
        // margins and a flat white background. Any other value leaves the root as it is.
        helper.getViewOrNull<ConstraintLayout>(R.id.cl_root)?.let { clRoot ->
            when (mUIType) {
                0 -> {
                    (clRoot.layoutParams as? LinearLayout.LayoutParams)?.let {
                        it.setMargins(
                            ZHScreenUtils.dpToPx(10f),
                            0,
                            ZHScreenUtils.dpToPx(10f),
                            0
                        )
                    }
                    clRoot.setBackgroundResource(R.drawable.rect_c12_ffffff)
                }

                1 -> {
                    (clRoot.layoutParams as? LinearLayout.LayoutParams)?.let {
                        it.setMargins(0, 0, 0, 0)
                    }
                    clRoot.setBackgroundResource(R.color.white)
                }
            }
        }
    }

    /**
     * Stamps every bean in the list with rankType before building the adapter, so a click can tell
     * which ranking it came from. The beans are changed in place, and a null list gives an empty
     * adapter.
     */
    private fun initRankingList(rankingList: RecyclerView?, type: ArrayList<DynamicRankingBean>?, rankType: Int?) {
        type?.forEach { item ->
            item.type = rankType
        }
        val rankingListAdapter = BannerRankingListAdapter(type ?: arrayListOf())
        // Only a DynamicRankingBean at the tapped position reaches
        // dynamicRankingItemClickListener. A position with no item does nothing.
        rankingListAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.getItemOrNull(position) as? DynamicRankingBean)?.let {
                dynamicRankingItemClickListener?.invoke(it)
            }

        }
        rankingList?.adapter = rankingListAdapter
    }

    /**
     * The icon shows the asked state when isAsk is true and the unasked state otherwise, including
     * when it is null. A null or zero count shows the ask-same-question prompt instead of a
     * number.
     */
    private fun displayAskState(helper: BaseViewHolder, askCount: Long?, isAsk: Boolean?) {
        val dkTvAsk: TextView? = helper.getViewOrNull(R.id.txt_dynamic_ask)
        dkTvAsk?.let { tvAsk ->
            tvAsk.setCompoundDrawable(
                if (isAsk == true) R.drawable.ic_dynamic_asked else R.drawable.ic_dynamic_ask
            )
            tvAsk.text = if (askCount == null || askCount == 0L) {
                tvAsk.context.getString(R.string.ask_same_question)
            } else {
                askCount.formatCountWan()
            }
        }
    }

    /**
     * A null or zero like count shows the plain like label, and any other count goes through
     * formatCountWan. The heart icon is liked only when isLike is true.
     */
    private fun displayLikeState(helper: BaseViewHolder, likeCount: Long?, isLike: Boolean?) {
        helper.setText(
            R.id.txt_dynamic_like,
            if (likeCount == null || likeCount == 0L) context.getString(R.string.txt_like) else likeCount.formatCountWan()
        )
        helper.getViewOrNull<DynamicLikeIconView>(R.id.dlivLike)?.setLikeStatus(isLike == true)
    }

    /**
     * Only mType 13 gets a face drawable, looked up in DodConfig by premium, with null treated as
     * an empty key. Every other type returns null, which the span builders receive as their
     * trailing drawable.
     */
    private fun getIsYouGengDrawable(premium: String? = ""): Drawable? {
        return if (mType == 13) {
            DodConfig.getFaceDrawable(premium ?: "")
        } else null
    }

    /**
     * The touch listener below forwards events without calling performClick, which is why the lint
     * check is suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setMultiImgAdapter(
        rv: RecyclerView, helper: BaseViewHolder, spanCount: Int, item: MineActivity
    ) {
        // With no picture list the method returns before changing any visibility, so the grid
        // stays hidden as convert left it.
        val imgList: ArrayList<String> = item.pictures ?: return
        val rootView = helper.getViewOrNull<View>(R.id.cl_item)
        val clPhoto = helper.getViewOrNull<View>(R.id.cl_photo)
        val isPersonal = mType == 13

        // convert hides both the grid and its container before each bind, so this step shows them
        // again.
        rv.visibility = View.VISIBLE
        clPhoto?.visibility = View.VISIBLE
        // A fresh GridLayoutManager with the requested span count replaces any earlier one on
        // every bind.
        val layoutManager = GridLayoutManager(rv.context, spanCount)
        rv.layoutManager = layoutManager
        rv.isNestedScrollingEnabled = false
        // Touches on the grid are passed to the row root, so tapping between cells still acts on
        // the row. The listener returns false when the root is missing.
        rv.setOnTouchListener { _, event -> rootView?.onTouchEvent(event) ?: false }

        // The spacing decoration is added only once per RecyclerView, so rebinding a holder does
        // not pile up gaps.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(
                GridItemDecoration(
                    spanCount,
                    ConvertUtils.dp2px(mMultiPicGap),
                    false
                )
            )
        }
        // A two-column grid is sized as two columns with one gap; any other span count uses three
        // columns with two gaps. For example, with imgMaxWidth 840 and a converted gap of 12: two
        // columns give (840-12)/2 = 414, three give (840-24)/3 = 272.
        val isLineInMiddle = spanCount == 2
        val lineCount = if (isLineInMiddle) 2 else 3
        multiImageSize =
            ((imgMaxWidth - ConvertUtils.dp2px(mMultiPicGap * if (isLineInMiddle) 1 else 2)) / lineCount).toInt()
        // Thumbnails fill the grid when the server sends them, and the full picture URLs go to the
        // viewer.
        val serverImgList = item.thumbnail_pictures ?: imgList
        val innerImage = DynamicInnerPictureAdapter(serverImgList, multiImageSize, spanCount, isPersonal)
        rv.adapter = innerImage
        // Builds one viewer entry per full picture, paired with the adapter's thumbnail at the
        // same index, or with the picture itself when there is no thumbnail there. Only the tapped
        // index gets the source view for the open animation, and the viewer starts at that index.
        innerImage.setOnItemClickListener { _, view, position ->
            val viewList = ArrayList<DraggableImageInfo>()
            imgList.forEachIndexed { index, picture ->
                val path = picture ?: ""
                val serverImage = innerImage.getItemOrNull(index) ?: path
                viewList.add(
                    ImageViewerHelper.createDraggableImageInfo(
                        if (position == index) view else null,
                        path, serverImage, 0L
                    )
                )
            }
            // The viewer opens only when the adapter has a host fragment.
            mFragment?.requireActivity()?.let { ac ->
                DynamicImagesViewerFragment.openViewer(
                    ac, viewList, position, preViewActivity = item.toPreViewActivity()
                )
            }
        }
    }

    /**
     * Mutes or unmutes the player and swaps the speaker icon. If there is no speaker view, nothing
     * happens at all, including the muting.
     */
    private fun setMute(isMute: Boolean, ivSpeaker: ImageView?, videoPlayer: GameRecommendVideoPlayer?) {
        ivSpeaker?.let { ivSp ->
            videoPlayer?.let {
                it.gsyVideoManager?.player?.setNeedMute(isMute)
            }
            if (isMute) {
                ivSp.setImageResource(R.drawable.ic_speaker_off_in_list)
            } else {
                ivSp.setImageResource(R.drawable.ic_speaker_on_in_list)
            }
        }
    }

    /**
     * Two or four pictures with mType 13 use the two-column rv_4photo grid. Every other count, or
     * any other mType, uses the three-column rv_photo grid. For example, four pictures give a 2x2
     * block in the first case, but three and one across two rows otherwise.
     */
    private fun showMultiImage(holder: BaseViewHolder, item: MineActivity) {
        val isDining = mType == 13
        item.pictures?.size?.let { size ->
            if (size != 2 && size != 4) {
                holder.getViewOrNull<RecyclerView>(R.id.rv_photo)?.let { recyclerView ->
                    setMultiImgAdapter(recyclerView, holder, 3, item)
                }
            } else {
                if (isDining) {
                    holder.getViewOrNull<RecyclerView>(R.id.rv_4photo)?.let { recyclerView ->
                        setMultiImgAdapter(recyclerView, holder, 2, item)
                    }
                } else {
                    holder.getViewOrNull<RecyclerView>(R.id.rv_photo)?.let { recyclerView ->
                        setMultiImgAdapter(recyclerView, holder, 3, item)
                    }
                }
            }
        }
    }

    /**
     * Shows a lone picture sized from the image's dimensions. Any row whose picture count is not
     * exactly one gets the single-image block hidden.
     */
    private fun showSingleImage(helper: BaseViewHolder, item: MineActivity) {
        val siv = helper.getViewOrNull<ShapeableImageView>(R.id.siv_single) ?: return
        val imgList = item.pictures ?: return
        if (imgList.size != 1) {
            helper.getViewOrNull<ConstraintLayout>(R.id.cl_single)?.gone()
            return
        }
        // Cancels any Glide load still pending on this recycled view and clears its drawable, so
        // the previous row's picture does not flash before the new one arrives.
        Glide.with(helper.itemView.context).clear(siv)
        siv.setImageDrawable(null)
        // The first thumbnail is shown when there is one, otherwise the first full picture. A null
        // entry becomes an empty path.
        val imgPath = (item.thumbnail_pictures ?: imgList)[0] ?: ""
        // Long-text posts and clearance shares get no viewer. For them the click listener is
        // removed and the view made unclickable, so a recycled holder loses the listener from an
        // earlier row.
        if (item.media_type != DynamicType.DYNAMIC_LONG_TEXT.status && item.publish_type != PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value) {
            siv.setOnClickListener {
                val viewList = arrayListOf<DraggableImageInfo>()
                viewList.add(
                    ImageViewerHelper.createDraggableImageInfo(
                        siv,
                        imgPath, imgPath, 0L
                    )
                )
                mFragment?.requireActivity()?.let { ac ->
                    DynamicImagesViewerFragment.openViewer(
                        ac, viewList, preViewActivity = item.toPreViewActivity()
                    )
                }
            }
        } else {
            siv.setOnClickListener(null)
            siv.isClickable = false
        }
        // The dimensions come from the full picture's path, not from the thumbnail being shown.
        val imgSize = getImageSize(imgList[0])
        var imgWidth: Int
        var imgHeight: Int
        val w = imgSize[0]
        val h = imgSize[1]
        imgWidth = imgMaxWidth.toInt()
        // The default is full width, with height following the aspect ratio. For example, with 840
        // px available, a 1000x500 image becomes 840x420.
        imgHeight = (imgMaxWidth * h / w).toInt()
        // Portrait only. Exactly 9:16 gets a fixed 169x300 dp frame. Anything narrower is capped
        // at 300dp tall and its width scaled in integers: 500x1000 with 300dp = 900px gives a
        // width of 500*900/1000 = 450. Portraits between 9:16 and square keep the default
        // full-width sizing.
        if (h > w) {
            val des = w / h.toFloat()
            if (0.5625f == des) {
                //9:16
                imgWidth = ZHScreenUtils.dpToPx(169f)
                imgHeight = ZHScreenUtils.dpToPx(300f)
            } else if (des < 0.5625f) {//长图
                imgHeight = ZHScreenUtils.dpToPx(300f)
                imgWidth = w * imgHeight / h
            }
        } else if (h == w) {
            imgWidth = imgMaxWidth.toInt()
            imgHeight = imgMaxWidth.toInt()
        }
        // The computed size is applied only when the view sits in a ConstraintLayout.
        val lp = siv.layoutParams
        if (lp is ConstraintLayout.LayoutParams) {
            lp.width = imgWidth
            lp.height = imgHeight
            siv.layoutParams = lp
        }
        // GIF paths go through loadImage. Other images load as bitmaps sized to the computed
        // frame, with a plain colour as placeholder and error image, no fade, and memory caching
        // left on.
        if (isGifUrl(imgPath)) {
            loadImage(imgPath, siv)
        } else {
            Glide.with(context).asBitmap().load(imgPath).placeholder(R.color.picture_default_color)
                .error(R.color.picture_default_color)
                .dontAnimate().override(imgWidth, imgHeight).skipMemoryCache(false).into(siv)
        }
        // Shown last, after the size and image request are set, because convert hid this block
        // before the bind.
        helper.getViewOrNull<ConstraintLayout>(R.id.cl_single)?.visible()
    }

    /**
     * Sets up the review-status overlay, sizes the media card from the thumbnail, and prepares the
     * inline player with shared speaker state.
     */
    private fun showVideoSingleImage(helper: BaseViewHolder, item: MineActivity) {
        // A null status counts as 0. A negative status, a failed review or one still under review
        // keeps the more button visible, and any other status hides it. Both branches let
        // updateStatusView set the label and mask.
        val currentStatus = item.current_status ?: 0
        if (currentStatus < 0 || currentStatus == DyCurrentStatus.STATUS_REVIEW_FAILED.status || currentStatus == DyCurrentStatus.STATUS_REVIEWING.status) {
            helper.setGone(R.id.iv_more, false)
            helper.getViewOrNull<TextView>(R.id.tv_current_status)?.let { tvCurrentStatus ->
                tvCurrentStatus.updateStatusView(
                    helper.getViewOrNull<View>(R.id.view_mask),
                    item.current_status
                )
            }
        } else {
            helper.getViewOrNull<TextView>(R.id.tv_current_status)?.let { tvCurrentStatus ->
                tvCurrentStatus.updateStatusView(
                    helper.getViewOrNull<View>(R.id.view_mask),
                    item.current_status
                )
            }
            helper.setGone(R.id.iv_more, true)
        }

        // Without a video thumbnail the card is not sized and the player is not set up. Only the
        // overlay click below is still wired.
        item.video_thumbnail?.let { url ->
            val width: Int
            val height: Int
            val size = getImageSize(url)
            // A portrait thumbnail gets a fixed 162x216 dp card. Anything else fills imgMaxWidth
            // with height in a 170:343 proportion, so 840 gives 840*170/343 = 416.
            if (size[0] < size[1]) {
                width = ZHScreenUtils.dpToPx(162f)
                height = ZHScreenUtils.dpToPx(216f)
            } else {
                width = imgMaxWidth.toInt()
                height = (imgMaxWidth * 170 / 343).toInt()
            }
            helper.getViewOrNull<CardView>(R.id.cv_media)?.let { cv ->
                cv.layoutParams?.let { lp ->
                    lp.width = width
                    lp.height = height
                }
            }
            val speakerIv: ImageView? = helper.getViewOrNull(R.id.iv_speaker)
            val playIv: ImageView? = helper.getViewOrNull(R.id.iv_video_play)
            val videoPlayer: GameRecommendVideoPlayer? = helper.getViewOrNull(R.id.detail_player)
            val seekbar: ProgressBar? = null
            val time: MediumTv? = null
            videoPlayer?.let { detailPlayer ->
                detailPlayer.isReleaseWhenLossAudio = false
                detailPlayer.setForceAudioFocus(false)
                detailPlayer.visible()
                // Tags the player with the holder's position, which identifies the row to the
                // shared video manager.
                detailPlayer.setPlayPosition(helper.layoutPosition)
                // A new center-cropped cover image is made on every bind and installed as the
                // player's thumbnail.
                val imageView = ImageView(detailPlayer.context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                loadImage(item.video_thumbnail, imageView)
                detailPlayer.backButton?.gone()
                // Loads the video URL with caching while it plays and an empty title, and sets it
                // to loop.
                detailPlayer.setUp(item.video, true, "")
                detailPlayer.thumbImageView = imageView
                detailPlayer.isLooping = true
                // Each progress tick stores the playback position on the item, so the data keeps
                // it after the view is gone.
                detailPlayer.setGSYVideoProgressListener { progress, _, currentPosition, _ ->
                    item.currentPosition = currentPosition.toInt()
                    seekbar?.progress = progress.toInt()
                    // 刷新时间
                    time?.text = CommonUtil.stringForTime(currentPosition)
                }
                // The speaker shows only if the player is already playing when the row binds. The
                // play icon is hidden while the post is still processing.
                if (detailPlayer.isInPlayingState) {
                    speakerIv?.visible()
                } else {
                    speakerIv?.gone()
                }
                val status = isProcessingStatus(item.current_status)
                if (status) {
                    playIv?.gone()
                } else {
                    playIv?.visible()
                }
                // On every player state change the play state is copied into the item. When
                // playback starts, the global GApp.isSpeakerOn flag decides muting and the speaker
                // icon, so all rows share one sound setting.
                detailPlayer.setGSYStateUiListener { _ ->
                    item.isInPlayingState = detailPlayer.isInPlayingState
                    if (detailPlayer.isInPlayingState) {
                        detailPlayer.gsyVideoManager?.player?.setNeedMute(!GApp.isSpeakerOn)
                        if (!GApp.isSpeakerOn) {
                            speakerIv?.setImageResource(R.drawable.ic_speaker_off_in_list)
                        } else {
                            speakerIv?.setImageResource(R.drawable.ic_speaker_on_in_list)
                        }
                        if (time != null) {
                            val position = detailPlayer.gsyVideoManager?.player?.currentPosition ?: 0L
                            time.text = CommonUtil.stringForTime(position)
                        }
                        time?.visible()
                        speakerIv?.visible()
                        seekbar?.visible()
                        playIv?.gone()
                    } else {
                        time?.gone()
                        speakerIv?.gone()
                        seekbar?.gone()
                        // Once playback stops, the play icon comes back unless the post is still
                        // processing.
                        if (status) {
                            playIv?.gone()
                        } else {
                            playIv?.visible()
                        }
                    }

                }
                // The speaker toggle flips the global flag, asks for or drops audio focus to
                // match, then mutes or unmutes through setMute.
                speakerIv?.setOnClickListener {
                    GApp.isSpeakerOn = !GApp.isSpeakerOn
                    detailPlayer.setAudioFocus(GApp.isSpeakerOn)
                    setMute(!GApp.isSpeakerOn, speakerIv, detailPlayer)
                }
            }
        }
        // The transparent overlay passes its taps on to the row root, so tapping the video area
        // acts like tapping the row.
        helper.getViewOrNull<View>(R.id.view_transparent)?.setOnClickListener {
            helper.itemView.performClick()
        }
    }

    /**
     * An empty id is ignored. Only the first item with a matching id is removed and its position
     * notified. Returning right after the removal stops the loop before it walks the changed list.
     */
    fun deleteByDyId(dyId: String?) {
        if (TextUtils.isEmpty(dyId)) return
        data.forEachIndexed { index, item ->
            if (TextUtils.equals(dyId, item.id)) {
                data.remove(item)
                notifyItemRemoved(index)
                return
            }
        }
    }

    /**
     * Works like deleteByDyId but matches on formatImageName. An empty name is ignored and only
     * the first match is removed.
     */
    fun deleteByFormatImageName(formatImageName: String?) {
        if (TextUtils.isEmpty(formatImageName)) return
        data.forEachIndexed { index, item ->
            if (TextUtils.equals(formatImageName, item.formatImageName)) {
                data.remove(item)
                notifyItemRemoved(index)
                return
            }
        }
    }

    /**
     * getViewByPosition finds nothing for rows that are not laid out. Any view that is not a
     * GameRecommendVideoPlayer also gives null.
     */
    override fun getPlayer(position: Int): GameRecommendVideoPlayer? {
        val player = getViewByPosition(position, R.id.detail_player)
        return if (player is GameRecommendVideoPlayer) player
        else null
    }

    /**
     * The current content width in pixels, including any value set through setImgMaxWidth.
     */
    fun getImgMaxWidth(): Float {
        return imgMaxWidth
    }

    fun getMType(): Int {
        return mType
    }

    /**
     * Whether the adapter is in the own-posts mode that makes flat rows transparent.
     */
    fun isMyDynamic(): Boolean {
        return isMyDynamic
    }

    /**
     * Playback starts only when the row's player exists and its own visibility is VISIBLE, which
     * showVideoSingleImage sets while binding a video.
     */
    override fun playItem(position: Int) {
        val currentPlayer = getPlayer(position)
        if (currentPlayer != null && currentPlayer.visibility == View.VISIBLE) {
            currentPlayer.startPlayLogic()
        }
    }

    /**
     * Releases the row's player if one is found. Rows that are not laid out are skipped.
     */
    override fun releaseItem(position: Int) {
        getPlayer(position)?.let {
            it.release()
        }
    }

    /**
     * The new width is not applied to rows already bound. It takes effect at their next bind.
     */
    fun setImgMaxWidth(imgMaxWidth: Float) {
        this.imgMaxWidth = imgMaxWidth
    }

    /**
     * Changing mType also only affects rows bound afterwards.
     */
    fun setMType(mType: Int) {
        this.mType = mType
    }

    fun setMyDynamic(myDynamic: Boolean) {
        isMyDynamic = myDynamic
    }

    /**
     * Finds the first row whose formatImageName matches the upload. It converts that upload's
     * first image status into current_status and redraws the status label and mask directly,
     * without a notify, when the row is on screen. The stored status makes a later bind show the
     * same state.
     */
    fun updateUploadVideoData(bean: UploadVideoDynamicBean?) {
        println("uploadVideo  tempFormatImageName: updateUploadVideoData  ${bean?.formatImageName}")
        bean?.let {
            data.forEachIndexed { index, item ->
                println("uploadVideo  tempFormatImageName *** updateUploadVideoData: ${it.formatImageName}  item.formatImageName: ${item.formatImageName}")
                if (TextUtils.equals(it.formatImageName, item.formatImageName)) {
                    val mUploadImgBean = it.mUploadImgBeanList?.get(0)
                    mUploadImgBean?.let { imgBean ->
                        item.current_status = imgBean.uploadStatus.toCurrentStatus()
                        (getViewByPosition(index, R.id.tv_current_status) as? TextView)?.let { tvCurrentStatus ->
                            tvCurrentStatus.updateStatusView(
                                getViewByPosition(index, R.id.view_mask),
                                item.current_status
                            )
                        }
                    }
                    // Stops at the first matching row, whether or not that upload had a status to
                    // apply.
                    return
                }

            }
        }
    }

    /**
     * Hot-topic, ranking and latest-news types get their own builders, and every other type is
     * drawn as a post card.
     */
    override fun convert(helper: BaseViewHolder, item: MineActivity) {
        // Ask-question posts change the host drawables, the empty-comment prompt and the like/ask
        // controls below.
        val isAskTopic = item.publish_type == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value
        when (helper.itemViewType) {
            CircleChannelDisplayType.DISPLAY_TYPE_LATEST_NEWS.value -> {
                convertLatestNews(helper, item)
            }

            CircleChannelDisplayType.DISPLAY_TYPE_HOT_TOPIC.value -> {
                convertHotTopic(helper, item)
            }

            CircleChannelDisplayType.DISPLAY_TYPE_RANKING_LIST.value -> {
                convertRankingList(helper, item)
            }

            else -> {
                val hasTitle = !item.title.isNullOrEmpty()
                // The linked content is used when it is not blank, otherwise the plain content,
                // with null becoming an empty string.
                val content = if (item.content_link.isNullOrBlank()) item.content ?: "" else item.content_link
                // Link taps inside the parsed HTML pass both the parsed link and the raw URL to
                // dynamicTopicClickListener.
                val richContent = SpannableString(parseHtmlWithClicks(content) { url ->
                    dynamicTopicClickListener?.invoke(url.parseDefineLink(), url)
                })
                helper.setGone(R.id.tv_title, !hasTitle)
                // Content is limited to 2 lines under a title and 4 without one. The touch
                // listener makes the clickable spans respond to taps.
                helper.getViewOrNull<TextView>(R.id.tv_content)?.let { tvContent ->
                    tvContent.maxLines = if (hasTitle) 2 else 4
                    tvContent.setOnTouchListener(LinkTouchMovementMethod.getInstance())
                }
                // Leading icons for the text: ask topics request the publish flag, and other posts
                // say whether they are clearance shares.
                val leftDrawablePair: ArrayList<Drawable> =
                    if (isAskTopic)
                        getHostDoD(
                            item = item, isShowPublishES = true, showRecommend = mShowRecommend
                        ) else
                        getHostDoD(
                            item = item,
                            isShowPublishES = false,
                            showRecommend = mShowRecommend,
                            isClearanceShare = item.publish_type == PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value,
                        )
                // With a title, the icons decorate the title and the content shows plain rich
                // text. Empty content is hidden.
                if (hasTitle) {
                    // When there are no leading icons, a builder that adds only the trailing face
                    // and lottery drawables is used.
                    if (leftDrawablePair.isEmpty()) {
                        helper.setText(
                            R.id.tv_title,
                            context.buildSpannableWithDrawables(
                                SpannableString(item.title ?: ""),
                                getIsYouGengDrawable(item.premium ?: ""),
                                getLotteryStatusDrawable(item.lottery_status ?: 0)
                            )
                        )
                    } else {
                        helper.setText(
                            R.id.tv_title,
                            context.buildSpannableWithStartDrawables(
                                SpannableString(item.title ?: ""),
                                leftDrawablePair,
                                getIsYouGengDrawable(item.premium ?: ""),
                                getLotteryStatusDrawable(item.lottery_status ?: 0)
                            )
                        )
                    }
                    if (TextUtils.isEmpty(content)) {
                        helper.setGone(R.id.tv_content, true)
                    } else {
                        helper.setGone(R.id.tv_content, false)
                        helper.setText(R.id.tv_content, FaceManager.handlerEmojiText(richContent))
                    }
                } else {

                    // Without a title, the icons go on the content. It is hidden only when the
                    // text is empty and there are no leading icons, so an icon-only post still
                    // shows them.
                    helper.setGone(R.id.tv_content, TextUtils.isEmpty(content) && leftDrawablePair.size == 0)
                    if (leftDrawablePair.isEmpty()) {
                        helper.setText(
                            R.id.tv_content, FaceManager.handlerEmojiText(
                                context.buildSpannableWithDrawables(
                                    richContent,
                                    getIsYouGengDrawable(item.premium ?: ""),
                                    getLotteryStatusDrawable(item.lottery_status ?: 0)
                                )
                            )
                        )
                    } else {
                        helper.setText(
                            R.id.tv_content, FaceManager.handlerEmojiText(
                                FaceManager.handlerEmojiText(
                                    context.buildSpannableWithStartDrawables(
                                        richContent,
                                        leftDrawablePair, getIsYouGengDrawable(item.premium ?: ""),
                                        getLotteryStatusDrawable(item.lottery_status ?: 0)
                                    )
                                )
                            )
                        )
                    }
                }
                // A null or zero comment count shows a prompt: the first-answer one for ask
                // topics, the first-review one otherwise. Any other count goes through
                // formatCountWan.
                val commentsCount = if (item.comment_count == 0L || item.comment_count == null) {
                         if (isAskTopic) context.getString(R.string.snatch_the_first_answer) else
                             context.getString(R.string.Strive_for_the_first_review) }
                    else item.comment_count!!.formatCountWan()
                helper.setText(R.id.txt_dynamic_common, commentsCount)
                // Ask topics swap the like block for the ask button and its count. All other posts
                // show the like block.
                if (item.publish_type == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value) {
                    helper.getViewOrNull<TextView>(R.id.txt_dynamic_ask)?.visible()
                    helper.getViewOrNull<LinearLayout>(R.id.llLikeLayout)?.gone()
                    displayAskState(helper, item.ask_count, item.is_ask)
                } else {
                    helper.getViewOrNull<TextView>(R.id.txt_dynamic_ask)?.gone()
                    helper.getViewOrNull<LinearLayout>(R.id.llLikeLayout)?.visible()
                    displayLikeState(helper, item.like_count, item.is_like)
                }

                // Topic tags are hidden when the content has link URLs. Otherwise the item's
                // topics are shown, and a tap on one is forwarded to
                // dynamicTopicItemClickListener.
                val topicTagLayout: TopicStaticListLayout? = helper.getViewOrNull(R.id.layout_topic)
                topicTagLayout?.let { tagLayout ->
                    val urls = getLinkUrls(item.content_link)
                    if (urls.isNotBlank()) {
                        tagLayout.gone()
                    } else {
                        tagLayout.visible()
                        tagLayout.setData(item.topics)
                        tagLayout.setDynamicTopicClickListener {
                            dynamicTopicItemClickListener?.invoke(it)
                        }
                    }
                }
                // The vote block appears only for vote posts that have at least one option.
                // Tapping an option acts like tapping the row.
                if (item.publish_type == PublishCircleChannelType.PUBLISH_TYPE_VOTE.value && (item.vote_module?.votes?.size ?: 0) > 0) {
                    helper.getViewOrNull<VoteLayoutInList>(R.id.vote_layout_in_list)?.let {
                        it.visible()
                        it.bindVoteModule(item.vote_module)
                        it.setClickVoteItemListener { _, _ ->
                            helper.itemView.performClick()
                        }
                    }
                } else {
                    helper.getViewOrNull<VoteLayoutInList>(R.id.vote_layout_in_list)?.gone()
                }
                // The background skin is hidden by default and shown further down only when the
                // item has a background image.
                val sivDySkin = helper.getViewOrNull<ShapeableImageView>(R.id.siv_dy_skin)
                sivDySkin?.gone()
                val hasDyBackground = !item.activity_background.isNullOrEmpty()
                // Sets the content margins, padding, background and divider from mUIType, and
                // chooses the skin's top corner radii to match: 12dp for cards, 0 otherwise.
                helper.getViewOrNull<LinearLayout>(R.id.ll_content)?.let { llContent ->
                    val startCornerRadius: Float
                    val endCornerRadius: Float
                    when (mUIType) {
                        // Card style: 10dp side margins when the params are RelativeLayout ones,
                        // 6.44dp left and 12dp right padding, a rounded white background and a
                        // transparent divider.
                        0 -> {
                            (llContent.layoutParams as? RelativeLayout.LayoutParams)?.setMargins(
                                ZHScreenUtils.dpToPx(10f),
                                (llContent.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                                ZHScreenUtils.dpToPx(10f),
                                (llContent.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
                            )
                            llContent.setPadding(
                                ZHScreenUtils.dpToPx(6.44f),
                                llContent.paddingTop,
                                ZHScreenUtils.dpToPx(12f),
                                llContent.paddingBottom
                            )
                            helper.getViewOrNull<FrameLayout>(R.id.fl_bg)
                                ?.setBackgroundResource(R.drawable.rect_c12_ffffff)
                            helper.getViewOrNull<View>(R.id.view_bottom_divider)
                                ?.setBackgroundResource(R.color.transparent)
                            startCornerRadius = 12f
                            endCornerRadius = 12f
                        }

                        // Flat style: 16dp side margins when the params are RecyclerView ones, a
                        // transparent or white background depending on isMyDynamic, and a
                        // list-coloured divider.
                        1 -> {
                            (llContent.layoutParams as? RecyclerView.LayoutParams)?.setMargins(
                                ZHScreenUtils.dpToPx(16f),
                                (llContent.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                                ZHScreenUtils.dpToPx(16f),
                                (llContent.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
                            )
                            llContent.setPadding(
                                llContent.paddingLeft,
                                llContent.paddingTop,
                                llContent.paddingRight,
                                llContent.paddingBottom
                            )
                            if (isMyDynamic) {
                                helper.getViewOrNull<FrameLayout>(R.id.fl_bg)
                                    ?.setBackgroundResource(R.color.transparent)
                            } else {
                                helper.getViewOrNull<FrameLayout>(R.id.fl_bg)
                                    ?.setBackgroundResource(R.color.white)
                            }
                            helper.getViewOrNull<View>(R.id.view_bottom_divider)
                                ?.setBackgroundResource(R.color.di_list)
                            startCornerRadius = 0f
                            endCornerRadius = 0f
                        }

                        else -> {
                            startCornerRadius = 0f
                            endCornerRadius = 0f
                        }
                    }
                    // The skin gets rounded top corners that match the card, and its bottom
                    // corners are always square.
                    if (hasDyBackground) {
                        loadImageDirect(item.activity_background, sivDySkin)
                        sivDySkin?.visible()
                        sivDySkin?.shapeAppearanceModel =
                            ShapeAppearanceModel.builder()
                                .setTopLeftCornerSize(ZHScreenUtils.dpToPx(startCornerRadius).toFloat())
                                .setTopRightCornerSize(ZHScreenUtils.dpToPx(endCornerRadius).toFloat())
                                .setBottomLeftCornerSize(ZHScreenUtils.dpToPx(0f).toFloat())
                                .setBottomRightCornerSize(ZHScreenUtils.dpToPx(0f).toFloat())
                                .build()
                    }
                }
                // Every media block and the status overlay are hidden first, because a recycled
                // holder keeps the visibility from its last item. The pickers below show only what
                // applies.
                helper.setGone(R.id.cl_single, true)
                helper.setGone(R.id.cl_photo, true)
                helper.setGone(R.id.rv_photo, true)
                helper.setGone(R.id.rv_4photo, true)
                helper.setGone(R.id.cv_media, true)
                helper.setGone(R.id.tv_current_status, true)
                helper.setGone(R.id.view_mask, true)

                // One picture goes to the single-image view and two or more go to a grid. No
                // pictures leaves both hidden.
                if ((item.pictures?.size ?: 0) > 0) {
                    if (item.pictures?.size == 1) {
                        showSingleImage(helper, item)
                    } else {
                        showMultiImage(helper, item)
                    }
                }
                // A media_type of 2 shows the video card and binds its player. Anything else keeps
                // it hidden.
                if (item.media_type == 2) {
                    helper.setGone(R.id.cv_media, false)
                    showVideoSingleImage(helper, item)
                } else {
                    helper.setGone(R.id.cv_media, true)
                }

                // Only an item with a user gets avatar, nickname, crown, gender and official badge
                // updated. Without one, those views keep their earlier content.
                item.user?.let { user ->
                    helper.getViewOrNull<ShapeableImageView>(R.id.siv_avatar)
                        ?.let { siv ->
                            loadAvatar(user.avatar, siv)
                        }
                    helper.setText(R.id.tv_user_nickname, user.nickname)
                    // An empty nickname colour falls back to the main text colour. Otherwise the
                    // string goes through Color.parseColor, which throws on a value it cannot
                    // parse.
                    helper.setTextColor(
                        R.id.tv_user_nickname,
                        if (TextUtils.isEmpty(user.nickname_color)) context.getColor(R.color.txt_main) else Color.parseColor(
                            user.nickname_color
                        )
                    )
                    // The crown frame is made INVISIBLE rather than GONE when absent, so the
                    // avatar area keeps its size.
                    helper.getViewOrNull<ImageView>(R.id.iv_crown)?.let {
                        if (!TextUtils.isEmpty(user.avatar_frame_icon)) {
                            it.visibility = View.VISIBLE
                            loadImageDirect(user.avatar_frame_icon, it)
                        } else {
                            it.visibility = View.INVISIBLE
                        }
                    }
                    helper.setImageResource(R.id.iv_gender, item.user?.gender.getGenderIcon())
                    // The official badge shows only for a positive flag that DodConfig can
                    // resolve. An unknown flag or a flag of zero or less hides it.
                    helper.getViewOrNull<ImageView>(R.id.iv_official_cert)?.let {
                        if (user.official_flag > 0) {
                            val officialBean = DodConfig.getOfficialById(user.official_flag)
                            if (officialBean == null) it.visibility = View.GONE
                            officialBean?.let { self ->
                                it.visibility = View.VISIBLE
                                loadImageDirect(self.official_icon, it)
                            }
                        } else {
                            it.visibility = View.GONE
                        }
                    }
                }
                // For mType 11 or 13, the server name is shown when present, and the time line
                // shows the relationship text, or the converted time when that is empty. For other
                // types the server name is hidden and the user's game_fields, when not empty,
                // replace the converted time.
                val depServerName = if (mType == 11 || mType == 13) {
                    helper.getViewOrNull<TextView>(R.id.txt_from_server)?.let {
                        helper.setGone(R.id.txt_from_server, TextUtils.isEmpty(item.server_name))
                        helper.setText(R.id.txt_from_server, item.server_name)
                    }
                    if (TextUtils.isEmpty(item.relationship)) {
                        getConvertTime(context, item.created_at, item.updated_at, item.updated_text)
                    } else item.relationship ?: ""
                } else {
                    helper.setGone(R.id.txt_from_server, true)
                    var timeText = getConvertTime(context, item.created_at, item.updated_at, item.updated_text)
                    if (!TextUtils.isEmpty(item.user?.game_fields)) {
                        timeText = item.user?.game_fields ?: ""
                    }
                    timeText
                }
                helper.getViewOrNull<TextView>(R.id.tv_time)?.let {
                    it.visible()
                    it.text = depServerName
                }
                // The address line appears only when a location with a non-empty address is
                // present.
                helper.setGone(R.id.txt_location_address, true)
                item.location?.let {
                    if (!TextUtils.isEmpty(it.address)) {
                        helper.setGone(R.id.txt_location_address, false)
                        helper.setText(R.id.txt_location_address, item.location?.address)
                    }
                }
                // The last-comment block shows when the comment has text or a picture. The name
                // appears with a full-width colon, text is emoji-rendered at size 16, and the
                // picture loads through a compressed URL with placeholders.
                helper.setGone(R.id.rlLastComment, true)
                item.last_comment?.apply {
                    if (!(TextUtils.isEmpty(this.content) && TextUtils.isEmpty(this.picture))) {
                        helper.setGone(R.id.rlLastComment, false)

                        helper.setGone(R.id.tv_comment_des, true)
                        helper.setGone(R.id.siv_comment_img, true)

                        helper.setGone(R.id.tv_comment_user_name, true)
                        this.user?.let { user ->
                            if (!TextUtils.isEmpty(user.nickname)) {
                                helper.setGone(R.id.tv_comment_user_name, false)
                                helper.setText(R.id.tv_comment_user_name, "${user.nickname}：")
                            }
                        }
                        if (!TextUtils.isEmpty(this.content)) {
                            helper.setGone(R.id.tv_comment_des, false)
                            helper.setText(
                                R.id.tv_comment_des, FaceManager.handlerEmojiText(this.content, 16)
                            )
                        }
                        if (!TextUtils.isEmpty(this.picture)) {
                            helper.setGone(R.id.siv_comment_img, false)
                            helper.getViewOrNull<ShapeableImageView>(R.id.siv_comment_img)?.let {
                                loadImage(
                                    QCosxmlManager.addCompressionParams(this.picture),
                                    it,
                                    R.drawable.ps_ic_placeholder,
                                    R.drawable.ps_ic_placeholder
                                )
                            }

                        }
                    }
                }
                // A badge shows only when it has text. It replaces the time line, uses its own
                // optional font colour, and gets a pill background that fades from 12% of its
                // colour to fully transparent. Unparsable colours throw in Color.parseColor.
                helper.setGone(R.id.ll_badge_layout, true)
                item.badge?.let { badge ->
                    if (!badge.content.isNullOrEmpty()) {
                        loadImage(
                            badge.icon_url,
                            helper.getViewOrNull<ImageView>(R.id.iv_badge)
                        )
                        helper.setText(R.id.tv_badge_des, badge.content ?: "")
                        badge.font_color?.let {
                            helper.setTextColor(R.id.tv_badge_des, Color.parseColor(it))
                        }
                        badge.background_color?.let {
                            helper.getViewOrNull<LinearLayout>(R.id.ll_badge_layout)
                                ?.let { v ->
                                    v.background = createPillGradient(
                                        startColor = applyColorAlpha(Color.parseColor(it), 0.12f),
                                        endColor = applyColorAlpha(Color.parseColor(it), 0f)
                                    )
                                }
                        }
                        helper.setGone(R.id.tv_time, true)
                        helper.setGone(R.id.ll_badge_layout, false)

                    }
                }
                // The fast-action layout stays hidden for every post card.
                helper.setGone(R.id.ll_fast_ac_layout, true)
                // Keywords are highlighted after the title and content text are set, so the
                // highlight applies to the final text.
                helper.getViewOrNull<TextView>(R.id.tv_title)?.highlightKeyword(keyWords)
                helper.getViewOrNull<TextView>(R.id.tv_content)?.highlightKeyword(keyWords)

                // The author-only marker shows for viewers holding the privilege that
                // hasPrivilege8 tests, or platform admins, and only when the post is visible to
                // its author alone.
                val hasMaskPrivilege = item.self_privilege.hasPrivilege8() || item.self_is_platform_admin == true
                helper.setVisible(
                    R.id.llMaskOnly,
                    hasMaskPrivilege && item.visible == DynamicVisibility.DYNAMIC_VISIBILITY_AUTHOR.value
                )
            }
        }
    }

    /**
     * Releasing the player when a holder is recycled stops a video from playing on after its row
     * has scrolled away.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.getViewOrNull<GameRecommendVideoPlayer>(R.id.detail_player)?.release()
    }

    /**
     * onCollectRankingTabClick has the same effect as the collect-tab listener in
     * convertRankingList. It reads its views from Ref holders and takes the text colours from the
     * clicked view's context.
     */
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
            rankingType.element = RankingType.RANKING_COLLECT.type
        }
    }
}
