/*
 * Base screen for writing and publishing a circle post with text, topics, @mentions, location and
 * either pictures or one video. initView reads the fragment arguments, hosts the emoji panel and
 * then runs the subclass hooks in a fixed order. initData adds the add-media placeholder, asks for
 * the circle's channels and fills the editors from a saved draft or from the post being re-edited.
 * mUploadImgBeanList is shared by the media adapter, the picker callbacks, the upload callbacks
 * and the publish methods. Pictures upload as soon as they are picked; a video upload is handed
 * off on an event bus when the post is published.
 */
package com.galrodex.zaldador.ui.circle.publish

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.ext.generateUploadMapFromLocalMedia
import com.galrodex.zaldador.ext.getAtMemberIds
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getRichText
import com.galrodex.zaldador.ext.getTopicIds
import com.galrodex.zaldador.ext.insertAtSpan
import com.galrodex.zaldador.ext.parseRichText
import com.galrodex.zaldador.ext.showKeyboard
import com.galrodex.zaldador.ext.toAtLink
import com.galrodex.zaldador.ext.toEditContent
import com.galrodex.zaldador.ui.circle.adapter.TopicShowAdapter
import com.galrodex.zaldador.ui.dynamic.PublishDynamicAtMemberDialog
import com.galrodex.zaldador.ui.server.ChoicePicOrVideoDialogFragment
import com.galrodex.zaldador.ui.server.circle.DynamicCircleViewModel
import com.galrodex.zaldador.ui.server.circle.PublishDynamicImgAdapter
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.KeyboardHeightProvider
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.zaldador.util.qcloud.MediaUploadListener
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.widget.MyEditText
import com.galrodex.zaldador.widget.dialog.AddDynamicTopicDlg
import com.galrodex.zaldador.widget.dialog.AddLinkDlg
import com.galrodex.zaldador.widget.dialog.CommonListWithTitleDlg
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.CircleChannel
import com.galrodex.model.bean.CircleChannelDisplayType
import com.galrodex.model.bean.Location
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.model.bean.UploadStatus
import com.galrodex.model.bean.UploadVideoDynamicBean
import com.galrodex.model.bean.local.DynamicDraft
import com.galrodex.model.bean.local.MediaMappingBean
import com.galrodex.mvvm.ext.util.toJson
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.face.dod.DodFaceFragment

/**
 * Abstract base bound to DynamicViewModel. Subclasses supply the layout through the abstract hooks
 * and fill the nullable view fields (etContent, etTitle, tvPublish, mImgAdapter and others), which
 * this class reaches only through safe calls or nullable-receiver extensions.
 */
@SuppressLint("NotifyDataSetChanged")
abstract class BasePublishFragment<DB : ViewDataBinding> :
    BaseFragment<DynamicViewModel, DB>() {

    /**
     * Integer codes read from the "PUBLISH_DYNAMIC_TYPE" argument into mPublishType. They choose
     * whether initContent restores a draft or an earlier post, what dealBack asks, and which
     * server call or upload path the publish methods take.
     */
    enum class PublishDynamicType(var type: Int) {
        PUBLISH_FIRST(0),//第一次发布
        PUBLISH_EDIT(1),//重新编辑
        UPLOAD_VIDEO_FAILED_EDIT(2)//视频动态上传失败重新编辑
    }

    /**
     * Starts from the "KEY_SERVER_ID" argument, but initView overwrites it with the re-edited
     * post's server_id whenever that is non-null.
     */
    internal var mServerId = ""
    /**
     * Read from arguments and sent as the last argument of publishDynamic; only the picture
     * publish path uses it.
     */
    private var is_fun_check_in = false
    /**
     * Set by the media picker callback to whether the latest pick was a video. In PUBLISH_EDIT it
     * decides between queuing a fresh video upload and calling reeditDynamic with the existing
     * video URL.
     */
    var isVideoResourceChange = false//重新编辑中视频资源是否更改
    internal var mDynamicDetail: ActivityV1? = null
    internal var etContent: EditText? = null
    internal var etTitle: EditText? = null
    /**
     * Placeholder entry for the add slot. The same instance is added and removed by
     * updateDefaultAdd, onResult and deleteMedia, so contains and remove on the list find it by
     * equality with this object.
     */
    internal var mAddImgBean: UploadImgBean =
        UploadImgBean("", "", "", 0)
    /**
     * Assigned in initView only when a context is available; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mMediaUploadController: PublishMediaController
    internal var isVideo = false
    internal var isTitleFocus = false
    internal var isContentFocus = false
    internal var tvPublish: TextView? = null
    /**
     * Becomes true once uploadVideo reports success and stays true for the life of the fragment.
     */
    var upLoadVide = false
    internal var isFocusEmoji = false
    internal var mDodFaceFragment: DodFaceFragment? = null
    internal var mKeyboardHeightProvider: KeyboardHeightProvider? = null
    internal var mKeyboardHeight = 0
    internal var mAddLinkDlg: AddLinkDlg? = null
    internal var mCheckLinking = false
    internal var mLocation: Location? = null
    /**
     * Comes from the "KEY_IS_PURE_TEXT" argument, and applyDraft replaces it with the draft's own
     * value.
     */
    internal var mIsPureText = false //是否是纯文本编辑（无图片和视频）
    /**
     * Holds the placeholder, picked or restored pictures, or a single video entry. Just before a
     * video is queued it can also hold a generated thumbnail entry.
     */
    internal var mUploadImgBeanList = ArrayList<UploadImgBean>()
    internal var mImgAdapter: PublishDynamicImgAdapter? = null
    internal var mSelectedTopicAdapter: TopicShowAdapter? = null
    internal var mAddDynamicTopicDlg: AddDynamicTopicDlg? = null
    internal var mSelectedTopicRv: RecyclerView? = null
    internal var mLineBelowMedia: View? = null
    internal var mIsFromWebTask: Boolean = false //是否来自于web端任务
    internal var mIsFromTopic: Boolean = false //是否来自于话题

    /**
     * Picture cap. It sets the remaining count offered to the picker and the size at which
     * updateDefaultAdd stops adding the placeholder.
     */
    internal open var mMaxImgCount = 9
    internal var isPicture = false
    /**
     * One of the PublishDynamicType codes; it defaults to PUBLISH_FIRST when the argument or the
     * bundle is missing.
     */
    internal var mPublishType: Int = PublishDynamicType.PUBLISH_FIRST.type
    /**
     * The post kind. It drives the analytics label, the display type sent to the server, the draft
     * key and which editor gets focus first.
     */
    internal var mPublishCircleChannelType: Int = PublishCircleChannelType.DEFAULT.value
    internal var mCarryTopic: ServerTopicBean? = null//携带的话题
    private var dyContent = ""
    /**
     * Runs the delayed focus, keyboard and colour tasks on the main thread; onDestroy removes
     * everything still pending.
     */
    internal var mHandler = Handler(Looper.getMainLooper())
    internal var mSelectedTopicList = ArrayList<ServerTopicBean>()
    /**
     * Created on first access and scoped to this fragment; initData uses it to load the channel
     * list.
     */
    internal val mDynamicCircleViewModel: DynamicCircleViewModel by lazy {
        ViewModelProvider(this)[DynamicCircleViewModel::class.java]
    }
    internal var channelList = ArrayList<CircleChannel>()
    internal var mSelectedChannelID = ""   //跳转过来的所属圈子频道
    internal var mSelectedChannelName = "" //跳转过来的所属圈子频道名字
    /**
     * Set when a stored draft is applied, so initContent does not add the carried topic on top of
     * the draft's topics.
     */
    internal var hadUsedDraft = false //是否已使用过草稿

    override fun initView(savedInstanceState: Bundle?) {
        // ADJUST_PAN while this screen is shown; onDestroyView switches the window back to
        // ADJUST_NOTHING.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Without a context the controller stays unset, and any later upload or thumbnail call
        // would throw.
        context?.let { ctx -> mMediaUploadController = PublishMediaController(ctx) }
        mServerId = arguments?.getString("KEY_SERVER_ID") ?: ""
        mSelectedChannelID = arguments?.getString("CIRCLE_CHANNEL_ID") ?: ""
        mSelectedChannelName = arguments?.getString("CIRCLE_CHANNEL_NAME") ?: ""
        dyContent = arguments?.getString("KEY_DYNAMIC_CONTENT") ?: ""
        // The elvis fallback covers a null arguments bundle; getInt's own default covers a missing
        // key.
        mPublishType = arguments?.getInt(
            "PUBLISH_DYNAMIC_TYPE",
            PublishDynamicType.PUBLISH_FIRST.type
        ) ?: PublishDynamicType.PUBLISH_FIRST.type
        mPublishCircleChannelType = arguments?.getInt(
            "PUBLISH_CIRCLE_CHANNEL_TYPE",
            PublishCircleChannelType.DEFAULT.value
        ) ?: PublishCircleChannelType.DEFAULT.value
        // The safe cast yields null when the key is absent or holds another type, which makes
        // applyReedit a no-op.
        mDynamicDetail =
            arguments?.getSerializable("KEY_DYNAMIC_DETAIL") as? ActivityV1
        mCarryTopic =
            arguments?.getSerializable("KEY_PUBLISH_TOPIC_CARRY") as? ServerTopicBean
        mIsFromWebTask = arguments?.getBoolean("KEY_IS_FROM_WEB_TASK") ?: false
        mIsFromTopic = arguments?.getBoolean("KEY_IS_FROM_TOPIC") ?: false
        is_fun_check_in = arguments?.getBoolean("PUBLISH_DYNAMIC_IS_FUN_CHECK_IN", false) ?: false

        (arguments?.getSerializable("PUBLISH_DYNAMIC_UPLOAD_LIST") as? ArrayList<UploadImgBean>)?.let {
            // A prefilled picture list marks the post as a picture post when any entry has
            // mediaType 1. For example, entries with mediaType [1, 1] set isPicture to true.
            mUploadImgBeanList.addAll(it)
            isPicture = mUploadImgBeanList.any { it.mediaType == 1 }
        }
        // The server of the post being edited wins over the server passed in arguments.
        mDynamicDetail?.server_id?.let { serverId -> mServerId = serverId }
        // A new emoji panel without custom faces goes into the parent's container. Any
        // DodFaceFragment already in that container is removed in the same transaction so two
        // panels never stack. commitAllowingStateLoss lets this run even after the state has been
        // saved.
        val addFragment = DodFaceFragment()
        mDodFaceFragment = addFragment
        addFragment.setShowCustomFace(false)
        parentFragmentManager.beginTransaction()
            .apply {
                (parentFragmentManager.findFragmentById(R.id.fl_emoji_container) as? DodFaceFragment)
                    ?.let { remove(it) }
            }
            .add(R.id.fl_emoji_container, addFragment)
            .show(addFragment)
            .commitAllowingStateLoss()
        // Read here and applied after the hooks. applyDraft may still replace it later in
        // initData.
        mIsPureText = arguments?.getBoolean("KEY_IS_PURE_TEXT", false) ?: false
        mLocation = mDynamicDetail?.location

        // The hooks run after every argument has been read, so subclasses can rely on mServerId,
        // mPublishType, the channel fields and the prefilled upload list.
        initPublishView()
        initAdapter()
        initImagesDesc()
        initListener()
        subscribeBus()
        setClickListener()
        // Analytics for the publish page: the page is reported as the previous page for later
        // events, and a visit is logged with the post-kind label and the server id.
        val previousPageJson =
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.publishPageName,
                EventPageProperties.publishPageId
            )
        setCurPageReportData(previousPageJson)
        goUploadPageVisit(
            "", EventPageProperties.publishPageName, EventPageProperties.publishPageId,
            ConversionEntityUtils.buildJsonString(
                "postType" to getPublishChannelTypeStr(),
                "serverID" to mServerId
            )
        )
    }

    /**
     * Returns false so the base fragment keeps the status bar as it is when this screen pauses.
     */
    override fun shouldResetStatusBarOnPause(): Boolean {
        return false
    }

    /**
     * The placeholder is added first so the adapter has an entry even if neither a draft nor a
     * re-edit fills the list. initContent may then clear and rebuild it.
     */
    override fun initData() {
        updateDefaultAdd()
        mDynamicCircleViewModel.getCircleChannels(mServerId)
        initContent()
    }

    /**
     * Undoes the ADJUST_PAN set in initView before the base class tears the view down.
     */
    override fun onDestroyView() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        super.onDestroyView()
    }

    abstract fun initPublishView()

    abstract fun initAdapter()

    abstract fun initImagesDesc()

    abstract fun initListener()

    /**
     * Returns the footer view; nothing in this class calls it.
     */
    abstract fun initFooter(): View

    /**
     * The no-argument form is called after every text change, media change, deletion and content
     * fill, so it is the single place where the publish button state is recomputed.
     */
    abstract fun publishBtnEnable(publish: TextView? = null)

    /**
     * Maps the list, in order, to its non-blank fileStorageUrl values and drops entries without
     * one. For example, [picture with url "a", picture still uploading with a null url] gives
     * ["a"]. The result is never null in practice.
     */
    internal fun getUploadImageCosUrls(): Array<String>? =
        mUploadImgBeanList.mapNotNull { bean ->
            bean.fileStorageUrl.takeIf { !it.isNullOrBlank() }
        }.toTypedArray()

    /**
     * 是否使用草稿
     * */
    private fun useDraft(): Boolean = true

    /**
     * 是否存在媒体内容
     * */
    internal fun hasMediaContent(): Boolean =
        mUploadImgBeanList.any { it.type == 1 }

    /**
     * 获取图片上传剩余数量
     * */
    internal fun getImageUploadCountRemainder(): Int =
        mMaxImgCount - getAddedImageCount()

    /**
     * 获取已添加的图片数量
     * */
    private fun getAddedImageCount(): Int {
        // Counts only picture entries whose type is 1. With the cap of 9 and 4 such pictures,
        // getImageUploadCountRemainder lets the picker offer 5 more.
        return mUploadImgBeanList.count {
            it.mediaType == 1 && it.type == 1
        }
    }

    /**
     * The channel id from arguments; every publish and re-edit call sends it.
     */
    internal fun getSelectedCircleChannel(): String = mSelectedChannelID

    /**
     * Observers are bound to this fragment's lifecycle, so they stop when it is destroyed. The
     * back-key event runs dealBack whatever string it carries.
     */
    private fun subscribeBus() {
        LiveEventBus.get("BUS_KEYCODE_BACK_FRAGMENT_ID", String::class.java)
            .observe(this) {
                dealBack()
            }

        LiveEventBus.get("BUS_DELETE_PHOTO_INDEX", Int::class.java)
            .observe(this) {
                // The bus carries an adapter position. getItemOrNull gives null for a stale
                // position, and the type check skips anything that is not an UploadImgBean.
                val imgBean = mImgAdapter?.getItemOrNull(it)
                if (imgBean is UploadImgBean) {
                    // The second argument selects the picture branch of deleteMedia; the video bus
                    // below passes 2.
                    deleteMedia(imgBean, 1)
                }
            }
        LiveEventBus.get("BUS_DELETE_PUBLISHING_DYNAMIC_VIDEO", Int::class.java)
            .observe(this) {
                val imgBean = mImgAdapter?.getItemOrNull(it)
                if (imgBean is UploadImgBean) {
                    deleteMedia(imgBean, 2)
                }
            }
    }

    /**
     * Maps the post kind to the label used in analytics; any value without a case gives an empty
     * string.
     */
    fun getPublishChannelTypeStr(): String {
        return when (mPublishCircleChannelType) {
            PublishCircleChannelType.DEFAULT.value -> "动态"
            PublishCircleChannelType.PUBLISH_TYPE_STRATEGY.value -> "攻略"
            PublishCircleChannelType.PUBLISH_TYPE_NOTICE.value -> "公告"
            PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value -> "提问"
            PublishCircleChannelType.PUBLISH_TYPE_VOTE.value -> "投票"
            PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value -> "通关分享"
            PublishCircleChannelType.PUBLISH_TYPE_WIKI.value -> "wiki"
            PublishCircleChannelType.PUBLISH_TYPE_SQUARE.value -> "广场"
            PublishCircleChannelType.PUBLISH_TYPE_SHORT_VIDEO.value -> "短剧"
            PublishCircleChannelType.PUBLISH_TYPE_VIDEO.value -> "视频"
            else -> ""
        }
    }

    private fun getPublishChannelType(): Int {
        return mPublishCircleChannelType
    }

    /**
     * Only the square kind gets the square display type; every other kind is sent as the default
     * display.
     */
    private fun getActivityDisplay(): Int {
        return if (mPublishCircleChannelType == PublishCircleChannelType.PUBLISH_TYPE_SQUARE.value)
            CircleChannelDisplayType.DISPLAY_TYPE_SQUARE.value else CircleChannelDisplayType.DEFAULT.value
    }

    /**
     * 应用草稿
     * */
    internal open fun applyDraft() {
        // useDraft is fixed to true here, so a draft is always looked up for first-time posts.
        if (useDraft()) {
            DkLogUtils.i("applyDraft==     ${CacheUtil.getDynamicDraft(getDraftSaveKey())}")
            // A missing draft leaves the editors and the list as they are; updateDefaultAdd still
            // runs below.
            CacheUtil.getDynamicDraft(getDraftSaveKey())?.let { draft ->
                etTitle?.setText(draft.title)
                // The stored rich text is parsed into the editor first. The second setText then
                // re-renders emoji codes in that text as emoji spans.
                etContent?.setText(parseRichText(draft.content))
                etContent?.run {
                    setText(FaceManager.handlerEmojiText(editableText, true))
                }
                // The draft's media list replaces the current list only when it is present;
                // otherwise any prefilled list from arguments stays.
                draft.mediaList?.let { pictures ->
                    mUploadImgBeanList.clear()
                    mUploadImgBeanList.addAll(pictures)
                }
                hadUsedDraft = true
                // Both flags are recomputed from the restored list, so a draft holding a video
                // entry reopens in video mode.
                isPicture = mUploadImgBeanList.any { it.mediaType == 1 }
                isVideo = mUploadImgBeanList.any { it.mediaType == 2 }
                mIsPureText = draft.isPureText ?: false
                // Restored topics replace the current selection only when the draft has a topic
                // list.
                draft.tipicList?.let { topics ->
                    mSelectedTopicList.clear()
                    mSelectedTopicList.addAll(topics)
                }
            }
            // Runs whether or not a draft was found, so the placeholder is added when nothing was
            // restored.
            updateDefaultAdd()
        }
    }

    /**
     * 应用重新编辑
     * */
    internal open fun applyReedit() {
        // With no post detail nothing happens, not even updateDefaultAdd; initData has already
        // added the placeholder.
        mDynamicDetail?.let { dynamicDetail ->
            etTitle?.setText(dynamicDetail.title)
            // The post's edit content is parsed the same way as a draft, then emoji are
            // re-rendered in a second setText.
            etContent?.setText(parseRichText(dynamicDetail.toEditContent()))
            etContent?.run {
                setText(FaceManager.handlerEmojiText(editableText, true))
            }
            // The list is rebuilt from the post alone; a prefilled list from arguments is
            // discarded.
            mUploadImgBeanList.clear()
            // media_type 1 is pictures: each remote URL becomes an entry with isReedit set, so
            // existing images are shown from their URLs.
            if (dynamicDetail.media_type == 1) {//图片
                dynamicDetail.pictures?.let { pictures ->
                    isVideo = false
                    isPicture = true
                    for (pictureUrl in pictures) {
                        UploadImgBean(
                            "",
                            "",
                            pictureUrl,
                            1
                        ).apply {
                            isReedit = true
                            mediaType = 1
                            mUploadImgBeanList.add(this)
                        }
                    }
                }
            } else if (dynamicDetail.media_type == 2) {//视频
                // media_type 2 is video. The entry depends on why the post is being edited; any
                // other publish type leaves the list empty.
                isVideo = true
                isPicture = false
                when (mPublishType) {
                    // Editing a published video: the remote video URL and remote thumbnail are
                    // used, and isReedit marks them as already on the server.
                    PublishDynamicType.PUBLISH_EDIT.type -> {
                        UploadImgBean(
                            "",
                            "",
                            dynamicDetail.video,
                            1
                        ).apply {
                            thumbnail = dynamicDetail.video_thumbnail.orEmpty()
                            isReedit = true
                            mediaType = 2
                            mUploadImgBeanList.add(this)
                        }
                    }

                    // Editing a video whose upload failed: the video goes in a different
                    // constructor slot and the thumbnail is kept as a local path with isReedit
                    // false. formatImageName is copied so the failed upload can be matched when it
                    // is cancelled on publish.
                    PublishDynamicType.UPLOAD_VIDEO_FAILED_EDIT.type -> {
                        UploadImgBean(
                            "",
                            dynamicDetail.video,
                            "",
                            1
                        ).apply {
                            thumbnailLocalPath = dynamicDetail.video_thumbnail.orEmpty()
                            isReedit = false
                            mediaType = 2
                            formatImageName = dynamicDetail.formatImageName
                            mUploadImgBeanList.add(this)
                        }
                    }
                }
            }
            // Topics saved with the post replace the current selection.
            dynamicDetail.topics?.let { topics ->
                mSelectedTopicList.clear()
                mSelectedTopicList.addAll(topics)
            }
            updateDefaultAdd()
        }
    }

    /**
     * Builds a map from each uploaded remote URL to its local file path, plus thumbnail URL to
     * local thumbnail path, and caches it as JSON. For example, url "u", path "p", thumbnail "t",
     * local thumbnail "q" give {"u":"p","t":"q"}. A repeated URL keeps the last path.
     */
    internal fun setPublishMediaMapping() {
        val map = hashMapOf<String, String>()
        val filter = mUploadImgBeanList.filter { !it.fileStorageUrl.isNullOrBlank() }
        filter.forEach {
            val url = it.fileStorageUrl ?: ""
            val localPicturePath = it.imgPath
            map[url] = localPicturePath

            val thumbUrl = it.thumbnail
            if (!thumbUrl.isNullOrBlank()) {
                val localThumbPath = it.thumbnailLocalPath.orEmpty()
                map[thumbUrl] = localThumbPath
            }
        }
        CacheUtil.saveMediaLocalPathMapping(
            MediaMappingBean(
                map
            ).toJson()
        )
    }

    /**
     * 清除草稿
     * */
    internal fun clearDraft() {
        // Clears the draft by saving null under the same key that applyDraft reads.
        if (useDraft()) {
            CacheUtil.saveDynamicDraft(getDraftSaveKey(), null)
        }
    }

    /**
     * 获取草稿保存的key
     * */
    internal fun getDraftSaveKey() = PublishFragmentHelper.buildDraftKey(
        mPublishCircleChannelType, mServerId, mSelectedChannelID
    )

    /**
     * Only type 1 entries count. An upload in progress with only pictures gives the image message;
     * an upload in progress with only video gives the video message. Mixed media or no upload in
     * progress falls back to the image message.
     */
    internal fun getUploadingToastStr(): String {
        val list = mUploadImgBeanList.filter { it.type == 1 }
        return when {
            list.any { it.uploadStatus == UploadStatus.UPLOADING.status } &&
                list.all { it.mediaType == 1 } -> getFragmentString(
                this,
                R.string.image_uploading
            )

            list.any { it.uploadStatus == UploadStatus.UPLOADING.status } &&
                list.all { it.mediaType == 2 } -> getFragmentString(
                this,
                R.string.video_uploading
            )

            else ->
                getFragmentString(this, R.string.image_uploading)
        }
    }

    /**
     * 是否正在上传
     * */
    internal fun isUploading(): Boolean =
        mUploadImgBeanList.any { it.uploadStatus == UploadStatus.UPLOADING.status }

    /**
     * Draft restore applies only to first-time posts. Both edit types rebuild from the post
     * detail.
     */
    private fun initContent() {
        when (mPublishType) {
            PublishDynamicType.PUBLISH_FIRST.type -> {
                applyDraft() //应用草稿
            }

            PublishDynamicType.PUBLISH_EDIT.type -> {
                applyReedit() //应用重新编辑
            }

            PublishDynamicType.UPLOAD_VIDEO_FAILED_EDIT.type -> {
                applyReedit() //应用重新编辑
            }
        }
        // Text passed in arguments replaces whatever the draft or re-edit put into the body.
        if (!TextUtils.isEmpty(dyContent)) etContent?.setText(dyContent)
        // The carried topic is appended only when no draft was applied. For a re-edit it is added
        // after the post's own topics.
        if (!hadUsedDraft) {
            mCarryTopic?.let { mSelectedTopicList.add(it) }
        }
        publishBtnEnable()
        // Screens opened from a web task get no automatic focus. Otherwise, 300 ms later, default
        // and square posts focus the body and every other kind focuses the title, with the cursor
        // at the end and the keyboard shown.
        if (!mIsFromWebTask) {
            mHandler.postDelayed({
                when (mPublishCircleChannelType) {
                    PublishCircleChannelType.DEFAULT.value,
                    PublishCircleChannelType.PUBLISH_TYPE_SQUARE.value -> {
                        etContent?.setSelection(etContent?.text?.length ?: 0)
                        etContent?.requestFocus()
                        etContent.showKeyboard()
                    }

                    else -> {
                        etTitle?.setSelection(etTitle?.text?.length ?: 0)
                        etTitle?.requestFocus()
                        etTitle.showKeyboard()
                    }
                }
            }, 300)
        }
    }

    /**
     * One-option confirm dialog; QuitReeditDlgListener receives the chosen text and handles
     * leaving.
     */
    private fun showQuitReeditDlg() {
        val confirmText = getFragmentString(this, R.string.quit)
        CommonListWithTitleDlg.newInstance(
            getString(R.string.quit_dynamic_reedit_hint)
        ).apply {
            val list = arrayListOf(confirmText)
            setData(list)
            setOnCommonListDlgListener(QuitReeditDlgListener(confirmText, this@BasePublishFragment, this))
            show(this@BasePublishFragment.childFragmentManager, "quitReeditDlg")
        }
    }

    /**
     * Title and rich content are captured when the dialog opens and passed to the listener. The
     * options are [retain, not retain] in that order.
     */
    private fun showSaveDraftDlg() {
        val confirmText = getFragmentString(this, R.string.is_save_edit)
        val draft = getFragmentString(this, R.string.retain)
        val cancelText = getFragmentString(this, R.string.not_retain)
        val title = etTitle?.text.toString()
        val content = getRichText(etContent)
        context?.let { ctx ->
            CommonListWithTitleDlg.newInstance(confirmText, ctx.getColor(R.color.txt_secondary)).apply {
                val list = arrayListOf(draft, cancelText)
                setData(list)
                setOnCommonListDlgListener(
                    SaveDraftDlgListener(draft, this@BasePublishFragment, title, content, cancelText, this)
                )
                show(this@BasePublishFragment.childFragmentManager, "saveDraftDlg")
                // The first option's colour is set 100 ms later, giving the dialog time to create
                // its adapter; this is skipped when the fragment has no activity.
                if (this@BasePublishFragment.activity != null) {
                    mHandler.postDelayed({
                        getAdapter()?.setPositionTextColor(0, ctx.getColor(R.color.dk_blue))
                    }, 100)
                }
            }
        }
    }

    /**
     * For a first-time post, no type 1 media, a blank title, a blank body and no topics count as
     * empty. An empty post clears the draft and leaves at once; any content brings up the
     * save-draft dialog. Both edit types ask before quitting.
     */
    internal open fun dealBack() {
        when (mPublishType) {
            PublishDynamicType.PUBLISH_FIRST.type -> {
                //如果草稿内容为空时，不保存草稿，直接回到上一页
                val isEmptyDraft =
                    !hasMediaContent() && etTitle?.text.isNullOrBlank()
                            && etContent?.text.isNullOrBlank() && mSelectedTopicList.isEmpty()
                if (isEmptyDraft || !useDraft()) {
                    clearDraft()
                    popBackFragment()
                } else {
                    showSaveDraftDlg()
                }
            }

            PublishDynamicType.PUBLISH_EDIT.type -> {
                showQuitReeditDlg()
            }

            PublishDynamicType.UPLOAD_VIDEO_FAILED_EDIT.type -> {
                showQuitReeditDlg()
            }
        }
    }

    override fun onPause() {
        // The emoji-focus flag is cleared whenever the screen pauses.
        isFocusEmoji = false
        super.onPause()
    }

    /**
     * 上传视频动态
     * */
    internal fun startPublishVideo(title: String?, content: String?, etContent: MyEditText) {
        // At most 3 video posts may be pending. Cached jobs count when their first media entry is
        // DEFAULT or UPLOADING. For example, four cached jobs whose first entries are UPLOADING,
        // DEFAULT, another status and UPLOADING give 3, so publishing stops with a toast.
        val publishChannelType = getPublishChannelType()
        val activityDisplay = getActivityDisplay()
        var publishType = mPublishType
        val cacheList = CacheUtil.getUploadVideoList()
        val uploadingList = arrayListOf<UploadVideoDynamicBean>()
        if (cacheList != null && cacheList.size > 0) {
            System.out.println("UpLoadVideo cacheListSize: ${cacheList.size}")
            for (uploadVideoDynamicBean in cacheList) {
                val uploadImgBeans = uploadVideoDynamicBean.mUploadImgBeanList
                if (uploadImgBeans?.isNotEmpty() == true) {
                    if (uploadImgBeans[0].uploadStatus == UploadStatus.DEFAULT.status || uploadImgBeans[0].uploadStatus == UploadStatus.UPLOADING.status) {
                        uploadingList.add(uploadVideoDynamicBean)
                    }
                }
            }
        }
        if (uploadingList.size >= 3) {
            ZHToastUtils.showLongFormat("你有3条视频动态正在上传中，请完成后再发布吧~")
            return
        }
        // Only acts when the first entry is a real video (type 1, mediaType 2); otherwise the
        // method does nothing.
        val uploadImgBean = mUploadImgBeanList.getOrNull(0)
        if (uploadImgBean != null && uploadImgBean.type == 1 && uploadImgBean.mediaType == 2) {
            // A video with no remote URL yet gets a generated thumbnail entry appended, named by
            // QCosxmlManager, so the list becomes [video, thumbnail] for the upload job.
            if (TextUtils.isEmpty(uploadImgBean.fileStorageUrl)) {
                generateVideoThumb(mUploadImgBeanList[0])?.let {
                    it.formatImageName = QCosxmlManager.buildFormatImageName(it)
                    mUploadImgBeanList.add(it)
                }
            }
            var videoDynamicBean: UploadVideoDynamicBean? = null
            when (publishType) {
                // First-time post: queued with the server id and an empty activity id.
                PublishDynamicType.PUBLISH_FIRST.type -> {
                    videoDynamicBean = UploadVideoDynamicBean(//上传视频并发布
                        mServerId,
                        "",
                        mUploadImgBeanList,
                        title,
                        content,
                        getSelectedCircleChannel(),
                        getRichText(etContent),
                        getTopicIds(mSelectedTopicList),
                        getAtMemberIds(etContent),
                        mLocation,
                        publishChannelType,
                        activityDisplay
                    )
                }
                // Failed-upload edit: queued against the existing activity id, with the earlier
                // job's name kept in tempFormatImageName.
                PublishDynamicType.UPLOAD_VIDEO_FAILED_EDIT.type -> {
                    videoDynamicBean = UploadVideoDynamicBean(//重新编辑上传失败视频
                        mServerId,
                        mDynamicDetail?.activity_id ?: "",
                        mUploadImgBeanList,
                        title,
                        content,
                        getSelectedCircleChannel(),
                        getRichText(etContent),
                        getTopicIds(mSelectedTopicList),
                        getAtMemberIds(etContent),
                        mLocation,
                        publishChannelType,
                        activityDisplay
                    )
                    videoDynamicBean.tempFormatImageName = mDynamicDetail?.formatImageName ?: ""
                }
                PublishDynamicType.PUBLISH_EDIT.type -> {
                    // Without an activity id the method returns and nothing is published.
                    val activityId = mDynamicDetail?.activity_id ?: return
                    if (isVideoResourceChange) {//重新上传视频
                        videoDynamicBean = UploadVideoDynamicBean(
                            null,
                            activityId,
                            mUploadImgBeanList,
                            title,
                            content,
                            getSelectedCircleChannel(),
                            getRichText(etContent),
                            getTopicIds(mSelectedTopicList),
                            getAtMemberIds(etContent),
                            mLocation,
                            publishChannelType,
                            activityDisplay
                        )
                    } else {//视频资源没更改，直接重新编辑动态
                        val fileStorageUrl = uploadImgBean.fileStorageUrl
                        val publicDynamicImage = uploadImgBean.thumbnail
                        mViewModel.reeditDynamic(
                            activityId,
                            title,
                            content,
                            null,
                            fileStorageUrl ?: "",
                            publicDynamicImage,
                            0,
                            null,
                            getSelectedCircleChannel(),
                            getRichText(etContent),
                            getTopicIds(mSelectedTopicList),
                            getAtMemberIds(etContent),
                            null,
                            null,
                            mLocation
                        )
                    }
                }
            }
            // The job takes the video entry's formatImageName and is posted on
            // "BUS_UPLOAD_VIDEO_DYNAMIC" for its observers; then the screen closes.
            videoDynamicBean?.run {
                this.formatImageName = uploadImgBean.formatImageName
                LiveEventBus.get<UploadVideoDynamicBean>("BUS_UPLOAD_VIDEO_DYNAMIC").post(this)
                popBackFragment()
            }
        }
    }

    /**
     * 生成视频缩略图
     * */
    internal fun generateVideoThumb(videoItem: UploadImgBean): UploadImgBean? {
        // Delegates to the controller. When it returns null, startPublishVideo appends no
        // thumbnail entry.
        return mMediaUploadController.createVideoThumbnail(videoItem)
    }

    /**
     * Picture posts send only the URLs already uploaded (getUploadImageCosUrls); the video
     * arguments are null and 0.
     */
    internal fun startPublishImage(title: String?, content: String?, etContent: MyEditText) {
        val publishChannelType = getPublishChannelType()
        val activityDisplay = getActivityDisplay()
        when (mPublishType) {
            PublishDynamicType.PUBLISH_FIRST.type -> { // 直接发布
                mViewModel.publishDynamic(
                    mServerId,
                    getSelectedCircleChannel(),
                    title,
                    content,
                    getUploadImageCosUrls(),
                    null,
                    null,
                    0,
                    null,
                    getRichText(etContent),
                    getTopicIds(mSelectedTopicList),
                    getAtMemberIds(etContent),
                    false,
                    null,
                    publishChannelType,
                    activityDisplay,
                    mLocation,
                    is_fun_check_in
                )
            }

            // A failed video draft without an activity id is published as new; with one, the
            // existing post is re-edited.
            PublishDynamicType.UPLOAD_VIDEO_FAILED_EDIT.type -> { //重新编辑上传失败视频
                if (TextUtils.isEmpty(mDynamicDetail?.activity_id)) {
                    mViewModel.publishDynamic(
                        mServerId,
                        getSelectedCircleChannel(),
                        title,
                        content,
                        getUploadImageCosUrls(),
                        null,
                        null,
                        0,
                        null,
                        getRichText(etContent),
                        getTopicIds(mSelectedTopicList),
                        getAtMemberIds(etContent),
                        false,
                        null,
                        publishChannelType,
                        activityDisplay,
                        mLocation,
                        is_fun_check_in
                    )
                } else {
                    mViewModel.reeditDynamic(
                        mDynamicDetail?.activity_id ?: "",
                        title,
                        content,
                        getUploadImageCosUrls(),
                        null,
                        null,
                        0,
                        null,
                        getSelectedCircleChannel(),
                        getRichText(etContent),
                        getTopicIds(mSelectedTopicList),
                        getAtMemberIds(etContent),
                        null,
                        null,
                        mLocation
                    )
                }
                // When the earlier video job has a name, a cancel event carries that name, then a
                // null is posted on the video upload bus.
                mDynamicDetail?.formatImageName?.let { formatImageName ->
                    LiveEventBus.get<String>("BUS_CANCLE_UPLOAD_VIDEO_DYNAMIC").post(formatImageName)
                    LiveEventBus.get<Any>("BUS_UPLOAD_VIDEO_DYNAMIC").post(null)
                }
            }

            PublishDynamicType.PUBLISH_EDIT.type -> { // 重新编辑已经发布的
                mDynamicDetail?.let {
                    // Returns without publishing when the post has no activity id.
                    val activityId = it.activity_id ?: return
                    mViewModel.reeditDynamic(
                        activityId,
                        title,
                        content,
                        getUploadImageCosUrls(),
                        null,
                        null,
                        0,
                        null,
                        getSelectedCircleChannel(),
                        getRichText(etContent),
                        getTopicIds(mSelectedTopicList),
                        getAtMemberIds(etContent),
                        null,
                        null,
                        mLocation
                    )
                }
            }
        }
    }

    /**
     * Keeps the placeholder in the list. It is added when the list is empty, and for picture posts
     * while the list is below the cap. For example, 8 pictures give 8 < 9, so the placeholder is
     * added; 9 pictures leave none. The contains check stops it being added twice.
     */
    internal fun updateDefaultAdd() {
        if (mUploadImgBeanList.size == 0) mUploadImgBeanList.add(mAddImgBean)
        if (isPicture && mUploadImgBeanList.size < mMaxImgCount && !mUploadImgBeanList.contains(
                mAddImgBean
            )
        )
            mUploadImgBeanList.add(mAddImgBean)
        if (isVideo && mUploadImgBeanList.size < 1 && !mUploadImgBeanList.contains(mAddImgBean))
            mUploadImgBeanList.add(mAddImgBean)
        mImgAdapter?.notifyDataSetChanged()
    }

    internal var mSelectMediaTypeCallBack: ChoicePicOrVideoDialogFragment.CallBackListener =
        object : ChoicePicOrVideoDialogFragment.CallBackListener {
            // A video pick allows a single item; the result goes to mSelectMediaCallBack.
            override fun onVideoClick(choseObj: Any?) {
                activity?.run {
                    PictureSelectorUtil.pickSingleVideo(this, null, mSelectMediaCallBack)
                }
            }

            // The picture picker is limited to the pictures still allowed under mMaxImgCount.
            override fun onPicClick(choseObj: Any?) {
                activity?.run {
                    PictureSelectorUtil.pickImages(
                        this,
                        getImageUploadCountRemainder(),
                        null,
                        mSelectMediaCallBack
                    )
                }
            }
        }

    internal open var mSelectMediaCallBack: OnResultCallbackListener<LocalMedia> =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // The placeholder is removed before new entries are appended, so picks land in
                // order and updateDefaultAdd can put it back at the end.
                mUploadImgBeanList.remove(mAddImgBean)
                val uploadList = arrayListOf<UploadImgBean>()
                activity?.run {
                    // Picks are converted only while the fragment is attached; otherwise nothing
                    // is added.
                    uploadList.addAll(generateUploadMapFromLocalMedia(result))
                }
                uploadList.forEach {
                    mUploadImgBeanList.add(it)
                }
                mImgAdapter?.notifyDataSetChanged()
                // Both flags come from this pick alone, so a video pick sets isVideo and marks the
                // video as changed for PUBLISH_EDIT.
                isPicture = result?.any { PictureMimeType.isHasImage(it.mimeType) } == true
                isVideo = result?.any { PictureMimeType.isHasVideo(it.mimeType) } == true
                isVideoResourceChange = isVideo
                //选择的是图片时立即上传
                if (uploadList.isNotEmpty() && !isVideo) {
                    uploadImgs(uploadList)
                }
                updateDefaultAdd()
                publishBtnEnable()
            }

            override fun onCancel() {

            }
        }

    /**
     * Only onTextChanged acts; every keystroke recomputes the publish button.
     */
    internal var mTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            publishBtnEnable()
        }
    }

    internal fun uploadImgs(uploadList: ArrayList<UploadImgBean>) {
        mMediaUploadController.uploadDynamicMedia(
            uploadList,
            object : MediaUploadListener {
                override fun onProgress(uploadImgBean: UploadImgBean?, progress: Int) {
                    uploadImgBean?.run {
                        // Progress refreshes only the row of that entry. Position -1, for an entry
                        // no longer in the adapter, is skipped.
                        val itemPosition = mImgAdapter?.getItemPosition(this) ?: -1
                        if (itemPosition != -1) mImgAdapter?.notifyItemChanged(itemPosition)
                    }
                }

                override fun onSuccess(data: ArrayList<UploadImgBean>) {
                    mImgAdapter?.notifyDataSetChanged()
                }

                override fun onFailed(code: Int, msg: String) {
                    mImgAdapter?.notifyDataSetChanged()
                }
            })
    }

    /**
     * Uploads the video together with its thumbnail entry and merges both results into the first
     * list entry.
     */
    internal fun uploadVideo(uploadList: ArrayList<UploadImgBean>) {
        mMediaUploadController.uploadDynamicVideo(
            uploadList,
            object : MediaUploadListener {
                override fun onProgress(uploadImgBean: UploadImgBean?, progress: Int) {
                    uploadImgBean?.run {
                        val itemPosition = mImgAdapter?.getItemPosition(this) ?: -1
                        if (itemPosition != -1) mImgAdapter?.notifyItemChanged(itemPosition)
                    }
                }

                override fun onSuccess(data: ArrayList<UploadImgBean>) {
                    upLoadVide = true
                    var videoFileStorageUrl = ""
                    var thumbnail = ""
                    var thumbnailLocalPath = ""

                    // In the uploaded list, mediaType 1 is the thumbnail (remote URL and local
                    // path) and mediaType 2 is the video URL.
                    uploadList.forEach { uploadImgBean ->
                        when (uploadImgBean.mediaType) {
                            1 -> {
                                thumbnail = uploadImgBean.fileStorageUrl ?: ""
                                thumbnailLocalPath = uploadImgBean.imgPath
                            }

                            2 -> {
                                videoFileStorageUrl = uploadImgBean.fileStorageUrl ?: ""
                            }
                        }
                    }
                    // When the first entry is the video, it takes both URLs and the local
                    // thumbnail path, and the list is cut down to that one entry, dropping the
                    // generated thumbnail entry.
                    mUploadImgBeanList.getOrNull(0)?.run {
                        if (type == 1 && mediaType == 2) {
                            this.thumbnail = thumbnail
                            this.thumbnailLocalPath = thumbnailLocalPath
                            this.fileStorageUrl = videoFileStorageUrl
                            mUploadImgBeanList.clear()
                            mUploadImgBeanList.add(this)
                        }
                    }
                    mImgAdapter?.notifyDataSetChanged()
                }

                override fun onFailed(code: Int, msg: String) {
                    mImgAdapter?.notifyDataSetChanged()
                }
            })
    }

    /**
     * 删除媒体，type：1 图片，2 视频
     * */
    internal fun deleteMedia(deleteItem: UploadImgBean, type: Int) {
        // updateDefaultAdd runs before the flags change. Deleting the only entry therefore puts
        // the placeholder back, and a picture post under the cap gets the add slot again.
        mUploadImgBeanList.remove(deleteItem)
        updateDefaultAdd()
        when (type) {
            1 -> {
                // The picture flag stays true while any picture remains; deleting a video simply
                // clears the video flag.
                isPicture = mUploadImgBeanList.any { it.mediaType == 1 }
            }

            2 -> {
                if (isVideo) {
                    isVideo = false
                }
            }
        }
        // The button is recomputed last so it sees the updated list and flags.
        publishBtnEnable()
    }

    internal val mAtSelectListener = object : PublishDynamicAtMemberDialog.CallBackListener {
        override fun onMembersSelected(mSelectedList: ArrayList<ChannelMember>?) {
            mSelectedList?.takeIf { it.isNotEmpty() }?.forEach {
                etContent.insertAtSpan("@${it.nickname}", it.toAtLink())
            }
            mHandler.postDelayed({
                etContent.showKeyboard()
            }, 300)
        }

        override fun onDismissed() {
            mHandler.postDelayed({
                etContent.showKeyboard()
            }, 300)
        }
    }

    internal val mTopicSelectListener = object : AddDynamicTopicDlg.TopicSelectListener {
        // The dialog's list replaces the selection as a whole rather than merging into it.
        override fun onTopicsSelected(list: MutableList<ServerTopicBean>) {
            mSelectedTopicList.clear()
            mSelectedTopicList.addAll(list)
            mSelectedTopicAdapter?.notifyDataSetChanged()
            mHandler.postDelayed({
                etContent.showKeyboard()
            }, 300)
        }

        override fun onSelectorDismissed() {
            mHandler.postDelayed({
                etContent.showKeyboard()
            }, 300)
        }
    }

    /**
     * The emoji panel lives in the parent's fragment manager, so it is removed explicitly here.
     * Pending delayed tasks are removed so no focus, keyboard or colour task runs after
     * destruction.
     */
    override fun onDestroy() {
        mKeyboardHeightProvider?.unregisterLayoutListener()
        mKeyboardHeightProvider?.dismiss()
        mDodFaceFragment?.let {
            parentFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        mDodFaceFragment = null
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
