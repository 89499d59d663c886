/*
 * Callback base for chat events, from link and profile taps and sent or received messages to
 * pinned-message changes and gift, revoke, report and error notices. Every method has an empty
 * body, so a subclass overrides only the hooks it needs and any other event is silently ignored.
 */
package com.tencent.qcloud.tuikit.timcommon.interfaces.dod;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * Declared abstract with no abstract methods, so it cannot be created directly, yet a subclass
 * compiles without implementing anything.
 */
public abstract class OnDodLogicListener {

    public void httpLinkClick(String url) {
    }

    public void checkUserInfo(String userID) {
    }

    public void onMsgSend() {
    }

    public void onReceiveNewMessage(TUIMessageBean message) {
    }

    public void onTextMsgSendSuccess(TUIMessageBean data) {
    }

    public void onTopMessageClick(TUIMessageBean message) {
    }

    public void onTopMessageChange() {
    }

    public void onRevokeCallBackToHideTopView(TUIMessageBean message) {
    }

    /**
     * Takes the same three arguments as onRaid.
     */
    public void onAdventureRescue(TUIMessageBean message, String opName, String viewName) {
    }

    public void onCircleBotTextClick(String text, String jumpUrl) {
    }

    public void goWhoCanSeeSetting(int selectMsg) {
    }

    public void onRecGiftMessage(TUIMessageBean messageBean) {
    }

    public void onIMErrorCallBack(String errorMessage) {
    }

    public void onRevokeAndCancleTopMessage(TUIMessageBean messageBean) {
    }

    public void onRaid(TUIMessageBean message, String opName, String viewName) {
    }

    public void onAnswerUseful(TUIMessageBean tuiMessageBean, boolean like) {
    }

    public void onRevokeMessageByServer(TUIMessageBean msg) {
    }

    public void onPinMessageClick(TUIMessageBean message) {
    }

    public void onColloctFaceClick(TUIMessageBean messageBean) {
    }

    public void onPopCopyLinkClick(TUIMessageBean tuiMessageBean) {
    }

    public void onPopReportClick(TUIMessageBean tuiMessageBean) {
    }

    /**
     * 邀请好友
     */
    @Deprecated
    public void inviteFriends(String conversationId) {
    }

}
