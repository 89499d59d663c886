/*
 * Builds the square-channel publishing screen: a content editor, a three-column media grid, a
 * selected-topic list, a location chip and an emoji panel, all driving state held in
 * BasePublishFragment. Media passed in through the arguments becomes UploadImgBean items in the
 * shared mUploadImgBeanList, which the grid adapter displays; image uploads start at once, and
 * adapter observers toggle the image description and the topic divider. The flags isContentFocus,
 * isTitleFocus and isFocusEmoji are shared by the focus listener, the keyboard-height listener and
 * the click handlers, and together they decide whether the rich toolbar and emoji panel are shown.
 * The publish button checks the ban time, the content and the upload state before taking the video
 * or image publish path. View-model results observed in createObserver broadcast the outcome on
 * LiveEventBus and close the screen.
 */
package com.galrodex.zaldador.ui.circle.publish

import com.galrodex.zaldador.ext.setViewInvadeStatusBar
import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.Selection
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentPublishSquareBinding
import com.galrodex.zaldador.ext.createUploadImgBeans
import com.galrodex.zaldador.ext.getAtMemberIds
import com.galrodex.zaldador.ext.getStr
import com.galrodex.zaldador.ext.hideSoftInput
import com.galrodex.zaldador.ext.publishButtonText
import com.galrodex.zaldador.ext.publishContentHint
import com.galrodex.zaldador.ext.publishImagesDesc
import com.galrodex.zaldador.ext.publishTitleText
import com.galrodex.zaldador.ext.requestLocationPermission
import com.galrodex.zaldador.ext.showSoftInput
import com.galrodex.zaldador.ext.supportsVideo
import com.galrodex.zaldador.ext.withColor
import com.galrodex.zaldador.ui.circle.ViewEditPhotoFragment
import com.galrodex.zaldador.ui.circle.adapter.TopicShowAdapter
import com.galrodex.zaldador.ui.dynamic.PublishDynamicAtMemberDialog
import com.galrodex.zaldador.ui.mine.VideoPlayActivity
import com.galrodex.zaldador.ui.server.circle.PublishDynamicImgAdapter
import com.galrodex.zaldador.util.KeyboardHeightProvider
import com.galrodex.zaldador.util.PhotoDraggableModule
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.zaldador.widget.MyEditText
import com.galrodex.zaldador.widget.dialog.AddDynamicTopicDlg
import com.galrodex.zaldador.widget.dialog.LocationBottomSheetDialog
import com.galrodex.zaldador.widget.dialog.LocationListener
import com.galrodex.zaldador.widget.editText.KeyCodeDeleteHelper
import com.galrodex.zaldador.widget.editText.NoCopySpanEditableFactory
import com.galrodex.zaldador.widget.editText.SelectionSpanWatcher
import com.galrodex.model.bean.Location
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.model.bean.map.Poi
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.qcloud.tuikit.timcommon.bean.ChatFace
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnFaceInputListener
import kotlin.math.max

class PublishSquareFragment :
    BasePublishFragment<FragmentPublishSquareBinding>() {
    /**
     * Media handed in through the arguments, kept so isPicture and isVideo can be derived from the
     * mime types.
     */
    private var mLocalMediaList: ArrayList<LocalMedia>? = null
    init {
        // Set during construction, so every later call that passes mPublishCircleChannelType
        // (title, hint, button text, images description, video support) sees the square value.
        mPublishCircleChannelType = PublishCircleChannelType.PUBLISH_TYPE_SQUARE.value
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun applyLocalMedia() {
        // When the key is absent the list is null, so no beans are built, the grid is cleared and
        // both isPicture and isVideo end up false.
        mLocalMediaList = arguments?.getParcelableArrayList<LocalMedia>("KEY_PUBLISH_MEDIA_LIST")
        val imgList = arrayListOf<UploadImgBean>()
        // Beans are built only while an activity is attached; otherwise imgList stays empty and
        // the grid is emptied below.
        mLocalMediaList?.let { mediaList ->
            activity?.let {
                imgList.addAll(createUploadImgBeans(it, mediaList))
            }
        }
        // The shared list is refilled in place rather than replaced, because the grid adapter was
        // constructed around this same list instance in initAdapter.
        mUploadImgBeanList.clear()
        mUploadImgBeanList.addAll(imgList)
        mImgAdapter?.notifyDataSetChanged()
        // Both flags can be true for a mixed selection, for example one image and one video, and
        // the publish click then takes the video path because it checks isVideo first.
        isPicture = mLocalMediaList?.any { PictureMimeType.isHasImage(it.mimeType) } == true
        isVideo = mLocalMediaList?.any { PictureMimeType.isHasVideo(it.mimeType) } == true
        // Only images are uploaded here, and only when the list contains at least one image; a
        // video-only selection starts no upload in this method.
        if (imgList.isNotEmpty() && isPicture)
            uploadImgs(imgList)
        updateDefaultAdd()

        // Restyles the publish button now that the media list has changed.
        publishBtnEnable()
    }

    override fun applyDraft() {
        super.applyDraft()
        // A pure-text draft shows only the footer (topics) and no media cells.
        mImgAdapter?.setShowFooterOnly(mIsPureText)
    }

    override fun applyReedit() {
        super.applyReedit()
        // After the base reedit step, a present mLocation styles the location chip the same way
        // setLocationResult does for a picked POI, but shows the stored address instead of a POI
        // title.
        mLocation?.let {
            mDatabind.llRichWhere.background = null
            mDatabind.ivRichWhere.setImageResource(R.drawable.ic_rich_location_fill)
            mDatabind.tvRichWhere.text =
                it.address.withColor(mActivity.getColor(R.color.main_color))
            mDatabind.ivRichWhereClear.visible()
        }

    }

    override fun createObserver() {
        // On success the draft is cleared and the selected channel is broadcast before any toast,
        // so listeners learn of the post even on the video path.
        mViewModel.publishDynamicResult.observe(this) { resultState ->
            parseState(resultState, {
                clearDraft()
                LiveEventBus.get<Any>("BUS_KEY_PUBLISH_DYNAMIC_ID")
                    .post(getSelectedCircleChannel())
                // A video post only shows the review prompt and does not broadcast the published
                // item; every other case broadcasts the returned item.
                if (upLoadVide && isVideo)
                    ZHToastUtils.showToast(getStr(R.string.video_review_prompt))
                else {
                    ZHToastUtils.showToast(getStr(R.string.successfully_published))
                    // Raises the view count to at least 1 before broadcasting: null becomes 1, 0
                    // becomes 1 and 5 stays 5.
                    it.browse_count = max(it.browse_count ?: 0L, 1L)
                    LiveEventBus.get<Any>("BUS_KEY_PUBLISHED_DYNAMIC")
                        .post(it)
                }
                // The screen closes only on success; on error it stays open with the message
                // toasted, so the user can retry.
                popBackFragment()
            }, { error ->
                ZHToastUtils.showToast(error.errorMsg)
            })
        }
        mViewModel.reeditDynamicResult.observe(this) { resultState ->
            parseState(resultState, {
                // The reedit success event is posted only when the edited detail carries an
                // activity id; the screen closes either way.
                mDynamicDetail?.activity_id?.let { activityId ->
                    LiveEventBus.get<Any>("BUS_REEDIT_DYNAMIC_SUCCESS").post(activityId)
                }
                popBackFragment()
            }, { error ->
                ZHToastUtils.showToast(error.errorMsg)
            })
        }
        mDynamicCircleViewModel.circleChannelBaseResult.observe(this) { resultState ->
            parseState(resultState, { channelBase ->
                channelBase.channel_list?.let { list ->
                    channelList = list
                    // When editing an existing dynamic, its channel is preselected once the
                    // channel list arrives.
                    mDynamicDetail?.circle_channel?.circle_channel_id?.let { channelID ->
                        mSelectedChannelID = channelID
                    }
                }
            })
        }
    }

    override fun initAdapter() {
        // The adapter wraps mUploadImgBeanList itself, so changes to that list show up after a
        // notify call.
        mImgAdapter = PublishDynamicImgAdapter(mUploadImgBeanList).apply {
            setFooterView(initFooter())
            setShowFooterOnly(mIsPureText)

            // 添加[失败重试]子控件点击事件
            addChildClickViewIds(R.id.tv_failed_retry)

            // Retry re-uploads by media type: 1 re-uploads the image alone, and 2 re-uploads the
            // video together with a generated thumbnail when one can be made; any other type is
            // ignored.
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tv_failed_retry -> {
                        val item = adapter.data.getOrNull(position)
                        (item as? UploadImgBean)?.let { bean ->
                            when (bean.mediaType) {
                                1 -> {
                                    uploadImgs(arrayListOf(bean))
                                }

                                2 -> {
                                    val list = arrayListOf(bean)
                                    generateVideoThumb(bean)?.let { thumb ->
                                        list.add(thumb)
                                    }
                                    uploadVideo(list)
                                }
                            }
                        }
                    }
                }
            }

            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItemOrNull(position)
                (item as? UploadImgBean)?.let {
                    // Type 0 is the add cell and type 1 is a media cell; other types do nothing on
                    // click.
                    when (it.type) {
                        // 添加按钮
                        0 -> {
                            // The combined camera-and-media picker opens only when no image has
                            // been chosen yet and the channel supports video; otherwise the image
                            // picker opens with the remaining image count.
                            if (!isPicture && supportsVideo(
                                    mPublishCircleChannelType
                                )
                            ) {
                                PictureSelectorUtil.pickMediaWithCamera(
                                    requireActivity(),
                                    9,
                                    1,
                                    mSelectMediaCallBack
                                )
                            } else
                                activity?.let { act ->
                                    PictureSelectorUtil.pickImages(
                                        act,
                                        getImageUploadCountRemainder(),
                                        null,
                                        mSelectMediaCallBack
                                    )
                                }
                        }
                        // 图片／视频item
                        1 -> {
                            when (it.mediaType) {
                                // 图片
                                1 -> {
                                    // The preview receives every type-1 item, each as its storage
                                    // URL when that is non-blank and as its local path otherwise,
                                    // together with the clicked adapter position.
                                    activity?.let { act ->
                                        ViewEditPhotoFragment.startPreview(
                                            act, ArrayList(
                                                mUploadImgBeanList
                                                    .filter { bean -> bean.type == 1 }
                                                    .map { bean ->
                                                        if (!bean.fileStorageUrl.isNullOrBlank())
                                                            bean.fileStorageUrl
                                                        else
                                                            bean.imgPath
                                                    }.toCollection(
                                                        ArrayList()
                                                    )
                                            ), position, false
                                        )
                                    }
                                }
                                // 视频
                                2 -> {
                                    activity?.let { act ->
                                        VideoPlayActivity.startUp(
                                            act,
                                            if (it.isReedit) it.fileStorageUrl else it.imgPath,
                                            true
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Drag callbacks drive the delete zone: it appears and the keyboard hides when a drag
            // starts, it disappears when the drag ends, and its icon and text switch while the
            // item hovers over it.
            mPhotoDraggableModule?.setCallBack(object :
                PhotoDraggableModule.PhotoDraggableCallBack {
                override fun onDragReset() {
                    DkLogUtils.log("PhotoDraggableModule_ACallBack___  touchStart")
                    mDatabind.llDelete.visible()
                    requireActivity().hideSoftInput()
                }

                override fun onDragEnded(delPosition: Int?) {
                    DkLogUtils.log("PhotoDraggableModule_ACallBack___  touchUp  $delPosition")
                    mDatabind.llDelete.gone()
                }

                override fun onItemRemoved(delPosition: Int?, mediaType: Int?) {
                    DkLogUtils.log("PhotoDraggableModule_ACallBack___  onDelete(delPosition = $delPosition, mediaType = $mediaType) itemCount = ${itemCount}")
                    // A null position removes nothing; a null media type is treated as 1 when the
                    // item is deleted.
                    delPosition?.let {
                        getItemOrNull(delPosition)?.let {
                            deleteMedia(it, mediaType ?: 1)
                        }
                    }
                }

                override fun onDeleteZoneChanged(isDel: Boolean) {
                    DkLogUtils.log("PhotoDraggableModule_ACallBack___  touchMove   $isDel")
                    if (isDel) {
                        mDatabind.ivDeleteIcon.setImageResource(R.drawable.ic_drag_delete_activate)
                        mDatabind.tvDragDelete.setText(R.string.release_to_delete)
                    } else {
                        mDatabind.ivDeleteIcon.setImageResource(R.drawable.ic_drag_delete)
                        mDatabind.tvDragDelete.setText(R.string.drag_to_delete)
                    }
                }
            })

            // Registered here and unregistered in onDestroy, so the description visibility follows
            // full data refreshes.
            registerAdapterDataObserver(mMediaDataObserver)
        }

        mDatabind.rvImg.setHasFixedSize(true)
        mDatabind.rvImg.itemAnimator = null
        // Three columns, matching the width divided by three in initImagesDesc.
        mDatabind.rvImg.layoutManager = GridLayoutManager(context, 3)
        mDatabind.rvImg.adapter = mImgAdapter
        // mSelectedTopicRv was already filled by initFooter through setFooterView above, so the
        // topic adapter can attach to the footer list here.
        mSelectedTopicAdapter = TopicShowAdapter(true).apply {
            setNewInstance(mSelectedTopicList)
            addChildClickViewIds(R.id.iv_topic_close)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.iv_topic_close -> {
                        // Removing a topic and refreshing fires mTopicDataObserver, which hides
                        // the divider when the last topic is gone.
                        mSelectedTopicList.removeAt(position)
                        mSelectedTopicAdapter?.notifyDataSetChanged()
                    }
                }
            }
            mSelectedTopicRv?.adapter = this
            registerAdapterDataObserver(mTopicDataObserver)
        }
    }


    override fun initFooter(): View {
        // Inflated without a parent, then added as the grid footer; it supplies the divider and
        // topic list used by the topic adapter and its observer.
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.footer_publish_dynamic, null)
        mLineBelowMedia = view.findViewById(R.id.line_below_media)
        mSelectedTopicRv = view.findViewById(R.id.rv_selected_topic)
        return view
    }

    override fun initImagesDesc() {
        val screenWidth = ZHScreenUtils.getScreenWidth()
        val rightMargin = ZHScreenUtils.dp2px(20f)
        // Cell width is one third of the screen minus 20dp; for example, a 1080 px screen at 3x
        // density gives (1080 - 60) / 3 = 340 px.
        val imageWidth = (screenWidth - rightMargin) / 3
        mDatabind.tvImgDesc.text = publishImagesDesc(
            requireContext(), mPublishCircleChannelType
        )
        (mDatabind.tvImgDesc.layoutParams as? RelativeLayout.LayoutParams)?.let {
            // Places the description to the right of the first cell (8dp plus one cell width) and
            // matches its height to the cell, so it sits beside the add button.
            it.setMargins(ZHScreenUtils.dp2px(8f) + imageWidth, 0, 0, 0)
            it.height = imageWidth
        }
    }

    override fun initListener() {
        activity?.let {
            // The provider is created only while an activity is attached; the safe call below then
            // skips the listener when it is absent.
            mKeyboardHeightProvider = KeyboardHeightProvider(it).show()
        }
        mKeyboardHeightProvider?.setHeightListener(object : KeyboardHeightProvider.HeightListener {
            override fun onHeightChanged(keyboardHeight: Int) {
                DkLogUtils.log("键盘高度 = $keyboardHeight")
                // The stored height becomes the toolbar's bottom padding, and a positive height
                // means the keyboard opened, so the emoji panel hides and the content field takes
                // focus.
                mKeyboardHeight = keyboardHeight
                setRichWidgetPosition()
                if (keyboardHeight > 0) {
                    mDatabind.flEmojiContainer.gone()
                    mDatabind.etContent.requestFocus()
                }
            }
        })
        mDodFaceFragment?.setListener(object : OnFaceInputListener {
            override fun onEmojiClicked(emojiKey: String) {
                // Failures are swallowed by runCatching, leaving the text unchanged from the
                // failing step on.
                runCatching {
                    // With no selection the caret is first moved to the start, so the emoji key is
                    // inserted at index 0.
                    if (mDatabind.etContent.selectionStart < 0) {
                        mDatabind.etContent.setSelection(0)
                    }
                    val index = mDatabind.etContent.selectionStart
                    val editable = mDatabind.etContent.text
                    editable?.insert(index, emojiKey)
                    // The whole text is rebuilt through FaceManager.handlerEmojiText so the
                    // inserted key is rendered as an emoji, which resets the caret and makes the
                    // next setSelection necessary.
                    mDatabind.etContent.setText(
                        FaceManager.handlerEmojiText(
                            editable,
                            true
                        )
                    )
                    // Puts the caret right after the inserted key; for example, caret 3 and a
                    // 4-character key give caret 7.
                    mDatabind.etContent.setSelection(index + emojiKey.length)
                }
            }

            override fun onDeleteClicked() {
                val index = mDatabind.etContent.selectionStart
                val editable = mDatabind.etContent.text
                // With the caret at the start or no caret there is nothing to delete.
                if (index <= 0) {
                    return
                }
                if (editable != null) {
                    // 优先整体删除光标前的表情，其次整体删除光标前的链接，否则删除一个字符
                    runCatching {
                        // Scans backwards from the closing bracket to the nearest '['; if
                        // FaceManager.isFaceChar accepts the bracketed text, all of it is deleted
                        // as one unit. For example, with the caret at 9 after "ab[xxxxx]", the
                        // candidate is the range 2 to 9. The scan stops at the first '[' either
                        // way.
                        if (editable[index - 1] == ']') {
                            var i = index - 2
                            while (i >= 0) {
                                if (editable[i] == '[') {
                                    if (FaceManager.isFaceChar(
                                            editable.subSequence(
                                                i,
                                                index
                                            ).toString()
                                        )
                                    ) {
                                        editable.delete(i, index)
                                        return@runCatching
                                    }
                                    break
                                }
                                --i
                            }
                        }
                        // When no emoji was removed, a URL span ending exactly at the caret is
                        // deleted whole; only the first such span is removed.
                        mDatabind.etContent.text?.let { spanText ->
                            val spanSelectionStart = Selection.getSelectionStart(spanText)
                            val spanSelectionEnd = Selection.getSelectionEnd(spanText)
                            val urlSpans = spanText.getSpans(
                                spanSelectionStart,
                                spanSelectionEnd,
                                URLSpan::class.java
                            )
                            var deleted = false
                            for (urlSpan in urlSpans) {
                                if (spanText.getSpanEnd(urlSpan) == spanSelectionStart) {
                                    editable.delete(
                                        spanText.getSpanStart(urlSpan),
                                        spanText.getSpanEnd(urlSpan)
                                    )
                                    deleted = true
                                    break
                                }
                            }
                            // Otherwise a single character before the caret is removed.
                            if (!deleted) {
                                editable.delete(index - 1, index)
                            }
                        }
                    }
                }
            }

            override fun onSendClicked() {
            }

            override fun onFaceClicked(face: ChatFace) {
            }
        })
        mDatabind.etContent.apply {
            runCatching {
                // The editable factory is given a SelectionSpanWatcher for URLSpan; the whole
                // setup is wrapped in runCatching, so a failure skips the remaining listener setup
                // in this block.
                setEditableFactory(
                    NoCopySpanEditableFactory(
                        SelectionSpanWatcher(
                            URLSpan::class
                        )
                    )
                )
                // On DEL key-down, KeyCodeDeleteHelper.selectUrlSpanAtCursor decides whether the
                // event is consumed; every other key falls through to the default handling.
                setOnKeyListener { v, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                        KeyCodeDeleteHelper.selectUrlSpanAtCursor((v as EditText).text)
                    } else {
                        false
                    }
                }
                // Caps the content at 2000 characters and replaces any filters already on the
                // field.
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2000))
                setOnFocusChangeListener { _, hasFocus ->
                    isContentFocus = hasFocus
                    // Losing focus shows or hides the emoji panel after 200 ms according to
                    // isFocusEmoji, while gaining focus opens the keyboard and clears the emoji
                    // flag; the toolbar visibility is recomputed either way.
                    if (!hasFocus) {
                        showEmojiViewDelay(isFocusEmoji, 200L)
                    } else {
                        showSoftInput()
                        isFocusEmoji = false
                    }
                    setRichWidgetVisible()
                }
                setOnCustomSectionChangedListener(object :
                    MyEditText.CustomSectionChangedListener {
                    override fun onSectionChanged(selStart: Int, selEnd: Int) {
                        DkLogUtils.logWithTag(
                            "PublishDynamicActivity",
                            "onCustomSectionChanged(selStart = $selStart    selEnd = $selEnd)"
                        )
                        val spanText = this@apply.text ?: return
                        runCatching {
                            // A collapsed caret that lands strictly inside a URL span is moved to
                            // the span's end, so the caret cannot rest inside a link; for example,
                            // a span from 5 to 12 moves caret 8 to 12 but leaves caret 5 alone.
                            if (selStart == selEnd && selStart != -1) {
                                val spans = spanText.getSpans(
                                    selStart,
                                    selStart + 1,
                                    URLSpan::class.java
                                )
                                if (spans.size == 1 && selStart > spanText.getSpanStart(spans[0])) {
                                    this@PublishSquareFragment.mDatabind.etContent.setSelection(
                                        spanText.getSpanEnd(spans[0])
                                    )
                                }
                            }
                            // An empty field that reports no selection (-1, -1) gets its caret
                            // placed at 0.
                            if ((selStart == -1 && selEnd == -1) && (this@apply.text?.isEmpty() == true)) {
                                this@PublishSquareFragment.mDatabind.etContent.setSelection(0)
                            }
                        }
                    }
                })
                addTextChangedListener(mTextWatcher)
                setOnLongClickListener {
                    showSoftInput()
                    false
                }
            }
        }
        // After 300 ms, records whether the emoji panel is open and hides the keyboard; the
        // resulting zero keyboard height then keeps content focus only when the panel was open
        // (see setRichWidgetPosition).
        mDatabind.nsv.setOverScrollListener { // 延迟记录表情面板是否展开并收起键盘
            mHandler.postDelayed({
                isFocusEmoji = mDatabind.flEmojiContainer.visibility == View.VISIBLE
                requireActivity().hideSoftInput()
            }, 300L)
        }
    }

    override fun initPublishView() {
        // Hands the fields to the base class, which uses them for drafts and the publish checks.
        etTitle = mDatabind.etTitle
        etContent = mDatabind.etContent
        tvPublish = mDatabind.tvPublish
        mDatabind.clickHandler = ClickHandler()
        // The title field is hidden on this screen, which is why the publish click sends an empty
        // title.
        mDatabind.etTitle.visibility = View.GONE
        mDatabind.tvPublish.text = publishButtonText(
            requireContext(),
            mPublishCircleChannelType
        )
        // Posted so that measuredWidth is known. The title width is the screen minus 31dp minus
        // twice the wider of the close and publish buttons; for example, 1080 - 93 - 2 × 150 = 687
        // px.
        mDatabind.tvPublish.post {
            mDatabind.tvTitle.maxWidth =
                ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dp2px(31f) - max(
                    mDatabind.ivClose.measuredWidth,
                    mDatabind.tvPublish.measuredWidth
                ) * 2
            mDatabind.tvTitle.text =
                publishTitleText(
                    requireContext(),
                    mPublishCircleChannelType
                )
        }
        mDatabind.etContent.hint =
            publishContentHint(requireContext(), mPublishCircleChannelType)
        // Limits the location label so a long place name cannot push the toolbar buttons off
        // screen.
        mDatabind.tvRichWhere.maxWidth = ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dp2px(230f)
        // Media from the arguments is applied last, after the button and hint are set up.
        applyLocalMedia()
    }

    override fun layoutId() = R.layout.fragment_publish_square

    override fun onDestroy() {
        // The selection listener is detached before super.onDestroy; runCatching ignores any
        // failure.
        mDatabind.etContent.runCatching { setOnCustomSectionChangedListener(null) }
        super.onDestroy()
        mImgAdapter?.unregisterAdapterDataObserver(mMediaDataObserver)
        mSelectedTopicAdapter?.unregisterAdapterDataObserver(mTopicDataObserver)
    }

    override fun onPause() {
        super.onPause()
        // Clearing focus triggers the focus listener, which updates the emoji panel and toolbar
        // for the paused screen.
        mDatabind.etTitle.clearFocus()
        mDatabind.etContent.clearFocus()
    }

    override fun publishBtnEnable(publish: TextView?) {
        val publishEnable: Boolean
        // Pure text is enabled by non-blank content; otherwise only media counts, so text alone
        // does not enable a media post here.
        if (mIsPureText) {
            publishEnable = etContent?.text.let { !it.isNullOrBlank() }
        } else {
            publishEnable = hasMediaContent()
        }
        // An explicitly passed view takes precedence over tvPublish; this method only restyles it,
        // and the click handler repeats its own checks.
        val canClick = publish ?: tvPublish
        context?.let { ctx ->
            canClick?.run {
                if (publishEnable) {
                    setTextColor(ctx.getColor(R.color.white))
                    setBackgroundResource(R.drawable.rect_c33_main)
                } else {
                    setTextColor(ctx.getColor(R.color.txt_secondary))
                    setBackgroundResource(R.drawable.rect_c33_secondary_p20)
                }
            }
        }
    }

    override fun resetStatusBar() {
        setViewInvadeStatusBar(mDatabind.nsv)
    }

    override fun setClickListener() {
        super.setClickListener()
        mDatabind.ivClose.setOnClickListener {
            dealBack()
        }
        mDatabind.tvPublish.setOnClickListener {
            // Publishing is refused while the stored ban end for this server is later than the
            // current time.
            if (GApp.getCircleBanTalkTimeStampMillis(mServerId) > System.currentTimeMillis()) {
                ZHToastUtils.showToast(getStr(R.string.ban_talk_tips))
                return@setOnClickListener
            }
            val publishTitle = ""
            val publishContent = mDatabind.etContent.text.toString()
            // Blank text is rejected only when there is no media; a media post may have empty
            // text.
            if (!hasMediaContent()) {
                if (mDatabind.etContent.text.isNullOrBlank()) {
                    ZHToastUtils.showToast(getStr(R.string.please_input_video_or_text))
                    return@setOnClickListener
                }
            }
            // Publishing waits until every upload has finished.
            if (isUploading()) {
                ZHToastUtils.showToast(getUploadingToastStr())
                return@setOnClickListener
            }
            // Exceptions from the mapping or publish calls are swallowed; isVideo alone picks the
            // path, so a mixed selection publishes as video.
            runCatching {
                setPublishMediaMapping()
                if (isVideo) {
                    startPublishVideo(publishTitle, publishContent, mDatabind.etContent)
                } else {
                    startPublishImage(publishTitle, publishContent, mDatabind.etContent)
                }
            }
        }
        mDatabind.ivRichWhereClear.setOnClickListener {
            // Passing null resets the chip to its default look and clears mLocation.
            setLocationResult(null)
        }
    }

    override fun createViewModel() = ViewModelProvider(this).get(DynamicViewModel::class.java)


    private fun setRichWidgetPosition() {
        with(mDatabind.llRich) {
            // The bottom padding equals the keyboard height, which lifts the toolbar above the
            // keyboard; it is 0 when the keyboard is closed.
            setPadding(0, 0, 0, mKeyboardHeight)
        }

        // When the keyboard closes, the title always loses focus, and the content keeps focus only
        // when the emoji panel is meant to be open.
        if (0 == mKeyboardHeight) {
            mDatabind.etTitle.clearFocus()
            if (!isFocusEmoji)
                mDatabind.etContent.clearFocus()
        }
    }

    inner class ClickHandler {
        fun onAtMember() {
            val atList = arrayListOf<String>()
            // Collects the ids already mentioned in the content, dropping null and blank ones, so
            // the dialog can show them as selected.
            getAtMemberIds(mDatabind.etContent)?.filter { !it.isNullOrBlank() }?.let {
                for (item in it) {
                    if (item != null) {
                        atList.add(item)
                    }
                }
            }
            val dialog = PublishDynamicAtMemberDialog.newInstance(atList)
            dialog.setCallBackListener(mAtSelectListener)
            dialog.show(childFragmentManager, "atDialog")
        }

        fun onEmojiToggle() {
            // Toggles the emoji mode, hiding the keyboard when it turns on and showing it when it
            // turns off; the panel visibility follows after 200 ms.
            isFocusEmoji = !isFocusEmoji
            if (isFocusEmoji) {
                activity?.hideSoftInput()
            } else {
                mDatabind.etContent.showSoftInput()
            }
            showEmojiViewDelay(isFocusEmoji, 200L)
        }

        fun onTopic() {
            // The topic dialog is created once and reused, with its selection reset to the current
            // topics on each show.
            if (mAddDynamicTopicDlg == null) {
                mAddDynamicTopicDlg = AddDynamicTopicDlg.newInstance(mServerId)
                mAddDynamicTopicDlg?.setTopicSelectListener(mTopicSelectListener)
            }
            mAddDynamicTopicDlg?.let {
                it.resetSelectedData(mSelectedTopicList)
                it.show(childFragmentManager, "topic")
            }
        }

        fun onLocation() {
            // With the permission granted, both a selection and a dismissal reopen the keyboard
            // after 300 ms; a refusal only shows a toast.
            requestLocationPermission({
                val dialog = LocationBottomSheetDialog()
                dialog.mCallBackListener = object : LocationListener {
                    override fun onPoiSelected(poi: Poi?) {
                        setLocationResult(poi)
                        mHandler.postDelayed({
                            mDatabind.etContent.showSoftInput()
                        }, 300L)
                    }

                    override fun onDialogDismissed() {
                        mHandler.postDelayed({
                            mDatabind.etContent.showSoftInput()
                        }, 300L)
                    }
                }
                dialog.show(childFragmentManager, "location")
            }, {
                ZHToastUtils.showToastRes(R.string.plz_granted_location_permission)
            })
        }

        fun hideEmojiPanel() {
            // Unlike onEmojiToggle, the panel is hidden with no delay.
            isFocusEmoji = false
            mDatabind.etContent.showSoftInput()
            showEmojiViewDelay(false)
        }
    }

    fun setLocationResult(item: Poi?) {
        item?.let {
            mDatabind.llRichWhere.background = null
            mDatabind.ivRichWhere.setImageResource(R.drawable.ic_rich_location_fill)
            mDatabind.tvRichWhere.text =
                it.title.withColor(mActivity.getColor(R.color.main_color))
            mDatabind.ivRichWhereClear.visible()
            // Stores the position as "lat,lng" together with the POI title; for example, lat 31.2
            // and lng 121.5 give "31.2,121.5".
            mLocation = Location(
                "${it.location.lat},${it.location.lng}",
                it.title
            )
        } ?: run {
            mDatabind.llRichWhere.background =
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.rect_c12_f6f7f9
                )
            mDatabind.ivRichWhere.setImageResource(R.drawable.ic_rich_location)
            mDatabind.ivRichWhereClear.gone()
            mDatabind.tvRichWhere.text = getStr(R.string.publish_square_where)
            mLocation = null
        }

    }

    private fun setRichWidgetVisible() {
        // The toolbar shows while any focus flag is set, but the at, topic, emoji and location
        // buttons appear only for content or emoji focus, so title focus alone shows an empty bar.
        if (isTitleFocus || isContentFocus || isFocusEmoji) {
            mDatabind.llRich.visibility = View.VISIBLE
            if (isContentFocus || isFocusEmoji) {
                mDatabind.ivRichAt.visibility = View.VISIBLE
                mDatabind.ivRichTopic.visibility = View.VISIBLE
                mDatabind.ivRichEmoji.visibility = View.VISIBLE
                mDatabind.llRichWhere.visibility = View.VISIBLE
            } else {
                mDatabind.ivRichAt.visibility = View.GONE
                mDatabind.ivRichTopic.visibility = View.GONE
                mDatabind.ivRichEmoji.visibility = View.GONE
                mDatabind.llRichWhere.visibility = View.GONE
            }
        } else {
            mDatabind.llRich.visibility = View.GONE
        }
    }

    private fun showEmojiViewDelay(isShow: Boolean, delay: Long = 0L) {
        // Even with the default 0 delay the change is posted to mHandler, so it runs after the
        // current message and after any earlier posted change.
        mHandler.postDelayed({
            mDatabind.flEmojiContainer.visibility = if (isShow) View.VISIBLE else View.GONE
        }, delay)
    }

    private val mMediaDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            // The description is hidden once any item other than the add cell (type 0) exists;
            // only onChanged is overridden, so only full data refreshes update it.
            if (mImgAdapter?.data?.firstOrNull { it.type != 0 } != null) {
                mDatabind.tvImgDesc.visibility = View.GONE
            } else {
                mDatabind.tvImgDesc.visibility = View.VISIBLE
            }
        }
    }

    private val mTopicDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            // The divider under the media shows only while at least one topic is selected.
            if (mSelectedTopicAdapter?.data?.isEmpty() == true) {
                mLineBelowMedia?.gone()
            } else {
                mLineBelowMedia?.visible()
            }
        }
    }


}
