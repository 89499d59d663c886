// Stand-in for TUIKit's TIMCommon (see IUIKitCallback): taps on the message list. Besides TUIKit's
// own events it carries the app's card events (its TUIKit fork added them); every method does
// nothing unless overridden.
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.zaldador.utilslib.bean.CustomCoinRedEnvelope;

import java.util.ArrayList;

public abstract class OnItemClickListener {
    public void onMessageClick(View view, int position, TUIMessageBean messageInfo) {
    }

    public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
    }

    public void onUserIconClick(View view, int position, TUIMessageBean messageInfo, String userID) {
    }

    public void onUserIconLongClick(View view, int position, TUIMessageBean messageInfo) {
    }

    public void onTextSelected(View view, int position, TUIMessageBean messageBean) {
    }

    public void onReEditRevokeMessage(View view, int position, TUIMessageBean messageBean) {
    }

    public void onReplyDetailClick(TUIMessageBean messageBean) {
    }

    public void onSoundMessageClick(View view, TUIMessageBean msg, String audioUrl) {
    }

    public void onLongVipClick(View view) {
    }

    public void onLogisticsOrder(View view, String link) {
    }

    public void onBanTalkingNotice(View view, String link) {
    }

    public void onPetOperateClick(View view, TUIMessageBean messageBean, String fenberexUrl) {
    }

    public void onOfficialNumberImageTextClick(View view, TUIMessageBean messageBean) {
    }

    public void onWebCard(View view, String dkLink, String link, int h5Type, TUIMessageBean msgBean) {
    }

    public void onShareActivityClick(View view, TUIMessageBean messageInfo) {
    }

    public void onCancelSparkChange(View view, TUIMessageBean messageBean, String requestId) {
    }

    public void onRejectSparkChange(View view, TUIMessageBean messageBean, String requestId) {
    }

    public void onAgreeSparkChange(View view, TUIMessageBean messageBean, String requestId) {
    }

    public void onGoMasterEvaluationClick(View view, TUIMessageBean messageBean, String relationId) {
    }

    public void onGoMenterPageClick(View view, TUIMessageBean messageBean, String url) {
    }

    public void onMenterDeclarationClick(View view, TUIMessageBean messageBean, String reqID) {
    }

    public void onShareSubGroupInvite(View view, String code) {
    }

    public void onMiniGameInviteLogicClick(View view, TUIMessageBean messageBean, String invitedId, String action,
                                            String gameID, String fenberexUrl) {
    }

    public void onGamePartnerAction(View view, int action, String dkLink, String serverId) {
    }

    public void onFunCheckInUploadImgClick(View view, TUIMessageBean messageBean, String reqID, int level) {
    }

    public void onFunCheckInReCreateClick(View view, TUIMessageBean messageBean, String reqID, int level) {
    }

    public void onFunCheckInSaveImgClick(View view, TUIMessageBean messageBean, String imgUrl, int level) {
    }

    public void onFunCheckInShareToDyClick(View view, TUIMessageBean messageBean, String imgUrl, int level) {
    }

    public void onCoinRedEnvelopeClick(View view, TUIMessageBean messageBean, String envoId,
                                        CustomCoinRedEnvelope customCoinRedEnvelope, boolean isEnable) {
    }

    public void onRedEnvelopeTipsUserClick(View view, TUIMessageBean msg, String getRedEnvelopeUserid,
                                            String redEnvelopeUserid, int visitType, int msgtype) {
    }

    public void onVoteFinishClick(View view, int voteID, String groupID) {
    }

    public void onVoteSendAgainClick(View view, int voteID, String groupID) {
    }

    public void onVoteOptionJoinUserClick(View view, int voteID, int voteOptionID, String groupID, String content) {
    }

    public void onVoteOptionSelectionClick(View view, int voteID, int voteOptionID, String groupID, boolean changeOption) {
    }

    public void onRobotCheckINClick(View view, TUIMessageBean messageBean) {
    }

    public void onJoinSubGroupUserClick(View view, TUIMessageBean msg, String joinUid) {
    }

    public void onJoinSubGroupCardImgClick(View view, TUIMessageBean msg, ArrayList<String> imgBeanList, int picPosition,
                                            String activityId, String joinUid) {
    }
}
