/*
 * Routes taps and long presses on group chat message items to GroupChatFragmentV2. Each callback
 * reads the fragment's state (join status, group, ids, view models) and then opens a dialog,
 * navigates, starts a view model request or sends a tracking event. The user icon and message
 * click handlers do nothing unless the fragment reports that the user has joined the group. Popup
 * menus go through the message list held in messageListRef. Vote confirmations run their view
 * model action only from the dialog's right button. Analytics events carry JSON built by
 * ConversionEntityUtils.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zaldador.utilslib.bean.CustomCoinRedEnvelope
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.checkActivityType
import com.galrodex.zaldador.ext.extractShortUrl
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.ext.showLongVipDialog
import com.galrodex.zaldador.ext.ShortUrlType
import com.galrodex.zaldador.ui.message.collect.CollectOptionMemberFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.zaldador.widget.dialog.ReplyDetailDlg
import com.galrodex.mvvm.util.ZHToastUtils
import com.draggable.library.extension.ImageViewerHelper
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.timcommon.util.ImageUtil
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomRobotAttendanceBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivityBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomWebCardBean
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils
import kotlin.jvm.internal.Ref

/**
 * messageListRef is a holder whose element is read at each click, so the handlers always use the
 * list it holds at that moment.
 */
class ChatItemClickListener(
    private val messageListRef: Ref.ObjectRef<MessageRecyclerView>,
    private val fragment: GroupChatFragmentV2
): OnItemClickListener() {
    override fun onUserIconClick(
        view: View?,
        position: Int,
        messageInfo: TUIMessageBean,
        userID: String
    ) {
        if (!fragment.mIsJoinGroup) return
        if (userID.isNotEmpty()) {
            // Members of the circle get the in-place user info dialog; everyone else is sent to
            // the personal page with the server id and the current page report data.
            if (fragment.mGroup?.has_join_circle == true) {
                fragment.showUserInfoDlg(userID)
            } else {
                fragment.navigateToUserPersonalPage(userID = userID, serverID = fragment.serverID,
                    previousPageData = fragment.curPageReportData)
            }
        }
    }

    override fun onUserIconLongClick(
        view: View?,
        position: Int,
        messageInfo: TUIMessageBean
    ) {
        if (!fragment.mIsJoinGroup) return
        // Long-pressing your own avatar does nothing, so you cannot @-mention yourself this way.
        if (messageInfo.isSelf) return
        fragment.atUser(messageInfo)
    }

    override fun onMessageClick(view: View?, position: Int, messageInfo: TUIMessageBean) {
        if (!fragment.mIsJoinGroup) return
        // Both the bean's type and the underlying IM message's element type must be image; any
        // other message click is ignored.
        if (messageInfo.msgType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE && (messageInfo.v2TIMMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE)) {
            val imageElement = messageInfo.v2TIMMessage.imageElem
            val imageList = imageElement.imageList
            var previewImgPath = TUIChatUtils.getOriginImagePath(messageInfo)
            // This records whether an original-image path existed before the loop, so a thumbnail
            // path only replaces the preview when there is no original.
            val origin = previewImgPath != null
            // imageList is asserted non-null; a null list throws here, before the viewer opens.
            for (image in imageList!!) {
                if (image.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN) {
                    ImageUtil.generateImagePath(image.uuid, image.type)
                }
                // Without a cached original, preview the thumbnail path instead
                if (image.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB && !origin) {
                    previewImgPath = ImageUtil.generateImagePath(image.uuid, image.type)
                }
            }
            // The same path is passed as both the preview and the full image, and nothing is shown
            // once the fragment has no context.
            fragment.context?.let { ImageViewerHelper.showImage(it, previewImgPath, previewImgPath, view, true) }
        }
    }

    override fun onMessageLongClick(
        view: View?,
        position: Int,
        messageInfo: TUIMessageBean
    ) {
        messageListRef.element.showItemPopMenu(position - 1, messageInfo, view, fragment.privilegeMap)
    }

    override fun onTextSelected(view: View?, position: Int, messageBean: TUIMessageBean?) {
        // The selection is set with the unshifted position before the same popup menu that long
        // click uses is opened.
        messageListRef.element.setSelectedPosition(position)
        messageListRef.element.showItemPopMenu(position - 1, messageBean, view, fragment.privilegeMap)
    }

    override fun onReplyDetailClick(messageBean: TUIMessageBean?) {
        // A null bean is ignored; otherwise the dialog shows the bean's extra text and can be
        // closed by back or by touching outside.
        messageBean?.let {
            val replyDetailDlg = ReplyDetailDlg()
            replyDetailDlg.setContent(it.extra)
            replyDetailDlg.isCancelable = true
            replyDetailDlg.setCanceledOnTouchOutside(true)
            replyDetailDlg.show(fragment.childFragmentManager,"ReplyDetailDlg")
        }
    }

    override fun onReEditRevokeMessage(view: View?, position: Int, messageBean: TUIMessageBean?) {
        messageBean?.let {
            // Only text messages can be re-edited. Their text is appended to whatever is already
            // in the input box rather than replacing it.
            if (it.msgType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                fragment.mDatabind.chatLayout.inputLayout.appendText(
                    it.v2TIMMessage.textElem.text
                )
            }
        }

    }

    override fun onMiniGameInviteLogicClick(
        view: View?,
        messageBean: TUIMessageBean?,
        invitedId: String?,
        action: String?,
        gameID: String?,
        fenberexUrl: String?
    ) {
        // The URL is stored on the fragment before the invite response (invitedId, action) goes to
        // the view model.
        fragment.gameRoomFenberexUrl = fenberexUrl
        fragment.mDiscoverViewModel.updateImGameRoomRespond(invitedId, action)
        val pageName = EventPageProperties.chatRoomChatPageName
        val pageId = EventPageProperties.chatRoomChatPageId
        val eventId = EventContentProperties.eventId224
        val label = EventContentProperties.eventLabel224
        val props = ConversionEntityUtils.buildJsonString(
            "inviteID" to invitedId,
            "gameID" to gameID,
            "buttonStatus" to action
        )
        // The first tracking argument is passed as an empty string; the invite, game and button
        // state travel in visibilityInfo as JSON.
        ThinkingDataUtils.trackPageClick(
            "",
            pageId,
            pageName,
            label,
            eventId,
            visibilityInfo = props
        )
    }

    override fun onCoinRedEnvelopeClick(
        view: View?,
        messageBean: TUIMessageBean?,
        envoId: String?,
        customCoinRedEnvelope: CustomCoinRedEnvelope?,
        isEnable: Boolean
    ) {
        // A null or empty envelope id skips both tracking and opening. A null envelope still
        // tracks, and its fields become the string "null" through toString.
        if (!envoId.isNullOrEmpty()) {
            //groupid 群组id keyword 口令内容 redEnvelopeUserid 发送方id
            fragment.groupChatEventPageClick(EventContentProperties.eventLabel209,
                EventContentProperties.eventId209, ConversionEntityUtils.buildJsonString("groupid"
                to fragment.groupID, "redEnvelopeUserid" to customCoinRedEnvelope?.send_user_id
                    .toString(), "keyword" to customCoinRedEnvelope?.cw.toString()))
            // The envelope is kept on the fragment before branching. Enabled envelopes fetch open
            // info by id; disabled ones show the envelope dialog directly.
            fragment.mCustomCoinRedEnvelope = customCoinRedEnvelope
            if (isEnable) {
                fragment.mRedEnvelopeViewModel.getOpenRedEnvelopeInfo(envoId)
            } else {
                fragment.showCoinRedEnvelopeDlg()
            }

        }
    }

    override fun onVoteFinishClick(view: View?, voteID: Int, groupID: String?) {
        // The vote is finished only from the right button; both buttons dismiss the dialog.
        val commonButtonDlg = CommonButtonDlg()
        commonButtonDlg.setTitle(fragment.getFragmentString(R.string.collect_finished_confirm))
        commonButtonDlg.setLeftBtnTxt(fragment.getFragmentString(R.string.app_cancel))
        commonButtonDlg.setRightBtnTxt(fragment.getFragmentString(R.string.app_sure))
        commonButtonDlg.setLeftCallBack {
            commonButtonDlg.dismiss()
        }
        commonButtonDlg.setRightCallBack {
            fragment.mCollectOptionViewModel.finishCollectOption(voteID, groupID)
            commonButtonDlg.dismiss()
        }
        commonButtonDlg.show(fragment.childFragmentManager, "collectFinishedConfirmDialog")
    }

    override fun onVoteOptionJoinUserClick(
        view: View?,
        voteID: Int,
        voteOptionID: Int,
        groupID: String?,
        content: String?
    ) {
        // This needs an attached activity, because requireActivity throws once the fragment is
        // detached.
        CollectOptionMemberFragment.start(fragment.requireActivity(), voteID, voteOptionID, content, groupID, fragment.platformID)
    }

    override fun onVoteOptionSelectionClick(
        view: View?,
        voteID: Int,
        voteOptionID: Int,
        groupID: String?,
        changeOption: Boolean
    ) {
        // The label starts as "check". When changing an option it becomes "cancel check", and the
        // event is sent at once, before the user answers the dialog.
        var eventLabel = fragment.getFragmentString(R.string.collect_check)
        if (changeOption) {
            //弹框提示
            val commonButtonDlg = CommonButtonDlg()
            commonButtonDlg.setTitle(fragment.getFragmentString(R.string.collect_update_option_confirm))
            commonButtonDlg.setLeftBtnTxt(fragment.getFragmentString(R.string.app_cancel))
            commonButtonDlg.setRightBtnTxt(fragment.getFragmentString(R.string.app_sure))
            commonButtonDlg.setLeftCallBack {
                commonButtonDlg.dismiss()
            }
            commonButtonDlg.setRightCallBack {
                fragment.mCollectOptionViewModel.selectCollectOption(voteID, arrayListOf(voteOptionID), groupID)
                commonButtonDlg.dismiss()
            }
            commonButtonDlg.show(fragment.childFragmentManager, "optionChangeDialog")
            eventLabel = fragment.getFragmentString(R.string.collect_cancel_check)
        } else {
            // With no earlier choice, the single option is submitted without confirmation.
            fragment.mCollectOptionViewModel.selectCollectOption(voteID, arrayListOf(voteOptionID), groupID)
        }

        fragment.groupChatEventPageClick(EventContentProperties.eventLabel204,
            EventContentProperties.eventId204, ConversionEntityUtils.buildVoteOptionJson(eventLabel))
    }

    override fun onWebCard(view: View?, dkLink: String?, link: String?, h5Type: Int,msgBean: TUIMessageBean?) {
        if (msgBean is CustomWebCardBean) {
            // A web card whose short URL is a pull-new activity is handed to the view model for
            // parsing, and no link is opened.
            val shortUrl = msgBean.cardContent.extractShortUrl()
            if (shortUrl != null
                && shortUrl.type == ShortUrlType.PULL_NEW_ACTIVITY.type) {
                fragment.mViewModel.parsePullNewUrl(shortUrl.fullUrl)
                return
            }
        }
        // The deep link wins over the plain link. A blank dkLink falls through, link is checked
        // only for null or empty, and with neither set nothing opens.
        if (!dkLink.isNullOrBlank()) {
            fragment.openCommonLinkWithDefaults(dkLink, fragment.curPageReportData)
        } else if (!TextUtils.isEmpty(link)) {
            link?.let {
                fragment.openWebPage(
                    url = it,
                    type = h5Type,
                    previousPageData = fragment.curPageReportData
                )
            }
        }
    }

    override fun onRobotCheckINClick(view: View?, messageBean: TUIMessageBean?) {
        if (messageBean is CustomRobotAttendanceBean) {
            val url = messageBean.url
            // An empty URL triggers a clock-in request for this server. Otherwise the URL opens in
            // the web fragment with type 2.
            if (TextUtils.isEmpty(url)) {
                fragment.mRobotStoreViewModel.getRobotClockin(fragment.serverID)
            } else {
                fragment.openWebPage(
                    R.id.webFragment,
                    url,
                    type = 2,
                    previousPageData = fragment.curPageReportData
                )
            }
        }
    }

    override fun onJoinSubGroupUserClick(view: View?, msg: TUIMessageBean?, joinUid: String?) {
        // This only tracks the click, and a null joinUid is reported as "null".
        fragment.groupChatEventPageClick(EventContentProperties.eventLabel206,
            EventContentProperties.eventId206, ConversionEntityUtils.buildJsonString("userID" to joinUid.toString()))
    }

    override fun onJoinSubGroupCardImgClick(
        view: View?,
        msg: TUIMessageBean?,
        imgBeanList: ArrayList<String>?,
        picPosition: Int,
        activityId: String?,
        joinUid: String?
    ) {
        // With no images there is neither tracking nor a viewer; the viewer also needs an attached
        // activity and opens at picPosition.
        if (imgBeanList.isNullOrEmpty()) return
        fragment.groupChatEventPageClick(EventContentProperties.eventLabel207,
            EventContentProperties.eventId207, ConversionEntityUtils.buildJsonString("userID" to joinUid.toString(), "postid"
            to activityId.toString()))
        fragment.activity?.let { ImageViewerHelper.showImages(it, imgBeanList, picPosition) }
    }

    override fun onShareActivityClick(view: View?, messageInfo: TUIMessageBean?) {
        // runCatching swallows any exception from the cast or from checkActivityType. Beans that
        // are not share-activity beans are ignored, and the check runs in the view's lifecycle
        // scope.
        runCatching {
            (messageInfo as? CustomShareActivityBean)?.apply {
                activityId.checkActivityType(fragment.viewLifecycleOwner.lifecycleScope,
                    GroupChatFragmentV2ShareCallback(fragment, this))
            }
        }
    }

    override fun onSoundMessageClick(view: View?, msg: TUIMessageBean?, audioUrl: String?) {
        // Only clicks with a non-empty audio URL are tracked; the URL itself is sent as the
        // content.
        if (!audioUrl.isNullOrEmpty()) fragment.groupChatEventPageClick(EventContentProperties.eventLabel210,
            EventContentProperties.eventId210, ConversionEntityUtils.buildJsonString("groupid" to fragment.groupID
            , "msgUserid" to msg?.sender.toString(), "content" to audioUrl.toString()))
    }

    override fun onRedEnvelopeTipsUserClick(
        view: View?,
        msg: TUIMessageBean?,
        getRedEnvelopeUserid: String?,
        redEnvelopeUserid: String?,
        visitType: Int,
        msgtype: Int
    ) {
        // This only tracks the click. visitType and msgtype are sent as numbers, and null user ids
        // are sent as "null".
        fragment.groupChatEventPageClick(EventContentProperties.eventLabel211,
            EventContentProperties.eventId211, ConversionEntityUtils.buildJsonString("groupid" to fragment.groupID
            , "getRedEnvelopeUserid" to getRedEnvelopeUserid.toString(), "redEnvelopeUserid" to redEnvelopeUserid.toString(),
                "visitType" to visitType, "msgtype" to msgtype))
    }

    override fun onVoteSendAgainClick(view: View?, voteID: Int, groupID: String?) {
        val currentTimeMillis = System.currentTimeMillis()
        val groupCollectSendAgainTime = CacheUtil.getGroupCollectSendAgainTime(voteID)
        // Resending is allowed once more than 60 seconds have passed since the cached time. A
        // click 45 s after the last send gives 45000 ≤ 60000, so the busy toast shows; at 61 s the
        // vote id is stored and the resend request goes out.
        if (currentTimeMillis - groupCollectSendAgainTime > DateUtils.SECOND_IN_MILLIS * 60) {
            fragment.tempVoteID = voteID
            fragment.mCollectOptionViewModel.sendCollectOptionAgain(voteID, groupID)
        } else {
            ZHToastUtils.showLongFormat(fragment.getFragmentString(R.string.collect_send_busy))
        }
    }

    override fun onLongVipClick(view: View?) {
        showLongVipDialog(fragment.childFragmentManager, fragment.curPageReportData)
    }
}
