/*
 * Publishes a clearance-share post: the fragment hosts a card child fragment built from its share
 * argument, renders that card to a PNG, uploads it and then asks the view model to publish.
 * initView parses the argument into mServerId, creates the card fragment and wires its callbacks,
 * then runs initPublishView and initListener in that order. A publish tap goes through
 * saveViewAsImage, saveBitmapToFile and startPublishImage, and the upload result feeds
 * publishClearanceShareDynamic. The createObserver observers react to the publish result by
 * posting bus events and leaving the screen.
 */
package com.galrodex.zaldador.ui.circle.publish

import com.galrodex.zaldador.ext.setViewInvadeStatusBar
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentPublishClearanceShareBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getTextWithLinkTags
import com.galrodex.zaldador.ext.showKeyboard
import com.galrodex.zaldador.util.KeyboardHeightProvider
import com.galrodex.zaldador.util.qcloud.MediaUploadListener
import com.galrodex.zaldador.widget.MyEditText
import com.galrodex.zaldador.widget.editText.KeyCodeDeleteHelper
import com.galrodex.zaldador.widget.editText.NoCopySpanEditableFactory
import com.galrodex.zaldador.widget.editText.SelectionSpanWatcher
import com.galrodex.model.bean.Gamet5Bean
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.PictureMimeType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max

class PublishClearanceShareFragment : BaseFragment<DynamicViewModel, FragmentPublishClearanceShareBinding>() {

    /**
     * Updated by the content field's focus listener in initListener.
     */
    internal var isContentFocus = false
    /**
     * Last height reported by the keyboard height provider; 0 means it reported no visible
     * keyboard.
     */
    internal var mKeyboardHeight = 0
    internal var mKeyboardHeightProvider: KeyboardHeightProvider? = null
    /**
     * Assigned in initView before initPublishView commits it, so any access before initView
     * throws.
     */
    internal lateinit var mClearanceShareCardFragment: ClearanceShareCardFragment
    /**
     * Assigned in initView only when a context is available; the publish path reads it when
     * uploading.
     */
    internal lateinit var mMediaUploadController: PublishMediaController
    /**
     * Stays empty unless the share argument decodes into a card whose sid can be read.
     */
    internal var mServerId: String = ""

    /**
     * Rewrites the counter with the current length on every edit, so typing 12 characters shows
     * the format with 12; the 200-character filter on the content field caps the count at 200.
     */
    private val mCounterTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val length: Int = s?.length ?: 0
            mDatabind.tvCounter.text =
                String.format(getFragmentString(R.string.clearance_des_format), length)
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    override fun createObserver() {
        mViewModel.publishDynamicResult.observe(this) { resultState ->
            parseState(resultState, {
                // Raises the browse count to at least 1 before broadcasting: null or 0 becomes 1,
                // while 5 stays 5.
                it.browse_count = max(it.browse_count ?: 0L, 1L)
                LiveEventBus.get<Any>("BUS_KEY_PUBLISHED_DYNAMIC").post(it)
                popBackFragment()
                // Sent after popBackFragment, so listeners see the skip URL only once this screen
                // is leaving.
                LiveEventBus.get<Any>("BUS_KEY_PUBLISHED_CLEARANCE_SHARE").post(it.gcs_skip_url_publish)
            }, {
                ZHToastUtils.showLongFormat(it.errorMsg)

            })
        }

        // A re-edit result only closes the screen on success or shows the error toast on failure.
        mViewModel.reeditDynamicResult.observe(this) { resultState ->
            parseState(resultState, {
                popBackFragment()
            }, {
                ZHToastUtils.showLongFormat(it.errorMsg)
            })
        }
    }

    internal fun dealBack() {
        popBackFragment()
    }

    /**
     * Keeps only beans with a non-blank storage URL, in upload order; three beans with one blank
     * URL give a two-element array. The result is never null, though it may be empty.
     */
    internal fun getUploadImageCosUrls(data: ArrayList<UploadImgBean>): Array<String>? {
        val validUrls = data.filter {
            !it.fileStorageUrl.isNullOrBlank()
        }
        return Array(validUrls.size) { i ->
            validUrls[i].fileStorageUrl.orEmpty()
        }
    }

    fun initListener() {
        activity?.let {
            // Without an activity no provider is created, and the focus-on-keyboard behavior below
            // is never installed.
            mKeyboardHeightProvider = KeyboardHeightProvider(it).show()
        }
        mKeyboardHeightProvider?.setHeightListener(object :
            KeyboardHeightProvider.HeightListener {
            override fun onHeightChanged(keyboardHeight: Int) {
                DkLogUtils.i("键盘高度 = $keyboardHeight")
                mKeyboardHeight = keyboardHeight
                // A visible keyboard pulls focus to the content field unless the title has focus.
                if (keyboardHeight > 0 && !mDatabind.etTitle.hasFocus()) {
                    mDatabind.etContent.requestFocus()
                }
            }
        })
        val etContent: MyEditText = mDatabind.etContent
        // Any exception while wiring the content field is swallowed, which silently skips every
        // later step in this block.
        runCatching {
            val mEditableFactory = NoCopySpanEditableFactory(
                SelectionSpanWatcher(
                    URLSpan::class
                )
            )
            etContent.setEditableFactory(mEditableFactory)
            // On delete key-down, selectUrlSpanAtCursor's return value decides whether the event
            // is consumed; other keys and key-up return false so normal editing proceeds.
            etContent.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    KeyCodeDeleteHelper.selectUrlSpanAtCursor((v as EditText).text)
                } else false
            }
            etContent.filters = arrayOf(InputFilter.LengthFilter(200))
            etContent.setOnFocusChangeListener { v, hasFocus ->
                isContentFocus = hasFocus
                if (hasFocus) {
                    etContent.showKeyboard()
                }
            }
            etContent.setOnCustomSectionChangedListener(object :
                MyEditText.CustomSectionChangedListener {
                // Snaps a collapsed caret out of a link: if exactly one URLSpan covers the next
                // character and the caret is past its start, the caret jumps to the span end. With
                // a span over 5..15, a caret at 8 moves to 15, while a caret at 5 stays put.
                override fun onSectionChanged(selStart: Int, selEnd: Int) {
                    DkLogUtils.e("PublishDynamicActivity", "onCustomSectionChanged(selStart = $selStart    selEnd = $selEnd)")
                    val spannable = etContent.text
                    if (spannable != null) {
                        runCatching {
                            if (selStart == selEnd && selStart != -1) {
                                val spans =
                                    spannable.getSpans(selStart, selStart + 1, URLSpan::class.java)
                                if (spans.size == 1 && selStart > spannable.getSpanStart(spans[0])) {
                                    mDatabind.etContent.setSelection(spannable.getSpanEnd(spans[0]))
                                }
                            }
                            // A selection of -1/-1 on empty text is reset to position 0.
                            if (selStart == -1 && selEnd == -1) {
                                val sourceEditable = etContent.text
                                if (sourceEditable != null && sourceEditable.isEmpty()) {
                                    mDatabind.etContent.setSelection(0)
                                }
                            }
                        }
                    }
                }
            })
            etContent.addTextChangedListener(mCounterTextWatcher)
            // Returning false lets the default long-press handling still run after the keyboard is
            // shown.
            etContent.setOnLongClickListener {
                etContent.showKeyboard()
                false
            }
        }
    }

    fun initPublishView() {
        mDatabind.tvCounter.text = String.format(getFragmentString(R.string.clearance_des_format), 0)
        mDatabind.setClickHandler(ClickHandler())
        // Posted so the close and publish buttons are measured first. Title width equals the
        // screen minus 31dp minus twice the wider button: a 1080 px screen at density 3 (93 px),
        // with buttons of 90 and 150 px, gives 1080 − 93 − 300 = 687.
        mDatabind.tvPublish.post {
            mDatabind.tvTitle.maxWidth = ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dpToPx(
                31f
            ) - 2 * max(mDatabind.ivClose.measuredWidth, mDatabind.tvPublish.measuredWidth)
        }
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_game_setting_card, mClearanceShareCardFragment)
        // commit is asynchronous, so the button styling below is posted on the card container
        // instead of run inline.
        transaction.commit()
        mDatabind.flGameSettingCard.post {
            publishBtnEnable()
        }
    }

    override fun onDestroy() {
        // The provider is created in initListener and lives with the activity, so its listener
        // and popup are released here.
        mKeyboardHeightProvider?.unregisterLayoutListener()
        mKeyboardHeightProvider?.dismiss()
        // Clears the custom selection listener so it no longer refers to this fragment; failures
        // are ignored.
        val etContent = mDatabind.etContent
        runCatching {
            etContent.setOnCustomSectionChangedListener(null)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Dropping focus on pause keeps either field from holding focus while the fragment is not
        // visible.
        mDatabind.etTitle.clearFocus()
        mDatabind.etContent.clearFocus()
    }

    /**
     * Only applies the enabled colors; the publish click listener is set regardless of this call.
     */
    fun publishBtnEnable() {
        context?.apply {
            mDatabind.tvPublish?.run {
                setTextColor(getColor(R.color.white))
                setBackgroundResource(R.drawable.rect_c33_main)
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_publish_clearance_share

    override fun initView(savedInstanceState: Bundle?) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        context?.let {
            mMediaUploadController = PublishMediaController(it)
        }
        // Expected form is a prefix, "@@", then Base64-encoded JSON. The split limit of 2 keeps
        // any further "@@" inside the second part. A missing separator, bad Base64 or bad JSON
        // leaves mServerId empty, and the whole string is still handed to the card fragment.
        val board = arguments?.getString("KEY_SHARE_TEMP_KEY") ?: ""
        try {
            val args = board.split("@@", limit = 2)
            if (args.size >= 2) {
                val base64DecodeKey =
                    String(EncodeUtils.base64Decode(args[1]), Charsets.UTF_8)
                DkLogUtils.d("ClearanceShare base64DecodeKey: $base64DecodeKey")
                val sharecard = GsonUtils.fromJson<Gamet5Bean>(
                    base64DecodeKey,
                    Gamet5Bean::class.java
                )
                mServerId = sharecard.sid
                DkLogUtils.d("ClearanceShare mServerId: $mServerId")
            }
        } catch (e: Exception) {
        }
        mClearanceShareCardFragment = ClearanceShareCardFragment.newInstance(board)

        // On a role mismatch the screen closes after an 800 ms delay posted on the content field.
        mClearanceShareCardFragment.bindRoleMismatchListener = {
            mDatabind.etContent.postDelayed({
                popBackFragment()
            }, 800)
        }

        // Fills the title with the game name followed by a fixed suffix.
        mClearanceShareCardFragment.titleCallBackListener = { gameName ->
            mDatabind.etTitle.setText(gameName+"终于通关啦！")
        }

        // Must follow the card fragment's creation, since initPublishView commits that fragment.
        initPublishView()
        initListener()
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
            // runCatching also covers requireContext, which throws if the fragment is detached.
            runCatching {
                saveViewAsImage(requireContext(),
                    mDatabind.flGameSettingCard
                )
            }
        }
    }

    /**
     * Captures the card's current size into an ARGB_8888 bitmap after a post, writes it to disk,
     * then publishes with the title and content read at that moment. A zero width or height makes
     * createBitmap throw, which the catch absorbs. Every tap rewrites the same file name.
     */
    fun saveViewAsImage(context: Context, view: View, fileName: String = "clearance_share_card.png") {
        // 确保布局已经完成，避免截屏到空白内容
        view.post {
            try {
                // 创建位图
                val bitmap = Bitmap.createBitmap(
                    view.width,
                    view.height,
                    Bitmap.Config.ARGB_8888
                )

                if (bitmap == null) {
                    return@post
                }

                val uploadImgBean = UploadImgBean(fileName, "", "", 0,
                    view.width,
                    view.height,
                    1)

                // 用位图创建Canvas
                val canvas = Canvas(bitmap)

                // 将视图绘制到Canvas上
                view.draw(canvas)

                // Fills the bean's path, MIME type and size; if writing fails, the exception skips
                // publishing.
                saveBitmapToFile(context, bitmap, fileName, uploadImgBean)

                val title = mDatabind.etTitle.text.toString()
                val content = mDatabind.etContent.text.toString()
                runCatching {
                    startPublishImage(title, content, mDatabind.etContent, uploadImgBean)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes under the app-specific external Pictures directory in a ClearanceShare subfolder,
     * throwing IOException when that directory is unavailable; the result of mkdirs is not
     * checked.
     */
    private fun saveBitmapToFile(context: Context, bitmap: Bitmap, fileName: String, uploadImgBean: UploadImgBean) {
        // 保存到外部存储的私有目录（无需权限）
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: throw IOException("Pictures directory unavailable")
        val subDirectory = File(directory, "ClearanceShare")
        if (!subDirectory.exists()) {
            subDirectory.mkdirs()
        }

        val file = File(subDirectory, fileName)
        try {
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
            // Set only after the PNG is fully written; the size is the file's length in bytes,
            // stored as a string.
            uploadImgBean.imgPath = file.absolutePath
            uploadImgBean.mimeType = PictureMimeType.ofPNG()
            uploadImgBean.size = File(uploadImgBean.imgPath).length().toString()
        } catch (e: IOException) {
            e.printStackTrace()
            // Rethrown so saveViewAsImage stops before uploading a missing file.
            throw e
        }
    }

    /**
     * Uploads the single card image; on success it publishes with the uploaded URLs, the server
     * id, extendType 0, the content's link text and the card fragment's share key, or an empty key
     * when it is null.
     */
    internal fun startPublishImage(title: String?, content: String?, etContent: MyEditText, uploadImgBean: UploadImgBean) {
        val list = arrayListOf<UploadImgBean>()
        list.add(uploadImgBean)
        mMediaUploadController.uploadDynamicMedia(list, object :
            MediaUploadListener {
            override fun onSuccess(data: ArrayList<UploadImgBean>) {
                mViewModel.publishClearanceShareDynamic(
                    serverId = mServerId,
                    title = title,
                    content = content,
                    pictures = getUploadImageCosUrls(data),
                    extendType = 0,
                    contentLink = etContent.getTextWithLinkTags(),
                    atUserIds = null,
                    gcs_share_key = mClearanceShareCardFragment.game_complate_share_key ?: ""
                )
            }

            override fun onProgress(uploadImgBean: UploadImgBean?, progress: Int) {}
            override fun onFailed(code: Int, msg: String) {
            }
        })
    }

    /**
     * Bound to the layout through data binding in initPublishView.
     */
    inner class ClickHandler {
        fun showKeyboard() {
            mDatabind.etContent.showKeyboard()
        }
    }
}
