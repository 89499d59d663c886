/*
 * A bottom-sheet dialog where the user writes a comment with text, @-mentions stored as URLSpans,
 * emoji, and one picked image or custom sticker. The host builds it with newInstance, which fills
 * the arguments bundle read in initView. Setters for the listener and nickname have to run before
 * that so the hint and callbacks are in place. Sending and draft saving are handed to
 * CallBackListener, and the host drives updateSendingStatus and commentFinish afterwards. A ban
 * expiry from the arguments or from an event bus hides the input and shows a per-second countdown
 * until it ends.
 */
package com.galrodex.zaldador.ui.dynamic

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomDialogFragment
import com.galrodex.zaldador.databinding.LayoutDynamicCommentDialogBinding
import com.galrodex.zaldador.ext.buildAtLink
import com.galrodex.zaldador.ext.getEditTextUrls
import com.galrodex.zaldador.ext.getTextWithLinkTags
import com.galrodex.zaldador.ext.insertLinkText
import com.galrodex.zaldador.ext.restoreDraftText
import com.galrodex.zaldador.ext.requestPickMediaPermission
import com.galrodex.zaldador.ext.showSoftInput
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.toUploadImgBeans
import com.galrodex.zaldador.ext.formatDurationText
import com.galrodex.zaldador.ui.face.ui.MyFaceListActivity
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.zaldador.widget.MyEditText
import com.galrodex.zaldador.widget.editText.KeyCodeDeleteHelper
import com.galrodex.zaldador.widget.editText.NoCopySpanEditableFactory
import com.galrodex.zaldador.widget.editText.SelectionSpanWatcher
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.CommentPictureType
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.model.bean.local.CommentAtNotifyBean
import com.galrodex.model.bean.mqtt.CircleHasTalkingBean
import com.galrodex.mvvm.ext.view.hideView
import com.galrodex.mvvm.ext.view.setViewVisible
import com.galrodex.mvvm.ext.view.showView
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.qcloud.tuikit.timcommon.bean.ChatFace
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnFaceInputListener
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.face.dod.DodFaceFragment

class DynamicCommentDialogFragment : BaseBottomDialogFragment() {
    /**
     * lateinit, so every other member assumes getViewDataBinding has already assigned it.
     */
    lateinit var mBinding: LayoutDynamicCommentDialogBinding
    private var mServerId = ""
    private var mDraft = ""
    private var mCircleNickName = ""
    /**
     * Ban expiry in epoch seconds: showBanTalkStatus multiplies it by 1000 before comparing with
     * System.currentTimeMillis().
     */
    private var mBanTime = 0L
    var mCallBackListener: CallBackListener? = null
    /**
     * The attachment passed to sendComment; it is replaced by a sticker or picked images and
     * emptied by the close button.
     */
    private var imgList = arrayListOf<UploadImgBean>()
    /**
     * The picker's last result, handed back to the picker as the preselection on the next pick.
     */
    internal var selectList: ArrayList<LocalMedia>? = null

    private var mDodFaceFragment: DodFaceFragment? = null
    /**
     * True while the emoji panel is shown in place of the keyboard; setRichEmoji reads it to
     * choose the toggle icon.
     */
    private var isFocusEmoji = false
    /**
     * One of the TYPE_RICH_* values, or 0; it picks the action started automatically once no ban
     * is active.
     */
    private var type = 0
    private var isShowBgColor = false
    private var mCForbiddenSpeakTimeTimer: CountDownTimer? = null
    //默认图片
    private var pictureType = CommentPictureType.COMMENT_PICTURE_IMG.type
    /**
     * While true, setSendBtnView leaves the send button alone so typing cannot re-enable it
     * mid-send.
     */
    private var isSending = false

    /**
     * Only used for the delayed keyboard opening, so onDetach can drop that pending call.
     */
    private val showSoftInputHandler: Handler = Handler(Looper.getMainLooper())

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // The binding comes from the fragment's own layoutInflater and is never attached to
        // container.
        mBinding = LayoutDynamicCommentDialogBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing keys fall back to defaults; the background default of true matches newInstance's
        // default.
        arguments?.let {
            mServerId = it.getString("KEY_SERVER_ID", "")
            mBanTime = it.getLong("BAN_TIME", 0L)
            mDraft = it.getString("DRAFT_CONTENT", "")
            type = it.getInt("KEY_TYPE", 0)
            isShowBgColor = it.getBoolean("KEY_IS_SHOW_BG_COLOR", true)
        }
        // ADJUST_RESIZE keeps the input above the keyboard; dismiss switches to ADJUST_NOTHING
        // before closing.
        dialog!!.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // Without a background the dim is made almost invisible but not zero.
        if (!isShowBgColor) dialog?.window?.setDimAmount(0.01f)
        // initListener runs before the setText calls below, so the editable factory is already
        // installed when the draft is restored.
        initListener()
        initLiveBus()

        // First pass rebuilds the saved draft, including link tags, into the input.
        mBinding.etInput.setText(
            restoreDraftText(mDraft)
        )
        // Second pass reads the text from the first and turns emoji codes in it into emoji images,
        // so the two calls must stay in this order.
        mBinding.etInput.setText(
            FaceManager.handlerEmojiText(mBinding.etInput.editableText, true)
        )

        // The hint appears only if setCircleNickName was called before initView.
        if (!TextUtils.isEmpty(mCircleNickName)) {
            mBinding.etInput.hint = getFragmentString(
                this,
                R.string.txt_reply_at
            ).format(mCircleNickName)
        }
        //检测禁言状态
        showBanTalkStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so onTick and onFinish no longer touch the binding after
        // destruction.
        mCForbiddenSpeakTimeTimer?.cancel()
        mCForbiddenSpeakTimeTimer = null
    }

    override fun onDetach() {
        super.onDetach()
        // Drops any pending showSoftInput, which calls requireActivity() and would throw once the
        // fragment is detached.
        showSoftInputHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Focus comes back to the input after returning from the picker or member screen, except
        // in emoji mode.
        if (type != TYPE_RICH_EMOJI) {
            etRequestFocus()
        }
    }

    private fun initListener() {
        mBinding.sendBtn.setOnClickListener {
            // Marks sending first, which disables the button, then rejects overlong text; a valid
            // send stays in the sending state until the host calls updateSendingStatus(false) or
            // commentFinish.
            if (ClickUtils.isRapidClick(R.id.send_btn)) return@setOnClickListener
            updateSendingStatus(true)
            ZHToastUtils.showShortFormat(getFragmentString(this, R.string.txt_sending))
            // The limit counts raw characters, including the visible "@nickname" text of mentions:
            // 1001 characters are rejected, 1000 are sent.
            if (mBinding.etInput.text.toString().length > 1000) {
                ToastUtils.showShort(R.string.dynamic_commetn_length_too_long)
                updateSendingStatus(false)
                return@setOnClickListener
            }
            mCallBackListener?.sendComment(
                mBinding.etInput.text.toString(),
                imgList,
                mBinding.etInput,
                pictureType
            )
        }

        mBinding.ivRichAt.setOnClickListener {
            // URLs already in the input, meaning existing mentions, are passed to the member
            // screen as used ids; null or blank ones are skipped. The chosen members come back
            // through BUS_KEY_COMMENT_AT_NOTIFY.
            val usedIds = arrayListOf<String>()
            mBinding.etInput.getEditTextUrls()?.forEach {
                if (it.isNullOrBlank().not()) {
                    usedIds.add(it!!)
                }
            }
            DynamicCommentAtMemberActivity.start(requireActivity(), usedIds)
        }

        //点击表情
        mBinding.ivRichEmoji.setOnClickListener {
            onEmoji()
        }

        mBinding.ivRichPic.setOnClickListener {
            // The picker runs only after permission is granted, with selectList as the
            // preselection; a cancel leaves the current attachment as it is.
            requestPickMediaPermission {
                PictureSelectorUtil.pickImages(requireActivity(), 1, selectList,
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            selectList = result
                            setImgData()
                        }

                        override fun onCancel() {
                        }
                    })
            }
        }

        mBinding.ivClose.setOnClickListener {
            // Removes the attachment. pictureType is not reset here because handleCustomFace and
            // setImgData set it again before anything is attached.
            mBinding.sivChooseImg.visibility = View.GONE
            mBinding.ivClose.visibility = View.GONE
            //清空数据
            imgList.clear()
            selectList?.clear()
            setSendBtnView()
        }

        mBinding.etInput.setOnClickListener {
            // Tapping the text leaves emoji mode: the panel hides and the icon returns to the
            // face.
            isFocusEmoji = false
            showEmojiViewDelay(false)
        }
        mBinding.etInput.apply {
            try {
                // Text set through this view is built by this factory, with a SelectionSpanWatcher
                // for URLSpan, so mention spans are tracked from the restored draft onward.
                setEditableFactory(
                    NoCopySpanEditableFactory(
                        SelectionSpanWatcher(
                            URLSpan::class
                        )
                    )
                )
                // On DEL key-down, KeyCodeDeleteHelper's Boolean result decides whether the event
                // is consumed; every other key is passed through.
                setOnKeyListener { v, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                        val edit = (v as EditText).text
                        KeyCodeDeleteHelper.selectUrlSpanAtCursor(edit)
                    } else {
                        false
                    }
                }
                setOnCustomSectionChangedListener(object :
                    MyEditText.CustomSectionChangedListener {
                    override fun onSectionChanged(selStart: Int, selEnd: Int) {
                        DkLogUtils.log(
                            "PublishDynamicActivity",
                            "onCustomSectionChanged(selStart = $selStart    selEnd = $selEnd)"
                        )
                        this@apply.text?.let { editable ->
                            try {

                                // If the caret sits strictly inside one mention span, it jumps to
                                // that span's end. For a span over 5..9, caret 7 moves to 9, while
                                // caret 5 at the span start stays.
                                if (selStart == selEnd && selStart != -1) {
                                    // 光标在同一位置
                                    val urlSpans =
                                        editable.getSpans(
                                            selStart,
                                            selStart + 1,
                                            URLSpan::class.java
                                        )
                                    if (urlSpans.size == 1 && selStart > editable.getSpanStart(
                                            urlSpans[0]
                                        )
                                    ) {
                                        mBinding.etInput.setSelection(editable.getSpanEnd(urlSpans[0]))
                                    }
                                }
                                // A cleared selection (-1, -1) on empty text is put back at
                                // position 0.
                                if (selStart == -1 && selEnd == -1 && (this@apply.text?.isEmpty() == true)
                                ) {
                                    //内容为空时，把光标设置在起始位置
                                    mBinding.etInput.setSelection(0)
                                }
                            } catch (t: Throwable) {
                            }
                        }
                    }
                })
            } catch (t: Throwable) {
            }
        }

        //评论内容监听
        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Every edit re-checks whether the send button may be enabled.
                setSendBtnView()
            }
        })

        //表情相关逻辑
        val emojiftg = DodFaceFragment()
        mDodFaceFragment = emojiftg
        childFragmentManager.beginTransaction().add(
            mBinding.flEmojiContainer.id,
            emojiftg
        ).show(emojiftg).commitAllowingStateLoss()

        mDodFaceFragment?.setListener(object : OnFaceInputListener {
            override fun onFaceClicked(face: ChatFace) {
                // The ADD_CUSTOM_FACE key opens the custom face list; any other face here is
                // attached as a sticker by its URL.
                if (TextUtils.equals(
                        face.faceKey,
                        "ADD_CUSTOM_FACE"
                    )
                ) {
                    MyFaceListActivity.start(requireActivity())
                } else {
                    handleCustomFace(face.faceUrl)
                }
            }

            override fun onDeleteClicked() {
                val start = mBinding.etInput.selectionStart
                val editable = mBinding.etInput.text
                // Nothing is deleted when the caret is at the start or there is no selection.
                if (start <= 0) return
                if (editable != null) {
                    try {
                        var flag = false
                        // When the character before the caret is ']', the loop scans back to the
                        // nearest '['. If FaceManager accepts that bracketed text, the whole code
                        // is deleted; otherwise only one character goes. With "hi[x]" and the
                        // caret at 5, '[' is found at 2, and an accepted "[x]" leaves "hi".
                        if (editable[start - 1] == ']') {
                            for (i in start - 2 downTo 0) {
                                if (editable[i] == '[') {
                                    val tmp = editable.subSequence(i, start).toString()
                                    if (FaceManager.isFaceChar(tmp)) {
                                        editable.delete(i, start)
                                        flag = true
                                    }
                                    break
                                }
                            }
                        }
                        if (!flag) {
                            editable.delete(start - 1, start)
                        }
                    } catch (t: Throwable) {
                    }
                }
            }

            override fun onEmojiClicked(emojiKey: String) {
                try {
                    // A negative selection is moved to 0 so insert gets a valid index.
                    if (mBinding.etInput.selectionStart < 0) {
                        mBinding.etInput.setSelection(0)
                    }
                    val index = mBinding.etInput.selectionStart
                    val editable = mBinding.etInput.text
                    editable?.insert(index, emojiKey)
                    // The whole text is re-run so the inserted key becomes an emoji image.
                    FaceManager.handlerEmojiText(mBinding.etInput, editable, true)
                } catch (t: Throwable) {
                }
            }

            override fun onSendClicked() {
            }
        })

    }

    private fun handleCustomFace(customFaceUrl: String) {
        // A sticker replaces any picked image: the selection is cleared and imgList holds a single
        // bean built from the sticker URL.
        pictureType = CommentPictureType.COMMENT_TOPIC_STICKER.type
        selectList?.clear()
        imgList.clear()
        imgList.add(UploadImgBean("", "", customFaceUrl, 1, 0, 0))
        loadImage(customFaceUrl, mBinding.sivChooseImg)
        mBinding.sivChooseImg.visibility = View.VISIBLE
        mBinding.ivClose.visibility = View.VISIBLE
        setSendBtnView()
    }
    private fun initLiveBus() {
        // Each selected member is inserted, in list order, as visible "@nickname" text linked to
        // its buildAtLink URL.
        LiveEventBus.get<CommentAtNotifyBean>("BUS_KEY_COMMENT_AT_NOTIFY")
            .observe(this) { bean ->
                bean?.let {
                    val atList = it.selectedList
                    if (atList.isNullOrEmpty().not()) {
                        atList!!.forEach {
                            mBinding.etInput.insertLinkText(
                                "@${it.nickname}",
                                it.buildAtLink()
                            )
                        }
                    }
                }
            }
        LiveEventBus
            .get("BUS_KEY_CIRCLE_HAS_TALKING", CircleHasTalkingBean::class.java)
            .observe(this) {
                // Only bans for this dialog's server apply; the new expiry replaces mBanTime and
                // the status is checked again.
                if (it.server_id == mServerId) {
                    mBanTime = it.expire_time
                    showBanTalkStatus()
                }
            }
        // A refresh event with true reloads the emoji picker's data, for example after custom
        // faces change.
        LiveEventBus.get("BUS_KEY_REFRESH_CUSTOM_FACE", Boolean::class.java)
            .observe(this) {
                if (it) {
                    mDodFaceFragment?.updateData()
                }
            }
    }

    internal fun setImgData() {
        // Focus comes first; a null or empty result returns early and keeps any earlier
        // attachment.
        etRequestFocus()
        if (selectList.isNullOrEmpty()) return
        imgList.clear()
        imgList.addAll(requireActivity().toUploadImgBeans(selectList))
        if (imgList.isNotEmpty()) {
            // The converted beans replace the attachment, and only the first is shown in the
            // preview.
            pictureType = CommentPictureType.COMMENT_PICTURE_IMG.type
            loadImage(imgList[0].imgPath, mBinding.sivChooseImg)
            mBinding.sivChooseImg.visibility = View.VISIBLE
            mBinding.ivClose.visibility = View.VISIBLE
            setSendBtnView()
        }
    }

    /*显示发送按钮*/
    private fun setSendBtnView() {
        if (isSending) return
        // Enabled when the trimmed text is non-empty or an attachment exists: "  " alone disables
        // it, while "  " plus an image enables it.
        mBinding.sendBtn.isEnabled = !TextUtils.isEmpty(mBinding.etInput.text?.trim { it <= ' ' }) ||
            imgList.isNotEmpty()
    }

    /**
     * 显示的是禁言状态
     */
    private fun showBanTalkStatus() {
        // Any running timer is cancelled first so repeated calls, from ban events or onFinish,
        // never leave two timers ticking.
        mCForbiddenSpeakTimeTimer?.cancel()
        mCForbiddenSpeakTimeTimer = null
        // Example: mBanTime 1000 s and a clock of 999,000 ms gives 1,000,000 > 999,000, so the ban
        // is active with 1 s remaining.
        if (mBanTime * 1000 > System.currentTimeMillis()) {
            mBinding.txtProhibition.showView()
            mBinding.llCommentInput.hideView()
            val remainTime = (mBanTime - System.currentTimeMillis() / 1000)
            // Bans longer than 315,360,000 s, ten 365-day years, show a fixed message with no
            // countdown.
            if (remainTime > 3600 * 24 * 365 * 10) {
                mBinding.txtProhibition.text = getFragmentString(
                    this,
                    R.string.forbidding_speech
                )
            } else {
                mCForbiddenSpeakTimeTimer =
                    object : CountDownTimer(
                        mBanTime * 1000 - System.currentTimeMillis(),
                        1000L
                    ) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Refreshes the remaining time once per second from
                            // millisUntilFinished.
                            mBinding.txtProhibition.text = this@DynamicCommentDialogFragment.getFragmentStringFormatted(
                                R.string.prohibition_time_reminder,
                                millisUntilFinished.formatDurationText()
                            )
                        }

                        override fun onFinish() {
                            // Runs the check again when the countdown ends, so an expired ban
                            // brings the input back.
                            showBanTalkStatus()
                        }
                    }
                mCForbiddenSpeakTimeTimer?.start()
            }
            // The keyboard is closed while the input is hidden.
            hideSoftWithFlags0()
        } else {
            mBinding.txtProhibition.hideView()
            mBinding.llCommentInput.showView()
            // This runs every time the unbanned branch is reached, including after a ban ends. @
            // and picture open after a 200 ms delay on the input view, emoji opens at once, and
            // the default focuses the input and opens the keyboard after 200 ms.
            when (type) {
                TYPE_RICH_AT -> {
                    mBinding.etInput.postDelayed(
                        {
                            mBinding.ivRichAt.performClick()
                        },
                        200
                    )
                }

                TYPE_RICH_EMOJI -> {
                    mBinding.ivRichEmoji.performClick()
                }

                TYPE_RICH_PIC -> {
                    mBinding.etInput.postDelayed(
                        {
                            mBinding.ivRichPic.performClick()
                        },
                        200
                    )
                }

                else -> {
                    etRequestFocus()//呼起键盘
                    // Posted through showSoftInputHandler so onDetach can cancel it.
                    showSoftInputHandler.postDelayed({
                        mBinding.etInput.showSoftInput(requireActivity())
                    }, 200)
                }
            }
        }
    }

    /**
     * Makes the input focusable and focused, but does not open the keyboard itself.
     */
    private fun etRequestFocus() {
        mBinding.etInput.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            findFocus()
        }
    }

    /**
     * 关闭键盘
     */
    private fun hideSoftWithFlags0() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            mBinding.etInput.windowToken, 0
        )
    }

    /**
     * The icon changes at once, while panel and divider visibility are posted, so even a delay of
     * 0 applies on a later frame.
     */
    private fun showEmojiViewDelay(isShow: Boolean, delay: Long = 0) {
        setRichEmoji()
        mBinding.flEmojiContainer.postDelayed(
            {
                mBinding.flEmojiContainer.visibility = if (isShow) View.VISIBLE else View.GONE
                mBinding.vEmojiDivider.setViewVisible(isShow)
            },
            delay
        )
    }

    /**
     * In emoji mode the icon shows a keyboard to switch back; otherwise it shows the face.
     */
    fun setRichEmoji() {
        context?.let {
            mBinding.ivRichEmoji.setImageDrawable(
                AppCompatResources.getDrawable(
                    it,
                    if (isFocusEmoji) R.drawable.chat_input_keyboard_normal else R.drawable.ic_chat_input_face
                )
            )
        }
    }

    fun commentFinish() {
        // The text is cleared before dismiss, so the draft saved by dismiss is empty.
        hideSoftWithFlags0()
        mBinding.etInput.setText("")
        mBinding.etInput.clearFocus()
        dismiss()
    }

    override fun dismiss() {
        // The draft keeps link tags so restoreDraftText can rebuild mentions next time.
        mCallBackListener?.saveDraft(mBinding.etInput.getTextWithLinkTags())
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        mDodFaceFragment?.let {
            // The emoji fragment is removed only while this fragment is still added.
            if (isAdded) {
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
        super.dismiss()
    }

    /**
     * 更新发送状态
     */
    fun updateSendingStatus(sending: Boolean = false) {
        // isSending changes immediately, while the button state is posted to the view's queue.
        this.isSending = sending
        mBinding.sendBtn.post {
            mBinding.sendBtn.isEnabled = !sending
        }
    }

    fun setCallBackListener(mCallBackListener: CallBackListener?) {
        this.mCallBackListener = mCallBackListener
    }

    fun setCircleNickName(circleNickName: String) {
        mCircleNickName = circleNickName
    }

    fun onEmoji() {
        // Switches between emoji panel and keyboard; the activity checks skip keyboard work once
        // detached.
        isFocusEmoji = !isFocusEmoji
        if (isFocusEmoji){
            activity?.let {
                hideSoftWithFlags0()
            }
        }else{
            activity?.let {
                mBinding.etInput.showSoftInput(it)
            }
        }
        showEmojiViewDelay(isFocusEmoji, 0)
    }

    override fun onDestroyView() {
        // Draft saving also happens here, covering teardown that does not go through dismiss.
        mCallBackListener?.saveDraft(mBinding.etInput.getTextWithLinkTags())
        super.onDestroyView()
    }

    /**
     * Implemented by the host; sendComment also receives the EditText itself.
     */
    interface CallBackListener {
        fun sendComment(
            comment: String?,
            imgList: java.util.ArrayList<UploadImgBean>?,
            et: EditText?,
            pictureType: Int
        )

        fun saveDraft(comment: String?)
    }


    companion object {
        /**
         * Values for newInstance's type argument; any other value opens the keyboard instead.
         */
        val TYPE_RICH_AT = 1//艾特
        val TYPE_RICH_EMOJI = 2//表情
        val TYPE_RICH_PIC = 3//图片

        //默认是有背景色的
        fun newInstance(
            serverId: String,
            banTime: Long,
            draft: String,
            type: Int = 0,
            isShowBgColor: Boolean = true
        ): DynamicCommentDialogFragment {
            // The bundle keys must match the ones read in initView.
            val fragment = DynamicCommentDialogFragment()
            val bundle = Bundle()
            bundle.putString("KEY_SERVER_ID", serverId)
            bundle.putLong("BAN_TIME", banTime)
            bundle.putString("DRAFT_CONTENT", draft)
            bundle.putInt("KEY_TYPE", type)
            bundle.putBoolean("KEY_IS_SHOW_BG_COLOR", isShowBgColor)
            fragment.arguments = bundle
            return fragment
        }
    }
}
