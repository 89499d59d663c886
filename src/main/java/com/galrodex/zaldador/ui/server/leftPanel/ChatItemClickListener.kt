/*
 * Routes taps and long presses on messages in a one-to-one chat to the owning C2CChatFragment:
 * image previews, profile navigation, input prefill, link handling, dialogs and view-model
 * requests. Most link-bearing handlers pass URLs to the fragment's interceptCommonLink, while a
 * few open them directly as web pages. Several handlers record an analytics event, through
 * ThinkingDataUtils or the fragment's report helpers, before they act. The recycler is reached
 * through a Ref.ObjectRef that is read only when a long press arrives, so the reference can be
 * filled after this listener is created.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.ext.ShortUrlType
import com.galrodex.zaldador.ext.checkActivityType
import com.galrodex.zaldador.ext.extractShortUrl
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.ext.showLongVipDialog
import com.galrodex.zaldador.ui.circle.publish.PublishFragmentHelper
import com.galrodex.zaldador.ui.game.ui.SelectGameBindMethodFragment
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.zaldador.util.SavePictureUtils
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.MasterEvaluationDlg
import com.galrodex.zaldador.widget.dialog.ReplyDetailDlg
import com.galrodex.model.bean.GameBean
import com.galrodex.model.bean.UploadImgBean
import com.draggable.library.extension.ImageViewerHelper
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.timcommon.util.ImageUtil
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomOfficialNumberImageTextBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivityBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomWebCardBean
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils
import kotlin.jvm.internal.Ref

class ChatItemClickListener constructor(
    private val recyclerRef: Ref.ObjectRef<MessageRecyclerView>,
    private val chatFragment: C2CChatFragment
) : OnItemClickListener() {
    override fun onMessageClick(view: View?, position: Int, messageInfo: TUIMessageBean) {
        val elementType = messageInfo.msgType
        // Acts only when both the wrapper's msgType and the underlying SDK message's elemType are
        // image; any other click does nothing.
        if (elementType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE && (messageInfo.v2TIMMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE)) {
            val imageList = messageInfo.v2TIMMessage.imageElem.imageList
            var originPath = TUIChatUtils.getOriginImagePath(messageInfo)
            // originFind records whether the chat util already returned a path; when it did, the
            // loop below leaves that path untouched.
            var originFind = false
            if (null != originPath) {
                originFind = true
            }
            val size = imageList.size
            // Without an origin path, each image entry whose type equals 1 overwrites originPath
            // with a path built from its uuid, so the last match wins. For example, entries of
            // types 2, 1, 3 yield the second entry's path. If no entry matches, originPath stays
            // null.
            for (i in 0 until size) {
                val image = imageList[i]
                if (image.type == 1 && !originFind) {
                    originPath = ImageUtil.generateImagePath(image.uuid, 1)
                }
            }
            // The same path is passed as both path arguments to the viewer, with the tapped view
            // as the source view.
            ImageViewerHelper.showImage(chatFragment.requireContext(), originPath, originPath, view, true)
        }
    }

    override fun onUserIconClick(view: View?, position: Int, messageInfo: TUIMessageBean, userID: String) {
        // Empty IDs, the chat's administrator and system bot accounts are not opened; any other
        // sender leads to their personal page, which receives this page's report data.
        if (userID.isNotEmpty() && chatFragment.administrator != userID && !DodConfig.isSystemBot(userID)) {
            chatFragment.navigateToUserPersonalPage(
                userID = userID,
                previousPageData = chatFragment.curPageReportData
            )
        }
    }

    override fun onUserIconLongClick(view: View?, position: Int, messageInfo: TUIMessageBean) {
        // Long pressing your own avatar does nothing; for anyone else the nickname goes to both
        // the regular and the AI input layouts through appendTextAndShowSoftInput.
        if (messageInfo.isSelf) return

        val nickName = messageInfo.v2TIMMessage.nickName

        chatFragment.mDatabind.chatLayout.inputLayout.appendTextAndShowSoftInput(nickName)
        chatFragment.mDatabind.chatLayout.aiInputLayout.appendTextAndShowSoftInput(nickName)
    }

    override fun onMessageLongClick(view: View?, position: Int, messageInfo: TUIMessageBean) {
        // The adapter position is shifted down by one before the pop menu is shown, so a press at
        // position 5 opens the menu for index 4; the recycler is read from the Ref at this moment.
        recyclerRef.element.showItemPopMenu(position - 1, messageInfo, view, null)
    }


    override fun onReEditRevokeMessage(view: View?, position: Int, messageBean: TUIMessageBean?) {
        if (messageBean == null) {
            return
        }
        // Null beans and non-text messages are ignored; a revoked text message has its text
        // appended to both input layouts.
        if (messageBean.msgType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            //针对可编辑消息
            chatFragment.mDatabind.chatLayout.inputLayout.appendText(messageBean.getV2TIMMessage().getTextElem().getText())
            chatFragment.mDatabind.chatLayout.aiInputLayout.appendText(messageBean.getV2TIMMessage().getTextElem().getText())
        }
    }

    override fun onLogisticsOrder(view: View?, link: String?) {
        // 拦截物流订单卡片点击
        if (!TextUtils.isEmpty(link)) {
            // Empty or null links are dropped before interception.
            chatFragment.interceptCommonLink(link)
        }
    }

    override fun onPetOperateClick(view: View?, messageBean: TUIMessageBean?, fenberexUrl: String?) {
        chatFragment.interceptCommonLink(fenberexUrl)
    }

    override fun onBanTalkingNotice(view: View?, link: String?) {
        if (!TextUtils.isEmpty(link)) {
            // Unlike most link handlers here, the notice link is opened directly as a web page
            // rather than through interceptCommonLink.
            chatFragment.openWebPage(url = link, previousPageData = chatFragment.curPageReportData)
        }
    }

    override fun onOfficialNumberImageTextClick(view: View?, messageBean: TUIMessageBean?) {
        // The analytics call runs before the type check, so it is recorded even when the bean is
        // not an official-number image-text card.
        ThinkingDataUtils.trackNameId(chatFragment.curId)
        if (messageBean is CustomOfficialNumberImageTextBean) {
            chatFragment.interceptCommonLink(messageBean.jumpUrl)
        }
    }

    override fun onWebCard(
        view: View?,
        dkLink: String?,
        link: String?,
        h5Type: Int,
        msgBean: TUIMessageBean?
    ) {
        // A web card whose content holds a pull-new short URL is handed to the view model, and no
        // link is opened.
        if (msgBean is CustomWebCardBean) {
            val shortUrlInfo = msgBean.cardContent.extractShortUrl()

            if (shortUrlInfo != null && shortUrlInfo.type == ShortUrlType.PULL_NEW_ACTIVITY.type) {
                chatFragment.mViewModel.parsePullNewUrl(shortUrlInfo.fullUrl)
                return
            }
        }

        // Outside the pull-new case, a non-blank dkLink takes priority and goes through
        // interceptCommonLink; only when dkLink is null or blank is link opened as a web page with
        // h5Type. For example, a dkLink of only spaces plus a non-empty link opens link.
        if (dkLink != null && dkLink.isNotBlank()) {
            chatFragment.interceptCommonLink(dkLink)
        } else if (!TextUtils.isEmpty(link)) {
            chatFragment.openWebPage(url = link, type = h5Type, previousPageData = chatFragment.curPageReportData)
        }
    }

    override fun onShareActivityClick(view: View?, messageInfo: TUIMessageBean?) {
        if (messageInfo is CustomShareActivityBean) {
            // The activity type is resolved with the view lifecycle's coroutine scope, and
            // ShareActivityDataCallback receives the result along with the fragment and the tapped
            // card.
            checkActivityType(
                messageInfo.activityId,
                chatFragment.viewLifecycleOwner.lifecycleScope,
                ShareActivityDataCallback(chatFragment, messageInfo)
            )
        }
    }

    override fun onCancelSparkChange(view: View?, messageBean: TUIMessageBean?, requestId: String?) {
        // The three spark-change handlers differ only in their view-model call and the reported
        // buttonID: agree sends 1, reject 2, cancel 3. The request id is passed on as given,
        // possibly null.
        chatFragment.mC2CChatViewModel.cancelCoRaising(requestId)

        ThinkingDataUtils.trackPageClick(
            pageName = EventPageProperties.privateMessagePageName,
            pageId = EventPageProperties.privateMessagePageId,
            contentName = EventContentProperties.eventLabel193,
            contentType = EventContentProperties.eventId193,
            visibilityInfo = ConversionEntityUtils.buildJsonString("buttonID" to 3)
        )
    }

    override fun onRejectSparkChange(view: View?, messageBean: TUIMessageBean?, requestId: String?) {
        chatFragment.mC2CChatViewModel.rejectCoRaising(requestId)

        ThinkingDataUtils.trackPageClick(
            pageName = EventPageProperties.privateMessagePageName,
            pageId = EventPageProperties.privateMessagePageId,
            contentName = EventContentProperties.eventLabel193,
            contentType = EventContentProperties.eventId193,
            visibilityInfo = ConversionEntityUtils.buildJsonString("buttonID" to 2)
        )
    }

    override fun onAgreeSparkChange(view: View?, messageBean: TUIMessageBean?, requestId: String?) {
        chatFragment.mC2CChatViewModel.acceptCoRaising(requestId)

        ThinkingDataUtils.trackPageClick(
            pageName = EventPageProperties.privateMessagePageName,
            pageId = EventPageProperties.privateMessagePageId,
            contentName = EventContentProperties.eventLabel193,
            contentType = EventContentProperties.eventId193,
            visibilityInfo = ConversionEntityUtils.buildJsonString("buttonID" to 1)
        )
    }

    override fun onLongVipClick(view: View?) {
        // The dialog is hosted by the fragment's child fragment manager and carries this page's
        // report data.
        showLongVipDialog(chatFragment.childFragmentManager, chatFragment.curPageReportData)
    }

    override fun onGoMasterEvaluationClick(
        view: View?,
        messageBean: TUIMessageBean?,
        relationId: String?
    ) {
        // The tool click is reported before the evaluation dialog opens for the current chat id
        // and the given relation id.
        chatFragment.reportInputToolsClick(
            eventLabel = EventContentProperties.eventLabel158,
            eventId = EventContentProperties.eventId158
        )
        MasterEvaluationDlg.newInstance(chatFragment.curId, relationId)
            .show(chatFragment.childFragmentManager, "masterEvaluationDlg")
    }

    override fun onGoMenterPageClick(view: View?, messageBean: TUIMessageBean?, url: String?) {
        // A null url is ignored; any other value, even an empty one, goes to interceptCommonLink.
        url?.let {
            chatFragment.interceptCommonLink(it)
        }
    }

    override fun onMenterDeclarationClick(view: View?, messageBean: TUIMessageBean?, reqID: String?) {
        // The request id is forwarded to mMenterViewModel as given, with no null check.
        chatFragment.mMenterViewModel.goMenterDiscipleReq(reqID)
    }

    override fun onShareSubGroupInvite(view: View?, code: String?) {
        // The code is stored on the fragment as mSubGroupInviteLink before its share-link info is
        // requested; an empty or null code does neither.
        if (!TextUtils.isEmpty(code)) {
            code?.let {
                chatFragment.mSubGroupInviteLink = it
                chatFragment.mSubGroupViewModel.getShareLinkInfo(it)
            }
        }
    }

    override fun onReplyDetailClick(messageBean: TUIMessageBean?) {
        messageBean?.let {
            // The dialog shows the message's extra field and can be dismissed with back or by
            // touching outside it.
            ReplyDetailDlg().apply {
                setContent(it.extra)
                isCancelable = true
                setCanceledOnTouchOutside(true)
            }.show(chatFragment.childFragmentManager, "ReplyDetailDlg")
        }

    }

    override fun onMiniGameInviteLogicClick(
        view: View?, messageBean: TUIMessageBean?, invitedId: String?, action: String?,
        gameID: String?, fenberexUrl: String?
    ) {
        // fenberexUrl is kept on the fragment before the respond request is sent, and the event
        // logs the invite id, game id and action.
        chatFragment.gameRoomFenberexUrl = fenberexUrl
        chatFragment.mDiscoverViewModel.updateImGameRoomRespond(invitedId, action)

        ThinkingDataUtils.trackPageClick(
            "", EventPageProperties.privateMessagePageName, EventPageProperties.privateMessagePageId,
            EventContentProperties.eventLabel224, EventContentProperties.eventId224,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "inviteID" to invitedId,
                "gameID" to gameID,
                "buttonStatus" to action
            )
        )
    }

    override fun onGamePartnerAction(view: View?, action: Int, dkLink: String?, serverId: String?) {
        // Action 1 needs a non-blank dkLink and routes it through interceptCommonLink; action 2
        // needs a non-blank serverId and opens the bind-method screen with a GameBean holding only
        // that id. Other values, or missing inputs, do nothing.
        when (action) {
            1 -> {
                if (dkLink.isNullOrBlank()) return
                chatFragment.interceptCommonLink(dkLink)
            }
            2 -> {
                if (serverId.isNullOrBlank()) return
                SelectGameBindMethodFragment.navigateTo(
                    chatFragment.activity,
                    GameBean(serverId, null, null, null, 0),
                    null
                )
            }
            else -> {}
        }

    }


    override fun onFunCheckInUploadImgClick(
        view: View?,
        messageBean: TUIMessageBean?,
        reqID: String?,
        level: Int
    ) {
        // Unlike the other check-in handlers, which report the message's userId, this one reports
        // its sender as the recipient, falling back to an empty string.
        chatFragment.reportFunCheckInClick(
            contentName = EventContentProperties.eventLabel154,
            contentType = EventContentProperties.eventId154,
            recipientID = messageBean?.sender ?: "",
            level = level
        )

        // The picker opens only when the fragment has an activity; a null reqID reaches the result
        // callback as an empty string.
        chatFragment.activity?.let {
            PictureSelectorUtil.pickImages(
                it,
                1,
                null,
                FunCheckInImageResultCallback(it, chatFragment, reqID ?: "")
            )
        }
    }

    override fun onFunCheckInReCreateClick(
        view: View?,
        messageBean: TUIMessageBean?,
        reqID: String?,
        level: Int
    ) {
        chatFragment.reportFunCheckInClick(
            contentName = EventContentProperties.eventLabel155,
            contentType = EventContentProperties.eventId155,
            recipientID = messageBean?.userId ?: "",
            level = level
        )

        // Regeneration is requested with the raw reqID after the click is reported.
        chatFragment.mMenterViewModel.goMenterFunCheckInGen(reqID)
    }

    override fun onFunCheckInSaveImgClick(
        view: View?,
        messageBean: TUIMessageBean?,
        imgUrl: String?,
        level: Int
    ) {
        chatFragment.reportFunCheckInClick(
            contentName = EventContentProperties.eventLabel156,
            contentType = EventContentProperties.eventId156,
            recipientID = messageBean?.userId ?: "",
            level = level
        )

        // Saving needs both a URL and the tapped view; if either is null, only the analytics event
        // is sent.
        imgUrl?.let {
            view?.let { it1 -> SavePictureUtils.savePicture(chatFragment.context, it, it1, null) }
        }
    }

    override fun onFunCheckInShareToDyClick(
        view: View?,
        messageBean: TUIMessageBean?,
        imgUrl: String?,
        level: Int
    ) {
        chatFragment.reportFunCheckInClick(
            contentName = EventContentProperties.eventLabel157,
            contentType = EventContentProperties.eventId157,
            recipientID = messageBean?.userId ?: "",
            level = level
        )

        imgUrl?.let {
            // The image URL becomes a single-item upload list with type, uploadStatus and
            // mediaType set to 1. The publish screen then opens with the check-in's server_id, or
            // an empty id if mFunCheckIn is null, flagged as a fun check-in.
            val uploadImgBean = UploadImgBean(fileStorageUrl = it, type = 1)
            uploadImgBean.uploadStatus = 1
            uploadImgBean.mediaType = 1
            val imgList = arrayListOf(uploadImgBean)
            PublishFragmentHelper.navigateToPublish(
                chatFragment.requireActivity(),
                chatFragment.mFunCheckIn?.server_id ?: "",
                "",
                uploadList = imgList,
                is_fun_check_in = true
            )
        }
    }

}
