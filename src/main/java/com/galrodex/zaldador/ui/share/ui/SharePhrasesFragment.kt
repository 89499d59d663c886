/*
 * Lets the user edit a share message and send it, along with an optional moment or web card, to a
 * chosen set of one-to-one and group chats. The arguments are read first, then the input's
 * link-aware editing is set up, then the recipient strip, the preview and the send button are
 * wired. The adapter's data is the live recipient selection, and the host keeps it in sync through
 * the public add and remove methods. On send, each recipient gets one message per present content
 * piece, and a single shared callback counts the results against a total set by that click. Item
 * taps and the end of a send are reported back through CallBackListener.
 */
package com.galrodex.zaldador.ui.share.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentSharePhrasesBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.sendC2CShareActivity
import com.galrodex.zaldador.ext.sendGroupShareActivity
import com.galrodex.zaldador.ext.sendC2CWebCard
import com.galrodex.zaldador.ext.sendGroupWebCard
import com.galrodex.zaldador.ext.sendC2CTextMessage
import com.galrodex.zaldador.ext.sendGroupTextMessage
import com.galrodex.zaldador.ui.share.adapter.SharePhrasesDialogAdapter
import com.galrodex.zaldador.util.FaceEmojiUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.MyEditText
import com.galrodex.zaldador.widget.editText.KeyCodeDeleteHelper
import com.galrodex.zaldador.widget.editText.NoCopySpanEditableFactory
import com.galrodex.zaldador.widget.editText.SelectionSpanWatcher
import com.galrodex.model.bean.SharePhrasesChatItem
import com.galrodex.model.bean.SharePhrasesContent
import com.galrodex.model.bean.ShareSucBean
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback

/**
 * Reaches its views through the binding mDatabind and gets its layout from layoutId.
 */
class SharePhrasesFragment : BaseFragment<DynamicViewModel, FragmentSharePhrasesBinding>() {

    /**
     * Initial recipients taken from the arguments; used only to seed the adapter, after which the
     * adapter's data holds the selection.
     */
    private var chats: ArrayList<SharePhrasesChatItem>? = null
    /**
     * When true, a send also posts a ShareSucBean on the event bus.
     */
    private var mIsFromSelectFriend = false
    /**
     * Holds an optional dyMoment and an optional webCard; each one that is present adds one
     * message per recipient and drives the preview.
     */
    private var mSharePhrasesContent: SharePhrasesContent? = null
    /**
     * Set by the host; while null, item taps and finished shares are not reported.
     */
    var mCallBackListener: CallBackListener? = null
    private val mSharePhrasesDialogAdapter by lazy { SharePhrasesDialogAdapter() }
    /**
     * Text placed in the input at start.
     */
    private var shareTxt: String? = ""
    /**
     * Count of successful sends in the current batch; reset to 0 by every send click.
     */
    var sendSuc = 0
    /**
     * Expected number of messages in the current batch; the success toast fires only when sendSuc
     * equals it.
     */
    private var sendTotal = 0

    /**
     * Called from onResume, so the input takes focus again each time the fragment resumes.
     */
    private fun etRequestFocus() {
        mDatabind.etInput.setFocusable(true)
        mDatabind.etInput.setFocusableInTouchMode(true)
        mDatabind.etInput.requestFocus()
        mDatabind.etInput.findFocus()
    }

    /**
     * Closes the soft keyboard for the input's window; does nothing while the fragment has no
     * context.
     */
    private fun hideSoftWithFlags0() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(mDatabind.etInput.getWindowToken(), 0)
    }

    /**
     * Arguments are read before initListener and initDataView because initDataView uses shareTxt,
     * chats and the content; the content key is a literal that must match the one used in
     * newInstance.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClickHandler(ClickHandler())
        arguments?.run {
            // If the stored value is not this type, the safe cast yields null and no recipients
            // are preset.
            chats = getSerializable(getKeyChat()) as? ArrayList<SharePhrasesChatItem>
            mSharePhrasesContent = getSerializable("KEY_SHARE_PHRASES_CONTENT") as? SharePhrasesContent
            // A missing key reads as false.
            mIsFromSelectFriend = getBoolean(getKeyIsFromSelectFriend())
            shareTxt = getString(getKeyShareTxt())
            val page = EventPageProperties.editShareTextPageId
            val event = EventPageProperties.editShareTextPageName
            setCurPageReportData(ConversionEntityUtils.buildPreviousPageJson(page, event))
            goUploadPageVisit("", page, event)
        }
        initListener()
        initDataView()
    }

    @SuppressLint("Recycle")
    private fun initListener() = with(mDatabind.etInput) {
        runCatching {
            // Every Editable this input creates comes from this factory, which is given a
            // SelectionSpanWatcher for URLSpan.
            setEditableFactory(NoCopySpanEditableFactory(SelectionSpanWatcher(URLSpan::class)))
            // On Delete key-down the helper's result decides whether the key is consumed; every
            // other key returns false so default handling goes on.
            setOnKeyListener { view, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    KeyCodeDeleteHelper.selectUrlSpanAtCursor((view as EditText).text)
                } else false
            }
            setOnCustomSectionChangedListener(object : MyEditText.CustomSectionChangedListener {
                // Example: a link spans 5 to 12 and the cursor is placed at 8; getSpans(8, 9)
                // finds that span and 8 > 5, so the cursor jumps to 12. A cursor at 5 stays put,
                // so it can still sit just before a link.
                override fun onSectionChanged(selStart: Int, selEnd: Int) {
                    DkLogUtils.log(
                        "PublishDynamicActivity",
                        "onCustomSectionChanged(selStart = " + selStart + "    selEnd = " + selEnd + ")"
                    )
                    val editText = this@with.text
                    if (editText != null) {
                        runCatching {
                            // keep the cursor from landing inside a link span
                            if (selStart == selEnd && selStart != -1) {
                                val urlSpans = editText.getSpans(selStart, selStart + 1, URLSpan::class.java)
                                // If overlapping spans give more than one match, the cursor is not
                                // moved.
                                if (urlSpans.size == 1) {
                                    if (selStart > editText.getSpanStart(urlSpans[0])) {
                                        mDatabind.etInput.setSelection(editText.getSpanEnd(urlSpans[0]))
                                    }
                                }
                            }
                            // When there is no selection and the text is empty, the cursor is
                            // reset to 0.
                            if (selStart == -1 && selEnd == -1) {
                                if (this@with.text?.isEmpty() == true) {
                                    mDatabind.etInput.setSelection(0);
                                }
                            }
                        }
                    }
                }

            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initDataView() {
        // A null or empty shareTxt becomes an empty string.
        mDatabind.etInput.setText(if (TextUtils.isEmpty(shareTxt)) "" else shareTxt)
        mDatabind.rvSendToChat.run {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            adapter = mSharePhrasesDialogAdapter
        }
        mSharePhrasesDialogAdapter.run {
            // Tapping a recipient passes it to the host and then removes it. A stale position
            // gives null, which is passed on and removes nothing, and the button label is
            // refreshed either way.
            setOnItemClickListener { _, _, position ->
                val sharePhrasesChatItem = getItemOrNull(position)
                mCallBackListener?.onItemClick(sharePhrasesChatItem)
                sharePhrasesChatItem?.run {
                    remove(this)
                }
                setSendBtnView()
            }
        }
        // The adapter is only filled when there are preset recipients.
        if (!chats.isNullOrEmpty()) {
            mSharePhrasesDialogAdapter.setList(chats)
        }
        // Both preview views are hidden first. If both pieces are present, webCard overrides
        // dyMoment, and an image wins over text. Example: a webCard with an empty avatar and the
        // title "hi" shows only the text; if both are empty, nothing is shown.
        mSharePhrasesContent?.run {
            mDatabind.sivBiefAvatar.gone()
            mDatabind.tvBiefDes.gone()
            var des = ""
            var image = ""
            dyMoment?.run {
                des = this.title
                image = this.image
            }
            webCard?.run {
                des = this.title
                image = this.avatar
            }
            if (image.isEmpty()) {
                if (des.isNotEmpty()) {
                    mDatabind.tvBiefDes.text = FaceEmojiUtil.replaceEmojis(des)
                    mDatabind.tvBiefDes.visible()
                }
            } else {
                loadImage(image, mDatabind.sivBiefAvatar)
                mDatabind.sivBiefAvatar.visible()
            }
        }
        // Sends to each current recipient, clears the input, posts the bus event if needed,
        // reports analytics and tells the host the share is finished.
        mDatabind.tvSendNow.setOnClickListener {
            val curList = mSharePhrasesDialogAdapter.data
            val c2cList = ArrayList<String>()
            val groupList = ArrayList<String>()
            var analyticsShareTo = ""
            // Example: with a dyMoment and some text present and 3 recipients, msgPerChat is 2 and
            // sendTotal is 6.
            val msgPerChat = (if (mSharePhrasesContent?.dyMoment != null) 1 else 0) +
                (if (mSharePhrasesContent?.webCard != null) 1 else 0) +
                (if (!mDatabind.etInput.text.isNullOrBlank()) 1 else 0)
            // Reset before any send starts, so callbacks from this batch count from zero.
            sendSuc = 0
            sendTotal = curList.size * msgPerChat
            curList.forEach {
                // Builds a string like "&a&b"; the leading "&" is stripped before reporting.
                analyticsShareTo += "&" + it.id
                // A null isGroup counts as a one-to-one chat.
                if (it.isGroup == true) {
                    mSharePhrasesContent?.run {
                        val dyMoment = this.dyMoment
                        val webCard = this.webCard
                        dyMoment?.run {
                            sendGroupShareActivity(it.id, it.name ?: "", this, sendMsgCallback)
                        }
                        webCard?.run {
                            sendGroupWebCard(
                                it.id,
                                it.name ?: "",
                                this,
                                externalContent ?: "",
                                sendMsgCallback
                            )
                        }
                    }
                    if (!TextUtils.isEmpty(mDatabind.etInput.text)) {
                        sendGroupTextMessage(
                            it.id,
                            it.name ?: "",
                            "",
                            mDatabind.etInput.text.toString(),
                            sendMsgCallback
                        )
                    }

                    // A null id is recorded as "".
                    groupList.add(it.id ?: "")
                } else {
                    mSharePhrasesContent?.run {
                        val dyMoment = this.dyMoment
                        val webCard = this.webCard
                        dyMoment?.run {
                            sendC2CShareActivity(it.id, it.name ?: "", this, sendMsgCallback)
                        }
                        webCard?.run {
                            sendC2CWebCard(
                                it.id,
                                it.name ?: "",
                                this,
                                externalContent ?: "",
                                sendMsgCallback
                            )
                        }
                    }
                    if (!TextUtils.isEmpty(mDatabind.etInput.text)) {
                        sendC2CTextMessage(
                            it.id,
                            it.name ?: "",
                            mDatabind.etInput.text.toString(),
                            sendMsgCallback
                        )
                    }
                    c2cList.add(it.id ?: "")
                }
            }
            // The text has already been read into each send call, so clearing the input here does
            // not change what was sent.
            mDatabind.etInput.setText("")
            val sendSucBean = ShareSucBean(groupList, c2cList)
            if (mIsFromSelectFriend) {
                LiveEventBus.get<ShareSucBean>("BUS_KEY_SHARE_SUCCESS").post(sendSucBean)
            }
            //上报数据
            var shareTargetF = analyticsShareTo
            // Example: "&a&b" becomes "a&b"; only the first "&" is removed.
            if (!TextUtils.isEmpty(shareTargetF) && shareTargetF.startsWith("&")) {
                shareTargetF = shareTargetF.replaceFirst("&", "")
            }
            val page = EventPageProperties.editShareTextPageName
            val event = EventPageProperties.editShareTextPageId
            ThinkingDataUtils.trackPageClick(
                "",
                page,
                event,
                EventContentProperties.eventLabel559,
                EventContentProperties.eventId559,
                null, null, null,
                ConversionEntityUtils.buildJsonString("recipient" to shareTargetF)
            )
            // Called right after the sends are issued, without waiting for their callbacks.
            mCallBackListener?.onShareFinished()
        }
    }

    /**
     * Shared by every send in a batch. A single error shows the failure toast, and since that
     * message never counts as a success, sendSuc cannot reach sendTotal. Example: 6 expected, 1
     * fails, 5 succeed, so no success toast.
     */
    private val sendMsgCallback = object : IUIKitCallback<TUIMessageBean> {
        override fun onSuccess(data: TUIMessageBean?) {
            sendSuc++
            if (sendSuc == sendTotal) {
                ZHToastUtils.showLongResId(R.string.txt_share_success)
            }
        }

        override fun onError(module: String, errCode: Int, errMsg: String) {
            ZHToastUtils.showLongResId(R.string.send_failed)
        }
    }


    /**
     * Bound to the layout in initView; it declares no handlers.
     */
    inner class ClickHandler {

    }

    override fun layoutId(): Int = R.layout.fragment_share_phrases

    override fun onResume() {
        super.onResume()
        etRequestFocus()
    }

    override fun onDestroy() {
        super.onDestroy()


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * More than one recipient shows txt_send_every; one or zero shows txt_send.
     */
    private fun setSendBtnView() {
        mDatabind.tvSendNow.text = getFragmentString(
            if (mSharePhrasesDialogAdapter.data.size > 1) R.string.txt_send_every
            else R.string.txt_send
        )
    }

    /**
     * Adds the item at the front unless one with the same id is already there; TextUtils.equals
     * treats two null ids as equal, and a null item does nothing.
     */
    fun addSelectedItem(newItem: SharePhrasesChatItem?) {
        newItem?.run {
            val data = mSharePhrasesDialogAdapter.data.find { TextUtils.equals(it.id, this.id) }
            if (data == null) {
                mSharePhrasesDialogAdapter.addData(0, this)
                setSendBtnView()
            }
        }
    }

    /**
     * Removes every entry with a matching id, then refreshes the whole list and the button label.
     */
    fun removeSelectedItem(newItem: SharePhrasesChatItem?) {
        newItem?.run {
            val iterator = mSharePhrasesDialogAdapter.data.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (TextUtils.equals(this.id, next.id)) {
                    iterator.remove()
                }
            }
            mSharePhrasesDialogAdapter.notifyDataSetChanged()
            setSendBtnView()
        }
    }

    /**
     * The number of recipients currently selected.
     */
    fun getSelectedSize(): Int {
        return mSharePhrasesDialogAdapter.data.size
    }

    /**
     * Returns the input's current text; although the type is nullable, toString always yields a
     * string.
     */
    fun getShareText(): String? {
        return mDatabind.etInput.text.toString()
    }

    fun clearEtFocus() {
        if (mDatabind != null) {
            mDatabind.etInput.clearFocus()
        }
    }

    /**
     * Implemented by the host to hear about recipient taps and finished sends.
     */
    interface CallBackListener {
        fun onItemClick(chatItem: SharePhrasesChatItem?)
        fun onShareFinished()
    }

    /**
     * Has the same effect as assigning mCallBackListener directly.
     */
    fun setCallBackListener(callBackListener: CallBackListener?) {
        mCallBackListener = callBackListener
    }

    /**
     * Keys are shared with initView through these getters; the content key and the previous-page
     * key are plain literals.
     */
    companion object {
        private const val KEY_CHAT = "KEY_CHAT"
        private const val KEY_IS_FROM_SELECT_FRIEND = "KEY_IS_FROM_SELECT_FRIEND"
        private const val KEY_SHARE_TXT = "KEY_SHARE_TXT"
        fun getKeyChat(): String {
            return KEY_CHAT
        }

        fun getKeyIsFromSelectFriend(): String {
            return KEY_IS_FROM_SELECT_FRIEND
        }

        fun getKeyShareTxt(): String {
            return KEY_SHARE_TXT
        }

        /**
         * Puts every parameter into the arguments bundle; previousPageData is stored under
         * KEY_PREVIOUS_PAGE_DATA.
         */
        fun newInstance(
            chats: ArrayList<SharePhrasesChatItem>?,
            content: SharePhrasesContent?,
            shareTxt: String? = "",
            previousPageData: String?,
            isFromSelectFriend: Boolean = false
        ): SharePhrasesFragment {
            val shareFragment = SharePhrasesFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_CHAT, chats)
            bundle.putSerializable("KEY_SHARE_PHRASES_CONTENT", content)
            bundle.putString(KEY_SHARE_TXT, shareTxt)
            bundle.putBoolean(KEY_IS_FROM_SELECT_FRIEND, isFromSelectFriend)
            bundle.putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            shareFragment.arguments = bundle
            return shareFragment
        }
    }
}
