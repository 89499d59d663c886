/*
 * Runs the default post-composition screen: a three-column media grid, a title field shown only
 * for question posts, a content editor with emoji, link, mention and topic tools, and two publish
 * buttons. initAdapter wires the media grid and selected-topic list and registers observers that
 * show or hide the image description and the divider under the media. initListener connects both
 * edit texts, the keyboard-height provider and the emoji panel, and createObserver reacts to
 * publish, re-edit, channel-list and link-check results from the view models. The flags
 * isTitleFocus, isContentFocus and isFocusEmoji, together with mKeyboardHeight, are shared state
 * that setRichWidgetVisible and setRichWidgetPosition read to choose between the rich toolbar and
 * the bottom publish button. Publishing goes through onClickPublish, which runs its checks before
 * handing off to image or video publishing.
 */
package com.galrodex.zaldador.ui.circle.publish

import com.galrodex.zaldador.ext.setViewInvadeStatusBar
import android.text.InputFilter
import android.text.Selection
import android.text.style.URLSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentPublishDefaultBinding
import com.galrodex.zaldador.ext.getContentHint
import com.galrodex.zaldador.ext.getEditTextUrls
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getMaxTitleLength
import com.galrodex.zaldador.ext.getPublishButtonText
import com.galrodex.zaldador.ext.getPublishImgsDesc
import com.galrodex.zaldador.ext.getPublishTypeTitle
import com.galrodex.zaldador.ext.getTitleHint
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.zaldador.ext.insertLinkText
import com.galrodex.zaldador.ext.isNotAskQuestion
import com.galrodex.zaldador.ext.isNotTextPublishType
import com.galrodex.zaldador.ext.showKeyboard
import com.galrodex.zaldador.ui.circle.ViewEditPhotoFragment
import com.galrodex.zaldador.ui.circle.adapter.TopicShowAdapter
import com.galrodex.zaldador.ui.dynamic.PublishDynamicAtMemberDialog
import com.galrodex.zaldador.ui.mine.VideoPlayActivity
import com.galrodex.zaldador.ui.server.ChoicePicOrVideoDialogFragment
import com.galrodex.zaldador.ui.server.circle.PublishDynamicImgAdapter
import com.galrodex.zaldador.util.KeyboardHeightProvider
import com.galrodex.zaldador.util.PhotoDraggableModule
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.MyEditText
import com.galrodex.zaldador.widget.dialog.AddDynamicTopicDlg
import com.galrodex.zaldador.widget.dialog.AddLinkDlg
import com.galrodex.zaldador.widget.editText.KeyCodeDeleteHelper
import com.galrodex.zaldador.widget.editText.NoCopySpanEditableFactory
import com.galrodex.zaldador.widget.editText.SelectionSpanWatcher
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.timcommon.bean.ChatFace
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnFaceInputListener
import kotlin.math.max

/**
 * Concrete publish screen bound to FragmentPublishDefaultBinding; declared open, so subclasses may
 * override its hooks.
 */
open class DefImplPublishFragment : BasePublishFragment<FragmentPublishDefaultBinding>() {
    override fun layoutId(): Int {
        return R.layout.fragment_publish_default
    }
    /**
     * The footer is inflated inside this method through initFooter, which assigns mSelectedTopicRv
     * and mLineBelowMedia; that has to happen before the topic adapter is attached to
     * mSelectedTopicRv further down, or the topic list would get no adapter.
     */
    override fun initAdapter() {
        mImgAdapter = PublishDynamicImgAdapter(mUploadImgBeanList)
        if (mImgAdapter != null) {
            // Only the video publish type passes true here; every other type marks media as not
            // required.
            mImgAdapter!!.setMediaRequired(mPublishCircleChannelType == PublishCircleChannelType.PUBLISH_TYPE_VIDEO.value)
            mImgAdapter!!.setFooterView(initFooter())
            mImgAdapter!!.addChildClickViewIds(R.id.tv_failed_retry)
            // Retry on a failed item re-uploads just that one item: mediaType 1 goes through
            // uploadImgs, and mediaType 2 goes through uploadVideo with a generated thumbnail
            // appended when one can be made. Any other mediaType does nothing.
            mImgAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                if(view.id == R.id.tv_failed_retry) {
                    (adapter.data.getOrNull(position) as? UploadImgBean)?.let {
                        when (it.mediaType) {
                            1 -> {
                                val imgList = arrayListOf(it)
                                uploadImgs(imgList)
                            }
                            2 -> {
                                val videoList = arrayListOf(it)
                                generateVideoThumb(it)?.let { thumb ->
                                    videoList.add(thumb)
                                }
                                uploadVideo(videoList)
                            }
                        }
                    }
                }
            }
            // Item type 0 is the add-media cell and opens a picker; type 1 is an already chosen
            // item and opens a preview.
            mImgAdapter!!.setOnItemClickListener { adapter, _, position ->
                (adapter.getItemOrNull(position) as? UploadImgBean)?.let {
                    if(it.type == 0) {
                        // Outside picture-only mode and for non-question posts the user may add
                        // video: the video type goes straight to the single-video picker and other
                        // types get the picture-or-video choice dialog. Otherwise only images can
                        // be picked, capped at getImageUploadCountRemainder().
                        if (!isPicture && isNotAskQuestion(mPublishCircleChannelType)) {
                            //视频发布类型直接选择视频
                            if (mPublishCircleChannelType == PublishCircleChannelType.PUBLISH_TYPE_VIDEO.value) {
                                activity?.let { act ->
                                    PictureSelectorUtil.pickSingleVideo(act, null, mSelectMediaCallBack)
                                }
                            } else {
                                ChoicePicOrVideoDialogFragment().apply {
                                    setGravity(Gravity.BOTTOM)
                                    setCallBackListener(mSelectMediaTypeCallBack)
                                    show(this@DefImplPublishFragment.childFragmentManager,"choiceMediaTypeDlg")
                                }
                            }
                        } else {
                            activity?.let { act ->
                                PictureSelectorUtil.pickImages(act, getImageUploadCountRemainder(), null, mSelectMediaCallBack)
                            }
                        }
                    } else if(it.type == 1) {
                        when(it.mediaType) {
                            1 -> {
                                // Builds the preview list from every type-1 item, preferring
                                // fileStorageUrl and falling back to imgPath when the URL is
                                // blank; the clicked adapter position is passed as the start
                                // index.
                                val imgList = mUploadImgBeanList.filter { i ->
                                    i.type == 1
                                }.map { i ->
                                    if (i.fileStorageUrl.isNullOrBlank()) {
                                        i.imgPath
                                    } else {
                                        i.fileStorageUrl
                                    }
                                }
                                activity?.let { act ->
                                    ViewEditPhotoFragment.startPreview(act, ArrayList(imgList), position, false)
                                }
                            }
                            2 -> {
                                activity?.let { act ->
                                    VideoPlayActivity.startUp(act, if (it.isReedit) it.fileStorageUrl else it.imgPath, true)
                                }
                            }
                        }
                    }
                }
            }
            // Drag-to-delete flow: starting a drag shows the delete zone, hides the bottom publish
            // button and the keyboard; hovering over the zone swaps the icon and text; releasing
            // restores the buttons; a removal deletes the item at the reported position, treating
            // a null mediaType as 1.
            mImgAdapter?.mPhotoDraggableModule?.setCallBack(object : PhotoDraggableModule.PhotoDraggableCallBack {
                override fun onDeleteZoneChanged(isDel: Boolean) {
                    DkLogUtils.i("PhotoDraggableModule_ACallBack___  touchMove   $isDel")
                    if (isDel) {
                        mDatabind.ivDeleteIcon.setImageResource(R.drawable.ic_drag_delete_activate)
                        mDatabind.tvDragDelete.setText(R.string.release_to_delete)
                    } else {
                        mDatabind.ivDeleteIcon.setImageResource(R.drawable.ic_drag_delete)
                        mDatabind.tvDragDelete.setText(R.string.drag_to_delete)
                    }
                }

                override fun onDragReset() {
                    DkLogUtils.i("PhotoDraggableModule_ACallBack___  touchStart")
                    mDatabind.llDelete.visible()
                    mDatabind.tvPublishBottom.gone()
                    hideKeyboard(requireActivity())
                }

                override fun onItemRemoved(delPosition: Int?, mediaType:Int?) {
                    DkLogUtils.i("PhotoDraggableModule_ACallBack___  onDelete(delPosition = $delPosition, mediaType = $mediaType)")
                    delPosition?.let {
                        mImgAdapter?.getItemOrNull(it)?.let {data ->
                            deleteMedia(data, mediaType ?: 1)
                        }
                    }
                }

                override fun onDragEnded(delPosition: Int?) {
                    DkLogUtils.i("PhotoDraggableModule_ACallBack___  touchUp  $delPosition")
                    mDatabind.llDelete.gone()
                    mDatabind.tvPublishBottom.visible()
                }
            })
            // Keeps the image description in step with the grid contents; see mMediaDataObserver.
            mImgAdapter?.registerAdapterDataObserver(mMediaDataObserver)
        }
        mDatabind.rvImg.setHasFixedSize(true)
        // With no item animator, grid changes apply at once, without animation.
        mDatabind.rvImg.itemAnimator = null
        mDatabind.rvImg.layoutManager = GridLayoutManager(context, 3)
        mDatabind.rvImg.adapter = mImgAdapter

        /* 已选话题列表*/
        mSelectedTopicAdapter = TopicShowAdapter(true)
        mSelectedTopicAdapter?.let {
            it.setNewInstance(mSelectedTopicList)
            it.addChildClickViewIds(R.id.iv_topic_close)
            // Removes the topic from the shared mSelectedTopicList, which the adapter holds
            // through setNewInstance, and then refreshes everything; that full refresh calls
            // mTopicDataObserver.onChanged, which hides the divider once the list is empty.
            it.setOnItemChildClickListener { _, view, position ->
                if(view.id == R.id.iv_topic_close) {
                    mSelectedTopicList.removeAt(position)
                    mSelectedTopicAdapter?.notifyDataSetChanged()
                }
            }
            mSelectedTopicRv?.adapter = it
            it.registerAdapterDataObserver(mTopicDataObserver)
        }
    }

    /**
     * Inflated with a null parent; the divider and the selected-topic list inside it are cached in
     * fields for later use.
     */
    override fun initFooter(): View {
        val footerView = LayoutInflater.from(requireContext()).inflate(R.layout.footer_publish_dynamic, null)
        mLineBelowMedia = footerView.findViewById(R.id.line_below_media)
        mSelectedTopicRv = footerView.findViewById(R.id.rv_selected_topic)
        return footerView
    }

    override fun initImagesDesc() {
        // One grid cell is a third of the screen width minus 20dp. For example, on a 1080px screen
        // at density 3, (1080 - 60) / 3 = 340px, so the description is shifted 340 + 24 = 364px to
        // the right and made 340px tall, placing it beside the first cell.
        val imgWidth = (ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dpToPx(20f)) / 3
        mDatabind.tvImgDesc.text = getPublishImgsDesc(requireContext(), mPublishCircleChannelType)
        val layoutParams =  mDatabind.tvImgDesc.layoutParams
        if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.setMargins(imgWidth + ZHScreenUtils.dpToPx(8f), 0, 0, 0)
            layoutParams.height = imgWidth
        }
    }

    override fun initPublishView() {
        // Starts in the unfocused layout: bottom publish button shown, top one hidden;
        // setRichWidgetVisible swaps them as focus changes.
        mDatabind.tvPublishBottom.visible()
        mDatabind.tvPublish.gone()

        // These fields are assigned so that code outside this method, including publishBtnEnable,
        // can read the edit texts and the top button.
        etTitle = mDatabind.etTitle
        etContent = mDatabind.etContent
        tvPublish = mDatabind.tvPublish
        mDatabind.clickHandler = ClickHandler()

        // The title appears only for question posts and its divider follows it; the content box is
        // then given a 60dp minimum height, or 100dp when it stands alone.
        mDatabind.etTitle.visibility = if (mPublishCircleChannelType == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mDatabind.lineTitleBottom.visibility = mDatabind.etTitle.visibility
        mDatabind.etContent.minHeight = if (mDatabind.etTitle.visibility == View.VISIBLE) {
            ZHScreenUtils.dpToPx(60f)
        } else {
            ZHScreenUtils.dpToPx(100f)
        }

        mDatabind.tvPublish.text = getPublishButtonText(requireContext(), mPublishCircleChannelType)
        // Posted so the buttons are measured first. The title may use the screen width minus 31dp
        // minus twice the wider side button; for example 1080 - 93 - 2 * 150 = 687px when the
        // wider button is 150px.
        mDatabind.tvPublish.post {
            mDatabind.tvTitle.maxWidth = ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dpToPx(31f) - max(mDatabind.ivClose.measuredWidth, mDatabind.tvPublish.measuredWidth) * 2
            mDatabind.tvTitle.text = getPublishTypeTitle(requireContext(), mPublishCircleChannelType)
        }
        mDatabind.etTitle.hint = getTitleHint(requireContext(), mPublishCircleChannelType)
        mDatabind.etContent.hint = getContentHint(requireContext(), mPublishCircleChannelType)

        // Only the DEFAULT type asks the view model for the activity tip.
        if (mPublishCircleChannelType == PublishCircleChannelType.DEFAULT.value) {
            mViewModel.getPublishActivityTip(mServerId)
        }

        // After 500 ms, focuses the title when it is shown and the content box otherwise, and
        // raises the keyboard for it.
        mDatabind.nsv.postDelayed({
            if (mDatabind.etTitle.visibility == View.VISIBLE) {
                mDatabind.etTitle.requestFocus()
                showKeyboard(mDatabind.etTitle)
            } else if(mDatabind.etContent.visibility == View.VISIBLE) {
                mDatabind.etContent.requestFocus()
                showKeyboard(mDatabind.etContent)
            }
        }, 500L)
    }
    override fun initListener() {
        mDatabind.etTitle.apply {
            // The title length limit depends on the publish type through getMaxTitleLength.
            this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(getMaxTitleLength(mPublishCircleChannelType)))
            // Records the focus flag and recomputes the toolbar; gaining focus also leaves emoji
            // mode.
            this.setOnFocusChangeListener { _, hasFocus ->
                isTitleFocus = hasFocus
                setRichWidgetVisible()
                if(hasFocus) {
                    showKeyboard(this)
                    isFocusEmoji = false
                }
            }
            addTextChangedListener(mTextWatcher)
        }
        // A height of 0 means the keyboard is hidden. Each change pads the toolbar through
        // setRichWidgetPosition; a positive height also hides the emoji panel and, when there is
        // no title field, moves focus to the content box.
        activity?.let { activity1 -> mKeyboardHeightProvider = KeyboardHeightProvider(activity1).show() }
        mKeyboardHeightProvider?.setHeightListener(object : KeyboardHeightProvider.HeightListener {
            override fun onHeightChanged(keyboardHeight: Int) {
                DkLogUtils.i("键盘高度 = $keyboardHeight")
                mKeyboardHeight = keyboardHeight
                setRichWidgetPosition()
                if (keyboardHeight > 0) {
                    mDatabind.flEmojiContainer.gone()
                    if(mDatabind.etTitle.visibility != View.VISIBLE) {
                        mDatabind.etContent.requestFocus()
                    }
                }
            }
        })

        mDodFaceFragment?.setListener(object  : OnFaceInputListener {
            override fun onFaceClicked(chatFace: ChatFace?) {
            }

            // Backspace from the emoji panel. It does nothing when the cursor is at position 0,
            // and runCatching swallows any indexing failure.
            override fun onDeleteClicked() {
                val index = mDatabind.etContent.selectionStart
                val editable = mDatabind.etContent.text
                if (index <= 0) {
                    return
                }
                if (editable != null) {
                    runCatching {
                        var isFace = false
                        // When the character before the cursor is ']', the scan goes back to the
                        // nearest '[' only, and the bracketed text is deleted as a whole if
                        // FaceManager knows it as a face. For example, with "hi[smile]" and the
                        // cursor at 9, '[' is found at 2 and characters 2 to 9 are removed.
                        if (editable[index - 1] == ']') {
                            for (i in index - 2 downTo 0) {
                                if (editable[i] == '[') {
                                    val face = editable.subSequence(i, index).toString()
                                    if (FaceManager.isFaceChar(face)) {
                                        editable.delete(i, index)
                                        isFace = true
                                    }
                                    break
                                }
                            }
                        }
                        // Otherwise, if a URLSpan ends exactly at the cursor, the whole link text
                        // is removed; failing that, one character is removed.
                        if (!isFace) {
                            val editText = mDatabind.etContent.text
                            if (editText != null) {
                                //获取当前光标位置
                                val cursor = Selection.getSelectionStart(editText)
                                val span =
                                    editText.getSpans(cursor, Selection.getSelectionEnd(editText), URLSpan::class.java)
                                        ?.find {
                                            editText.getSpanEnd(it) == cursor
                                        }
                                if (span != null) {
                                    editable.delete(editText.getSpanStart(span), editText.getSpanEnd(span))
                                } else {
                                    editable.delete(index - 1, index)
                                }
                            }
                        }
                    }
                }
            }

            override fun onSendClicked() {

            }

            // Inserts the emoji name at the cursor (a negative cursor is first moved to 0),
            // re-renders the text through FaceManager.handlerEmojiText, and puts the cursor back
            // after the insert, because setText resets it. For example, with the cursor at 4 and a
            // 7-character name, the cursor ends at 11.
            override fun onEmojiClicked(emojiName: String) {
                runCatching {
                    if (mDatabind.etContent.selectionStart < 0) {
                        mDatabind.etContent.setSelection(0)
                    }
                    val index = mDatabind.etContent.selectionStart
                    val editable = mDatabind.etContent.text
                    editable?.insert(index,emojiName)
                    mDatabind.etContent.setText(FaceManager.handlerEmojiText(editable, true))
                    mDatabind.etContent.setSelection(index + emojiName.length)
                }
            }
        })

        mDatabind.etContent.runCatching {
            // Installs an editable factory built with a selection watcher for URLSpan.
            setEditableFactory(
                NoCopySpanEditableFactory(
                    SelectionSpanWatcher(
                        URLSpan::class
                    )
                )
            )
            // On DEL key-down the result of KeyCodeDeleteHelper.selectUrlSpanAtCursor decides
            // whether the key is consumed; key-up and all other keys pass through.
            setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        v!! as EditText
                        return@setOnKeyListener KeyCodeDeleteHelper.selectUrlSpanAtCursor(v.text)
                    } else false
                } else {
                    false
                }
            }
            // Content is capped at 2000 characters, the same limit given to AddLinkDlg.
            this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2000))
            // Losing focus shows the emoji panel after 200 ms only while in emoji mode; gaining
            // focus shows the keyboard and leaves emoji mode.
            this.setOnFocusChangeListener { _, hasFocus ->
                isContentFocus = hasFocus
                if (!hasFocus) {
                    showEmojiViewDelay(isFocusEmoji, 200)
                } else {
                    showKeyboard(this)
                    isFocusEmoji = false
                }
                setRichWidgetVisible()
            }
            this.setOnCustomSectionChangedListener(object : MyEditText.CustomSectionChangedListener {
                // Makes links behave as one unit for the caret: when the caret is collapsed,
                // exactly one URLSpan covers it and the caret lies after the span start, the caret
                // jumps to the span end. For example, with a span from 5 to 12 a caret at 8 moves
                // to 12, while a caret at 5 stays. A -1/-1 selection on empty text is reset to 0.
                override fun onSectionChanged(selStart: Int, selEnd: Int) {
                    DkLogUtils.iWithTag("PublishDynamicActivity", "onCustomSectionChanged(selStart = $selStart    selEnd = $selEnd)")
                    val whole = mDatabind.etContent.text
                    if (whole != null) {
                        runCatching {
                            if (selStart == selEnd && selStart != -1) {
                                val insertPointSpans = whole.getSpans(selStart, selStart + 1, URLSpan::class.java)
                                if (insertPointSpans.size == 1) {
                                    if (selStart > whole.getSpanStart(insertPointSpans[0])) {
                                        mDatabind.etContent.setSelection(whole.getSpanEnd(insertPointSpans[0]))
                                    }
                                }
                            }
                            if (selStart == -1 && selEnd == -1) {
                                if (mDatabind.etContent.text?.isEmpty() == true) {
                                    mDatabind.etContent.setSelection(0)
                                }
                            }
                        }
                    }
                }
            })
            addTextChangedListener(mTextWatcher)
            // Returns false so the default long-press handling still runs after the keyboard is
            // shown.
            this.setOnLongClickListener {
                showKeyboard(this)
                return@setOnLongClickListener false
            }
        }
    }

    override fun createObserver() {
        // On success the draft is cleared and the selected channel is posted on the bus. An
        // uploaded video only gets the review prompt; otherwise the success toast is shown and the
        // new item is posted with browse_count raised to at least 1. The screen is popped in both
        // cases, and a failure only shows the error message.
        mViewModel.publishDynamicResult.observe(this, Observer { resultState ->
            parseState(resultState, { mine ->
                clearDraft()
                LiveEventBus.get<Any>("BUS_KEY_PUBLISH_DYNAMIC_ID").post(getSelectedCircleChannel())
                if(upLoadVide && isVideo){
                    ZHToastUtils.showLongText(getFragmentString(R.string.video_review_prompt))
                }else{
                    ZHToastUtils.showLongText(getFragmentString(R.string.successfully_published))
                    // For example, a null or 0 count becomes 1, while a count of 5 stays 5.
                    mine.browse_count = max(mine.browse_count?: 0L, 1L)
                    LiveEventBus.get<Any>("BUS_KEY_PUBLISHED_DYNAMIC").post(mine)
                }
                popBackFragment()
            }, {
                ZHToastUtils.showLongText(it.errorMsg)
            })
        })
        // After a successful edit, a change of circle channel is announced with the activity id,
        // the edit success is always announced when an id exists, and the screen is popped.
        mViewModel.reeditDynamicResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                //编辑动态成功后，如果修改了圈子频道则发送通知
                runCatching {
                    mDynamicDetail?.circle_channel?.circle_channel_id?.let { channelID ->
                        if (channelID != getSelectedCircleChannel()) {
                            mDynamicDetail?.activity_id?.let { activityID ->
                                LiveEventBus.get<Any>("BUS_MODIFY_DYNAMIC_CIRCLE_CHANNEL").post(activityID)
                            }
                        }
                    }
                }
                mDynamicDetail?.activity_id?.let { activityID ->
                    LiveEventBus.get<Any>("BUS_REEDIT_DYNAMIC_SUCCESS").post(activityID) }
                popBackFragment()
            }, {
                ZHToastUtils.showLongText(it.errorMsg) })
        })

        // Stores the channel list and, when editing an existing item, preselects its current
        // channel; failures are not handled.
        mDynamicCircleViewModel.circleChannelBaseResult.observe(this) { resultState ->
            parseState(resultState, { result ->
                result.channel_list?.let {
                    channelList = it
                    mDynamicDetail?.circle_channel?.circle_channel_id?.let { channelID ->
                        mSelectedChannelID = channelID
                    }
                }
            })
        }

        mViewModel.checkLinkResult.observe(this) { resultState ->
            mCheckLinking = false
            parseState(resultState, { _ ->
                mAddLinkDlg?.let {
                    insertLinkText(mDatabind.etContent, it.getLinkText(), it.getLinkUrl())
                    it.dismiss()
                }
            })
        }
    }

    /**
     * Strategy and notice posts need a non-blank title; question posts need a non-blank title of
     * at least 5 characters (so "abcd" stays disabled); video posts need media; any other type
     * needs media, title or content. Styling goes to the passed view or tvPublish, and a disabled
     * state dims the bottom button to 0.4 alpha.
     */
    override fun publishBtnEnable(publish: TextView?) {
        var isEnable = false
        if(mPublishCircleChannelType == PublishCircleChannelType.PUBLISH_TYPE_STRATEGY.value){
            isEnable = !etTitle?.text.isNullOrBlank()
        }else if(mPublishCircleChannelType == PublishCircleChannelType.PUBLISH_TYPE_NOTICE.value){
            isEnable = !etTitle?.text.isNullOrBlank()
        }else if(mPublishCircleChannelType == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value){
            isEnable = !etTitle?.text.isNullOrBlank() && (etTitle?.text?.length ?: 0) >= 5
        }else if(mPublishCircleChannelType == PublishCircleChannelType.PUBLISH_TYPE_VIDEO.value){
            isEnable = hasMediaContent()
        }else{
            if(hasMediaContent() || !etTitle?.text.isNullOrBlank() || !etContent?.text.isNullOrBlank()){
                isEnable = true
            }
        }
        val targetView = publish ?: tvPublish
        context?.let { nonnullContext ->
            if (targetView != null) {
                targetView.setTextColor(if(isEnable) nonnullContext.getColor(R.color.white) else nonnullContext.getColor(R.color.txt_secondary))
                targetView.setBackgroundResource(if(isEnable) R.drawable.rect_c33_main else R.drawable.rect_c33_secondary_p20)
            }
        }
        mDatabind.tvPublishBottom.alpha = if (isEnable) 1.0f  else 0.4f
    }

    override fun resetStatusBar() {
        setViewInvadeStatusBar(mDatabind.nsv)
    }

    /**
     * Clearing focus fires the focus listeners, so the toolbar is recomputed and the content box's
     * loss-of-focus emoji handling runs.
     */
    override fun onPause() {
        super.onPause()
        mDatabind.etTitle.clearFocus()
        mDatabind.etContent.clearFocus()
    }

    /**
     * Both publish buttons lead to the same onClickPublish checks.
     */
    override fun setClickListener() {
        super.setClickListener()
        mDatabind.ivClose.setOnClickListener {
            dealBack()
        }
        mDatabind.tvPublish.setOnClickListener {
            onClickPublish()
        }
        mDatabind.tvPublishBottom.setOnClickListener {
            onClickPublish()
        }
    }

    /**
     * The section listener is removed before super.onDestroy(), and both adapter observers are
     * unregistered after it.
     */
    override fun onDestroy() {
        mDatabind.etContent.runCatching {
            setOnCustomSectionChangedListener(null)
        }
        super.onDestroy()
        mImgAdapter?.unregisterAdapterDataObserver(mMediaDataObserver)
        mSelectedTopicAdapter?.unregisterAdapterDataObserver(mTopicDataObserver)
    }

    /**
     * Only onChanged is overridden, so only full refreshes update the description: it is hidden
     * when any item has a type other than 0, that is, when something besides the add cell is
     * present.
     */
    private val mMediaDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            mImgAdapter?.data?.find { it.type != 0 }?.let {
                mDatabind.tvImgDesc.gone()
            } ?:let {
                mDatabind.tvImgDesc.visible()
            }
        }
    }
    /**
     * The divider is hidden only when the topic list is empty; a null adapter counts as not empty,
     * so the divider stays.
     */
    private val mTopicDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            val model = mSelectedTopicAdapter?.data?.isEmpty() ?: false
            if (model) {
                mLineBelowMedia?.gone()
            } else {
                mLineBelowMedia?.visible()
            }
        }

    }
    /**
     * Checks run in a fixed order, and each failure shows a toast and stops: circle ban,
     * type-specific rules, overall emptiness, then uploads still in progress. Only after all of
     * them are the media mapped and the video or image publish started.
     */
    private fun onClickPublish() {

        val circleBanStamp = GApp.getCircleBanTalkTimeStampMillis(mServerId)

        // The ban timestamp is in milliseconds and is compared with the current time; a timestamp
        // in the future blocks publishing.
        if(circleBanStamp > System.currentTimeMillis()){
            ZHToastUtils.showLongText(getFragmentString(R.string.ban_talk_tips))
            return
        }
        val title = mDatabind.etTitle.text.toString()
        val content = mDatabind.etContent.text.toString()
        when (mPublishCircleChannelType) {
            PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value -> {
                if (title.isBlank() || title.length < 5) {
                    ZHToastUtils.showLongText(getFragmentString(R.string.ask_question_title_shortage))
                    return
                }
            }
            PublishCircleChannelType.PUBLISH_TYPE_VIDEO.value -> {
                if(!hasMediaContent()) {
                    ZHToastUtils.showLongText(getFragmentString(R.string.please_select_video))
                    return
                }
            }
        }
        // Every type needs at least one of media, title or content.
        if (!hasMediaContent() && (mDatabind.etTitle.text.isNullOrBlank() && mDatabind.etContent.text.isNullOrBlank())) {
            ZHToastUtils.showLongText(getFragmentString(R.string.please_input_video_or_text))
            return
        }
        if (isUploading()) {
            ZHToastUtils.showLongText(getUploadingToastStr())
            return
        }
        // Any exception from mapping or publishing is swallowed, and the analytics event below is
        // still sent.
        runCatching {
            setPublishMediaMapping()
            if (isVideo) {
                startPublishVideo(title, content, mDatabind.etContent)
            } else {
                startPublishImage(title, content, mDatabind.etContent)
            }
        }
        val activityId = EventPageProperties.publishPageId
        val activityName = EventPageProperties.publishPageName
        val eventId = EventContentProperties.eventId602
        val eventText = EventContentProperties.eventLabel602
        // The click event records the server, post type, section name and section id.
        ThinkingDataUtils.trackPageClick(null,
            activityName,
            activityId,
            eventText,
            eventId,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "serverID" to mServerId,
                "postType" to getPublishChannelTypeStr(),
                "postSection" to mSelectedChannelName,
                "postSectionID" to getSelectedCircleChannel(),
            )
        )
    }
    /**
     * Exposed to the layout binding as clickHandler; its methods drive the rich toolbar.
     */
    inner class ClickHandler {
        fun onRichTopicClick() {
            // The topic dialog is created once and reused, and its selection is reset to the
            // current list each time it opens.
            if(mAddDynamicTopicDlg == null) {
                mAddDynamicTopicDlg = AddDynamicTopicDlg.newInstance(mServerId)
                mAddDynamicTopicDlg?.setTopicSelectListener(mTopicSelectListener)
            }
            mAddDynamicTopicDlg?.apply {
                resetSelectedData(mSelectedTopicList)
                show(this@DefImplPublishFragment.childFragmentManager, "topic")
            }
        }

        /**
         * Closing the emoji panel leaves emoji mode, shows the keyboard and hides the panel
         * without delay.
         */
        fun onRichEmojiClose() {
            isFocusEmoji = false
            showKeyboard(mDatabind.etContent)
            showEmojiViewDelay(false)
        }
        fun onRichAtClick() {
            // Gathers the non-blank URLs already present in the content and passes them to the
            // mention dialog.
            val keyList = arrayListOf<String>()
            getEditTextUrls(mDatabind.etContent)?.forEach {
                if (!it.isNullOrBlank()) {
                    keyList.add(it)
                }
            }
            PublishDynamicAtMemberDialog.newInstance(keyList).apply {
                setCallBackListener(mAtSelectListener)
                show(this@DefImplPublishFragment.childFragmentManager,"atDialog")
            }
        }

        fun onRichFeatureTip() {
            ZHToastUtils.showLongResId(R.string.stay_tuned_for_features)
        }
        /**
         * Hides the keyboard, clears both focuses and emoji mode, hides the emoji panel, and then
         * recomputes the toolbar from the cleared flags.
         */
        fun onRichKeyboardHide() {
            activity?.let { hideKeyboard(it) }
            isFocusEmoji = false
            mDatabind.etTitle.clearFocus()
            mDatabind.etContent.clearFocus()
            showEmojiViewDelay(false)
            setRichWidgetVisible()
        }
        /**
         * Toggles emoji mode: entering it hides the keyboard, leaving it shows the keyboard, and
         * the panel follows after 200 ms.
         */
        fun onRichEmojiToggle() {
            isFocusEmoji = !isFocusEmoji
            if(isFocusEmoji) {
                activity?.let { hideKeyboard(it) }
            } else {
                showKeyboard(mDatabind.etContent)
            }
            showEmojiViewDelay(isFocusEmoji, 200)
        }
        /**
         * A new link dialog is built on each click. Text is checked before the link, and once both
         * are present only the server check is requested; the text is inserted later by the
         * checkLinkResult observer.
         */
        fun onRichLinkClick() {
            activity?.let { act ->
                mAddLinkDlg = AddLinkDlg(act, 2000)
            }
            mAddLinkDlg?.let { dlg ->
                dlg.setOnEditListener(object : AddLinkDlg.OnEditListener {
                    override fun onEdit(
                        textStr: String,
                        linkStr: String,
                    ) {
                        if (textStr.isBlank()) {
                            ZHToastUtils.showLongResId(R.string.please_input_text_first)
                            return
                        }
                        if(linkStr.isBlank()) {
                            ZHToastUtils.showLongResId(R.string.please_input_link_first)
                            return
                        }
                        mCheckLinking = true
                        mViewModel.checkLink(1, linkStr)
                    }
                })
                dlg.show()
            }
        }
    }

    /**
     * The toolbar is padded by the keyboard height so it sits just above the keyboard. When the
     * keyboard closes, the title loses focus, and the content box does too unless emoji mode is
     * keeping the toolbar open.
     */
    private fun setRichWidgetPosition() {
        mDatabind.llRich.setPadding(0, 0, 0, mKeyboardHeight)
        if(mKeyboardHeight == 0) {
            mDatabind.etTitle.clearFocus()
            if(!isFocusEmoji) {
                mDatabind.etContent.clearFocus()
            }
        }
    }

    /**
     * The toolbar shows while any of the three flags is set. Its tool icons appear only for
     * content focus or emoji mode, and the topic icon also requires isNotTextPublishType.
     */
    private fun setRichWidgetVisible() {
        if(isTitleFocus || isContentFocus || isFocusEmoji) {
            mDatabind.llRich.visible()
            mDatabind.tvPublishBottom.gone()
            mDatabind.tvPublish.visible()
            if(isContentFocus || isFocusEmoji) {
                mDatabind.ivRichAt.visible()
                mDatabind.ivRichTopic.visibility = if (isNotTextPublishType(mPublishCircleChannelType)) View.VISIBLE else View.GONE
                mDatabind.ivRichEmoji.visible()
                mDatabind.ivRichLink.visible()
                mDatabind.ivRichAdd.visible()
                mDatabind.ivRichAdd.gone()
            } else {
                mDatabind.ivRichAt.gone()
                mDatabind.ivRichTopic.gone()
                mDatabind.ivRichEmoji.gone()
                mDatabind.ivRichLink.gone()
                mDatabind.ivRichAdd.gone()
            }
        } else {
            mDatabind.llRich.gone()
            mDatabind.tvPublishBottom.visible()
            mDatabind.tvPublish.gone()
        }
    }
    /**
     * The visibility change is always posted on mHandler, so even the default delay of 0 applies
     * it after the current message.
     */
    private fun showEmojiViewDelay(isShow: Boolean, delay: Long = 0) {
        mHandler.postDelayed({
            mDatabind.flEmojiContainer.visibility = if(isShow) View.VISIBLE else View.GONE
        }, delay)
    }
}
