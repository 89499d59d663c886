/*
 * Shows one post's images in a full-screen draggable gallery, with an overlay for the post's
 * title, text and author and buttons for like or ask-same, collection and comment. initView reads
 * the images, start index and PreViewActivity from the arguments that openViewer writes, and
 * updateDyView fills the overlay from that bean. Each button checks login and then hands its
 * action to mbtiLogic, which reaches DynamicViewModel. The observers in createObserver change the
 * same mPreViewActivity bean in place and redraw the matching view. Every failed call goes to
 * sysDyDeleteLogic, which can leave the page.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ext.setViewInvadeStatusBar
import android.animation.Animator
import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityDynamicImagesViewerBinding
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.parseHtmlWithClicks
import com.galrodex.zaldador.ext.setLeftDrawable
import com.galrodex.zaldador.ext.showMbtiDialogForPublish
import com.galrodex.zaldador.ui.face.vm.FaceViewModel
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.PreViewActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.ext.view.visibleOrGone
import com.galrodex.mvvm.network.AppException
import com.galrodex.viewmodel.DynamicViewModel
import com.draggable.library.extension.entities.DraggableImageInfo
import com.draggable.library.extension.view.DraggableImageGalleryViewer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.zhpan.indicator.IndicatorView

class DynamicImagesViewerFragment :
    BaseFragment<DynamicViewModel, ActivityDynamicImagesViewerBinding>() {
    /**
     * True while the description panel is slid down. The collapse arrow flips it after each tap,
     * and closeDesView and setInitCollapse force it to true.
     */
    var isCollapse = false

    var mIndicatorView: IndicatorView? = null

    var mPreViewActivity: PreViewActivity? = null

    /**
     * Total image count. It is set before the first setIndicatorPosition call so the position
     * label has its denominator.
     */
    private var size: Int = 0

    /**
     * Favorite flag as it stood when the bean was read. onBackPressed compares it with the live
     * bean to find a favorite removed during this visit.
     */
    private var isTempFavorite: Boolean = false


    private val mFaceViewModel: FaceViewModel by lazy {
        ViewModelProvider(this)[FaceViewModel::class.java]
    }

    /**
     * Created lazily on first use in initView. The listener gets the fragment so gallery actions
     * can call back into it.
     */
    private val galleryViewer: DraggableImageGalleryViewer by lazy {
        DraggableImageGalleryViewer(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setActionListener(GalleryViewerActionListener(this@DynamicImagesViewerFragment))
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_dynamic_images_viewer
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = ClickHandler()
        mDatabind.tvCollectionDes.text =
            Html.fromHtml(getFragmentString(R.string.collection_suc_tips))
        // Added at index 0, so by the default ViewGroup drawing order it is drawn beneath the
        // overlay views from the layout.
        mDatabind.flRoot.addView(galleryViewer, 0)
        // A missing or wrong-typed argument falls back to an empty list, and then showImages below
        // is skipped.
        val draggableImages = arguments?.getSerializable(PARAMS) as? ArrayList<DraggableImageInfo>
            ?: arrayListOf()
        val index = arguments?.getInt(INDEX) ?: 0
        size = draggableImages.size
        // The label is 1-based: start index 2 of 5 images shows "3/5".
        setIndicatorPosition(index + 1)
        if (draggableImages.isNotEmpty())
            galleryViewer.showImages(draggableImages, index)
        // The gallery's own indicator is hidden, and tvIndex shows the position instead.
        mIndicatorView =
            galleryViewer.findViewById<IndicatorView?>(R.id.indicator_view)?.apply {
                visibility = View.GONE
            }

        // Passes the state before the toggle. With false (expanded), the arrow turns 0→180 and the
        // panel slides down by its height. The next tap passes true and reverses both.
        mDatabind.ivCollapse.setOnClickListener {
            setCollapseRotateAnim(isCollapse)
            isCollapse = !isCollapse
        }
        // Defaults to true both when the key is absent and when there are no arguments.
        val isShowDes = arguments?.getBoolean(IS_SHOW_DES, true) ?: true
        if (isShowDes)
            mDatabind.clDyDesLayout.visibleOrGone(true)
        updateDyView()
        if (!isShowDes)
            // When the description starts hidden, after 200 ms the panel slides down by its height
            // and is made visible only when that slide ends, so it appears already collapsed.
            mDatabind.clDyDesLayout.postDelayed({ setInitCollapse() }, 200L)
    }

    /**
     * With no PreViewActivity argument, nothing in the overlay is filled, and no report or face
     * loading happens.
     */
    private fun updateDyView() {
        mPreViewActivity = arguments?.getSerializable(PRE_VIEW_ACTIVITY) as? PreViewActivity
        mPreViewActivity?.run {
            // A null is_favorite counts as not favorited.
            isTempFavorite = is_favorite == true
            mDatabind.tvDynamicTitle.isVisible = !(mPreViewActivity?.title.isNullOrBlank())
            mDatabind.tvDynamicTitle.text = FaceManager.handlerEmojiText(mPreViewActivity?.title ?: "")
            val oriHtmlContent = mPreViewActivity?.content_link ?: ""
            // The click callback passed here is empty. The returned text is then run through emoji
            // handling before display.
            val processedContent = parseHtmlWithClicks(
                oriHtmlContent
            ) { }
            mDatabind.tvDynamicDes.text= FaceManager.handlerEmojiText(processedContent)
            // Visibility follows the raw HTML, not the processed text.
            mDatabind.tvDynamicDes.isVisible = oriHtmlContent.isNotBlank()
            mDatabind.tvNickname.text = mPreViewActivity?.user?.nickname ?: ""
            loadImage(
                mPreViewActivity?.user?.avatar ?: "",
                mDatabind.sivAvatar
            )
            setCollectStatus(mPreViewActivity)
            setCommentView(mPreViewActivity)
            setLikeView(mPreViewActivity)
            // Runs once per updateDyView call, with the bean id and the code 3.
            mViewModel.reportActivityAction(
                mPreViewActivity?.id,
                3
            )
            // Both face results are observed in createObserver with empty handlers.
            mFaceViewModel.getFaces()
            mFaceViewModel.getAppFaces(mPreViewActivity?.server_id)
        }
    }

    /**
     * A null or zero count shows placeholder text that depends on publish_type: ask-question posts
     * get snatch_the_first_answer and other posts get txt_comment. A count of 12 goes through
     * formatCountWan.
     */
    fun setCommentView(bean: PreViewActivity?) {
        mDatabind.tvComment.run {
            if (bean?.comment_count != null && bean.comment_count != 0L) {
                text = formatCountWan(bean.comment_count ?: 0L)
            } else {
                text =
                    getFragmentString(
                        if (bean?.publish_type == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value)
                            R.string.snatch_the_first_answer else R.string.txt_comment
                    )
            }
        }
    }

    /**
     * Ask-question posts swap the praise button for ask-same, so exactly one of the two is
     * visible.
     */
    private fun setLikeView(bean: PreViewActivity?) {
        if (bean?.publish_type != PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value) {
            mDatabind.tvPraise.visible()
            mDatabind.tvAskSame.gone()
            updateLikeView(bean)
        } else {
            mDatabind.tvPraise.gone()
            mDatabind.tvAskSame.visible()
            updateAskView(bean)
        }
    }

    inner class ClickHandler {
        fun goBack() {
            // onBackPressed runs first so the favorite sync event is posted before the fragment is
            // popped.
            onBackPressed()
            popBackFragment()
        }

        fun onPraise() {
            if (!isLogined()) {
                startLoginActivity()
                return
            }
            // Throttles repeated taps keyed on the praise view's id.
            if (ClickUtils.isRapidClick(R.id.tv_praise))
                return
            // praise is passed to mbtiLogic as the action. Whether and when it runs is decided
            // inside showMbtiDialogForPublish.
            mbtiLogic(::praise)
        }

        fun onAskSame() {
            if (!isLogined()) {
                startLoginActivity()
                return
            }
            if (ClickUtils.isRapidClick(R.id.tv_ask_same))
                return
            mbtiLogic(::askSame)
        }

        /**
         * Whether this adds or removes the favorite is not decided here: the result observer flips
         * the local flag. An absent bean sends an empty id.
         */
        fun dynamicCollection() {
            if (!isLogined()) {
                startLoginActivity()
                return
            }
            mbtiLogic {
                mViewModel.favorites(
                    mPreViewActivity?.id ?: ""
                )
            }
        }

        fun showCommentDialog() {
            if (!isLogined()) {
                startLoginActivity()
                return
            }
            mbtiLogic {
                // The check sits inside the callback, so the dialog action is never invoked
                // without a bean.
                if (mPreViewActivity == null) return@mbtiLogic
                ShowCommentDialogAction(this@DynamicImagesViewerFragment).invoke()
            }
        }

        /**
         * 我的收藏
         */
        fun openMyCollection() {
            // The previous page's report data travels with the bundle to the collection screen.
            val bundle = bundleOf(
                "KEY_FROM" to "MOMENT_COLLECT",
                "KEY_PREVIOUS_PAGE_DATA" to getCurPageReportData()
            )
            navigate2(requireActivity(), R.id.myMomentFragment, bundle)
        }
    }

    var mCommentDraft = ""

    /**
     * The comment dialog that is open, if any. Comment results use it to reset the sending state
     * and to close it.
     */
    var mDynamicCommentDialog: DynamicCommentDialogFragment? = null

    /**
     * Does nothing when no dialog is held. The reference is cleared so later results do not touch
     * a finished dialog.
     */
    fun dismissCommentDialog() {
        mDynamicCommentDialog?.commentFinish()
        mDynamicCommentDialog = null
    }

    /**
     * Error codes 420 and 425 both close the comment dialog, post a DynamicOperateBean with the
     * post id and operation 4, and leave the page. 420 shows a local string, while 425 shows the
     * server message. Any other code only shows a toast.
     */
    fun sysDyDeleteLogic(it: AppException) {
        if (it.errCode == 420) {
            dismissCommentDialog()
            ToastUtils.showShort(getFragmentString(R.string.txt_this_dynamic_has_delete_des))
            LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_OPERATE")
                .post(DynamicOperateBean("", mPreViewActivity?.id ?: "", 4))
            // A fresh ClickHandler is enough here because the inner class keeps no state of its
            // own.
            ClickHandler().goBack()
        } else if (it.errCode == 425) {
            dismissCommentDialog()
            ToastUtils.showShort(it.errorMsg)
            LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_OPERATE")
                .post(DynamicOperateBean("", mPreViewActivity?.id ?: "", 4))
            ClickHandler().goBack()
        } else {
            ToastUtils.showShort(it.errorMsg)
        }
    }

    /**
     * The request direction follows the current is_ask flag. The flag itself changes only after a
     * successful result in createObserver.
     */
    fun askSame() {
        mPreViewActivity?.let {
            if (it.is_ask == true) {
                mViewModel.cancelAskSameQuestion(
                    it.id ?: ""
                )
            } else {
                mViewModel.askSameQuestion(
                    it.id ?: ""
                )
            }
        }
    }

    /**
     * Same pattern as askSame, but for likes: is_like picks cancel or add, and both calls pass 1.
     */
    fun praise() {
        mPreViewActivity?.let {
            if (it.is_like == true) {
                mViewModel.cancelFeedLike(
                    it.id ?: "",
                    1
                )
            } else {
                mViewModel.addFeedLike(
                    it.id ?: "",
                    1
                )
            }
        }
    }

    /**
     * Posts only when a favorite was removed during this visit. Opened favorited and now false
     * posts the bean. Opened unfavorited and later favorited posts nothing, and a null is_favorite
     * also posts nothing.
     */
    fun onBackPressed() {
        if (mPreViewActivity == null) {
            return
        }
        if (isTempFavorite != mPreViewActivity?.is_favorite) {
            if (mPreViewActivity?.is_favorite == false) {
                LiveEventBus.get<Any>("BUS_KEY_PRR_VIEW_DYNAMIC_CANCEL_COLLECT_BACK_SYNC")
                    .post(mPreViewActivity)
            }
        }
    }

    /**
     * Always collapses, even if the panel is already collapsed, which replays the slide-down.
     */
    fun closeDesView() {
        setCollapseRotateAnim(false)
        isCollapse = true
    }

    private fun sendCommentEnd() {
        mDynamicCommentDialog?.updateSendingStatus(false)
    }

    /**
     * isRotate true expands: the arrow turns 180→0 and the panel returns to translationY 0. false
     * collapses: the arrow turns 0→180 about its centre and the panel moves down by its height.
     * fillAfter keeps the arrow at its final angle.
     */
    private fun setCollapseRotateAnim(isRotate: Boolean, isSetListener: Boolean = false) {
        val duration = 300L
        val amin: Animation = RotateAnimation(
            if (isRotate) 180f else 0f,
            if (isRotate) 0f else 180f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        amin.duration = duration
        amin.fillAfter = true
        mDatabind.ivCollapse.startAnimation(amin)
        mDatabind.clDyDesLayout.apply {
            animate()
                .translationY(if (!isRotate) height.toFloat() else 0f)
                .setDuration(duration.div(1.5).toLong())
                .apply {
                    // Only the initial collapse attaches this listener, which makes the panel
                    // visible once it is already off-screen.
                    if (isSetListener) {
                        setListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {
                                mDatabind.clDyDesLayout.visibleOrGone(true)
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }
                }.start()
        }
    }

    private fun setInitCollapse() {
        setCollapseRotateAnim(false, true)
        isCollapse = true
    }

    /**
     * Shows the 1-based position over size, for example 4 of 7 images as "4/7".
     */
    fun setIndicatorPosition(index: Int) {
        mDatabind.tvIndex.text = "$index/$size"
    }

    /**
     * A liked bean gets the filled icon. A count above 0 is formatted with formatCountWan, and 0
     * or null shows the txt_like label.
     */
    fun updateLikeView(bean: PreViewActivity?) {
        val leftIcon: Int = if (bean?.is_like == true) {
            R.drawable.ic_dynamic_liked_big
        } else {
            R.drawable.ic_dynamic_like_big_white
        }
        mDatabind.tvPraise.setLeftDrawable(leftIcon)
        val likeCount = bean?.like_count ?: 0L
        mDatabind.tvPraise.text = if (likeCount > 0) {
            formatCountWan(likeCount)
        } else {
            getFragmentString(R.string.txt_like)
        }
    }

    /**
     * Mirrors updateLikeView using is_ask and ask_count.
     */
    fun updateAskView(bean: PreViewActivity?) {
        val leftIcon: Int = if (bean?.is_ask == true) {
            R.drawable.ic_big_dynamic_asked
        } else {
            R.drawable.ic_big_dynamic_ask_white
        }
        mDatabind.tvAskSame.setLeftDrawable(leftIcon)
        mDatabind.tvAskSame.text = if ((bean?.ask_count ?: 0L) > 0) {
            formatCountWan(bean?.ask_count ?: 0L)
        } else {
            getFragmentString(R.string.ask_same_question)
        }
    }

    /**
     * Unlike the like and ask counts, the favorite count is shown with toString, so 12000 appears
     * as "12000". Null or 0 shows title_collect.
     */
    fun setCollectStatus(bean: PreViewActivity?) {
        mDatabind.tvCollection.setLeftDrawable(
            if (bean?.is_favorite == true) {
                R.drawable.ic_dynamic_collected
            } else {
                R.drawable.ic_dynamic_collect_white
            }
        )
        mDatabind.tvCollection.text =
            if (bean?.favorites_count != null && bean.favorites_count != 0L) {
                bean.favorites_count.toString()
            } else getFragmentString(R.string.title_collect)
    }

    /**
     * Passes the child fragment manager, page report data, publish type and server id, together
     * with the action, to showMbtiDialogForPublish.
     */
    fun mbtiLogic(function: () -> Unit) {
        showMbtiDialogForPublish(
            childFragmentManager,
            getCurPageReportData(),
            mPreViewActivity?.publish_type,
            mPreViewActivity?.server_id,
            function
        )
    }

    companion object {
        private const val PARAMS = "draggableImages"
        private const val IS_SHOW_DES = "isShowDes"
        private const val PRE_VIEW_ACTIVITY = "preViewActivity"
        private const val INDEX = "index"
        /**
         * The bundle keys match those read in initView and updateDyView. A null preViewActivity
         * leaves the overlay empty.
         */
        fun openViewer(
            activity: Activity,
            draggableImages: List<DraggableImageInfo>,
            index: Int = 0,
            isShowDes: Boolean = true,
            preViewActivity: PreViewActivity?
        ) {
            navigate2(
                activity,
                R.id.action_global_to_dynamicImagesViewerFragment,
                bundleOf(
                    PARAMS to draggableImages,
                    INDEX to index,
                    IS_SHOW_DES to isShowDes,
                    PRE_VIEW_ACTIVITY to preViewActivity
                )
            )
        }
    }

    override fun createObserver() {
        // All observers use the fragment as lifecycle owner. On success each updates
        // mPreViewActivity in place and redraws, and every error goes through sysDyDeleteLogic.
        mViewModel.addLikeResult.observe(this) { resultState ->
            parseState(resultState, {
                mPreViewActivity?.let { bean ->
                    bean.is_like = true
                    bean.like_count = (bean.like_count ?: 0L) + 1
                    updateLikeView(bean)
                }
            }, {
                sysDyDeleteLogic(it)
            })
        }

        mViewModel.cancelLikeResult.observe(this) { resultState ->
            parseState(resultState, {
                mPreViewActivity?.let { bean ->
                    bean.is_like = false
                    // The count never goes negative: 0 − 1 gives −1, which is coerced back to 0.
                    bean.like_count = ((bean.like_count ?: 0L) - 1).coerceAtLeast(0L)
                    updateLikeView(bean)
                }
            }, {
                sysDyDeleteLogic(it)
            })
        }

        mViewModel.askSameQuestionResult.observe(this) { resultState ->
            parseState(resultState, {
                mPreViewActivity?.let { bean ->
                    bean.is_ask = true
                    bean.ask_count = (bean.ask_count ?: 0L) + 1
                    updateAskView(bean)
                }
            }, {
                sysDyDeleteLogic(it)
            })
        }

        mViewModel.cancelAskSameQuestionResult.observe(this) { resultState ->
            parseState(resultState, {
                mPreViewActivity?.let { bean ->
                    bean.is_ask = false
                    // Floored at zero like the like count, so a null or zero count stays 0.
                    bean.ask_count = ((bean.ask_count ?: 0L) - 1).coerceAtLeast(0L)
                    updateAskView(bean)
                }
            }, {
                sysDyDeleteLogic(it)
            })
        }

        // The flag flips based on the local state, not the response. For example, favorited with
        // count 1 becomes not favorited with count 0. Errors go through sysDyDeleteLogic.
        mViewModel.dynamicCollectionResult.observe(this) { result ->
            parseState(result, {
                mPreViewActivity?.let { bean ->
                    val favorite = bean.is_favorite == true
                    bean.is_favorite = !favorite
                    bean.favorites_count =
                        ((bean.favorites_count ?: 0L) + if (favorite) -1 else 1).coerceAtLeast(0L)
                    setCollectStatus(bean)
                }
            }, {
                sysDyDeleteLogic(it)
            })
        }

        mViewModel.addCommentResult.observe(this) { resultState ->
            sendCommentEnd()
            parseState(resultState, {
                // The dialog is closed only on success, and the comment count then rises by one,
                // for example from 4 to 5.
                dismissCommentDialog()
                mPreViewActivity?.let { bean ->
                    bean.comment_count = (bean.comment_count ?: 0L) + 1
                    setCommentView(bean)
                }
            }, {
                sysDyDeleteLogic(it)
            })
        }

        // Face results are consumed with empty handlers.
        mFaceViewModel.getFacesResult.observe(this) { resultState ->
            parseState(resultState, { }, { })
        }

        mFaceViewModel.appFaceBeanResult.observe(this) { resultState ->
            parseState(resultState, { }, { })
        }

    }

    override fun resetStatusBar() {
        // Makes tvIndex extend under the status bar, using bg_black as the colour.
        setViewInvadeStatusBar(mDatabind.tvIndex, false, R.color.bg_black)
    }
}
