/*
 * Hosts the app's navigation and its startup work. initView sets up the task reminder and the bus
 * subscriptions, fires the startup requests (those needing a user only when logged in), starts
 * ads, and forwards any pending link or tapped push; onNewIntent repeats the link and push
 * handling for later launches. createObserver sends each result through parseState to a handler
 * object. Video dynamics from the bus are tracked in the cached upload list: each status change is
 * saved there and posted on BUS_UPLOAD_VIDEO_STATUS, from upload through publish or re-edit to the
 * two result methods.
 */
package com.galrodex.zaldador

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityHomeBinding
import com.galrodex.zaldador.ext.analysisSchemeForward
import com.galrodex.zaldador.ext.checkUrl
import com.galrodex.zaldador.ext.getCleanAppVersion
import com.galrodex.zaldador.ext.isFameHall
import com.galrodex.zaldador.ext.isLoggedIn
import com.galrodex.zaldador.ext.navigateAvoidingChat
import com.galrodex.zaldador.ext.navigateBack
import com.galrodex.zaldador.ext.navigateToGroupChat
import com.galrodex.zaldador.ext.parseGroupId
import com.galrodex.zaldador.push.OfflineMessageBean
import com.galrodex.zaldador.ui.circle.publish.PublishFragmentHelper
import com.galrodex.zaldador.ui.circle.publish.PublishMediaController
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment
import com.galrodex.zaldador.ui.subgroup.vm.SubGroupViewModel
import com.galrodex.zaldador.ui.taskRemind.TaskRemindController
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.qcloud.MediaUploadListener
import com.galrodex.zaldador.util.qcloud.QCosxmlViewModel
import com.galrodex.viewmodel.ActivityShareViewModel
import com.galrodex.viewmodel.AiMateViewModel
import com.galrodex.viewmodel.DynamicViewModel
import com.galrodex.viewmodel.SilentViewModel
import com.galrodex.model.bean.ImConfigType
import com.galrodex.model.bean.LocalDetectionBean
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.model.bean.UploadStatus
import com.galrodex.model.bean.UploadVideoDynamicBean
import com.galrodex.model.bean.mqtt.TaskRemindBean
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

/**
 * 首页：承载导航图（起始页 mainFragment），处理外部 scheme 转发、启动时的基础配置/IM/官方标识请求、
 * 子群邀请链接、后台视频上传发布结果等全局事件
 */
class HomeActivity : BaseActivity<CircleAppViewModel, ActivityHomeBinding>() {

    companion object {
        //openInstall 安装参数中携带来源的键
        const val openInstallParamKey = "userSource"

        /**
         * A null context does nothing.
         */
        fun startHomeActivity(context: Context?) {
            val ctx = context ?: return
            val intent = Intent(ctx, HomeActivity::class.java)
            // An existing home is replaced, so the pages under it start again with the new account.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
            // not an activity.
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }
    }

    /**
     * Each view model below is created on first use from this activity's store, so anything asking
     * this activity's provider gets the same instance.
     */
    val mSilentViewModel: SilentViewModel by lazy { ViewModelProvider(this)[SilentViewModel::class.java] }

    val mSubGroupViewModel: SubGroupViewModel by lazy { ViewModelProvider(this)[SubGroupViewModel::class.java] }

    private val mDynamicViewModel: DynamicViewModel by lazy { ViewModelProvider(this)[DynamicViewModel::class.java] }

    private val mAiMateViewModel: AiMateViewModel by lazy { ViewModelProvider(this)[AiMateViewModel::class.java] }

    private val mQCosxmlViewModel: QCosxmlViewModel by lazy { ViewModelProvider(this)[QCosxmlViewModel::class.java] }

    //各 Tab 页共享的弹窗通道
    val sharedViewModel: ActivityShareViewModel by ViewModelLazy(
        ActivityShareViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this)
    )

    //本地检测到的游戏角色，检测结果弹窗展示用
    var mLocalDetectionBean: LocalDetectionBean? = null

    //通过邀请链接打开的子群，加入成功后进入该群
    var mSubIMgroupId: String = ""
    var mSubGroupName: String = ""
    /**
     * Set from the bus before the lookup request goes out, and it holds the last non-blank code
     * received.
     */
    var mSubGroupInviteLink: String = ""

    //浏览动态完成后待展示的任务提醒
    var mDynamicBrowserTaskRemind: TaskRemindBean? = null

    /**
     * Null until initView creates it.
     */
    private var mTaskRemindController: TaskRemindController? = null

    override fun layoutId(): Int = R.layout.activity_home

    override fun initView(savedInstanceState: Bundle?) {
        // Added as a lifecycle observer so that it follows this activity's lifecycle.
        mTaskRemindController = TaskRemindController(this, findViewById<LinearLayout>(R.id.ll_task_remind)).also {
            lifecycle.addObserver(it)
        }
        subscribeBus()
        requestHomeData()
        // The home screen is reached only after privacy consent: the ad placements load from here.
        AdsSdkService.instance.initAds(this, CacheUtil.getUid())
        // A link that opened the app (directly or saved while logged out) is handled once the
        // navigation graph is in place.
        val schemeIntent = if (intent?.data != null) intent else GApp.schemeIntent
        // This is cleared even when the launch intent's own link is used, so a link saved earlier
        // is dropped rather than forwarded on a later launch.
        GApp.schemeIntent = null
        schemeIntent?.let { forwardScheme(it) }
        // The launch intent may carry a tapped push in its extras.
        openPushedChat(intent)
    }

    /**
     * Only the new intent is read here; getIntent still returns the launch intent, because nothing
     * replaces it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent without a link goes on only to the push check.
        if (intent?.data != null) {
            forwardScheme(intent)
        }
        openPushedChat(intent)
    }

    /**
     * A tapped offline push (handed on by QCloudManager or WelcomeActivity) names the chat its
     * message came from: a group for chatType 2, else a one-to-one chat. It opens over home.
     */
    private fun openPushedChat(pushIntent: Intent?) {
        // A missing extra, or one of another type, leaves the screen as it is.
        val push = pushIntent?.getSerializableExtra("IM_OFFLINE_PUSH_KEY") as? OfflineMessageBean ?: return
        // Posted to the root view so that navigation runs after the current lifecycle call has
        // returned.
        mDatabind.root.post {
            if (push.chatType == 2) {
                // The server id is the first part that parseGroupId returns for the sender, and no
                // channel is named.
                navigateToGroupChat(serverId = parseGroupId(push.sender)[0], channelId = "", groupId = push.sender, groupName = push.nickname)
            } else {
                val chatInfo = ChatInfo().apply {
                    id = push.sender
                    chatName = push.nickname
                    type = ChatInfo.TYPE_C2C
                }
                navigateAvoidingChat(
                    R.id.action_global_C2CChatFragment, bundleOf(
                        C2CChatFragment.getChatInfoKey() to chatInfo,
                        C2CChatFragment.getChatTypeKey() to chatInfo.type
                    )
                )
            }
        }
    }

    /**
     * Posted the same way as openPushedChat, for the same reason.
     */
    private fun forwardScheme(schemeIntent: Intent) {
        mDatabind.root.post {
            analysisSchemeForward(this, schemeIntent)
        }
    }

    private fun subscribeBus() {
        // SchemeActivity posts links here while the app is running.
        LiveEventBus.get<Intent>("BUS_KEY_SCHEME_FORWARD").observe(this) {
            // Unlike forwardScheme, links from the bus are handled at once rather than posted.
            analysisSchemeForward(this, it)
        }
        // 子群邀请码：先查询子群信息，再决定直接进入或弹出邀请框
        LiveEventBus.get<String>("BUS_SUB_GROUP_INVITE_CODE").observe(this) {
            // Null or blank codes are ignored.
            if (!it.isNullOrBlank()) {
                mSubGroupInviteLink = it
                mSubGroupViewModel.getShareLinkInfo(it)
            }
        }
        // 发布页交来的视频动态，在后台上传后发布
        LiveEventBus.get<UploadVideoDynamicBean?>("BUS_UPLOAD_VIDEO_DYNAMIC").observe(this) {
            // A null post is ignored.
            it?.let { bean -> uploadVideoDynamic(bean) }
        }
    }

    private fun requestHomeData() {
        // These three requests run whether or not a user is logged in.
        mViewModel.getAppBaseInfo()
        // the circle tab's popups wait for this check's answer (TabCircleFragment's VersionUpGrade slot)
        mViewModel.upgradeCheck(getCleanAppVersion())
        mViewModel.getAppOfficialFlagInfo(CacheUtil.getOfficialFlagChangeTag())
        // The IM signature, the IM configs, the mQCosxmlViewModel key request and the partner
        // status are requested only for a logged-in user.
        if (isLoggedIn()) {
            mViewModel.getIMUsersig()
            mViewModel.getImConfigs(
                arrayOf(
                    ImConfigType.NONSTRANGERS.type,
                    ImConfigType.C2C_CHAT.type,
                    ImConfigType.LARGE_GROUP.type,
                    ImConfigType.SMALL_GROUP.type
                )
            )
            mQCosxmlViewModel.getStstTmpSecretKey()
            getGamePartnerStatus()
        }
    }

    /**
     * Each LiveData is observed with this activity as owner, and parseState passes its state to
     * the success handler or, where one is given, the error handler.
     */
    override fun createObserver() {
        mViewModel.appBaseInfoBeanResult.observe(this) {
            parseState(it, AppBaseInfoHandler(this), AppBaseInfoErrorIgnore)
        }
        mViewModel.imResultBean.observe(this) {
            parseState(it, ImSigHandler, ImSigErrorIgnore)
        }
        mViewModel.imConfigsBeanResult.observe(this) {
            parseState(it, ImConfigsApplier, ImConfigsErrorIgnore)
        }
        mViewModel.appOfficialFlagBeanResult.observe(this) {
            parseState(it, OfficialFlagAction, OfficialFlagErrorIgnore)
        }
        mViewModel.pullNewActivityResult.observe(this) {
            parseState(it, PullNewActivityHandler, PullNewErrorHandler(this))
        }
        mViewModel.detectGameRoleResult.observe(this) {
            parseState(it, DetectedRoleResultHandler(this), DetectedRoleErrorIgnore)
        }
        mQCosxmlViewModel.qFlashRecognizerResultBeanResult.observe(this) {
            // No error handler is passed for this result.
            parseState(it, QFlashResultSaver)
        }
        mAiMateViewModel.getGamePartnerStatusResult.observe(this) {
            // A null success value is skipped; otherwise a new handler is built for each result.
            parseState(it, { bean -> bean?.let { list -> GamePartnerStatusHandler(this).invoke(list) } }, BotStatusErrorIgnore)
        }
        mSilentViewModel.silentUploadAvatarUrl.observe(this) {
            // The picked avatar is uploaded once; the saved copy is dropped after the upload.
            GApp.tempAvatarInfo = null
            // The state of this call arrives on silentModifyAvatarResult, observed below.
            mSilentViewModel.silentModifyAvatar(it)
        }
        mSilentViewModel.silentModifyAvatarResult.observe(this) {
            parseState(it, UserInfoRefresher, UserInfoErrorIgnore)
        }
        mSubGroupViewModel.getShareSubGroupBeanResult.observe(this) {
            parseState(it, { bean -> bean?.let { shareSubGroup -> SubGroupInviteHandler(this).invoke(shareSubGroup) } }, ToastErrorShower)
        }
        mSubGroupViewModel.joinGroupResult.observe(this) {
            parseState(it, SubGroupJoinSuccessHandler(this), SubGroupJoinErrorHandler(this))
        }
        mDynamicViewModel.publishDynamicResult.observe(this) {
            parseState(it, VideoPublishSuccessHandler(this), VideoPublishErrorHandler(this))
        }
        mDynamicViewModel.reeditDynamicResult.observe(this) {
            parseState(it, EditPublishSuccessHandler(this), EditPublishErrorHandler(this))
        }
    }

    /**
     * 切换圈子时重置广告实例
     */
    fun resetAdInstance() {
        // prepareAds runs first, then initAds with the current uid, as at startup.
        AdsSdkService.instance.prepareAds(this)
        AdsSdkService.instance.initAds(this, CacheUtil.getUid())
    }

    /**
     * 切换圈子时关闭上一个圈子的名人堂页面
     */
    fun cleanFameHallOnSwitchCircle(circleId: String?) {
        if (isFameHall(this)) {
            // Goes back only when the fame hall is the current page.
            navigateBack(this)
        }
    }

    /**
     * 获取游戏搭子机器人开关状态，刷新置顶会话
     */
    fun getGamePartnerStatus() {
        mAiMateViewModel.getGamePartnerStatus()
    }

    /**
     * 展示浏览动态任务的提醒
     */
    fun showDynamicBrowserTaskRemind() {
        val taskRemind = mDynamicBrowserTaskRemind ?: return
        // Cleared before it is shown, so each reminder is shown at most once.
        mDynamicBrowserTaskRemind = null
        mTaskRemindController?.loadTaskRemind(taskRemind, TaskRemindJump(taskRemind, this))
    }

    /**
     * 打开链接：站内 scheme 交给 SchemeActivity，网页在内置浏览器打开
     */
    fun openCommonLink(url: String?, previousPageData: String?) {
        // url may be null and is passed to checkUrl as is.
        url.checkUrl(this, previousPageData)
    }

    /**
     * 视频动态发布结果，key 为视频文件名或视频地址
     */
    fun realPublishResult(key: String?, success: Boolean) {
        // With no cached list or no matching entry nothing changes; only the first match is
        // updated.
        val list = CacheUtil.getUploadVideoList() ?: return
        val bean = list.firstOrNull {
            // A key matches either the entry's file name or the storage URL of its first media
            // item.
            it.formatImageName == key || it.mUploadImgBeanList?.getOrNull(0)?.fileStorageUrl == key
        } ?: return
        // Example: success false sets UPLOAD_SUCCESS_BUT_PUBLISH_FAIL, because the upload itself
        // had already finished when the publish result came back.
        updateUploadStatus(list, bean, publishStatus(success))
    }

    /**
     * 重新编辑视频动态的发布结果，key 为动态 id 或视频文件名
     */
    fun realEditPublishResult(key: String?, success: Boolean) {
        val list = CacheUtil.getUploadVideoList() ?: return
        val bean = list.firstOrNull {
            // Here the key is compared with the dynamic id instead of a storage URL.
            it.activity_id == key || it.formatImageName == key
        } ?: return
        updateUploadStatus(list, bean, publishStatus(success))
    }

    /**
     * 发布成功后清除该频道的动态草稿
     */
    fun clearVideoDraft(data: MineActivity) {
        // A null publish_type falls back to DEFAULT, and a null server_id to an empty string.
        val key = PublishFragmentHelper.buildDraftKey(
            data.publish_type ?: PublishCircleChannelType.DEFAULT.value,
            data.server_id ?: ""
        )
        // Saving null under the key clears the draft.
        CacheUtil.saveDynamicDraft(key, null)
    }

    /**
     * A publish result maps to only these two statuses.
     */
    private fun publishStatus(success: Boolean): Int =
        if (success) UploadStatus.UPLOAD_SUCCESS.status else UploadStatus.UPLOAD_SUCCESS_BUT_PUBLISH_FAIL.status

    /**
     * bean must be an element of list for its saved status to persist. Only the first media item
     * carries the status, and with no media the list is still saved and the bean still posted.
     */
    private fun updateUploadStatus(list: ArrayList<UploadVideoDynamicBean>, bean: UploadVideoDynamicBean, status: Int) {
        bean.mUploadImgBeanList?.getOrNull(0)?.uploadStatus = status
        CacheUtil.saveUploadVideoList(list)
        // Posted after saving, so a listener that reads the cache sees the new status.
        LiveEventBus.get<UploadVideoDynamicBean>("BUS_UPLOAD_VIDEO_STATUS").post(bean)
    }

    /**
     * Used when an upload fails. It rereads the cache, since the list may have changed while the
     * upload ran, and finds the entry by file name.
     */
    private fun updateUploadStatus(bean: UploadVideoDynamicBean, status: Int) {
        val list = CacheUtil.getUploadVideoList() ?: arrayListOf()
        val cached = list.firstOrNull { it.formatImageName == bean.formatImageName }
        if (cached == null) {
            // If the entry has gone from the cache, the bean is added back.
            list.add(bean)
            updateUploadStatus(list, bean, status)
        } else {
            cached.mUploadImgBeanList?.getOrNull(0)?.let { media ->
                bean.mUploadImgBeanList?.getOrNull(0)?.let {
                    // The cached entry stays the stored object, but it takes the storage URL from
                    // the bean's first media item.
                    media.fileStorageUrl = it.fileStorageUrl
                }
            }
            updateUploadStatus(list, cached, status)
        }
    }

    /**
     * 后台上传视频（视频与缩略图）后发布或重新编辑动态
     */
    private fun uploadVideoDynamic(bean: UploadVideoDynamicBean) {
        // Without media, nothing is cached or uploaded.
        val mediaList = bean.mUploadImgBeanList ?: return
        // A failed upload being edited again replaces its old entry.
        val list = CacheUtil.getUploadVideoList() ?: arrayListOf()
        // Example: a bean named B with temp name A removes cached entries named A or B before it
        // is added.
        list.removeAll {
            it.formatImageName == bean.formatImageName ||
                    (!bean.tempFormatImageName.isNullOrEmpty() && it.formatImageName == bean.tempFormatImageName)
        }
        list.add(bean)
        // The entry is marked uploading, saved and posted before the upload starts.
        updateUploadStatus(list, bean, UploadStatus.UPLOADING.status)
        PublishMediaController(this).uploadDynamicVideo(mediaList, object : MediaUploadListener {
            // Progress is not tracked; only the status changes.
            override fun onProgress(uploadImgBean: UploadImgBean?, progress: Int) {
            }

            override fun onSuccess(data: ArrayList<UploadImgBean>) {
                // The uploaded items, not the bean's own media list, supply the URLs.
                publishVideoDynamic(bean, data)
            }

            override fun onFailed(code: Int, msg: String) {
                // Uses the overload that rereads the cache.
                updateUploadStatus(bean, UploadStatus.UPLOAD_FAIL.status)
            }
        })
    }

    private fun publishVideoDynamic(bean: UploadVideoDynamicBean, mediaList: ArrayList<UploadImgBean>) {
        // The first uploaded item is taken as the video.
        val video = mediaList.getOrNull(0)?.fileStorageUrl ?: ""
        // Example: with only a video uploaded, the thumbnail is that item's thumbnail field; with
        // nothing usable, it is an empty string.
        val thumbnail = mediaList.getOrNull(1)?.fileStorageUrl ?: mediaList.getOrNull(0)?.thumbnail ?: ""
        val activityId = bean.activity_id
        // A bean with no serverId but an activity id is treated as an edit; anything else is
        // published, with a null serverId sent as an empty string.
        if (bean.serverId == null && !activityId.isNullOrEmpty()) {
            // channelId comes after the empty extend id here, unlike in publishDynamic, and a null
            // contentLink or topicIds becomes empty. formatImageName is the field the two result
            // methods compare keys against.
            mDynamicViewModel.reeditDynamic(
                activityId,
                bean.titleStr,
                bean.contentStr,
                null,
                video,
                thumbnail,
                0,
                "",
                bean.channelId,
                bean.contentLink ?: "",
                bean.topicIds ?: "",
                bean.atUserIds,
                false,
                bean.formatImageName,
                bean.location
            )
        } else {
            // contentLink and topicIds go through as they are, possibly null, unlike in the
            // re-edit branch.
            mDynamicViewModel.publishDynamic(
                bean.serverId ?: "",
                bean.channelId,
                bean.titleStr,
                bean.contentStr,
                null,
                video,
                thumbnail,
                0,
                "",
                bean.contentLink,
                bean.topicIds,
                bean.atUserIds,
                false,
                bean.formatImageName,
                bean.publishChannelType,
                bean.activityDisplay,
                bean.location
            )
        }
    }
}
