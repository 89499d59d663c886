/*
 * Turns a layout resource id and an inflated root view into that layout's binding object, and
 * answers two reverse lookups: tag to layout, and variable id to name. getDataBinder translates
 * the R.layout id into an internal id from 1 to 284 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * picks one of six switch methods by (id - 1) / 50, and that method checks the root's tag before
 * constructing the Impl class. getLayoutId reads LayoutIdLookup and convertBrIdToString reads
 * BindingVariableNames; all these tables are static and are filled by static initializers. Each
 * layout is written in four places that must agree: its constant, both tables and its case.
 */
package com.galrodex.zaldador;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.databinding.ActivityAboutBindingImpl;
import com.galrodex.zaldador.databinding.ActivityAccountPwdLoginBindingImpl;
import com.galrodex.zaldador.databinding.ActivityBlacklistBindingImpl;
import com.galrodex.zaldador.databinding.ActivityCancelAccountBindingImpl;
import com.galrodex.zaldador.databinding.ActivityChangeAccountBindingImpl;
import com.galrodex.zaldador.databinding.ActivityClearAllChatHistoryBindingImpl;
import com.galrodex.zaldador.databinding.ActivityCommonSettingBindingImpl;
import com.galrodex.zaldador.databinding.ActivityCreateCollectOptionBindingImpl;
import com.galrodex.zaldador.databinding.ActivityDynamicDetailBindingImpl;
import com.galrodex.zaldador.databinding.ActivityDynamicImagesViewerBindingImpl;
import com.galrodex.zaldador.databinding.ActivityDynamicVideoBindingImpl;
import com.galrodex.zaldador.databinding.ActivityDynamicVideoContentBindingImpl;
import com.galrodex.zaldador.databinding.ActivityFeedbackBindingImpl;
import com.galrodex.zaldador.databinding.ActivityHomeBindingImpl;
import com.galrodex.zaldador.databinding.ActivityLoginBindingImpl;
import com.galrodex.zaldador.databinding.ActivityLoginFastBindingImpl;
import com.galrodex.zaldador.databinding.ActivityLoginFastSheetBindingImpl;
import com.galrodex.zaldador.databinding.ActivityMyAccountBindingImpl;
import com.galrodex.zaldador.databinding.ActivityMyCircleBindingImpl;
import com.galrodex.zaldador.databinding.ActivityPersonalInfoBindingImpl;
import com.galrodex.zaldador.databinding.ActivityPersonalInfoCommonCircleListBindingImpl;
import com.galrodex.zaldador.databinding.ActivityPersonalPageBindingImpl;
import com.galrodex.zaldador.databinding.ActivityProhibitSpeechBindingImpl;
import com.galrodex.zaldador.databinding.ActivityScannerAddFriendBindingImpl;
import com.galrodex.zaldador.databinding.ActivitySelectGameCircleBindingImpl;
import com.galrodex.zaldador.databinding.ActivitySetInformationBindingImpl;
import com.galrodex.zaldador.databinding.ActivitySettingBindingImpl;
import com.galrodex.zaldador.databinding.ActivityWebBindingImpl;
import com.galrodex.zaldador.databinding.ActivityWelcomeBindingImpl;
import com.galrodex.zaldador.databinding.DialogBindGameAlertBindingImpl;
import com.galrodex.zaldador.databinding.DialogChannelUpgradeAlertBindingImpl;
import com.galrodex.zaldador.databinding.DialogLoginConsentAgreementBindingImpl;
import com.galrodex.zaldador.databinding.DialogNoRolAlertBindingImpl;
import com.galrodex.zaldador.databinding.DialogOnlyOneDialogBindingImpl;
import com.galrodex.zaldador.databinding.DialogRecommendFriendBindingImpl;
import com.galrodex.zaldador.databinding.DialogSetCurrentBadgeBindingImpl;
import com.galrodex.zaldador.databinding.DialogUnbindGameAlertBindingImpl;
import com.galrodex.zaldador.databinding.DialogWebDownloadBindingImpl;
import com.galrodex.zaldador.databinding.DlgCoinRedEnvelopeBindingImpl;
import com.galrodex.zaldador.databinding.DlgDiscoverOperateBindingImpl;
import com.galrodex.zaldador.databinding.DlgLongVipDesBindingImpl;
import com.galrodex.zaldador.databinding.DlgMbtiBindingImpl;
import com.galrodex.zaldador.databinding.DlgOpenMbtiBindingImpl;
import com.galrodex.zaldador.databinding.DlgPublishDynamicMenuBindingImpl;
import com.galrodex.zaldador.databinding.DlgPublishTypeBindingImpl;
import com.galrodex.zaldador.databinding.FragmentActivityBindingImpl;
import com.galrodex.zaldador.databinding.FragmentAddDynamicTopicBindingImpl;
import com.galrodex.zaldador.databinding.FragmentAddFriendBindingImpl;
import com.galrodex.zaldador.databinding.FragmentAddIdentityGroupBindingImpl;
import com.galrodex.zaldador.databinding.FragmentAlertDialogBindingImpl;
import com.galrodex.zaldador.databinding.FragmentAllBadgesBindingImpl;
import com.galrodex.zaldador.databinding.FragmentAllCircleChannelBindingImpl;
import com.galrodex.zaldador.databinding.FragmentAllGuardListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentAllStrategyCategoryBindingImpl;
import com.galrodex.zaldador.databinding.FragmentAttendanceInfoBindingImpl;
import com.galrodex.zaldador.databinding.FragmentBadgesManagerBindingImpl;
import com.galrodex.zaldador.databinding.FragmentBindMiniProgramDescBindingImpl;
import com.galrodex.zaldador.databinding.FragmentBindRoleBindingImpl;
import com.galrodex.zaldador.databinding.FragmentC2cChatBindingImpl;
import com.galrodex.zaldador.databinding.FragmentC2cChatSettingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCancelVoteDlgBindingImpl;
import com.galrodex.zaldador.databinding.FragmentChannelLinkBindingImpl;
import com.galrodex.zaldador.databinding.FragmentChannelSearchBindingImpl;
import com.galrodex.zaldador.databinding.FragmentChannelSettingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentChannelShortcutsBindingImpl;
import com.galrodex.zaldador.databinding.FragmentChatLeaderBoardBindingImpl;
import com.galrodex.zaldador.databinding.FragmentChatLeaderBoardRankingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentChatSearchListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentChoiceRolBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCircleChannelMoreBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCircleChannelSettingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCircleChannelSortingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCircleReportDesBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCircleReportReasonBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCircleSettingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentClearCacheBindingImpl;
import com.galrodex.zaldador.databinding.FragmentClearanceShareCardBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCoinFlowBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCollectDynamicBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCollectOptionMemberBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCommentManageBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCommonListWithTitleDialogBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCommunityBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCreateChannelBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCreateChannelCategoryBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCurChatSearchBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDayWelfareBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDevelopSettingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDiscoverPageBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDisplayDurationBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDisplayInstructChoiceBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDisplayInstructChoiceTipsBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDropChivalrousBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDynamicAtMemberBaseBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDynamicCommentAtMemberBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDynamicCommentBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDynamicCommentOperateBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDynamicHelperListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDynamicLikeBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDynamicListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDynamicSearchBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDynamicSharePrasesMemberBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDynamicTopicBindingImpl;
import com.galrodex.zaldador.databinding.FragmentEditChannelCategoryBindingImpl;
import com.galrodex.zaldador.databinding.FragmentEditIdentityGroupBindingImpl;
import com.galrodex.zaldador.databinding.FragmentEmailBindFirstBindingImpl;
import com.galrodex.zaldador.databinding.FragmentEmailBindSecondBindingImpl;
import com.galrodex.zaldador.databinding.FragmentFestivalOperateBindingImpl;
import com.galrodex.zaldador.databinding.FragmentFriendCircleBindingImpl;
import com.galrodex.zaldador.databinding.FragmentFriendRequestBindingImpl;
import com.galrodex.zaldador.databinding.FragmentFriendshipBindingImpl;
import com.galrodex.zaldador.databinding.FragmentFriendshipContainerBindingImpl;
import com.galrodex.zaldador.databinding.FragmentFunCheckInMethodBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGameAccountBindBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGamePushSubscribeBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGameRecommendBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGameRoleBindBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGameRoleBindManagerBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGameRoleDetectionResultBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGiftWallBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGiftsBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGroupAtBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGroupAtSearchBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGroupChatManageV2BindingImpl;
import com.galrodex.zaldador.databinding.FragmentGroupChatV2BindingImpl;
import com.galrodex.zaldador.databinding.FragmentGroupMemberLastDyBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGroupNoticeBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGuardListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentHomeCircleSettingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentHotTopicListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentIdentityAddMemberBindingImpl;
import com.galrodex.zaldador.databinding.FragmentIdentityAdvancedPermissionBindingImpl;
import com.galrodex.zaldador.databinding.FragmentIdentityBaseSettingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentIdentityGroupManageBindingImpl;
import com.galrodex.zaldador.databinding.FragmentIdentityGroupViewableChannelDialogBindingImpl;
import com.galrodex.zaldador.databinding.FragmentIdentityMemberManageBindingImpl;
import com.galrodex.zaldador.databinding.FragmentLeftListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentLeftPanelBindingImpl;
import com.galrodex.zaldador.databinding.FragmentLocationBindingImpl;
import com.galrodex.zaldador.databinding.FragmentLoginBottomSheetBindingImpl;
import com.galrodex.zaldador.databinding.FragmentLoginCodeBindingImpl;
import com.galrodex.zaldador.databinding.FragmentLoginHomeBindingImpl;
import com.galrodex.zaldador.databinding.FragmentLoginPhoneBindingImpl;
import com.galrodex.zaldador.databinding.FragmentLongDynamicCommentDialogBindingImpl;
import com.galrodex.zaldador.databinding.FragmentMainBindingImpl;
import com.galrodex.zaldador.databinding.FragmentMainTabCircleBindingImpl;
import com.galrodex.zaldador.databinding.FragmentManageAccountBindingImpl;
import com.galrodex.zaldador.databinding.FragmentManageChannelBindingImpl;
import com.galrodex.zaldador.databinding.FragmentManhuaDramaBindingImpl;
import com.galrodex.zaldador.databinding.FragmentManhuaDramaEpisodeDialogBindingImpl;
import com.galrodex.zaldador.databinding.FragmentManhuaDramaRecommendBindingImpl;
import com.galrodex.zaldador.databinding.FragmentManhuaDramaTheaterBindingImpl;
import com.galrodex.zaldador.databinding.FragmentMasterEvaluationDialogBindingImpl;
import com.galrodex.zaldador.databinding.FragmentMenterDeclarationBindingImpl;
import com.galrodex.zaldador.databinding.FragmentMenterInviteBindingImpl;
import com.galrodex.zaldador.databinding.FragmentMentorRelationBindingImpl;
import com.galrodex.zaldador.databinding.FragmentMessageNotifySettingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentMineBindingImpl;
import com.galrodex.zaldador.databinding.FragmentMiniGameRoomBindingImpl;
import com.galrodex.zaldador.databinding.FragmentMyFaceListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentNewRankingListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentNicknameEditorBindingImpl;
import com.galrodex.zaldador.databinding.FragmentNoChatDefaultBindingImpl;
import com.galrodex.zaldador.databinding.FragmentOfficialBindingImpl;
import com.galrodex.zaldador.databinding.FragmentOfficialRecommendBindingImpl;
import com.galrodex.zaldador.databinding.FragmentOpenLotteryBindingImpl;
import com.galrodex.zaldador.databinding.FragmentPersonalBackgroundViewerBindingImpl;
import com.galrodex.zaldador.databinding.FragmentPersonalDynamicSearchBindingImpl;
import com.galrodex.zaldador.databinding.FragmentPersonalInfoManageBindingImpl;
import com.galrodex.zaldador.databinding.FragmentPrivateLetterListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentProhibitionBindingImpl;
import com.galrodex.zaldador.databinding.FragmentPublishClearanceShareBindingImpl;
import com.galrodex.zaldador.databinding.FragmentPublishDefaultBindingImpl;
import com.galrodex.zaldador.databinding.FragmentPublishDynamicAtMemberBindingImpl;
import com.galrodex.zaldador.databinding.FragmentPublishSquareBindingImpl;
import com.galrodex.zaldador.databinding.FragmentRankingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentRankingListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentRecentlyReceivedGiftBindingImpl;
import com.galrodex.zaldador.databinding.FragmentRecommendDynamicBindingImpl;
import com.galrodex.zaldador.databinding.FragmentRedEnvelopeInputBindingImpl;
import com.galrodex.zaldador.databinding.FragmentRobotStoreBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSearchUserBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSelectCollectCircleFilterBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSelectGameBindMethodBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSelectGameBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSelectGameChannelDialogBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSelectRecommendPhotoBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSelectTargetUserBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSendGiftsBindingImpl;
import com.galrodex.zaldador.databinding.FragmentServerChannelSearchBindingImpl;
import com.galrodex.zaldador.databinding.FragmentServerContentBindingImpl;
import com.galrodex.zaldador.databinding.FragmentServerGroupAtBindingImpl;
import com.galrodex.zaldador.databinding.FragmentServerHomeBindingImpl;
import com.galrodex.zaldador.databinding.FragmentServerInfoBindingImpl;
import com.galrodex.zaldador.databinding.FragmentServerMomentsBindingImpl;
import com.galrodex.zaldador.databinding.FragmentServerSettingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentServiceMoreBindingImpl;
import com.galrodex.zaldador.databinding.FragmentServiceOperateBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSetPwdBindingImpl;
import com.galrodex.zaldador.databinding.FragmentShareBottomDialogBindingImpl;
import com.galrodex.zaldador.databinding.FragmentShareFriendListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSharePhrasesBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSharePictureDialogBindingImpl;
import com.galrodex.zaldador.databinding.FragmentShareSureBottomDialogBindingImpl;
import com.galrodex.zaldador.databinding.FragmentShortcutsTipsBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSilenceTimeBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSquareBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSquarePlayTogetherBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSquareSearchBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSquareSearchListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentStrangeChatListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentStrategyDynamicListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentStrategySecondaryDynamicBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSubGroupAddMemberBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSubGroupBindGameBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSubGroupManagerBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSubGroupSettingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSwitchEnvironmentBindingImpl;
import com.galrodex.zaldador.databinding.FragmentTabCircleBindingImpl;
import com.galrodex.zaldador.databinding.FragmentTabCircleNewBindingImpl;
import com.galrodex.zaldador.databinding.FragmentTeamHallSearchBindingImpl;
import com.galrodex.zaldador.databinding.FragmentTempEmptyBindingImpl;
import com.galrodex.zaldador.databinding.FragmentUserInfoBindingImpl;
import com.galrodex.zaldador.databinding.FragmentUserInfoManagerBindingImpl;
import com.galrodex.zaldador.databinding.FragmentVerifyNewPhoneBindingImpl;
import com.galrodex.zaldador.databinding.FragmentVerifyOldPhoneBindingImpl;
import com.galrodex.zaldador.databinding.FragmentVideoUploadErrorLogicBindingImpl;
import com.galrodex.zaldador.databinding.FragmentViewEditPhotoBindingImpl;
import com.galrodex.zaldador.databinding.FragmentVipCenterBindingImpl;
import com.galrodex.zaldador.databinding.FragmentVoteImageDetailBindingImpl;
import com.galrodex.zaldador.databinding.FragmentWebBindingImpl;
import com.galrodex.zaldador.databinding.FragmentWelfarBindingImpl;
import com.galrodex.zaldador.databinding.FragmentWhoCanSeeBindingImpl;
import com.galrodex.zaldador.databinding.FragmentWikiDynamicListBindingImpl;
import com.galrodex.zaldador.databinding.HeaderSearchDynamicResultBindingImpl;
import com.galrodex.zaldador.databinding.ItemComponentBannerBindingImpl;
import com.galrodex.zaldador.databinding.ItemComponentGrid1CellBindingImpl;
import com.galrodex.zaldador.databinding.ItemComponentGrid2CellBindingImpl;
import com.galrodex.zaldador.databinding.ItemComponentGridBindingImpl;
import com.galrodex.zaldador.databinding.ItemComponentGridRectangleCellBindingImpl;
import com.galrodex.zaldador.databinding.ItemComponentGridSquareCellBindingImpl;
import com.galrodex.zaldador.databinding.ItemFlyGiftBindingImpl;
import com.galrodex.zaldador.databinding.ItemFriendshipBindingImpl;
import com.galrodex.zaldador.databinding.ItemOfficialRecommendAnnouncementBindingImpl;
import com.galrodex.zaldador.databinding.ItemOfficialRecommendBannerAndRoleBindingImpl;
import com.galrodex.zaldador.databinding.ItemOfficialRecommendChatRoomBindingImpl;
import com.galrodex.zaldador.databinding.ItemOfficialRecommendDayWelfareBindingImpl;
import com.galrodex.zaldador.databinding.ItemOfficialRecommendEmptyHolderBindingImpl;
import com.galrodex.zaldador.databinding.ItemOfficialRecommendHotFunBindingImpl;
import com.galrodex.zaldador.databinding.ItemOfficialRecommendRankingBindingImpl;
import com.galrodex.zaldador.databinding.ItemOfficialRecommendVideoWelfareBindingImpl;
import com.galrodex.zaldador.databinding.ItemOfficialRecommendWelfareBindingImpl;
import com.galrodex.zaldador.databinding.ItemOfficialRecommendWonderfulActivitiesBindingImpl;
import com.galrodex.zaldador.databinding.ItemStackItemBindingImpl;
import com.galrodex.zaldador.databinding.ItemTaskRemindBindingImpl;
import com.galrodex.zaldador.databinding.LayoutChoiceRecommendOrCustomPhotoBindingImpl;
import com.galrodex.zaldador.databinding.LayoutDynamicCommentDialogBindingImpl;
import com.galrodex.zaldador.databinding.LayoutSharePhrasesDialogBindingImpl;
import com.galrodex.zaldador.databinding.LayoutSlowModeSettingBindingImpl;
import com.galrodex.zaldador.databinding.LayoutSparkInviteDlgBindingImpl;
import com.galrodex.zaldador.databinding.LayoutSquareRecommendTopicBindingImpl;
import com.galrodex.zaldador.databinding.LayoutTopicStaticListBindingImpl;
import com.galrodex.zaldador.databinding.TitleBarBindingImpl;
import com.galrodex.zaldador.databinding.TreeChannelBindingImpl;
import com.galrodex.zaldador.databinding.TreeCircleBindingImpl;
import com.galrodex.zaldador.databinding.UserGuideDialogBindingImpl;
import com.galrodex.zaldador.databinding.ViewCircleContentTopHeadBindingImpl;
import com.galrodex.zaldador.databinding.ViewDynamicHeaderBindingImpl;
import com.galrodex.zaldador.databinding.ViewDynamicListHeadBindingImpl;
import com.galrodex.zaldador.databinding.ViewFameHallBindingImpl;
import com.galrodex.zaldador.databinding.ViewHostSettingBindingImpl;
import com.galrodex.zaldador.databinding.ViewInviteFriendHeadBindingImpl;
import com.galrodex.zaldador.databinding.ViewLinkTypeBindingImpl;
import com.galrodex.zaldador.databinding.ViewMessageTopBindingImpl;
import com.galrodex.zaldador.databinding.ViewSlideGiftsBindingImpl;
import com.galrodex.zaldador.databinding.ViewSqSearchAllTopBindingImpl;
import com.galrodex.zaldador.databinding.ViewSquarePlayTogetherListTopBindingImpl;
import com.galrodex.zaldador.databinding.ViewSquareTopBindingImpl;
import com.galrodex.zaldador.databinding.ActivityPersonalMomentBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCircleFunctionPageBindingImpl;
import com.galrodex.zaldador.databinding.FragmentFollowFriendBindingImpl;
import com.galrodex.zaldador.databinding.FragmentQaCommentBindingImpl;
import com.galrodex.zaldador.databinding.FragmentTabMessageBindingImpl;
import com.galrodex.zaldador.databinding.ViewSquareListHeadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Layout indices the data binder mapper uses to pick the generated binding for a layout.
/**
 * Maps layout ids to their generated view binding implementations, checking the tag supplied
 * with the view before creating the binding.
 *
 * Maps an internal layout id, plus the tag on the view's root, to the binding class for that
 * layout. The id and the tag must agree, or no binding is built.
 *
 * Maps a layout id plus the root view's tag to the binding class for each layout listed here. Each
 * mapping lives in three places that must agree: the case number, the tag literal and the
 * constructed Impl class. Changing one without the others makes the tag check throw, or builds the
 * wrong class.
 *
 * Maps the internal layout ids 151 through 200 to the binding class for each fragment layout. Each
 * id is paired with one layout name and one binding class, and these three must stay in step. If a
 * constant changes, the tag string and binding class in its case must change with it.
 *
 * Maps a numeric layout id and the view's tag to the matching binding implementation, built from
 * the given component and view. The method shown covers the ids 201 to 250.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices start at 1 and run without gaps up to 284, so each layout constant owns exactly one
   * integer. Because every field is a private static final int set to a literal, it is a
   * compile-time constant visible only inside this class, and nothing outside can depend on a
   * particular number.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Each constant does two jobs. It is the value stored for its layout in
   * INTERNAL_LAYOUT_ID_LOOKUP, and it is the number a case in one of the
   * internalGetViewDataBinding methods must equal. Most of those methods write the case as a bare
   * literal, so case 2 in internalGetViewDataBinding0 matches only while this constant stays 2.
   * Changing the value here alone would send activity_account_pwd_login to another layout's case,
   * where its tag would fail the check and throw.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTPWDLOGIN = 2;

  /**
   * Worked routing: 3 gives (3 - 1) / 50 = 0, so activity_blacklist is built in
   * internalGetViewDataBinding0. Its case 3 there expects the tag layout/activity_blacklist_0 and
   * constructs ActivityBlacklistBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYBLACKLIST = 3;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNT = 4;

  /**
   * activity_cancel_account (4) comes before activity_change_account (5) because the names split
   * at their second letter, a before h. From 1 to 278 every number follows this kind of
   * character-by-character comparison of the layout names.
   */
  private static final int LAYOUT_ACTIVITYCHANGEACCOUNT = 5;

  /**
   * The constant name is the layout name in upper case with its underscores removed, so
   * activity_clear_all_chat_history becomes LAYOUT_ACTIVITYCLEARALLCHATHISTORY. The binding class
   * instead capitalizes each segment and keeps the words, giving
   * ActivityClearAllChatHistoryBindingImpl, so the two spellings cannot be derived from each other
   * by a plain case change.
   */
  private static final int LAYOUT_ACTIVITYCLEARALLCHATHISTORY = 6;

  private static final int LAYOUT_ACTIVITYCOMMONSETTING = 7;

  private static final int LAYOUT_ACTIVITYCREATECOLLECTOPTION = 8;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAIL = 9;

  private static final int LAYOUT_ACTIVITYDYNAMICIMAGESVIEWER = 10;

  /**
   * activity_dynamic_video (11) precedes activity_dynamic_video_content (12) because a name that
   * is a prefix of another sorts first. Both precede activity_feedback at 13, since d sorts before
   * f.
   */
  private static final int LAYOUT_ACTIVITYDYNAMICVIDEO = 11;

  private static final int LAYOUT_ACTIVITYDYNAMICVIDEOCONTENT = 12;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 13;

  /**
   * From 1 to 278 the numbers follow the layout names in sorted order, so activity_home takes 14,
   * after activity_feedback and before activity_login. Inserting a new layout by name instead of
   * appending it would renumber everything after it, along with every literal case label that
   * refers to those numbers.
   */
  private static final int LAYOUT_ACTIVITYHOME = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  /**
   * activity_login (15), activity_login_fast (16) and activity_login_fast_sheet (17) sort in that
   * order because each name is a prefix of the next. Each still has its own tag, so a root from
   * one is rejected by the cases of the other two.
   */
  private static final int LAYOUT_ACTIVITYLOGINFAST = 16;

  private static final int LAYOUT_ACTIVITYLOGINFASTSHEET = 17;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 18;

  private static final int LAYOUT_ACTIVITYMYCIRCLE = 19;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 20;

  /**
   * activity_personal_info_common_circle_list takes 21, right after activity_personal_info at 20,
   * because the shorter name is its prefix. The tag check compares whole strings, so neither
   * layout's tag is accepted for the other.
   */
  private static final int LAYOUT_ACTIVITYPERSONALINFOCOMMONCIRCLELIST = 21;

  private static final int LAYOUT_ACTIVITYPERSONALPAGE = 22;

  private static final int LAYOUT_ACTIVITYPROHIBITSPEECH = 23;

  private static final int LAYOUT_ACTIVITYSCANNERADDFRIEND = 24;

  private static final int LAYOUT_ACTIVITYSELECTGAMECIRCLE = 25;

  /**
   * activity_set_information (26) comes before activity_setting (27). After "set" one name has an
   * underscore and the other a t, and the underscore, code 95, sorts below t, code 116.
   */
  private static final int LAYOUT_ACTIVITYSETINFORMATION = 26;

  private static final int LAYOUT_ACTIVITYSETTING = 27;

  private static final int LAYOUT_ACTIVITYWEB = 28;

  /**
   * This is the last id of the activity_ run 1 to 29; activity_personal_moment sits apart at 279.
   * The runs that follow are dialog_ 30 to 38, dlg_ 39 to 45 and fragment_ 46 to 234, each in
   * sorted name order.
   */
  private static final int LAYOUT_ACTIVITYWELCOME = 29;

  /**
   * dialog_bind_game_alert opens the dialog_ run at 30. Every layout in that run routes to
   * internalGetViewDataBinding0, since even the highest, 38, gives (38 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DIALOGBINDGAMEALERT = 30;

  private static final int LAYOUT_DIALOGCHANNELUPGRADEALERT = 31;

  private static final int LAYOUT_DIALOGLOGINCONSENTAGREEMENT = 32;

  /**
   * The name segments no_rol_alert are used exactly as written, in the constant, the tag literal
   * layout/dialog_no_rol_alert_0 and the class DialogNoRolAlertBindingImpl.
   */
  private static final int LAYOUT_DIALOGNOROLALERT = 33;

  private static final int LAYOUT_DIALOGONLYONEDIALOG = 34;

  private static final int LAYOUT_DIALOGRECOMMENDFRIEND = 35;

  private static final int LAYOUT_DIALOGSETCURRENTBADGE = 36;

  private static final int LAYOUT_DIALOGUNBINDGAMEALERT = 37;

  private static final int LAYOUT_DIALOGWEBDOWNLOAD = 38;

  /**
   * dlg_ names sort after every dialog_ name because the two prefixes split at their second
   * letter, i before l. So dlg_coin_red_envelope starts a separate run, 39 to 45, instead of
   * mixing with 30 to 38.
   */
  private static final int LAYOUT_DLGCOINREDENVELOPE = 39;

  private static final int LAYOUT_DLGDISCOVEROPERATE = 40;

  private static final int LAYOUT_DLGLONGVIPDES = 41;

  private static final int LAYOUT_DLGMBTI = 42;

  /**
   * dlg_open_mbti (43) is a different layout from dlg_mbti (42). Each has its own tag and binding
   * class, and their numbers follow name order, m before o.
   */
  private static final int LAYOUT_DLGOPENMBTI = 43;

  private static final int LAYOUT_DLGPUBLISHDYNAMICMENU = 44;

  private static final int LAYOUT_DLGPUBLISHTYPE = 45;

  /**
   * fragment_activity opens the fragment_ run at 46. The word ACTIVITY in the constant comes from
   * a layout name that starts with fragment_, so this layout sorts with the fragments and has no
   * place among ids 1 to 29.
   */
  private static final int LAYOUT_FRAGMENTACTIVITY = 46;

  private static final int LAYOUT_FRAGMENTADDDYNAMICTOPIC = 47;

  private static final int LAYOUT_FRAGMENTADDFRIEND = 48;

  private static final int LAYOUT_FRAGMENTADDIDENTITYGROUP = 49;

  /**
   * This is the highest id of the first block: (50 - 1) / 50 = 0, so fragment_alert_dialog is the
   * last case in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTALERTDIALOG = 50;

  /**
   * (51 - 1) / 50 = 1 in integer division, so fragment_all_badges is the first id sent to
   * internalGetViewDataBinding1, while the fragment_ layouts 46 to 50 stay in the previous method.
   * Block boundaries come from the numbers alone, never from layout kinds.
   */
  private static final int LAYOUT_FRAGMENTALLBADGES = 51;

  private static final int LAYOUT_FRAGMENTALLCIRCLECHANNEL = 52;

  private static final int LAYOUT_FRAGMENTALLGUARDLIST = 53;

  private static final int LAYOUT_FRAGMENTALLSTRATEGYCATEGORY = 54;

  private static final int LAYOUT_FRAGMENTATTENDANCEINFO = 55;

  private static final int LAYOUT_FRAGMENTBADGESMANAGER = 56;

  private static final int LAYOUT_FRAGMENTBINDMINIPROGRAMDESC = 57;

  private static final int LAYOUT_FRAGMENTBINDROLE = 58;

  /**
   * c2c keeps its digit: fragment_c2c_chat becomes FRAGMENTC2CCHAT here and
   * FragmentC2cChatBindingImpl as the class. In sorted order "c2c" precedes "cancel" because the
   * digit 2 sorts below the letter a, so 59 and 60 come before fragment_cancel_vote_dlg at 61.
   */
  private static final int LAYOUT_FRAGMENTC2CCHAT = 59;

  private static final int LAYOUT_FRAGMENTC2CCHATSETTING = 60;

  private static final int LAYOUT_FRAGMENTCANCELVOTEDLG = 61;

  private static final int LAYOUT_FRAGMENTCHANNELLINK = 62;

  private static final int LAYOUT_FRAGMENTCHANNELSEARCH = 63;

  private static final int LAYOUT_FRAGMENTCHANNELSETTING = 64;

  private static final int LAYOUT_FRAGMENTCHANNELSHORTCUTS = 65;

  private static final int LAYOUT_FRAGMENTCHATLEADERBOARD = 66;

  private static final int LAYOUT_FRAGMENTCHATLEADERBOARDRANKING = 67;

  private static final int LAYOUT_FRAGMENTCHATSEARCHLIST = 68;

  private static final int LAYOUT_FRAGMENTCHOICEROL = 69;

  private static final int LAYOUT_FRAGMENTCIRCLECHANNELMORE = 70;

  private static final int LAYOUT_FRAGMENTCIRCLECHANNELSETTING = 71;

  private static final int LAYOUT_FRAGMENTCIRCLECHANNELSORTING = 72;

  private static final int LAYOUT_FRAGMENTCIRCLEREPORTDES = 73;

  private static final int LAYOUT_FRAGMENTCIRCLEREPORTREASON = 74;

  private static final int LAYOUT_FRAGMENTCIRCLESETTING = 75;

  private static final int LAYOUT_FRAGMENTCLEARCACHE = 76;

  /**
   * fragment_clear_cache (76) sorts before fragment_clearance_share_card (77). After "clear" one
   * name has an underscore and the other an a, and the underscore is the lower character.
   */
  private static final int LAYOUT_FRAGMENTCLEARANCESHARECARD = 77;

  private static final int LAYOUT_FRAGMENTCOINFLOW = 78;

  private static final int LAYOUT_FRAGMENTCOLLECTDYNAMIC = 79;

  private static final int LAYOUT_FRAGMENTCOLLECTOPTIONMEMBER = 80;

  private static final int LAYOUT_FRAGMENTCOMMENTMANAGE = 81;

  private static final int LAYOUT_FRAGMENTCOMMONLISTWITHTITLEDIALOG = 82;

  /**
   * fragment_comment_manage (81), fragment_common_list_with_title_dialog (82) and
   * fragment_community (83) split after "comm" on e, o and u, then on the character after "commo"
   * and "commu", which decides 82 before 83.
   */
  private static final int LAYOUT_FRAGMENTCOMMUNITY = 83;

  private static final int LAYOUT_FRAGMENTCREATECHANNEL = 84;

  private static final int LAYOUT_FRAGMENTCREATECHANNELCATEGORY = 85;

  private static final int LAYOUT_FRAGMENTCURCHATSEARCH = 86;

  private static final int LAYOUT_FRAGMENTDAYWELFARE = 87;

  private static final int LAYOUT_FRAGMENTDEVELOPSETTING = 88;

  private static final int LAYOUT_FRAGMENTDISCOVERPAGE = 89;

  private static final int LAYOUT_FRAGMENTDISPLAYDURATION = 90;

  private static final int LAYOUT_FRAGMENTDISPLAYINSTRUCTCHOICE = 91;

  /**
   * fragment_display_instruct_choice_tips (92) follows fragment_display_instruct_choice (91) by
   * the prefix rule. Both route to the same method, because (91 - 1) / 50 and (92 - 1) / 50 both
   * equal 1.
   */
  private static final int LAYOUT_FRAGMENTDISPLAYINSTRUCTCHOICETIPS = 92;

  private static final int LAYOUT_FRAGMENTDROPCHIVALROUS = 93;

  private static final int LAYOUT_FRAGMENTDYNAMICATMEMBERBASE = 94;

  private static final int LAYOUT_FRAGMENTDYNAMICCOMMENT = 95;

  /**
   * fragment_dynamic_comment_at_member takes 96, after fragment_dynamic_comment at 95, even though
   * the import list at the top names its class first. Import order plays no part in numbering or
   * in lookup.
   */
  private static final int LAYOUT_FRAGMENTDYNAMICCOMMENTATMEMBER = 96;

  private static final int LAYOUT_FRAGMENTDYNAMICCOMMENTOPERATE = 97;

  private static final int LAYOUT_FRAGMENTDYNAMICHELPERLIST = 98;

  private static final int LAYOUT_FRAGMENTDYNAMICLIKE = 99;

  /**
   * (100 - 1) / 50 = 1, so fragment_dynamic_list is the last case of internalGetViewDataBinding1.
   * Without the minus one, 100 / 50 would be 2 and this id would be sent to a method that has no
   * case for it.
   */
  private static final int LAYOUT_FRAGMENTDYNAMICLIST = 100;

  /**
   * (101 - 1) / 50 = 2, so this is the first id for internalGetViewDataBinding2. That method again
   * writes its cases as literals, here 101 to 150.
   */
  private static final int LAYOUT_FRAGMENTDYNAMICSEARCH = 101;

  private static final int LAYOUT_FRAGMENTDYNAMICSHAREPRASESMEMBER = 102;

  private static final int LAYOUT_FRAGMENTDYNAMICTOPIC = 103;

  private static final int LAYOUT_FRAGMENTEDITCHANNELCATEGORY = 104;

  private static final int LAYOUT_FRAGMENTEDITIDENTITYGROUP = 105;

  private static final int LAYOUT_FRAGMENTEMAILBINDFIRST = 106;

  /**
   * fragment_email_bind_first (106) and fragment_email_bind_second (107) are separate layouts
   * split by f before s. Each has its own tag, so the root of one cannot be bound with the other's
   * id.
   */
  private static final int LAYOUT_FRAGMENTEMAILBINDSECOND = 107;

  private static final int LAYOUT_FRAGMENTFESTIVALOPERATE = 108;

  private static final int LAYOUT_FRAGMENTFRIENDCIRCLE = 109;

  private static final int LAYOUT_FRAGMENTFRIENDREQUEST = 110;

  /**
   * fragment_friendship (111) follows fragment_friend_request (110) because, after "friend", the
   * underscore sorts below s.
   */
  private static final int LAYOUT_FRAGMENTFRIENDSHIP = 111;

  private static final int LAYOUT_FRAGMENTFRIENDSHIPCONTAINER = 112;

  private static final int LAYOUT_FRAGMENTFUNCHECKINMETHOD = 113;

  private static final int LAYOUT_FRAGMENTGAMEACCOUNTBIND = 114;

  private static final int LAYOUT_FRAGMENTGAMEPUSHSUBSCRIBE = 115;

  private static final int LAYOUT_FRAGMENTGAMERECOMMEND = 116;

  private static final int LAYOUT_FRAGMENTGAMEROLEBIND = 117;

  private static final int LAYOUT_FRAGMENTGAMEROLEBINDMANAGER = 118;

  /**
   * The game_role_ layouts take 117 to 119. fragment_game_role_bind comes first as the prefix of
   * fragment_game_role_bind_manager, and detection sorts after bind because d is lower than b only
   * in the opposite order, so b wins.
   */
  private static final int LAYOUT_FRAGMENTGAMEROLEDETECTIONRESULT = 119;

  /**
   * fragment_gift_wall (120) comes before fragment_gifts (121) for the same reason as 110 and 111:
   * after "gift" the underscore sorts below s.
   */
  private static final int LAYOUT_FRAGMENTGIFTWALL = 120;

  private static final int LAYOUT_FRAGMENTGIFTS = 121;

  private static final int LAYOUT_FRAGMENTGROUPAT = 122;

  private static final int LAYOUT_FRAGMENTGROUPATSEARCH = 123;

  private static final int LAYOUT_FRAGMENTGROUPCHATMANAGEV2 = 124;

  /**
   * fragment_group_chat_v2 (125) follows fragment_group_chat_manage_v2 (124) because m sorts
   * before v. The v2 suffix belongs to both layout names, and so to both tags.
   */
  private static final int LAYOUT_FRAGMENTGROUPCHATV2 = 125;

  private static final int LAYOUT_FRAGMENTGROUPMEMBERLASTDY = 126;

  private static final int LAYOUT_FRAGMENTGROUPNOTICE = 127;

  private static final int LAYOUT_FRAGMENTGUARDLIST = 128;

  private static final int LAYOUT_FRAGMENTHOMECIRCLESETTING = 129;

  private static final int LAYOUT_FRAGMENTHOTTOPICLIST = 130;

  private static final int LAYOUT_FRAGMENTIDENTITYADDMEMBER = 131;

  private static final int LAYOUT_FRAGMENTIDENTITYADVANCEDPERMISSION = 132;

  private static final int LAYOUT_FRAGMENTIDENTITYBASESETTING = 133;

  private static final int LAYOUT_FRAGMENTIDENTITYGROUPMANAGE = 134;

  /**
   * fragment_identity_group_viewable_channel_dialog (135) follows fragment_identity_group_manage
   * (134) because m sorts before v. Its long name is copied unchanged into the tag literal and the
   * error text of its case.
   */
  private static final int LAYOUT_FRAGMENTIDENTITYGROUPVIEWABLECHANNELDIALOG = 135;

  private static final int LAYOUT_FRAGMENTIDENTITYMEMBERMANAGE = 136;

  private static final int LAYOUT_FRAGMENTLEFTLIST = 137;

  /**
   * fragment_left_list (137) and fragment_left_panel (138) share a prefix and split on l before p.
   * Both route to internalGetViewDataBinding2, since (137 - 1) / 50 and (138 - 1) / 50 both equal
   * 2.
   */
  private static final int LAYOUT_FRAGMENTLEFTPANEL = 138;

  private static final int LAYOUT_FRAGMENTLOCATION = 139;

  private static final int LAYOUT_FRAGMENTLOGINBOTTOMSHEET = 140;

  private static final int LAYOUT_FRAGMENTLOGINCODE = 141;

  private static final int LAYOUT_FRAGMENTLOGINHOME = 142;

  private static final int LAYOUT_FRAGMENTLOGINPHONE = 143;

  private static final int LAYOUT_FRAGMENTLONGDYNAMICCOMMENTDIALOG = 144;

  private static final int LAYOUT_FRAGMENTMAIN = 145;

  /**
   * fragment_main_tab_circle (146) is a different layout from fragment_main (145). The check in
   * internalGetViewDataBinding2 compares whole tags, so the shorter tag is not accepted just
   * because it is a prefix of the longer.
   */
  private static final int LAYOUT_FRAGMENTMAINTABCIRCLE = 146;

  private static final int LAYOUT_FRAGMENTMANAGEACCOUNT = 147;

  private static final int LAYOUT_FRAGMENTMANAGECHANNEL = 148;

  private static final int LAYOUT_FRAGMENTMANHUADRAMA = 149;

  /**
   * (150 - 1) / 50 = 2, so fragment_manhua_drama_episode_dialog is the last case of
   * internalGetViewDataBinding2. fragment_manhua_drama_recommend at 151 crosses into the next
   * method, even though the two names are neighbours.
   */
  private static final int LAYOUT_FRAGMENTMANHUADRAMAEPISODEDIALOG = 150;

  /**
   * From here to 200 the constants serve by name as case labels in internalGetViewDataBinding3. As
   * compile-time constants they are legal labels, and two with the same value would fail to
   * compile there as duplicate labels. A value moved outside 151 to 200 would still compile, but
   * getDataBinder would route it to another method that has no case for it, and that method
   * returns null.
   */
  private static final int LAYOUT_FRAGMENTMANHUADRAMARECOMMEND = 151;

  private static final int LAYOUT_FRAGMENTMANHUADRAMATHEATER = 152;

  private static final int LAYOUT_FRAGMENTMASTEREVALUATIONDIALOG = 153;

  private static final int LAYOUT_FRAGMENTMENTERDECLARATION = 154;

  private static final int LAYOUT_FRAGMENTMENTERINVITE = 155;

  /**
   * fragment_mentor_relation (156) follows the two fragment_menter_ layouts (154 and 155) because
   * e sorts before o at that position. Each name is used exactly as spelled in its tag, its
   * R.layout reference and its class.
   */
  private static final int LAYOUT_FRAGMENTMENTORRELATION = 156;

  private static final int LAYOUT_FRAGMENTMESSAGENOTIFYSETTING = 157;

  /**
   * fragment_mine (158) sorts before fragment_mini_game_room (159) because e is lower than i. Its
   * case in internalGetViewDataBinding3 is labelled LAYOUT_FRAGMENTMINE, not 158.
   */
  private static final int LAYOUT_FRAGMENTMINE = 158;

  private static final int LAYOUT_FRAGMENTMINIGAMEROOM = 159;

  private static final int LAYOUT_FRAGMENTMYFACELIST = 160;

  private static final int LAYOUT_FRAGMENTNEWRANKINGLIST = 161;

  private static final int LAYOUT_FRAGMENTNICKNAMEEDITOR = 162;

  private static final int LAYOUT_FRAGMENTNOCHATDEFAULT = 163;

  private static final int LAYOUT_FRAGMENTOFFICIAL = 164;

  /**
   * fragment_official_recommend (165) follows fragment_official (164) by the prefix rule. Both ids
   * fall in the range that internalGetViewDataBinding3 matches by constant name.
   */
  private static final int LAYOUT_FRAGMENTOFFICIALRECOMMEND = 165;

  private static final int LAYOUT_FRAGMENTOPENLOTTERY = 166;

  private static final int LAYOUT_FRAGMENTPERSONALBACKGROUNDVIEWER = 167;

  private static final int LAYOUT_FRAGMENTPERSONALDYNAMICSEARCH = 168;

  private static final int LAYOUT_FRAGMENTPERSONALINFOMANAGE = 169;

  private static final int LAYOUT_FRAGMENTPRIVATELETTERLIST = 170;

  private static final int LAYOUT_FRAGMENTPROHIBITION = 171;

  private static final int LAYOUT_FRAGMENTPUBLISHCLEARANCESHARE = 172;

  private static final int LAYOUT_FRAGMENTPUBLISHDEFAULT = 173;

  private static final int LAYOUT_FRAGMENTPUBLISHDYNAMICATMEMBER = 174;

  private static final int LAYOUT_FRAGMENTPUBLISHSQUARE = 175;

  private static final int LAYOUT_FRAGMENTRANKING = 176;

  /**
   * fragment_ranking_list (177) follows fragment_ranking (176). Both cases in
   * internalGetViewDataBinding3 use the constant names, so moving these two values within 151 to
   * 200 needs no change to the switch labels.
   */
  private static final int LAYOUT_FRAGMENTRANKINGLIST = 177;

  private static final int LAYOUT_FRAGMENTRECENTLYRECEIVEDGIFT = 178;

  private static final int LAYOUT_FRAGMENTRECOMMENDDYNAMIC = 179;

  /**
   * fragment_red_envelope_input (180) follows fragment_recommend_dynamic (179) because, after
   * "re", c sorts before d.
   */
  private static final int LAYOUT_FRAGMENTREDENVELOPEINPUT = 180;

  private static final int LAYOUT_FRAGMENTROBOTSTORE = 181;

  private static final int LAYOUT_FRAGMENTSEARCHUSER = 182;

  private static final int LAYOUT_FRAGMENTSELECTCOLLECTCIRCLEFILTER = 183;

  private static final int LAYOUT_FRAGMENTSELECTGAME = 184;

  /**
   * fragment_select_game_bind_method (185) follows fragment_select_game (184). Passing the id of
   * one together with the root view of the other fails the tag check and throws.
   */
  private static final int LAYOUT_FRAGMENTSELECTGAMEBINDMETHOD = 185;

  private static final int LAYOUT_FRAGMENTSELECTGAMECHANNELDIALOG = 186;

  private static final int LAYOUT_FRAGMENTSELECTRECOMMENDPHOTO = 187;

  private static final int LAYOUT_FRAGMENTSELECTTARGETUSER = 188;

  private static final int LAYOUT_FRAGMENTSENDGIFTS = 189;

  private static final int LAYOUT_FRAGMENTSERVERCHANNELSEARCH = 190;

  private static final int LAYOUT_FRAGMENTSERVERCONTENT = 191;

  private static final int LAYOUT_FRAGMENTSERVERGROUPAT = 192;

  private static final int LAYOUT_FRAGMENTSERVERHOME = 193;

  private static final int LAYOUT_FRAGMENTSERVERINFO = 194;

  private static final int LAYOUT_FRAGMENTSERVERMOMENTS = 195;

  /**
   * This is the last of the fragment_server_ run, 190 to 196. fragment_service_ follows at 197
   * because "server" and "service" split at their fifth letter, e before i.
   */
  private static final int LAYOUT_FRAGMENTSERVERSETTING = 196;

  private static final int LAYOUT_FRAGMENTSERVICEMORE = 197;

  private static final int LAYOUT_FRAGMENTSERVICEOPERATE = 198;

  private static final int LAYOUT_FRAGMENTSETPWD = 199;

  /**
   * (200 - 1) / 50 = 3, so fragment_share_bottom_dialog is the last id internalGetViewDataBinding3
   * receives. If this value rose to 201, getDataBinder would send it to
   * internalGetViewDataBinding4, where case 201 belongs to fragment_share_friend_list and would
   * reject this layout's tag.
   */
  private static final int LAYOUT_FRAGMENTSHAREBOTTOMDIALOG = 200;

  /**
   * (201 - 1) / 50 = 4. internalGetViewDataBinding4 goes back to literal labels, so this value and
   * its case 201 must be edited together.
   */
  private static final int LAYOUT_FRAGMENTSHAREFRIENDLIST = 201;

  private static final int LAYOUT_FRAGMENTSHAREPHRASES = 202;

  private static final int LAYOUT_FRAGMENTSHAREPICTUREDIALOG = 203;

  private static final int LAYOUT_FRAGMENTSHARESUREBOTTOMDIALOG = 204;

  private static final int LAYOUT_FRAGMENTSHORTCUTSTIPS = 205;

  private static final int LAYOUT_FRAGMENTSILENCETIME = 206;

  /**
   * fragment_square (207) heads the square run, 207 to 210. (207 - 1) / 50 = 4, so it and its
   * neighbours are built by internalGetViewDataBinding4.
   */
  private static final int LAYOUT_FRAGMENTSQUARE = 207;

  private static final int LAYOUT_FRAGMENTSQUAREPLAYTOGETHER = 208;

  private static final int LAYOUT_FRAGMENTSQUARESEARCH = 209;

  private static final int LAYOUT_FRAGMENTSQUARESEARCHLIST = 210;

  private static final int LAYOUT_FRAGMENTSTRANGECHATLIST = 211;

  private static final int LAYOUT_FRAGMENTSTRATEGYDYNAMICLIST = 212;

  /**
   * fragment_strategy_secondary_dynamic (213) follows fragment_strategy_dynamic_list (212) because
   * d sorts before s. Both follow fragment_strange_chat_list (211), which splits from them at n
   * before t.
   */
  private static final int LAYOUT_FRAGMENTSTRATEGYSECONDARYDYNAMIC = 213;

  private static final int LAYOUT_FRAGMENTSUBGROUPADDMEMBER = 214;

  private static final int LAYOUT_FRAGMENTSUBGROUPBINDGAME = 215;

  private static final int LAYOUT_FRAGMENTSUBGROUPMANAGER = 216;

  /**
   * The sub_group_ layouts take 214 to 217 in name order: add_member, bind_game, manager, setting.
   * Each routes to internalGetViewDataBinding4.
   */
  private static final int LAYOUT_FRAGMENTSUBGROUPSETTING = 217;

  private static final int LAYOUT_FRAGMENTSWITCHENVIRONMENT = 218;

  private static final int LAYOUT_FRAGMENTTABCIRCLE = 219;

  /**
   * fragment_tab_circle_new (220) follows fragment_tab_circle (219) by the prefix rule. Their
   * cases compare full tags, so the older name's tag is not accepted for the new one.
   */
  private static final int LAYOUT_FRAGMENTTABCIRCLENEW = 220;

  private static final int LAYOUT_FRAGMENTTEAMHALLSEARCH = 221;

  /**
   * fragment_temp_empty takes 222. Like every other entry it needs a tag, a case and a class even
   * if the layout holds little, because getDataBinder throws for any listed layout whose root has
   * no tag.
   */
  private static final int LAYOUT_FRAGMENTTEMPEMPTY = 222;

  private static final int LAYOUT_FRAGMENTUSERINFO = 223;

  private static final int LAYOUT_FRAGMENTUSERINFOMANAGER = 224;

  private static final int LAYOUT_FRAGMENTVERIFYNEWPHONE = 225;

  /**
   * fragment_verify_old_phone (226) follows fragment_verify_new_phone (225) because n sorts before
   * o.
   */
  private static final int LAYOUT_FRAGMENTVERIFYOLDPHONE = 226;

  private static final int LAYOUT_FRAGMENTVIDEOUPLOADERRORLOGIC = 227;

  /**
   * fragment_view_edit_photo (228) follows fragment_video_upload_error_logic (227) because "video"
   * and "view" split at their fourth letter, d before e.
   */
  private static final int LAYOUT_FRAGMENTVIEWEDITPHOTO = 228;

  private static final int LAYOUT_FRAGMENTVIPCENTER = 229;

  private static final int LAYOUT_FRAGMENTVOTEIMAGEDETAIL = 230;

  private static final int LAYOUT_FRAGMENTWEB = 231;

  private static final int LAYOUT_FRAGMENTWELFAR = 232;

  private static final int LAYOUT_FRAGMENTWHOCANSEE = 233;

  /**
   * fragment_wiki_dynamic_list closes the fragment_ run at 234. fragment_ layouts take 189 ids,
   * from 46 to 234, plus 280 to 283 in the group after the sorted run.
   */
  private static final int LAYOUT_FRAGMENTWIKIDYNAMICLIST = 234;

  /**
   * header_search_dynamic_result is the only header_ layout, so it alone sits between the last
   * fragment_ id and the item_ run that starts at 236.
   */
  private static final int LAYOUT_HEADERSEARCHDYNAMICRESULT = 235;

  private static final int LAYOUT_ITEMCOMPONENTBANNER = 236;

  /**
   * item_component_grid (237) comes before item_component_grid_1_cell (238) by the prefix rule.
   * The cells ending in 1 and 2 come before rectangle and square because digits sort below
   * letters.
   */
  private static final int LAYOUT_ITEMCOMPONENTGRID = 237;

  private static final int LAYOUT_ITEMCOMPONENTGRID1CELL = 238;

  private static final int LAYOUT_ITEMCOMPONENTGRID2CELL = 239;

  private static final int LAYOUT_ITEMCOMPONENTGRIDRECTANGLECELL = 240;

  private static final int LAYOUT_ITEMCOMPONENTGRIDSQUARECELL = 241;

  private static final int LAYOUT_ITEMFLYGIFT = 242;

  /**
   * item_friendship (243) follows item_fly_gift (242) because, after f, l sorts before r. It is a
   * separate layout from fragment_friendship at 111, with a different tag and class.
   */
  private static final int LAYOUT_ITEMFRIENDSHIP = 243;

  /**
   * The ten item_official_recommend_ layouts take 244 to 253, so they straddle a block boundary.
   * Ids 244 to 250 go to internalGetViewDataBinding4, and ids 251 to 253 go to
   * internalGetViewDataBinding5.
   */
  private static final int LAYOUT_ITEMOFFICIALRECOMMENDANNOUNCEMENT = 244;

  private static final int LAYOUT_ITEMOFFICIALRECOMMENDBANNERANDROLE = 245;

  private static final int LAYOUT_ITEMOFFICIALRECOMMENDCHATROOM = 246;

  private static final int LAYOUT_ITEMOFFICIALRECOMMENDDAYWELFARE = 247;

  private static final int LAYOUT_ITEMOFFICIALRECOMMENDEMPTYHOLDER = 248;

  private static final int LAYOUT_ITEMOFFICIALRECOMMENDHOTFUN = 249;

  /**
   * (250 - 1) / 50 = 4, the last id internalGetViewDataBinding4 handles.
   */
  private static final int LAYOUT_ITEMOFFICIALRECOMMENDRANKING = 250;

  /**
   * (251 - 1) / 50 = 5, so this is the first id for internalGetViewDataBinding5. That is the only
   * block method whose switch ends in a default branch.
   */
  private static final int LAYOUT_ITEMOFFICIALRECOMMENDVIDEOWELFARE = 251;

  private static final int LAYOUT_ITEMOFFICIALRECOMMENDWELFARE = 252;

  private static final int LAYOUT_ITEMOFFICIALRECOMMENDWONDERFULACTIVITIES = 253;

  private static final int LAYOUT_ITEMSTACKITEM = 254;

  /**
   * item_task_remind closes the item_ run, 236 to 255. item_stack_item (254) and this one follow
   * the item_official_recommend_ entries because o sorts before both s and t.
   */
  private static final int LAYOUT_ITEMTASKREMIND = 255;

  /**
   * layout_ names form the run 256 to 262. The prefix is part of the layout name, so the constant
   * reads LAYOUT_LAYOUT and the class begins with Layout.
   */
  private static final int LAYOUT_LAYOUTCHOICERECOMMENDORCUSTOMPHOTO = 256;

  private static final int LAYOUT_LAYOUTDYNAMICCOMMENTDIALOG = 257;

  private static final int LAYOUT_LAYOUTSHAREPHRASESDIALOG = 258;

  private static final int LAYOUT_LAYOUTSLOWMODESETTING = 259;

  private static final int LAYOUT_LAYOUTSPARKINVITEDLG = 260;

  private static final int LAYOUT_LAYOUTSQUARERECOMMENDTOPIC = 261;

  private static final int LAYOUT_LAYOUTTOPICSTATICLIST = 262;

  /**
   * title_bar takes 263, between the layout_ run and tree_channel at 264. A short name like this
   * gives the class TitleBarBindingImpl.
   */
  private static final int LAYOUT_TITLEBAR = 263;

  private static final int LAYOUT_TREECHANNEL = 264;

  private static final int LAYOUT_TREECIRCLE = 265;

  /**
   * user_guide_dialog at 266 is the only user_ layout; the view_ run starts at 267.
   */
  private static final int LAYOUT_USERGUIDEDIALOG = 266;

  private static final int LAYOUT_VIEWCIRCLECONTENTTOPHEAD = 267;

  private static final int LAYOUT_VIEWDYNAMICHEADER = 268;

  /**
   * view_dynamic_header (268) precedes view_dynamic_list_head (269) because h sorts before l.
   */
  private static final int LAYOUT_VIEWDYNAMICLISTHEAD = 269;

  private static final int LAYOUT_VIEWFAMEHALL = 270;

  private static final int LAYOUT_VIEWHOSTSETTING = 271;

  private static final int LAYOUT_VIEWINVITEFRIENDHEAD = 272;

  private static final int LAYOUT_VIEWLINKTYPE = 273;

  private static final int LAYOUT_VIEWMESSAGETOP = 274;

  private static final int LAYOUT_VIEWSLIDEGIFTS = 275;

  /**
   * view_sq_search_all_top (276) sorts before view_square_play_together_list_top (277) because,
   * after "sq", the underscore is lower than u.
   */
  private static final int LAYOUT_VIEWSQSEARCHALLTOP = 276;

  private static final int LAYOUT_VIEWSQUAREPLAYTOGETHERLISTTOP = 277;

  /**
   * view_square_top is the last id given in sorted order. The six constants after it take 279 to
   * 284 beyond that run, so every earlier value keeps its number.
   */
  private static final int LAYOUT_VIEWSQUARETOP = 278;

  /**
   * activity_personal_moment is an activity_ layout numbered after the view_ run, not beside ids 1
   * to 29. (279 - 1) / 50 = 5 routes it to internalGetViewDataBinding5.
   */
  private static final int LAYOUT_ACTIVITYPERSONALMOMENT = 279;

  /**
   * fragment_circle_function_page at 280, and the fragment_ constants up to 283, sit outside the
   * fragment_ run 46 to 234 for the same reason as 279. Their cases live in
   * internalGetViewDataBinding5.
   */
  private static final int LAYOUT_FRAGMENTCIRCLEFUNCTIONPAGE = 280;

  private static final int LAYOUT_FRAGMENTFOLLOWFRIEND = 281;

  /**
   * fragment_qa_comment takes 282. Because the group from 279 on is itself in name order,
   * follow_friend (281) precedes qa_comment (282), and qa_comment precedes tab_message (283).
   */
  private static final int LAYOUT_FRAGMENTQACOMMENT = 282;

  private static final int LAYOUT_FRAGMENTTABMESSAGE = 283;

  /**
   * 284 is both the highest index and the number of constants, because numbering starts at 1 with
   * no gaps. Adding a layout at the end takes 285 and leaves the earlier values unchanged.
   */
  private static final int LAYOUT_VIEWSQUARELISTHEAD = 284;

  /**
   * Maps an outside layout id to an internal id from 1 to 284. The capacity matches the highest
   * internal id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(284);

  static {
    // This block runs when DataBinderMapperImpl is initialized, before any instance exists, so the
    // table is full before any getDataBinder call. Keys are R.layout ids and values are the
    // internal ids declared above. SparseIntArray keeps its keys sorted and finds them by binary
    // search, and get returns 0 for a key never put, which getDataBinder reads as a layout this
    // mapper does not handle.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    // Trace: getDataBinder(component, view, R.layout.activity_account_pwd_login) reads 2 here, and
    // (2 - 1) / 50 = 0 picks internalGetViewDataBinding0. Its case 2 then returns a new
    // ActivityAccountPwdLoginBindingImpl if the root's tag is layout/activity_account_pwd_login_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_account_pwd_login, LAYOUT_ACTIVITYACCOUNTPWDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_blacklist, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_cancel_account, LAYOUT_ACTIVITYCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_change_account, LAYOUT_ACTIVITYCHANGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_clear_all_chat_history, LAYOUT_ACTIVITYCLEARALLCHATHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_common_setting, LAYOUT_ACTIVITYCOMMONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_create_collect_option, LAYOUT_ACTIVITYCREATECOLLECTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_dynamic_detail, LAYOUT_ACTIVITYDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_dynamic_images_viewer, LAYOUT_ACTIVITYDYNAMICIMAGESVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_dynamic_video, LAYOUT_ACTIVITYDYNAMICVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_dynamic_video_content, LAYOUT_ACTIVITYDYNAMICVIDEOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    // The key comes from R.layout.activity_home; this class sets only the value 14. Nothing here
    // depends on the size or order of the R.layout ints, because only this table links each of
    // them to its block and case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_login_fast, LAYOUT_ACTIVITYLOGINFAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_login_fast_sheet, LAYOUT_ACTIVITYLOGINFASTSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_my_circle, LAYOUT_ACTIVITYMYCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_personal_info_common_circle_list, LAYOUT_ACTIVITYPERSONALINFOCOMMONCIRCLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_personal_page, LAYOUT_ACTIVITYPERSONALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_prohibit_speech, LAYOUT_ACTIVITYPROHIBITSPEECH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_scanner_add_friend, LAYOUT_ACTIVITYSCANNERADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_select_game_circle, LAYOUT_ACTIVITYSELECTGAMECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_set_information, LAYOUT_ACTIVITYSETINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // A put for a key already in the table replaces its value, so each R.layout id keeps at most
    // one internal id. Here dialog_bind_game_alert gets 30.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.dialog_bind_game_alert, LAYOUT_DIALOGBINDGAMEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.dialog_channel_upgrade_alert, LAYOUT_DIALOGCHANNELUPGRADEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.dialog_login_consent_agreement, LAYOUT_DIALOGLOGINCONSENTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.dialog_no_rol_alert, LAYOUT_DIALOGNOROLALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.dialog_only_one_dialog, LAYOUT_DIALOGONLYONEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.dialog_recommend_friend, LAYOUT_DIALOGRECOMMENDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.dialog_set_current_badge, LAYOUT_DIALOGSETCURRENTBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.dialog_unbind_game_alert, LAYOUT_DIALOGUNBINDGAMEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.dialog_web_download, LAYOUT_DIALOGWEBDOWNLOAD);
    // The dlg_ puts follow the dialog_ ones, as the constants do, but put order has no effect: the
    // SparseIntArray sorts by R.layout key whatever order the puts run in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.dlg_coin_red_envelope, LAYOUT_DLGCOINREDENVELOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.dlg_discover_operate, LAYOUT_DLGDISCOVEROPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.dlg_long_vip_des, LAYOUT_DLGLONGVIPDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.dlg_mbti, LAYOUT_DLGMBTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.dlg_open_mbti, LAYOUT_DLGOPENMBTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.dlg_publish_dynamic_menu, LAYOUT_DLGPUBLISHDYNAMICMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.dlg_publish_type, LAYOUT_DLGPUBLISHTYPE);
    // fragment_activity gets 46, the first of the fragment_ ids. Its R.layout id and those of the
    // activity_ layouts are unrelated ints, so nothing links a resource to its block except this
    // mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_add_dynamic_topic, LAYOUT_FRAGMENTADDDYNAMICTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_add_friend, LAYOUT_FRAGMENTADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_add_identity_group, LAYOUT_FRAGMENTADDIDENTITYGROUP);
    // fragment_alert_dialog gets 50, the last internal id for which (id - 1) / 50 is 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_alert_dialog, LAYOUT_FRAGMENTALERTDIALOG);
    // fragment_all_badges gets 51, the first internal id routed to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_all_badges, LAYOUT_FRAGMENTALLBADGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_all_circle_channel, LAYOUT_FRAGMENTALLCIRCLECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_all_guard_list, LAYOUT_FRAGMENTALLGUARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_all_strategy_category, LAYOUT_FRAGMENTALLSTRATEGYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_attendance_info, LAYOUT_FRAGMENTATTENDANCEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_badges_manager, LAYOUT_FRAGMENTBADGESMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_bind_mini_program_desc, LAYOUT_FRAGMENTBINDMINIPROGRAMDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_bind_role, LAYOUT_FRAGMENTBINDROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_c2c_chat, LAYOUT_FRAGMENTC2CCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_c2c_chat_setting, LAYOUT_FRAGMENTC2CCHATSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_cancel_vote_dlg, LAYOUT_FRAGMENTCANCELVOTEDLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_channel_link, LAYOUT_FRAGMENTCHANNELLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_channel_search, LAYOUT_FRAGMENTCHANNELSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_channel_setting, LAYOUT_FRAGMENTCHANNELSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_channel_shortcuts, LAYOUT_FRAGMENTCHANNELSHORTCUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_chat_leader_board, LAYOUT_FRAGMENTCHATLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_chat_leader_board_ranking, LAYOUT_FRAGMENTCHATLEADERBOARDRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_chat_search_list, LAYOUT_FRAGMENTCHATSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_choice_rol, LAYOUT_FRAGMENTCHOICEROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_circle_channel_more, LAYOUT_FRAGMENTCIRCLECHANNELMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_circle_channel_setting, LAYOUT_FRAGMENTCIRCLECHANNELSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_circle_channel_sorting, LAYOUT_FRAGMENTCIRCLECHANNELSORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_circle_report_des, LAYOUT_FRAGMENTCIRCLEREPORTDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_circle_report_reason, LAYOUT_FRAGMENTCIRCLEREPORTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_circle_setting, LAYOUT_FRAGMENTCIRCLESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_clear_cache, LAYOUT_FRAGMENTCLEARCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_clearance_share_card, LAYOUT_FRAGMENTCLEARANCESHARECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_coin_flow, LAYOUT_FRAGMENTCOINFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_collect_dynamic, LAYOUT_FRAGMENTCOLLECTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_collect_option_member, LAYOUT_FRAGMENTCOLLECTOPTIONMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_comment_manage, LAYOUT_FRAGMENTCOMMENTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_common_list_with_title_dialog, LAYOUT_FRAGMENTCOMMONLISTWITHTITLEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_create_channel, LAYOUT_FRAGMENTCREATECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_create_channel_category, LAYOUT_FRAGMENTCREATECHANNELCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_cur_chat_search, LAYOUT_FRAGMENTCURCHATSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_day_welfare, LAYOUT_FRAGMENTDAYWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_develop_setting, LAYOUT_FRAGMENTDEVELOPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_discover_page, LAYOUT_FRAGMENTDISCOVERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_display_duration, LAYOUT_FRAGMENTDISPLAYDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_display_instruct_choice, LAYOUT_FRAGMENTDISPLAYINSTRUCTCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_display_instruct_choice_tips, LAYOUT_FRAGMENTDISPLAYINSTRUCTCHOICETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_drop_chivalrous, LAYOUT_FRAGMENTDROPCHIVALROUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_dynamic_at_member_base, LAYOUT_FRAGMENTDYNAMICATMEMBERBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_dynamic_comment, LAYOUT_FRAGMENTDYNAMICCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_dynamic_comment_at_member, LAYOUT_FRAGMENTDYNAMICCOMMENTATMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_dynamic_comment_operate, LAYOUT_FRAGMENTDYNAMICCOMMENTOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_dynamic_helper_list, LAYOUT_FRAGMENTDYNAMICHELPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_dynamic_like, LAYOUT_FRAGMENTDYNAMICLIKE);
    // fragment_dynamic_list gets 100, which stays in block 1 because (100 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_dynamic_list, LAYOUT_FRAGMENTDYNAMICLIST);
    // fragment_dynamic_search gets 101, the first id for internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_dynamic_search, LAYOUT_FRAGMENTDYNAMICSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_dynamic_share_prases_member, LAYOUT_FRAGMENTDYNAMICSHAREPRASESMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_dynamic_topic, LAYOUT_FRAGMENTDYNAMICTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_edit_channel_category, LAYOUT_FRAGMENTEDITCHANNELCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_edit_identity_group, LAYOUT_FRAGMENTEDITIDENTITYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_email_bind_first, LAYOUT_FRAGMENTEMAILBINDFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_email_bind_second, LAYOUT_FRAGMENTEMAILBINDSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_festival_operate, LAYOUT_FRAGMENTFESTIVALOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_friend_circle, LAYOUT_FRAGMENTFRIENDCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_friend_request, LAYOUT_FRAGMENTFRIENDREQUEST);
    // fragment_friendship gets 111 and fragment_friendship_container gets 112 on the next line.
    // They are separate keys, and SparseIntArray compares ints, so the shared name prefix means
    // nothing here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_friendship, LAYOUT_FRAGMENTFRIENDSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_friendship_container, LAYOUT_FRAGMENTFRIENDSHIPCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_fun_check_in_method, LAYOUT_FRAGMENTFUNCHECKINMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_game_account_bind, LAYOUT_FRAGMENTGAMEACCOUNTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_game_push_subscribe, LAYOUT_FRAGMENTGAMEPUSHSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_game_recommend, LAYOUT_FRAGMENTGAMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_game_role_bind, LAYOUT_FRAGMENTGAMEROLEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_game_role_bind_manager, LAYOUT_FRAGMENTGAMEROLEBINDMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_game_role_detection_result, LAYOUT_FRAGMENTGAMEROLEDETECTIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_gift_wall, LAYOUT_FRAGMENTGIFTWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_gifts, LAYOUT_FRAGMENTGIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_group_at, LAYOUT_FRAGMENTGROUPAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_group_at_search, LAYOUT_FRAGMENTGROUPATSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_group_chat_manage_v2, LAYOUT_FRAGMENTGROUPCHATMANAGEV2);
    // fragment_group_chat_v2 gets 125, one after fragment_group_chat_manage_v2. Both route to
    // internalGetViewDataBinding2, since (125 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_group_chat_v2, LAYOUT_FRAGMENTGROUPCHATV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_group_member_last_dy, LAYOUT_FRAGMENTGROUPMEMBERLASTDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_group_notice, LAYOUT_FRAGMENTGROUPNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_guard_list, LAYOUT_FRAGMENTGUARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_home_circle_setting, LAYOUT_FRAGMENTHOMECIRCLESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_hot_topic_list, LAYOUT_FRAGMENTHOTTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_identity_add_member, LAYOUT_FRAGMENTIDENTITYADDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_identity_advanced_permission, LAYOUT_FRAGMENTIDENTITYADVANCEDPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_identity_base_setting, LAYOUT_FRAGMENTIDENTITYBASESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_identity_group_manage, LAYOUT_FRAGMENTIDENTITYGROUPMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_identity_group_viewable_channel_dialog, LAYOUT_FRAGMENTIDENTITYGROUPVIEWABLECHANNELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_identity_member_manage, LAYOUT_FRAGMENTIDENTITYMEMBERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_left_list, LAYOUT_FRAGMENTLEFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_left_panel, LAYOUT_FRAGMENTLEFTPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_location, LAYOUT_FRAGMENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_login_bottom_sheet, LAYOUT_FRAGMENTLOGINBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_login_code, LAYOUT_FRAGMENTLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_login_home, LAYOUT_FRAGMENTLOGINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_login_phone, LAYOUT_FRAGMENTLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_long_dynamic_comment_dialog, LAYOUT_FRAGMENTLONGDYNAMICCOMMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_main_tab_circle, LAYOUT_FRAGMENTMAINTABCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_manage_account, LAYOUT_FRAGMENTMANAGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_manage_channel, LAYOUT_FRAGMENTMANAGECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_manhua_drama, LAYOUT_FRAGMENTMANHUADRAMA);
    // fragment_manhua_drama_episode_dialog gets 150, the last literal case of
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_manhua_drama_episode_dialog, LAYOUT_FRAGMENTMANHUADRAMAEPISODEDIALOG);
    // fragment_manhua_drama_recommend gets LAYOUT_FRAGMENTMANHUADRAMARECOMMEND, which is 151.
    // internalGetViewDataBinding3 uses the same name as its case label, so this entry and that
    // case move together if the value changes within 151 to 200.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_manhua_drama_recommend, LAYOUT_FRAGMENTMANHUADRAMARECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_manhua_drama_theater, LAYOUT_FRAGMENTMANHUADRAMATHEATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_master_evaluation_dialog, LAYOUT_FRAGMENTMASTEREVALUATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_menter_declaration, LAYOUT_FRAGMENTMENTERDECLARATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_menter_invite, LAYOUT_FRAGMENTMENTERINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_mentor_relation, LAYOUT_FRAGMENTMENTORRELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_message_notify_setting, LAYOUT_FRAGMENTMESSAGENOTIFYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_mini_game_room, LAYOUT_FRAGMENTMINIGAMEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_my_face_list, LAYOUT_FRAGMENTMYFACELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_new_ranking_list, LAYOUT_FRAGMENTNEWRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_nickname_editor, LAYOUT_FRAGMENTNICKNAMEEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_no_chat_default, LAYOUT_FRAGMENTNOCHATDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_official, LAYOUT_FRAGMENTOFFICIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_official_recommend, LAYOUT_FRAGMENTOFFICIALRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_open_lottery, LAYOUT_FRAGMENTOPENLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_personal_background_viewer, LAYOUT_FRAGMENTPERSONALBACKGROUNDVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_personal_dynamic_search, LAYOUT_FRAGMENTPERSONALDYNAMICSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_personal_info_manage, LAYOUT_FRAGMENTPERSONALINFOMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_private_letter_list, LAYOUT_FRAGMENTPRIVATELETTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_prohibition, LAYOUT_FRAGMENTPROHIBITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_publish_clearance_share, LAYOUT_FRAGMENTPUBLISHCLEARANCESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_publish_default, LAYOUT_FRAGMENTPUBLISHDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_publish_dynamic_at_member, LAYOUT_FRAGMENTPUBLISHDYNAMICATMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_publish_square, LAYOUT_FRAGMENTPUBLISHSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_ranking, LAYOUT_FRAGMENTRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_ranking_list, LAYOUT_FRAGMENTRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_recently_received_gift, LAYOUT_FRAGMENTRECENTLYRECEIVEDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_recommend_dynamic, LAYOUT_FRAGMENTRECOMMENDDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_red_envelope_input, LAYOUT_FRAGMENTREDENVELOPEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_robot_store, LAYOUT_FRAGMENTROBOTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_search_user, LAYOUT_FRAGMENTSEARCHUSER);
    // fragment_select_collect_circle_filter gets 183, inside the range handled by constant name.
    // The method that builds it is picked by (183 - 1) / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_select_collect_circle_filter, LAYOUT_FRAGMENTSELECTCOLLECTCIRCLEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_select_game, LAYOUT_FRAGMENTSELECTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_select_game_bind_method, LAYOUT_FRAGMENTSELECTGAMEBINDMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_select_game_channel_dialog, LAYOUT_FRAGMENTSELECTGAMECHANNELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_select_recommend_photo, LAYOUT_FRAGMENTSELECTRECOMMENDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_select_target_user, LAYOUT_FRAGMENTSELECTTARGETUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_send_gifts, LAYOUT_FRAGMENTSENDGIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_server_channel_search, LAYOUT_FRAGMENTSERVERCHANNELSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_server_content, LAYOUT_FRAGMENTSERVERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_server_group_at, LAYOUT_FRAGMENTSERVERGROUPAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_server_home, LAYOUT_FRAGMENTSERVERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_server_info, LAYOUT_FRAGMENTSERVERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_server_moments, LAYOUT_FRAGMENTSERVERMOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_server_setting, LAYOUT_FRAGMENTSERVERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_service_more, LAYOUT_FRAGMENTSERVICEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_service_operate, LAYOUT_FRAGMENTSERVICEOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_set_pwd, LAYOUT_FRAGMENTSETPWD);
    // fragment_share_bottom_dialog gets 200, the last id handed to internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_share_bottom_dialog, LAYOUT_FRAGMENTSHAREBOTTOMDIALOG);
    // fragment_share_friend_list gets 201. From here on the block methods use literal labels
    // again, so this value must be matched to case 201 by hand.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_share_friend_list, LAYOUT_FRAGMENTSHAREFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_share_phrases, LAYOUT_FRAGMENTSHAREPHRASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_share_picture_dialog, LAYOUT_FRAGMENTSHAREPICTUREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_share_sure_bottom_dialog, LAYOUT_FRAGMENTSHARESUREBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_shortcuts_tips, LAYOUT_FRAGMENTSHORTCUTSTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_silence_time, LAYOUT_FRAGMENTSILENCETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_square, LAYOUT_FRAGMENTSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_square_play_together, LAYOUT_FRAGMENTSQUAREPLAYTOGETHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_square_search, LAYOUT_FRAGMENTSQUARESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_square_search_list, LAYOUT_FRAGMENTSQUARESEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_strange_chat_list, LAYOUT_FRAGMENTSTRANGECHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_strategy_dynamic_list, LAYOUT_FRAGMENTSTRATEGYDYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_strategy_secondary_dynamic, LAYOUT_FRAGMENTSTRATEGYSECONDARYDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_sub_group_add_member, LAYOUT_FRAGMENTSUBGROUPADDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_sub_group_bind_game, LAYOUT_FRAGMENTSUBGROUPBINDGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_sub_group_manager, LAYOUT_FRAGMENTSUBGROUPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_sub_group_setting, LAYOUT_FRAGMENTSUBGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_switch_environment, LAYOUT_FRAGMENTSWITCHENVIRONMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_tab_circle, LAYOUT_FRAGMENTTABCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_tab_circle_new, LAYOUT_FRAGMENTTABCIRCLENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_team_hall_search, LAYOUT_FRAGMENTTEAMHALLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_temp_empty, LAYOUT_FRAGMENTTEMPEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_user_info_manager, LAYOUT_FRAGMENTUSERINFOMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_verify_new_phone, LAYOUT_FRAGMENTVERIFYNEWPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_verify_old_phone, LAYOUT_FRAGMENTVERIFYOLDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_video_upload_error_logic, LAYOUT_FRAGMENTVIDEOUPLOADERRORLOGIC);
    // fragment_view_edit_photo gets 228 and is built in internalGetViewDataBinding4, since (228 -
    // 1) / 50 = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_view_edit_photo, LAYOUT_FRAGMENTVIEWEDITPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_vip_center, LAYOUT_FRAGMENTVIPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_vote_image_detail, LAYOUT_FRAGMENTVOTEIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_welfar, LAYOUT_FRAGMENTWELFAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_who_can_see, LAYOUT_FRAGMENTWHOCANSEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_wiki_dynamic_list, LAYOUT_FRAGMENTWIKIDYNAMICLIST);
    // header_search_dynamic_result gets 235, and (235 - 1) / 50 = 4 sends it to
    // internalGetViewDataBinding4 with the fragment_ and item_ ids around it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.header_search_dynamic_result, LAYOUT_HEADERSEARCHDYNAMICRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_component_banner, LAYOUT_ITEMCOMPONENTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_component_grid, LAYOUT_ITEMCOMPONENTGRID);
    // The R.layout field keeps the digit and the underscores (item_component_grid_1_cell). The
    // constant drops only the underscores (GRID1CELL), and the class capitalizes each segment
    // (Grid1Cell).
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_component_grid_1_cell, LAYOUT_ITEMCOMPONENTGRID1CELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_component_grid_2_cell, LAYOUT_ITEMCOMPONENTGRID2CELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_component_grid_rectangle_cell, LAYOUT_ITEMCOMPONENTGRIDRECTANGLECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_component_grid_square_cell, LAYOUT_ITEMCOMPONENTGRIDSQUARECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_fly_gift, LAYOUT_ITEMFLYGIFT);
    // item_friendship gets 243. Its R.layout key differs from that of fragment_friendship, so the
    // two never collide in this table despite the shared word.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_friendship, LAYOUT_ITEMFRIENDSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_official_recommend_announcement, LAYOUT_ITEMOFFICIALRECOMMENDANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_official_recommend_banner_and_role, LAYOUT_ITEMOFFICIALRECOMMENDBANNERANDROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_official_recommend_chat_room, LAYOUT_ITEMOFFICIALRECOMMENDCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_official_recommend_day_welfare, LAYOUT_ITEMOFFICIALRECOMMENDDAYWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_official_recommend_empty_holder, LAYOUT_ITEMOFFICIALRECOMMENDEMPTYHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_official_recommend_hot_fun, LAYOUT_ITEMOFFICIALRECOMMENDHOTFUN);
    // item_official_recommend_ranking gets 250, the last id of internalGetViewDataBinding4. The
    // next put, video_welfare at 251, moves to internalGetViewDataBinding5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_official_recommend_ranking, LAYOUT_ITEMOFFICIALRECOMMENDRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_official_recommend_video_welfare, LAYOUT_ITEMOFFICIALRECOMMENDVIDEOWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_official_recommend_welfare, LAYOUT_ITEMOFFICIALRECOMMENDWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_official_recommend_wonderful_activities, LAYOUT_ITEMOFFICIALRECOMMENDWONDERFULACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_stack_item, LAYOUT_ITEMSTACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.item_task_remind, LAYOUT_ITEMTASKREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.layout_choice_recommend_or_custom_photo, LAYOUT_LAYOUTCHOICERECOMMENDORCUSTOMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.layout_dynamic_comment_dialog, LAYOUT_LAYOUTDYNAMICCOMMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.layout_share_phrases_dialog, LAYOUT_LAYOUTSHAREPHRASESDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.layout_slow_mode_setting, LAYOUT_LAYOUTSLOWMODESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.layout_spark_invite_dlg, LAYOUT_LAYOUTSPARKINVITEDLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.layout_square_recommend_topic, LAYOUT_LAYOUTSQUARERECOMMENDTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.layout_topic_static_list, LAYOUT_LAYOUTTOPICSTATICLIST);
    // title_bar gets 263, and (263 - 1) / 50 = 5, so it is built in the last block method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.title_bar, LAYOUT_TITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.tree_channel, LAYOUT_TREECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.tree_circle, LAYOUT_TREECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.user_guide_dialog, LAYOUT_USERGUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.view_circle_content_top_head, LAYOUT_VIEWCIRCLECONTENTTOPHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.view_dynamic_header, LAYOUT_VIEWDYNAMICHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.view_dynamic_list_head, LAYOUT_VIEWDYNAMICLISTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.view_fame_hall, LAYOUT_VIEWFAMEHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.view_host_setting, LAYOUT_VIEWHOSTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.view_invite_friend_head, LAYOUT_VIEWINVITEFRIENDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.view_link_type, LAYOUT_VIEWLINKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.view_message_top, LAYOUT_VIEWMESSAGETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.view_slide_gifts, LAYOUT_VIEWSLIDEGIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.view_sq_search_all_top, LAYOUT_VIEWSQSEARCHALLTOP);
    // view_square_play_together_list_top gets 277, one of the ids that internalGetViewDataBinding5
    // lists as literal case 277.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.view_square_play_together_list_top, LAYOUT_VIEWSQUAREPLAYTOGETHERLISTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.view_square_top, LAYOUT_VIEWSQUARETOP);
    // The last six puts use the constants 279 to 284, which come after the sorted run. As with
    // every put here, their place in the block does not affect lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.activity_personal_moment, LAYOUT_ACTIVITYPERSONALMOMENT);
    // fragment_circle_function_page gets 280. Its case sits in internalGetViewDataBinding5, far
    // from the other fragment_circle_ layouts at 70 to 75, because routing follows the number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_circle_function_page, LAYOUT_FRAGMENTCIRCLEFUNCTIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_follow_friend, LAYOUT_FRAGMENTFOLLOWFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_qa_comment, LAYOUT_FRAGMENTQACOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.fragment_tab_message, LAYOUT_FRAGMENTTABMESSAGE);
    // This final put is the 284th entry and fills the initial capacity given above. A layout in
    // R.layout with no entry here gets 0 from get, so getDataBinder returns null for it even if a
    // binding class for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrodex.zaldador.R.layout.view_square_list_head, LAYOUT_VIEWSQUARELISTHEAD);
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case compares the tag with the one literal its
   * layout's root should carry and returns a new Impl built from the component and view. Any other
   * tag throws IllegalArgumentException, naming the expected layout and showing the tag received.
   * Every case ends in return or throw, so none falls through into the next.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId has already been translated from an R.layout id, so the labels are internal
    // numbers. They are written here as literals that must equal the LAYOUT_ constants from 1 to
    // 50.
    switch(internalId) {
      // Trace: R.layout.activity_about maps to 1 in INTERNAL_LAYOUT_ID_LOOKUP, (1 - 1) / 50 = 0
      // selects this method, and this case runs.
      case  1: {
        // The literal is the receiver, so equals runs on a String that cannot be null. A tag of
        // another type, such as an Integer, compares unequal and leads to the throw. The match is
        // exact and case-sensitive.
        if ("layout/activity_about_0".equals(tag)) {
          // A new binding is constructed on every call. This method keeps no cache, so two calls
          // for the same view produce two objects.
          return new ActivityAboutBindingImpl(component, view);
        }
        // Reached only when the tag differs. If the root of activity_blacklist, tagged
        // layout/activity_blacklist_0, arrives with the id of activity_about, the message reads:
        // The tag for activity_about is invalid. Received: layout/activity_blacklist_0.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_account_pwd_login_0".equals(tag)) {
          return new ActivityAccountPwdLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_pwd_login is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_blacklist_0".equals(tag)) {
          return new ActivityBlacklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blacklist is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_cancel_account_0".equals(tag)) {
          return new ActivityCancelAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_change_account_0".equals(tag)) {
          return new ActivityChangeAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_account is invalid. Received: " + tag);
      }
      // activity_clear_all_chat_history is id 6. Its tag literal repeats the full name, so the
      // check guards against a root from any of the other 283 listed layouts reaching this
      // constructor.
      case  6: {
        if ("layout/activity_clear_all_chat_history_0".equals(tag)) {
          return new ActivityClearAllChatHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clear_all_chat_history is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_common_setting_0".equals(tag)) {
          return new ActivityCommonSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_setting is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_create_collect_option_0".equals(tag)) {
          return new ActivityCreateCollectOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_collect_option is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_dynamic_detail_0".equals(tag)) {
          return new ActivityDynamicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_dynamic_images_viewer_0".equals(tag)) {
          return new ActivityDynamicImagesViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_images_viewer is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_dynamic_video_0".equals(tag)) {
          return new ActivityDynamicVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_video is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_dynamic_video_content_0".equals(tag)) {
          return new ActivityDynamicVideoContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_video_content is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      // The literal holds the layout name between the layout/ prefix and the _0 ending. Renaming
      // the layout file means changing this literal, the error text, the LayoutIdLookup key and
      // the R.layout reference together.
      case  14: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      // activity_login (15), activity_login_fast (16) and activity_login_fast_sheet (17) each
      // require their own full tag, so a root tagged for one fails the cases of the other two.
      case  15: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_login_fast_0".equals(tag)) {
          return new ActivityLoginFastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_fast is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_login_fast_sheet_0".equals(tag)) {
          return new ActivityLoginFastSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_fast_sheet is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_my_account_0".equals(tag)) {
          return new ActivityMyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_my_circle_0".equals(tag)) {
          return new ActivityMyCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_circle is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_personal_info_0".equals(tag)) {
          return new ActivityPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_personal_info_common_circle_list_0".equals(tag)) {
          return new ActivityPersonalInfoCommonCircleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info_common_circle_list is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_personal_page_0".equals(tag)) {
          return new ActivityPersonalPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_page is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_prohibit_speech_0".equals(tag)) {
          return new ActivityProhibitSpeechBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_prohibit_speech is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_scanner_add_friend_0".equals(tag)) {
          return new ActivityScannerAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scanner_add_friend is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_select_game_circle_0".equals(tag)) {
          return new ActivitySelectGameCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_game_circle is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_set_information_0".equals(tag)) {
          return new ActivitySetInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_information is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // Case 29 closes the activity_ layouts in this method. activity_personal_moment is handled
      // in internalGetViewDataBinding5 because its id is 279.
      case  29: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // This is the first dialog_ case. Every tag begins with layout/, so only the layout-name
      // part distinguishes one case's expected tag from another's.
      case  30: {
        if ("layout/dialog_bind_game_alert_0".equals(tag)) {
          return new DialogBindGameAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_game_alert is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/dialog_channel_upgrade_alert_0".equals(tag)) {
          return new DialogChannelUpgradeAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_channel_upgrade_alert is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/dialog_login_consent_agreement_0".equals(tag)) {
          return new DialogLoginConsentAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login_consent_agreement is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/dialog_no_rol_alert_0".equals(tag)) {
          return new DialogNoRolAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_rol_alert is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/dialog_only_one_dialog_0".equals(tag)) {
          return new DialogOnlyOneDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_only_one_dialog is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/dialog_recommend_friend_0".equals(tag)) {
          return new DialogRecommendFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recommend_friend is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/dialog_set_current_badge_0".equals(tag)) {
          return new DialogSetCurrentBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_current_badge is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/dialog_unbind_game_alert_0".equals(tag)) {
          return new DialogUnbindGameAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unbind_game_alert is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/dialog_web_download_0".equals(tag)) {
          return new DialogWebDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_web_download is invalid. Received: " + tag);
      }
      // This is the first dlg_ case, 39. The class name follows the layout name segment by
      // segment, so dlg_coin_red_envelope gives DlgCoinRedEnvelopeBindingImpl.
      case  39: {
        if ("layout/dlg_coin_red_envelope_0".equals(tag)) {
          return new DlgCoinRedEnvelopeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_coin_red_envelope is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/dlg_discover_operate_0".equals(tag)) {
          return new DlgDiscoverOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_discover_operate is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/dlg_long_vip_des_0".equals(tag)) {
          return new DlgLongVipDesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_long_vip_des is invalid. Received: " + tag);
      }
      // dlg_mbti (42) expects layout/dlg_mbti_0 only. A root from dlg_open_mbti carries a longer
      // tag and is rejected here, since equals is not a suffix or prefix test.
      case  42: {
        if ("layout/dlg_mbti_0".equals(tag)) {
          return new DlgMbtiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_mbti is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/dlg_open_mbti_0".equals(tag)) {
          return new DlgOpenMbtiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_open_mbti is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/dlg_publish_dynamic_menu_0".equals(tag)) {
          return new DlgPublishDynamicMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_publish_dynamic_menu is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/dlg_publish_type_0".equals(tag)) {
          return new DlgPublishTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_publish_type is invalid. Received: " + tag);
      }
      // This is the first fragment_ case, 46. The class FragmentActivityBindingImpl comes from the
      // layout name fragment_activity and is not the binding of an activity_ layout.
      case  46: {
        if ("layout/fragment_activity_0".equals(tag)) {
          return new FragmentActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_add_dynamic_topic_0".equals(tag)) {
          return new FragmentAddDynamicTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_dynamic_topic is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_add_friend_0".equals(tag)) {
          return new FragmentAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_friend is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_add_identity_group_0".equals(tag)) {
          return new FragmentAddIdentityGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_identity_group is invalid. Received: " + tag);
      }
      // This is the last case of this method; ids 51 and up reach internalGetViewDataBinding1
      // instead.
      case  50: {
        if ("layout/fragment_alert_dialog_0".equals(tag)) {
          return new FragmentAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert_dialog is invalid. Received: " + tag);
      }
    }
    // Every id from 1 to 50 has a case above, and getDataBinder calls this method only with those
    // ids, so that route never reaches this line. A direct call with any other id gets null.
    return null;
  }

  /**
   * Builds the binding for layout ids 51 to 100 after checking the view's layout tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The labels here are literals 51 to 100, each equal to a LAYOUT_ constant for which (id - 1)
    // / 50 is 1. If a constant changes without its label, that layout's id stops matching the case
    // written for it.
    switch(internalId) {
      // Trace: R.layout.fragment_all_badges maps to 51, (51 - 1) / 50 = 1 selects this method, and
      // this case checks for layout/fragment_all_badges_0.
      case  51: {
        if ("layout/fragment_all_badges_0".equals(tag)) {
          return new FragmentAllBadgesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_badges is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/fragment_all_circle_channel_0".equals(tag)) {
          return new FragmentAllCircleChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_circle_channel is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/fragment_all_guard_list_0".equals(tag)) {
          return new FragmentAllGuardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_guard_list is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/fragment_all_strategy_category_0".equals(tag)) {
          return new FragmentAllStrategyCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_strategy_category is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/fragment_attendance_info_0".equals(tag)) {
          return new FragmentAttendanceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attendance_info is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/fragment_badges_manager_0".equals(tag)) {
          return new FragmentBadgesManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_badges_manager is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/fragment_bind_mini_program_desc_0".equals(tag)) {
          return new FragmentBindMiniProgramDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_mini_program_desc is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/fragment_bind_role_0".equals(tag)) {
          return new FragmentBindRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_role is invalid. Received: " + tag);
      }
      case  59: {
        // The digit stays in the tag, layout/fragment_c2c_chat_0, and the check is case-sensitive,
        // so a tag written with C2C in capitals would throw here.
        if ("layout/fragment_c2c_chat_0".equals(tag)) {
          return new FragmentC2cChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_c2c_chat is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/fragment_c2c_chat_setting_0".equals(tag)) {
          return new FragmentC2cChatSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_c2c_chat_setting is invalid. Received: " + tag);
      }
      // fragment_cancel_vote_dlg is 61. Its name ends in dlg, but it is a fragment_ layout, so it
      // sits here with ids 51 to 100 and not with the dlg_ run at 39 to 45.
      case  61: {
        if ("layout/fragment_cancel_vote_dlg_0".equals(tag)) {
          return new FragmentCancelVoteDlgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_vote_dlg is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/fragment_channel_link_0".equals(tag)) {
          return new FragmentChannelLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_link is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/fragment_channel_search_0".equals(tag)) {
          return new FragmentChannelSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_search is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/fragment_channel_setting_0".equals(tag)) {
          return new FragmentChannelSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_setting is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/fragment_channel_shortcuts_0".equals(tag)) {
          return new FragmentChannelShortcutsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_shortcuts is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/fragment_chat_leader_board_0".equals(tag)) {
          return new FragmentChatLeaderBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_leader_board is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/fragment_chat_leader_board_ranking_0".equals(tag)) {
          return new FragmentChatLeaderBoardRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_leader_board_ranking is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/fragment_chat_search_list_0".equals(tag)) {
          return new FragmentChatSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_search_list is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/fragment_choice_rol_0".equals(tag)) {
          return new FragmentChoiceRolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choice_rol is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/fragment_circle_channel_more_0".equals(tag)) {
          return new FragmentCircleChannelMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_channel_more is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/fragment_circle_channel_setting_0".equals(tag)) {
          return new FragmentCircleChannelSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_channel_setting is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/fragment_circle_channel_sorting_0".equals(tag)) {
          return new FragmentCircleChannelSortingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_channel_sorting is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/fragment_circle_report_des_0".equals(tag)) {
          return new FragmentCircleReportDesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_report_des is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/fragment_circle_report_reason_0".equals(tag)) {
          return new FragmentCircleReportReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_report_reason is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/fragment_circle_setting_0".equals(tag)) {
          return new FragmentCircleSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_setting is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/fragment_clear_cache_0".equals(tag)) {
          return new FragmentClearCacheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clear_cache is invalid. Received: " + tag);
      }
      // clearance_share_card (77) and clear_cache (76) share the start "clear". The exact
      // comparison keeps them apart.
      case  77: {
        if ("layout/fragment_clearance_share_card_0".equals(tag)) {
          return new FragmentClearanceShareCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clearance_share_card is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/fragment_coin_flow_0".equals(tag)) {
          return new FragmentCoinFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coin_flow is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/fragment_collect_dynamic_0".equals(tag)) {
          return new FragmentCollectDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_dynamic is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/fragment_collect_option_member_0".equals(tag)) {
          return new FragmentCollectOptionMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_option_member is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/fragment_comment_manage_0".equals(tag)) {
          return new FragmentCommentManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_manage is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/fragment_common_list_with_title_dialog_0".equals(tag)) {
          return new FragmentCommonListWithTitleDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_list_with_title_dialog is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/fragment_community_0".equals(tag)) {
          return new FragmentCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/fragment_create_channel_0".equals(tag)) {
          return new FragmentCreateChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_channel is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/fragment_create_channel_category_0".equals(tag)) {
          return new FragmentCreateChannelCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_channel_category is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/fragment_cur_chat_search_0".equals(tag)) {
          return new FragmentCurChatSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cur_chat_search is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/fragment_day_welfare_0".equals(tag)) {
          return new FragmentDayWelfareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_day_welfare is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/fragment_develop_setting_0".equals(tag)) {
          return new FragmentDevelopSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_develop_setting is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/fragment_discover_page_0".equals(tag)) {
          return new FragmentDiscoverPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_page is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/fragment_display_duration_0".equals(tag)) {
          return new FragmentDisplayDurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_display_duration is invalid. Received: " + tag);
      }
      // fragment_display_instruct_choice is 91, and its tips variant is 92 in the next case. Each
      // tag ends right after its own name, so neither is mistaken for the other.
      case  91: {
        if ("layout/fragment_display_instruct_choice_0".equals(tag)) {
          return new FragmentDisplayInstructChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_display_instruct_choice is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/fragment_display_instruct_choice_tips_0".equals(tag)) {
          return new FragmentDisplayInstructChoiceTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_display_instruct_choice_tips is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/fragment_drop_chivalrous_0".equals(tag)) {
          return new FragmentDropChivalrousBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_drop_chivalrous is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fragment_dynamic_at_member_base_0".equals(tag)) {
          return new FragmentDynamicAtMemberBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_at_member_base is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/fragment_dynamic_comment_0".equals(tag)) {
          return new FragmentDynamicCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_comment is invalid. Received: " + tag);
      }
      // Ids 95 and 96 differ only by the _at_member suffix, and each has its own tag and class, so
      // neither binding can be built from the other's root.
      case  96: {
        if ("layout/fragment_dynamic_comment_at_member_0".equals(tag)) {
          return new FragmentDynamicCommentAtMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_comment_at_member is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/fragment_dynamic_comment_operate_0".equals(tag)) {
          return new FragmentDynamicCommentOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_comment_operate is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/fragment_dynamic_helper_list_0".equals(tag)) {
          return new FragmentDynamicHelperListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_helper_list is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/fragment_dynamic_like_0".equals(tag)) {
          return new FragmentDynamicLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_like is invalid. Received: " + tag);
      }
      // This is the last case of this method; id 101 goes to internalGetViewDataBinding2.
      case  100: {
        if ("layout/fragment_dynamic_list_0".equals(tag)) {
          return new FragmentDynamicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_list is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100, and getDataBinder never sends one here.
    return null;
  }

  /**
   * Handles ids 101 to 150 in the same way as the first two methods: compare the tag, construct on
   * a match, throw on a mismatch, and return null for an id with no case.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace: R.layout.fragment_dynamic_search maps to 101, (101 - 1) / 50 = 2 selects this
      // method, and this case runs.
      case 101: {
        if ("layout/fragment_dynamic_search_0".equals(tag)) {
          return new FragmentDynamicSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_search is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_dynamic_share_prases_member_0".equals(tag)) {
          return new FragmentDynamicSharePrasesMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_share_prases_member is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_dynamic_topic_0".equals(tag)) {
          return new FragmentDynamicTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_topic is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_edit_channel_category_0".equals(tag)) {
          return new FragmentEditChannelCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_channel_category is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_edit_identity_group_0".equals(tag)) {
          return new FragmentEditIdentityGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_identity_group is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_email_bind_first_0".equals(tag)) {
          return new FragmentEmailBindFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_bind_first is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_email_bind_second_0".equals(tag)) {
          return new FragmentEmailBindSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_bind_second is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_festival_operate_0".equals(tag)) {
          return new FragmentFestivalOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_festival_operate is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_friend_circle_0".equals(tag)) {
          return new FragmentFriendCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_circle is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_friend_request_0".equals(tag)) {
          return new FragmentFriendRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_request is invalid. Received: " + tag);
      }
      // fragment_friendship (111) and fragment_friendship_container (112) have separate cases. The
      // longer tag is not accepted here, because equals needs the whole string to match.
      case 111: {
        if ("layout/fragment_friendship_0".equals(tag)) {
          return new FragmentFriendshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friendship is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_friendship_container_0".equals(tag)) {
          return new FragmentFriendshipContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friendship_container is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_fun_check_in_method_0".equals(tag)) {
          return new FragmentFunCheckInMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fun_check_in_method is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_game_account_bind_0".equals(tag)) {
          return new FragmentGameAccountBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_account_bind is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_game_push_subscribe_0".equals(tag)) {
          return new FragmentGamePushSubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_push_subscribe is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_game_recommend_0".equals(tag)) {
          return new FragmentGameRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_recommend is invalid. Received: " + tag);
      }
      // fragment_game_role_bind is 117. fragment_game_role_bind_manager (118) and
      // fragment_game_role_detection_result (119) follow with their own tags, so each of the three
      // roots binds only through its own case.
      case 117: {
        if ("layout/fragment_game_role_bind_0".equals(tag)) {
          return new FragmentGameRoleBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_role_bind is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_game_role_bind_manager_0".equals(tag)) {
          return new FragmentGameRoleBindManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_role_bind_manager is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_game_role_detection_result_0".equals(tag)) {
          return new FragmentGameRoleDetectionResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_role_detection_result is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_gift_wall_0".equals(tag)) {
          return new FragmentGiftWallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_wall is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_gifts_0".equals(tag)) {
          return new FragmentGiftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gifts is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/fragment_group_at_0".equals(tag)) {
          return new FragmentGroupAtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_at is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_group_at_search_0".equals(tag)) {
          return new FragmentGroupAtSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_at_search is invalid. Received: " + tag);
      }
      // The v2 suffix is part of the layout name, so it appears in the tag literal, in the class
      // FragmentGroupChatManageV2BindingImpl and in the error text.
      case 124: {
        if ("layout/fragment_group_chat_manage_v2_0".equals(tag)) {
          return new FragmentGroupChatManageV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_chat_manage_v2 is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_group_chat_v2_0".equals(tag)) {
          return new FragmentGroupChatV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_chat_v2 is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_group_member_last_dy_0".equals(tag)) {
          return new FragmentGroupMemberLastDyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_member_last_dy is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_group_notice_0".equals(tag)) {
          return new FragmentGroupNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_notice is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_guard_list_0".equals(tag)) {
          return new FragmentGuardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guard_list is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_home_circle_setting_0".equals(tag)) {
          return new FragmentHomeCircleSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_circle_setting is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_hot_topic_list_0".equals(tag)) {
          return new FragmentHotTopicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_topic_list is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_identity_add_member_0".equals(tag)) {
          return new FragmentIdentityAddMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identity_add_member is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/fragment_identity_advanced_permission_0".equals(tag)) {
          return new FragmentIdentityAdvancedPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identity_advanced_permission is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_identity_base_setting_0".equals(tag)) {
          return new FragmentIdentityBaseSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identity_base_setting is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/fragment_identity_group_manage_0".equals(tag)) {
          return new FragmentIdentityGroupManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identity_group_manage is invalid. Received: " + tag);
      }
      case 135: {
        // The longest names are copied unchanged into the tag, so one wrong character in
        // layout/fragment_identity_group_viewable_channel_dialog_0 would make every call for this
        // layout throw.
        if ("layout/fragment_identity_group_viewable_channel_dialog_0".equals(tag)) {
          return new FragmentIdentityGroupViewableChannelDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identity_group_viewable_channel_dialog is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_identity_member_manage_0".equals(tag)) {
          return new FragmentIdentityMemberManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identity_member_manage is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_left_list_0".equals(tag)) {
          return new FragmentLeftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_left_list is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/fragment_left_panel_0".equals(tag)) {
          return new FragmentLeftPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_left_panel is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_location_0".equals(tag)) {
          return new FragmentLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_login_bottom_sheet_0".equals(tag)) {
          return new FragmentLoginBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_bottom_sheet is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_login_code_0".equals(tag)) {
          return new FragmentLoginCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_code is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_login_home_0".equals(tag)) {
          return new FragmentLoginHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_home is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_login_phone_0".equals(tag)) {
          return new FragmentLoginPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_phone is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/fragment_long_dynamic_comment_dialog_0".equals(tag)) {
          return new FragmentLongDynamicCommentDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_long_dynamic_comment_dialog is invalid. Received: " + tag);
      }
      // fragment_main and fragment_main_tab_circle (146) are separate layouts. The tag
      // layout/fragment_main_tab_circle_0 does not satisfy this check, since equals is not a
      // prefix test.
      case 145: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_main_tab_circle_0".equals(tag)) {
          return new FragmentMainTabCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_tab_circle is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_manage_account_0".equals(tag)) {
          return new FragmentManageAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_account is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_manage_channel_0".equals(tag)) {
          return new FragmentManageChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_channel is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/fragment_manhua_drama_0".equals(tag)) {
          return new FragmentManhuaDramaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manhua_drama is invalid. Received: " + tag);
      }
      // This is the last case here. The episode dialog at 150 and the recommend layout at 151 fall
      // on opposite sides of the block boundary.
      case 150: {
        if ("layout/fragment_manhua_drama_episode_dialog_0".equals(tag)) {
          return new FragmentManhuaDramaEpisodeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manhua_drama_episode_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150.
    return null;
  }

  /**
   * Handles ids 151 to 200, the one range whose labels are the LAYOUT_ constants rather than
   * numbers. A changed constant moves its label with it, but the tag literal and class in each
   * case are still plain text. The value must also stay within 151 to 200 for getDataBinder to
   * send it here.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // LAYOUT_FRAGMENTMANHUADRAMARECOMMEND is 151, and (151 - 1) / 50 = 3 brings it here.
      // INTERNAL_LAYOUT_ID_LOOKUP and this label both use the name, so swapping the values of two
      // constants in this range would still leave each layout with its own case.
      case  LAYOUT_FRAGMENTMANHUADRAMARECOMMEND: {
        if ("layout/fragment_manhua_drama_recommend_0".equals(tag)) {
          return new FragmentManhuaDramaRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manhua_drama_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANHUADRAMATHEATER: {
        if ("layout/fragment_manhua_drama_theater_0".equals(tag)) {
          return new FragmentManhuaDramaTheaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manhua_drama_theater is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMASTEREVALUATIONDIALOG: {
        if ("layout/fragment_master_evaluation_dialog_0".equals(tag)) {
          return new FragmentMasterEvaluationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_master_evaluation_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENTERDECLARATION: {
        if ("layout/fragment_menter_declaration_0".equals(tag)) {
          return new FragmentMenterDeclarationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menter_declaration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENTERINVITE: {
        if ("layout/fragment_menter_invite_0".equals(tag)) {
          return new FragmentMenterInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menter_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENTORRELATION: {
        if ("layout/fragment_mentor_relation_0".equals(tag)) {
          return new FragmentMentorRelationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mentor_relation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGENOTIFYSETTING: {
        if ("layout/fragment_message_notify_setting_0".equals(tag)) {
          return new FragmentMessageNotifySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_notify_setting is invalid. Received: " + tag);
      }
      // LAYOUT_FRAGMENTMINE is 158. fragment_mine and fragment_mini_game_room (159) differ after
      // "min", and each tag is compared in full.
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINIGAMEROOM: {
        if ("layout/fragment_mini_game_room_0".equals(tag)) {
          return new FragmentMiniGameRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mini_game_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFACELIST: {
        if ("layout/fragment_my_face_list_0".equals(tag)) {
          return new FragmentMyFaceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_face_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWRANKINGLIST: {
        if ("layout/fragment_new_ranking_list_0".equals(tag)) {
          return new FragmentNewRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_ranking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNICKNAMEEDITOR: {
        if ("layout/fragment_nickname_editor_0".equals(tag)) {
          return new FragmentNicknameEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nickname_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOCHATDEFAULT: {
        if ("layout/fragment_no_chat_default_0".equals(tag)) {
          return new FragmentNoChatDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_chat_default is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFICIAL: {
        if ("layout/fragment_official_0".equals(tag)) {
          return new FragmentOfficialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_official is invalid. Received: " + tag);
      }
      // LAYOUT_FRAGMENTOFFICIALRECOMMEND is 165. This case and the one for fragment_official at
      // 164 expect different tags, so a root from one cannot be bound under the other's id.
      case  LAYOUT_FRAGMENTOFFICIALRECOMMEND: {
        if ("layout/fragment_official_recommend_0".equals(tag)) {
          return new FragmentOfficialRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_official_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENLOTTERY: {
        if ("layout/fragment_open_lottery_0".equals(tag)) {
          return new FragmentOpenLotteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_lottery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALBACKGROUNDVIEWER: {
        if ("layout/fragment_personal_background_viewer_0".equals(tag)) {
          return new FragmentPersonalBackgroundViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_background_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALDYNAMICSEARCH: {
        if ("layout/fragment_personal_dynamic_search_0".equals(tag)) {
          return new FragmentPersonalDynamicSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_dynamic_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALINFOMANAGE: {
        if ("layout/fragment_personal_info_manage_0".equals(tag)) {
          return new FragmentPersonalInfoManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_info_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVATELETTERLIST: {
        if ("layout/fragment_private_letter_list_0".equals(tag)) {
          return new FragmentPrivateLetterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_private_letter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROHIBITION: {
        if ("layout/fragment_prohibition_0".equals(tag)) {
          return new FragmentProhibitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prohibition is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUBLISHCLEARANCESHARE: {
        if ("layout/fragment_publish_clearance_share_0".equals(tag)) {
          return new FragmentPublishClearanceShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_clearance_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUBLISHDEFAULT: {
        if ("layout/fragment_publish_default_0".equals(tag)) {
          return new FragmentPublishDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_default is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUBLISHDYNAMICATMEMBER: {
        if ("layout/fragment_publish_dynamic_at_member_0".equals(tag)) {
          return new FragmentPublishDynamicAtMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_dynamic_at_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUBLISHSQUARE: {
        if ("layout/fragment_publish_square_0".equals(tag)) {
          return new FragmentPublishSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_square is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKING: {
        if ("layout/fragment_ranking_0".equals(tag)) {
          return new FragmentRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
      }
      // fragment_ranking_list follows fragment_ranking. A root tagged layout/fragment_ranking_0
      // that arrives with the id of the list layout throws here.
      case  LAYOUT_FRAGMENTRANKINGLIST: {
        if ("layout/fragment_ranking_list_0".equals(tag)) {
          return new FragmentRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECENTLYRECEIVEDGIFT: {
        if ("layout/fragment_recently_received_gift_0".equals(tag)) {
          return new FragmentRecentlyReceivedGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recently_received_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOMMENDDYNAMIC: {
        if ("layout/fragment_recommend_dynamic_0".equals(tag)) {
          return new FragmentRecommendDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREDENVELOPEINPUT: {
        if ("layout/fragment_red_envelope_input_0".equals(tag)) {
          return new FragmentRedEnvelopeInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_red_envelope_input is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROBOTSTORE: {
        if ("layout/fragment_robot_store_0".equals(tag)) {
          return new FragmentRobotStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_robot_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHUSER: {
        if ("layout/fragment_search_user_0".equals(tag)) {
          return new FragmentSearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTCOLLECTCIRCLEFILTER: {
        if ("layout/fragment_select_collect_circle_filter_0".equals(tag)) {
          return new FragmentSelectCollectCircleFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_collect_circle_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTGAME: {
        if ("layout/fragment_select_game_0".equals(tag)) {
          return new FragmentSelectGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_game is invalid. Received: " + tag);
      }
      // fragment_select_game and fragment_select_game_bind_method are built by different classes,
      // FragmentSelectGameBindingImpl and FragmentSelectGameBindMethodBindingImpl. Pairing one
      // layout's id with the other's root throws.
      case  LAYOUT_FRAGMENTSELECTGAMEBINDMETHOD: {
        if ("layout/fragment_select_game_bind_method_0".equals(tag)) {
          return new FragmentSelectGameBindMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_game_bind_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTGAMECHANNELDIALOG: {
        if ("layout/fragment_select_game_channel_dialog_0".equals(tag)) {
          return new FragmentSelectGameChannelDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_game_channel_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTRECOMMENDPHOTO: {
        if ("layout/fragment_select_recommend_photo_0".equals(tag)) {
          return new FragmentSelectRecommendPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_recommend_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTTARGETUSER: {
        if ("layout/fragment_select_target_user_0".equals(tag)) {
          return new FragmentSelectTargetUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_target_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDGIFTS: {
        if ("layout/fragment_send_gifts_0".equals(tag)) {
          return new FragmentSendGiftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_gifts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVERCHANNELSEARCH: {
        if ("layout/fragment_server_channel_search_0".equals(tag)) {
          return new FragmentServerChannelSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_channel_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVERCONTENT: {
        if ("layout/fragment_server_content_0".equals(tag)) {
          return new FragmentServerContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVERGROUPAT: {
        if ("layout/fragment_server_group_at_0".equals(tag)) {
          return new FragmentServerGroupAtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_group_at is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVERHOME: {
        if ("layout/fragment_server_home_0".equals(tag)) {
          return new FragmentServerHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVERINFO: {
        if ("layout/fragment_server_info_0".equals(tag)) {
          return new FragmentServerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVERMOMENTS: {
        if ("layout/fragment_server_moments_0".equals(tag)) {
          return new FragmentServerMomentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_moments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVERSETTING: {
        if ("layout/fragment_server_setting_0".equals(tag)) {
          return new FragmentServerSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_setting is invalid. Received: " + tag);
      }
      // fragment_service_more (197) follows the server_ cases 190 to 196, since server and service
      // split on e before i.
      case  LAYOUT_FRAGMENTSERVICEMORE: {
        if ("layout/fragment_service_more_0".equals(tag)) {
          return new FragmentServiceMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEOPERATE: {
        if ("layout/fragment_service_operate_0".equals(tag)) {
          return new FragmentServiceOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETPWD: {
        if ("layout/fragment_set_pwd_0".equals(tag)) {
          return new FragmentSetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_pwd is invalid. Received: " + tag);
      }
      // LAYOUT_FRAGMENTSHAREBOTTOMDIALOG is 200, the last id this method receives.
      case  LAYOUT_FRAGMENTSHAREBOTTOMDIALOG: {
        if ("layout/fragment_share_bottom_dialog_0".equals(tag)) {
          return new FragmentShareBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_bottom_dialog is invalid. Received: " + tag);
      }
      }
    // Reached only for an id that no label above names.
    return null;
  }

  /**
   * Maps layout IDs 201 to 250 to their binding implementation classes, checking each layout tag
   * along the way.
   */
  private final ViewDataBinding internalGetViewDataBinding4(final DataBindingComponent component,
      final View view, final int internalId, final Object tag) {
    // The labels are literals 201 to 250 again. The parameters are declared final here, which only
    // stops reassignment inside this method and changes nothing for callers.
    switch(internalId) {
      // Trace: R.layout.fragment_share_friend_list maps to 201, (201 - 1) / 50 = 4 selects this
      // method, and this case runs.
      case  201: {
        if ("layout/fragment_share_friend_list_0".equals(tag)) {
          return new FragmentShareFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_friend_list is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/fragment_share_phrases_0".equals(tag)) {
          return new FragmentSharePhrasesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_phrases is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/fragment_share_picture_dialog_0".equals(tag)) {
          return new FragmentSharePictureDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_picture_dialog is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/fragment_share_sure_bottom_dialog_0".equals(tag)) {
          return new FragmentShareSureBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_sure_bottom_dialog is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/fragment_shortcuts_tips_0".equals(tag)) {
          return new FragmentShortcutsTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shortcuts_tips is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/fragment_silence_time_0".equals(tag)) {
          return new FragmentSilenceTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_silence_time is invalid. Received: " + tag);
      }
      // fragment_square at 207 begins the square_ cases, which run to 210. A root from
      // fragment_square_search_list that arrives with this id throws, because its tag is longer.
      case  207: {
        if ("layout/fragment_square_0".equals(tag)) {
          return new FragmentSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/fragment_square_play_together_0".equals(tag)) {
          return new FragmentSquarePlayTogetherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square_play_together is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/fragment_square_search_0".equals(tag)) {
          return new FragmentSquareSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square_search is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/fragment_square_search_list_0".equals(tag)) {
          return new FragmentSquareSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square_search_list is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/fragment_strange_chat_list_0".equals(tag)) {
          return new FragmentStrangeChatListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_strange_chat_list is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/fragment_strategy_dynamic_list_0".equals(tag)) {
          return new FragmentStrategyDynamicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_strategy_dynamic_list is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/fragment_strategy_secondary_dynamic_0".equals(tag)) {
          return new FragmentStrategySecondaryDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_strategy_secondary_dynamic is invalid. Received: " + tag);
      }
      // fragment_sub_group_add_member is 214, the first of the four sub_group_ cases. Each expects
      // its own tag, so the four roots are not interchangeable.
      case  214: {
        if ("layout/fragment_sub_group_add_member_0".equals(tag)) {
          return new FragmentSubGroupAddMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_group_add_member is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/fragment_sub_group_bind_game_0".equals(tag)) {
          return new FragmentSubGroupBindGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_group_bind_game is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/fragment_sub_group_manager_0".equals(tag)) {
          return new FragmentSubGroupManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_group_manager is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/fragment_sub_group_setting_0".equals(tag)) {
          return new FragmentSubGroupSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_group_setting is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/fragment_switch_environment_0".equals(tag)) {
          return new FragmentSwitchEnvironmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_switch_environment is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/fragment_tab_circle_0".equals(tag)) {
          return new FragmentTabCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_circle is invalid. Received: " + tag);
      }
      // fragment_tab_circle_new (220) has its own class, FragmentTabCircleNewBindingImpl, separate
      // from FragmentTabCircleBindingImpl at 219.
      case  220: {
        if ("layout/fragment_tab_circle_new_0".equals(tag)) {
          return new FragmentTabCircleNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_circle_new is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/fragment_team_hall_search_0".equals(tag)) {
          return new FragmentTeamHallSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_hall_search is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/fragment_temp_empty_0".equals(tag)) {
          return new FragmentTempEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temp_empty is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new FragmentUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/fragment_user_info_manager_0".equals(tag)) {
          return new FragmentUserInfoManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info_manager is invalid. Received: " + tag);
      }
      case  225: {
        // fragment_verify_new_phone (225) and fragment_verify_old_phone (226) differ by one word,
        // and the exact comparison is all that keeps their bindings apart.
        if ("layout/fragment_verify_new_phone_0".equals(tag)) {
          return new FragmentVerifyNewPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_new_phone is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/fragment_verify_old_phone_0".equals(tag)) {
          return new FragmentVerifyOldPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_old_phone is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/fragment_video_upload_error_logic_0".equals(tag)) {
          return new FragmentVideoUploadErrorLogicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_upload_error_logic is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/fragment_view_edit_photo_0".equals(tag)) {
          return new FragmentViewEditPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_edit_photo is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/fragment_vip_center_0".equals(tag)) {
          return new FragmentVipCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_center is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/fragment_vote_image_detail_0".equals(tag)) {
          return new FragmentVoteImageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vote_image_detail is invalid. Received: " + tag);
      }
      // fragment_web and activity_web (28) are separate layouts with separate tags and classes.
      // The word web in both names causes no overlap, because the whole tag is compared.
      case  231: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/fragment_welfar_0".equals(tag)) {
          return new FragmentWelfarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welfar is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/fragment_who_can_see_0".equals(tag)) {
          return new FragmentWhoCanSeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_who_can_see is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/fragment_wiki_dynamic_list_0".equals(tag)) {
          return new FragmentWikiDynamicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wiki_dynamic_list is invalid. Received: " + tag);
      }
      // The single header_ case, 235, sits between the fragment_ and item_ cases because ids
      // follow sorted names.
      case  235: {
        if ("layout/header_search_dynamic_result_0".equals(tag)) {
          return new HeaderSearchDynamicResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_search_dynamic_result is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/item_component_banner_0".equals(tag)) {
          return new ItemComponentBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_component_banner is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/item_component_grid_0".equals(tag)) {
          return new ItemComponentGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_component_grid is invalid. Received: " + tag);
      }
      // The digit in grid_1_cell stays in the tag literal and becomes Grid1Cell in the class name.
      case  238: {
        if ("layout/item_component_grid_1_cell_0".equals(tag)) {
          return new ItemComponentGrid1CellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_component_grid_1_cell is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/item_component_grid_2_cell_0".equals(tag)) {
          return new ItemComponentGrid2CellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_component_grid_2_cell is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/item_component_grid_rectangle_cell_0".equals(tag)) {
          return new ItemComponentGridRectangleCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_component_grid_rectangle_cell is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/item_component_grid_square_cell_0".equals(tag)) {
          return new ItemComponentGridSquareCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_component_grid_square_cell is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/item_fly_gift_0".equals(tag)) {
          return new ItemFlyGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fly_gift is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/item_friendship_0".equals(tag)) {
          return new ItemFriendshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friendship is invalid. Received: " + tag);
      }
      // item_official_recommend_announcement is 244, the first of the ten official recommend item
      // layouts. Seven of them are cased here, and the last three are cased in
      // internalGetViewDataBinding5.
      case  244: {
        if ("layout/item_official_recommend_announcement_0".equals(tag)) {
          return new ItemOfficialRecommendAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_official_recommend_announcement is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/item_official_recommend_banner_and_role_0".equals(tag)) {
          return new ItemOfficialRecommendBannerAndRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_official_recommend_banner_and_role is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/item_official_recommend_chat_room_0".equals(tag)) {
          return new ItemOfficialRecommendChatRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_official_recommend_chat_room is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/item_official_recommend_day_welfare_0".equals(tag)) {
          return new ItemOfficialRecommendDayWelfareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_official_recommend_day_welfare is invalid. Received: " + tag);
      }
      // item_official_recommend_empty_holder is 248 and still needs a matching tag like every
      // other layout, or the throw below runs.
      case  248: {
        if ("layout/item_official_recommend_empty_holder_0".equals(tag)) {
          return new ItemOfficialRecommendEmptyHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_official_recommend_empty_holder is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/item_official_recommend_hot_fun_0".equals(tag)) {
          return new ItemOfficialRecommendHotFunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_official_recommend_hot_fun is invalid. Received: " + tag);
      }
      // This is the last case here; id 251 goes to internalGetViewDataBinding5.
      case  250: {
        if ("layout/item_official_recommend_ranking_0".equals(tag)) {
          return new ItemOfficialRecommendRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_official_recommend_ranking is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that no case above lists.
    return null;
  }

  // Internal layout ids 251..284 (the sixth block of 50)
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view, int internalId, Object tag) {
    // Each case tests for a mismatch first and throws, then constructs, which gives the same
    // outcome as the braced style of the other methods. There are no braces or breaks, but every
    // case ends in throw or return, so control never falls into the next case.
    switch(internalId) {
      // Trace: R.layout.item_official_recommend_video_welfare maps to 251, (251 - 1) / 50 = 5
      // selects this method, and this case runs.
      case 251:
        // Any tag other than this exact string, including one of a different type, throws before a
        // binding is built.
        if(!"layout/item_official_recommend_video_welfare_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_official_recommend_video_welfare is invalid. Received: " + tag);
        }
        // Reached only when the tag matched. The binding is new on every call, as in the other
        // methods.
        return new ItemOfficialRecommendVideoWelfareBindingImpl(component, view);
      case 252:
        if(!"layout/item_official_recommend_welfare_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_official_recommend_welfare is invalid. Received: " + tag);
        }
        return new ItemOfficialRecommendWelfareBindingImpl(component, view);
      case 253:
        if(!"layout/item_official_recommend_wonderful_activities_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_official_recommend_wonderful_activities is invalid. Received: " + tag);
        }
        return new ItemOfficialRecommendWonderfulActivitiesBindingImpl(component, view);
      case 254:
        if(!"layout/item_stack_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_stack_item is invalid. Received: " + tag);
        }
        return new ItemStackItemBindingImpl(component, view);
      case 255:
        if(!"layout/item_task_remind_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_task_remind is invalid. Received: " + tag);
        }
        return new ItemTaskRemindBindingImpl(component, view);
      // layout_choice_recommend_or_custom_photo, 256, opens the layout_ cases. Its class begins
      // with Layout because that word is part of the layout name.
      case 256:
        if(!"layout/layout_choice_recommend_or_custom_photo_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_choice_recommend_or_custom_photo is invalid. Received: " + tag);
        }
        return new LayoutChoiceRecommendOrCustomPhotoBindingImpl(component, view);
      case 257:
        if(!"layout/layout_dynamic_comment_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_dynamic_comment_dialog is invalid. Received: " + tag);
        }
        return new LayoutDynamicCommentDialogBindingImpl(component, view);
      case 258:
        if(!"layout/layout_share_phrases_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_share_phrases_dialog is invalid. Received: " + tag);
        }
        return new LayoutSharePhrasesDialogBindingImpl(component, view);
      case 259:
        if(!"layout/layout_slow_mode_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_slow_mode_setting is invalid. Received: " + tag);
        }
        return new LayoutSlowModeSettingBindingImpl(component, view);
      case 260:
        if(!"layout/layout_spark_invite_dlg_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_spark_invite_dlg is invalid. Received: " + tag);
        }
        return new LayoutSparkInviteDlgBindingImpl(component, view);
      case 261:
        if(!"layout/layout_square_recommend_topic_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_square_recommend_topic is invalid. Received: " + tag);
        }
        return new LayoutSquareRecommendTopicBindingImpl(component, view);
      case 262:
        if(!"layout/layout_topic_static_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_topic_static_list is invalid. Received: " + tag);
        }
        return new LayoutTopicStaticListBindingImpl(component, view);
      // title_bar, 263, expects layout/title_bar_0. It is handled in the last method because (263
      // - 1) / 50 = 5, whatever the layout is used for.
      case 263:
        if(!"layout/title_bar_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
        }
        return new TitleBarBindingImpl(component, view);
      case 264:
        if(!"layout/tree_channel_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for tree_channel is invalid. Received: " + tag);
        }
        return new TreeChannelBindingImpl(component, view);
      case 265:
        if(!"layout/tree_circle_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for tree_circle is invalid. Received: " + tag);
        }
        return new TreeCircleBindingImpl(component, view);
      case 266:
        if(!"layout/user_guide_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_guide_dialog is invalid. Received: " + tag);
        }
        return new UserGuideDialogBindingImpl(component, view);
      case 267:
        if(!"layout/view_circle_content_top_head_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_circle_content_top_head is invalid. Received: " + tag);
        }
        return new ViewCircleContentTopHeadBindingImpl(component, view);
      case 268:
        if(!"layout/view_dynamic_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_dynamic_header is invalid. Received: " + tag);
        }
        return new ViewDynamicHeaderBindingImpl(component, view);
      case 269:
        if(!"layout/view_dynamic_list_head_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_dynamic_list_head is invalid. Received: " + tag);
        }
        return new ViewDynamicListHeadBindingImpl(component, view);
      case 270:
        if(!"layout/view_fame_hall_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_fame_hall is invalid. Received: " + tag);
        }
        return new ViewFameHallBindingImpl(component, view);
      case 271:
        if(!"layout/view_host_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_host_setting is invalid. Received: " + tag);
        }
        return new ViewHostSettingBindingImpl(component, view);
      case 272:
        if(!"layout/view_invite_friend_head_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_invite_friend_head is invalid. Received: " + tag);
        }
        return new ViewInviteFriendHeadBindingImpl(component, view);
      case 273:
        if(!"layout/view_link_type_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_link_type is invalid. Received: " + tag);
        }
        return new ViewLinkTypeBindingImpl(component, view);
      case 274:
        if(!"layout/view_message_top_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_message_top is invalid. Received: " + tag);
        }
        return new ViewMessageTopBindingImpl(component, view);
      case 275:
        if(!"layout/view_slide_gifts_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_slide_gifts is invalid. Received: " + tag);
        }
        return new ViewSlideGiftsBindingImpl(component, view);
      case 276:
        if(!"layout/view_sq_search_all_top_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_sq_search_all_top is invalid. Received: " + tag);
        }
        return new ViewSqSearchAllTopBindingImpl(component, view);
      // view_square_play_together_list_top is 277. Its tag and that of view_square_top at 278
      // share the view_square_ start but differ afterwards, so each reaches only its own
      // constructor.
      case 277:
        if(!"layout/view_square_play_together_list_top_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_square_play_together_list_top is invalid. Received: " + tag);
        }
        return new ViewSquarePlayTogetherListTopBindingImpl(component, view);
      case 278:
        if(!"layout/view_square_top_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_square_top is invalid. Received: " + tag);
        }
        return new ViewSquareTopBindingImpl(component, view);
      // activity_personal_moment is built here, not in internalGetViewDataBinding0 with the other
      // activity_ layouts, because routing follows the internal id, 279, and not the name.
      case 279:
        if(!"layout/activity_personal_moment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_personal_moment is invalid. Received: " + tag);
        }
        return new ActivityPersonalMomentBindingImpl(component, view);
      // fragment_circle_function_page, 280, is the first of four fragment_ cases in this method.
      // The others of that kind sit in the earlier methods, which shows again that layout kind has
      // no bearing on routing.
      case 280:
        if(!"layout/fragment_circle_function_page_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_circle_function_page is invalid. Received: " + tag);
        }
        return new FragmentCircleFunctionPageBindingImpl(component, view);
      case 281:
        if(!"layout/fragment_follow_friend_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_follow_friend is invalid. Received: " + tag);
        }
        return new FragmentFollowFriendBindingImpl(component, view);
      case 282:
        if(!"layout/fragment_qa_comment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_qa_comment is invalid. Received: " + tag);
        }
        return new FragmentQaCommentBindingImpl(component, view);
      // fragment_tab_message is 283 and is built only if the root carries
      // layout/fragment_tab_message_0.
      case 283:
        if(!"layout/fragment_tab_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_tab_message is invalid. Received: " + tag);
        }
        return new FragmentTabMessageBindingImpl(component, view);
      // This is the highest id: (284 - 1) / 50 = 5. A layout numbered 301 or above would give 6,
      // which getDataBinder's switch has no case for, so it would get null.
      case 284:
        if(!"layout/view_square_list_head_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_square_list_head is invalid. Received: " + tag);
        }
        return new ViewSquareListHeadBindingImpl(component, view);
      // Returns null for any id outside 251 to 284, such as 285 to 300, which getDataBinder would
      // route here if constants in that range existed without cases. Nothing is thrown.
      default:
        return null;
    }
  }

  /**
   * Entry point for a single root view. It translates the R.layout id, requires the view to carry
   * a tag, and hands off to one block method; it returns null when the layout is not in this
   * mapper's table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, and internal ids start at 1, so 0
    // can only mean the layout is not in INTERNAL_LAYOUT_ID_LOOKUP.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips the tag check and falls to the final return null, so a view from a
    // layout this mapper does not list is never required to carry a tag here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the block method compares the same object this
      // null check examined.
      final Object tag = view.getTag();
      // A missing tag fails here with a plain RuntimeException, before any block method runs. A
      // tag that is present but wrong fails later with IllegalArgumentException naming the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division puts 1 to 50 in 0, 51 to 100 in 1, and so on up to 251 to 284 in 5.
      // Subtracting 1 first keeps each multiple of 50 in the lower block. For 50 this gives 49 /
      // 50 = 0, whereas 50 / 50 would give 1 and miss case 50 in internalGetViewDataBinding0.
      switch((localizedLayoutId-1)/50) {
        case 0:
          // Ids 1 to 50. The block method's result, a binding or null, is returned unchanged.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        case 1:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        case 2:
          // Ids 101 to 150.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        case 3:
          // Ids 151 to 200, where the cases are labelled by constant name.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        case 4:
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        case 5:
          // Ids 251 to 284, the last block. No case here covers a block number of 6 or more.
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout id is unknown or when the outer switch has no case for the block
    // number.
    return null;
  }

  /**
   * Overload for a layout whose content arrives as several views. It reads the tag of views[0]
   * only and does not call any block method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below in
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the layout is not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a listed layout, the first view must carry a tag or the next line throws
      // RuntimeException. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root's tag string to the R.layout id that getDataBinder takes. It
   * returns 0 when the tag is null or unknown, the same value INTERNAL_LAYOUT_ID_LOOKUP yields for
   * an absent layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered here, before the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup. Its field reads
    // LayoutIdLookup.layoutIds, which initializes that class and fills the map before get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional has type int and unboxes tmpVal only when it is non-null; returning tmpVal
    // directly as an int would throw NullPointerException for an unknown tag. For example,
    // layout/fragment_web_0 gives R.layout.fragment_web, while layout/fragment_web without the
    // ending gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name using BindingVariableNames, the only reader of that
   * table in this class.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id never put, so 4 or -1 give null. Id 2 gives viewModel
    // and id 3 gives viewmodel, which are separate entries because the names differ in case.
    String tmpVal = BindingVariableNames.variableNames.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this module lists. Each is a new instance built on every call, so
   * callers do not share mapper objects through this method.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 equals the number of adds below, so the backing array never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The base adapters mapper from androidx data binding, first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // A mapper from a subpackage of this module's own package. Every entry is written with its
    // full name because all five share the simple name DataBinderMapperImpl with this class, so an
    // import of any of them would clash with it.
    result.add(new com.galrodex.zaldador.guideview.DataBinderMapperImpl());
    result.add(new com.galrodex.mvvm.DataBinderMapperImpl());
    result.add(new com.eldavel.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Gives the tag-to-layout map a second name, sKeys, which getLayoutId reads. sKeys is assigned
   * the very HashMap object held in LayoutIdLookup.layoutIds, not a copy. Its contents are
   * therefore the tag keys and R.layout values put there, and a change made through either name
   * shows through the other.
   */
  public static class InnerLayoutIdLookup {
    /**
     * It is the table of LayoutIdLookup, which holds the 284 entries of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = LayoutIdLookup.layoutIds;
  }

  // Nested lookup tables of the data binder mapper: one maps layout names to layout ids, the other maps binding variable ids to variable names.
  /**
   * The table lives in its own nested class, so the 284 puts below run only when LayoutIdLookup is
   * first used, not when DataBinderMapperImpl itself is loaded. Java initializes a nested static
   * class separately from its outer class. The JVM runs the static block exactly once and finishes
   * it before any thread can read layoutIds through this class.
   */
  public static class LayoutIdLookup {
    /**
     * The capacity of 284 equals the number of puts below. HashMap rounds it up to a table of 512
     * buckets. With the default load factor of 0.75 that gives a resize threshold of 384. So all
     * 284 entries go in without rehashing, and up to 100 more could be added before the first
     * resize.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(284);

    static {
      // Every key is "layout/" plus the layout resource name plus "_0", and its value is that
      // layout's R.layout id. For example, layout activity_about gives key
      // "layout/activity_about_0". Lookup compares whole strings and is case-sensitive, so a key
      // that differs by one character or by case finds nothing. A tag that was never put makes get
      // return null, so a caller that wants an int must check for null before unboxing. If the
      // same key were put twice, the later id would silently replace the earlier one, and the map
      // would hold fewer entries than the 284 the capacity matches. The entries are sorted
      // alphabetically by layout name. HashMap ignores insertion order, so this order only helps
      // reading; a new entry can go anywhere without changing any lookup.
      layoutIds.put("layout/activity_about_0", R.layout.activity_about);
      // R here is this package's resource class, the one the static block above names in full.
      // Each value therefore equals the key under which INTERNAL_LAYOUT_ID_LOOKUP stores the same
      // layout. In a chain, getLayoutId("layout/activity_account_pwd_login_0") returns
      // R.layout.activity_account_pwd_login, and getDataBinder turns that into internal id 2.
      layoutIds.put("layout/activity_account_pwd_login_0", R.layout.activity_account_pwd_login);
      layoutIds.put("layout/activity_blacklist_0", R.layout.activity_blacklist);
      layoutIds.put("layout/activity_cancel_account_0", R.layout.activity_cancel_account);
      layoutIds.put("layout/activity_change_account_0", R.layout.activity_change_account);
      layoutIds.put("layout/activity_clear_all_chat_history_0", R.layout.activity_clear_all_chat_history);
      layoutIds.put("layout/activity_common_setting_0", R.layout.activity_common_setting);
      layoutIds.put("layout/activity_create_collect_option_0", R.layout.activity_create_collect_option);
      layoutIds.put("layout/activity_dynamic_detail_0", R.layout.activity_dynamic_detail);
      layoutIds.put("layout/activity_dynamic_images_viewer_0", R.layout.activity_dynamic_images_viewer);
      layoutIds.put("layout/activity_dynamic_video_0", R.layout.activity_dynamic_video);
      layoutIds.put("layout/activity_dynamic_video_content_0", R.layout.activity_dynamic_video_content);
      layoutIds.put("layout/activity_feedback_0", R.layout.activity_feedback);
      // Chain: layout/activity_home_0 gives R.layout.activity_home, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 14. internalGetViewDataBinding0 then builds it as
      // ActivityHomeBindingImpl when the root carries this same string as its tag.
      layoutIds.put("layout/activity_home_0", R.layout.activity_home);
      layoutIds.put("layout/activity_login_0", R.layout.activity_login);
      layoutIds.put("layout/activity_login_fast_0", R.layout.activity_login_fast);
      layoutIds.put("layout/activity_login_fast_sheet_0", R.layout.activity_login_fast_sheet);
      layoutIds.put("layout/activity_my_account_0", R.layout.activity_my_account);
      layoutIds.put("layout/activity_my_circle_0", R.layout.activity_my_circle);
      layoutIds.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
      // The key for activity_personal_info_common_circle_list is a separate string from that of
      // activity_personal_info, so each returns its own R.layout id, which maps to 21 and 20
      // respectively.
      layoutIds.put("layout/activity_personal_info_common_circle_list_0", R.layout.activity_personal_info_common_circle_list);
      layoutIds.put("layout/activity_personal_page_0", R.layout.activity_personal_page);
      layoutIds.put("layout/activity_prohibit_speech_0", R.layout.activity_prohibit_speech);
      layoutIds.put("layout/activity_scanner_add_friend_0", R.layout.activity_scanner_add_friend);
      layoutIds.put("layout/activity_select_game_circle_0", R.layout.activity_select_game_circle);
      layoutIds.put("layout/activity_set_information_0", R.layout.activity_set_information);
      layoutIds.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutIds.put("layout/activity_web_0", R.layout.activity_web);
      layoutIds.put("layout/activity_welcome_0", R.layout.activity_welcome);
      // The dialog_ keys start here. In this map the value is the layout's R.layout id, not its
      // internal id 30, because getDataBinder expects the R.layout one.
      layoutIds.put("layout/dialog_bind_game_alert_0", R.layout.dialog_bind_game_alert);
      layoutIds.put("layout/dialog_channel_upgrade_alert_0", R.layout.dialog_channel_upgrade_alert);
      layoutIds.put("layout/dialog_login_consent_agreement_0", R.layout.dialog_login_consent_agreement);
      layoutIds.put("layout/dialog_no_rol_alert_0", R.layout.dialog_no_rol_alert);
      layoutIds.put("layout/dialog_only_one_dialog_0", R.layout.dialog_only_one_dialog);
      layoutIds.put("layout/dialog_recommend_friend_0", R.layout.dialog_recommend_friend);
      layoutIds.put("layout/dialog_set_current_badge_0", R.layout.dialog_set_current_badge);
      layoutIds.put("layout/dialog_unbind_game_alert_0", R.layout.dialog_unbind_game_alert);
      layoutIds.put("layout/dialog_web_download_0", R.layout.dialog_web_download);
      layoutIds.put("layout/dlg_coin_red_envelope_0", R.layout.dlg_coin_red_envelope);
      layoutIds.put("layout/dlg_discover_operate_0", R.layout.dlg_discover_operate);
      layoutIds.put("layout/dlg_long_vip_des_0", R.layout.dlg_long_vip_des);
      layoutIds.put("layout/dlg_mbti_0", R.layout.dlg_mbti);
      layoutIds.put("layout/dlg_open_mbti_0", R.layout.dlg_open_mbti);
      layoutIds.put("layout/dlg_publish_dynamic_menu_0", R.layout.dlg_publish_dynamic_menu);
      layoutIds.put("layout/dlg_publish_type_0", R.layout.dlg_publish_type);
      layoutIds.put("layout/fragment_activity_0", R.layout.fragment_activity);
      layoutIds.put("layout/fragment_add_dynamic_topic_0", R.layout.fragment_add_dynamic_topic);
      layoutIds.put("layout/fragment_add_friend_0", R.layout.fragment_add_friend);
      layoutIds.put("layout/fragment_add_identity_group_0", R.layout.fragment_add_identity_group);
      // Key for fragment_alert_dialog, internal id 50, the last layout built by
      // internalGetViewDataBinding0.
      layoutIds.put("layout/fragment_alert_dialog_0", R.layout.fragment_alert_dialog);
      // Key for fragment_all_badges, internal id 51. Blocks play no part in this map; they appear
      // only after INTERNAL_LAYOUT_ID_LOOKUP turns the R.layout id into an internal one.
      layoutIds.put("layout/fragment_all_badges_0", R.layout.fragment_all_badges);
      layoutIds.put("layout/fragment_all_circle_channel_0", R.layout.fragment_all_circle_channel);
      layoutIds.put("layout/fragment_all_guard_list_0", R.layout.fragment_all_guard_list);
      layoutIds.put("layout/fragment_all_strategy_category_0", R.layout.fragment_all_strategy_category);
      layoutIds.put("layout/fragment_attendance_info_0", R.layout.fragment_attendance_info);
      layoutIds.put("layout/fragment_badges_manager_0", R.layout.fragment_badges_manager);
      layoutIds.put("layout/fragment_bind_mini_program_desc_0", R.layout.fragment_bind_mini_program_desc);
      layoutIds.put("layout/fragment_bind_role_0", R.layout.fragment_bind_role);
      // The tag key keeps c2c as written, and lookup is exact, so only layout/fragment_c2c_chat_0
      // finds R.layout.fragment_c2c_chat.
      layoutIds.put("layout/fragment_c2c_chat_0", R.layout.fragment_c2c_chat);
      layoutIds.put("layout/fragment_c2c_chat_setting_0", R.layout.fragment_c2c_chat_setting);
      layoutIds.put("layout/fragment_cancel_vote_dlg_0", R.layout.fragment_cancel_vote_dlg);
      layoutIds.put("layout/fragment_channel_link_0", R.layout.fragment_channel_link);
      layoutIds.put("layout/fragment_channel_search_0", R.layout.fragment_channel_search);
      layoutIds.put("layout/fragment_channel_setting_0", R.layout.fragment_channel_setting);
      layoutIds.put("layout/fragment_channel_shortcuts_0", R.layout.fragment_channel_shortcuts);
      layoutIds.put("layout/fragment_chat_leader_board_0", R.layout.fragment_chat_leader_board);
      layoutIds.put("layout/fragment_chat_leader_board_ranking_0", R.layout.fragment_chat_leader_board_ranking);
      layoutIds.put("layout/fragment_chat_search_list_0", R.layout.fragment_chat_search_list);
      layoutIds.put("layout/fragment_choice_rol_0", R.layout.fragment_choice_rol);
      layoutIds.put("layout/fragment_circle_channel_more_0", R.layout.fragment_circle_channel_more);
      layoutIds.put("layout/fragment_circle_channel_setting_0", R.layout.fragment_circle_channel_setting);
      layoutIds.put("layout/fragment_circle_channel_sorting_0", R.layout.fragment_circle_channel_sorting);
      layoutIds.put("layout/fragment_circle_report_des_0", R.layout.fragment_circle_report_des);
      layoutIds.put("layout/fragment_circle_report_reason_0", R.layout.fragment_circle_report_reason);
      layoutIds.put("layout/fragment_circle_setting_0", R.layout.fragment_circle_setting);
      layoutIds.put("layout/fragment_clear_cache_0", R.layout.fragment_clear_cache);
      layoutIds.put("layout/fragment_clearance_share_card_0", R.layout.fragment_clearance_share_card);
      layoutIds.put("layout/fragment_coin_flow_0", R.layout.fragment_coin_flow);
      layoutIds.put("layout/fragment_collect_dynamic_0", R.layout.fragment_collect_dynamic);
      layoutIds.put("layout/fragment_collect_option_member_0", R.layout.fragment_collect_option_member);
      layoutIds.put("layout/fragment_comment_manage_0", R.layout.fragment_comment_manage);
      layoutIds.put("layout/fragment_common_list_with_title_dialog_0", R.layout.fragment_common_list_with_title_dialog);
      layoutIds.put("layout/fragment_community_0", R.layout.fragment_community);
      layoutIds.put("layout/fragment_create_channel_0", R.layout.fragment_create_channel);
      layoutIds.put("layout/fragment_create_channel_category_0", R.layout.fragment_create_channel_category);
      layoutIds.put("layout/fragment_cur_chat_search_0", R.layout.fragment_cur_chat_search);
      layoutIds.put("layout/fragment_day_welfare_0", R.layout.fragment_day_welfare);
      layoutIds.put("layout/fragment_develop_setting_0", R.layout.fragment_develop_setting);
      layoutIds.put("layout/fragment_discover_page_0", R.layout.fragment_discover_page);
      layoutIds.put("layout/fragment_display_duration_0", R.layout.fragment_display_duration);
      layoutIds.put("layout/fragment_display_instruct_choice_0", R.layout.fragment_display_instruct_choice);
      layoutIds.put("layout/fragment_display_instruct_choice_tips_0", R.layout.fragment_display_instruct_choice_tips);
      layoutIds.put("layout/fragment_drop_chivalrous_0", R.layout.fragment_drop_chivalrous);
      layoutIds.put("layout/fragment_dynamic_at_member_base_0", R.layout.fragment_dynamic_at_member_base);
      layoutIds.put("layout/fragment_dynamic_comment_0", R.layout.fragment_dynamic_comment);
      layoutIds.put("layout/fragment_dynamic_comment_at_member_0", R.layout.fragment_dynamic_comment_at_member);
      layoutIds.put("layout/fragment_dynamic_comment_operate_0", R.layout.fragment_dynamic_comment_operate);
      layoutIds.put("layout/fragment_dynamic_helper_list_0", R.layout.fragment_dynamic_helper_list);
      layoutIds.put("layout/fragment_dynamic_like_0", R.layout.fragment_dynamic_like);
      // Key for fragment_dynamic_list, internal id 100, the last one for
      // internalGetViewDataBinding1.
      layoutIds.put("layout/fragment_dynamic_list_0", R.layout.fragment_dynamic_list);
      // Chain: layout/fragment_dynamic_search_0 gives R.layout.fragment_dynamic_search, then
      // internal id 101, then internalGetViewDataBinding2 because (101 - 1) / 50 = 2.
      layoutIds.put("layout/fragment_dynamic_search_0", R.layout.fragment_dynamic_search);
      layoutIds.put("layout/fragment_dynamic_share_prases_member_0", R.layout.fragment_dynamic_share_prases_member);
      layoutIds.put("layout/fragment_dynamic_topic_0", R.layout.fragment_dynamic_topic);
      layoutIds.put("layout/fragment_edit_channel_category_0", R.layout.fragment_edit_channel_category);
      layoutIds.put("layout/fragment_edit_identity_group_0", R.layout.fragment_edit_identity_group);
      layoutIds.put("layout/fragment_email_bind_first_0", R.layout.fragment_email_bind_first);
      layoutIds.put("layout/fragment_email_bind_second_0", R.layout.fragment_email_bind_second);
      layoutIds.put("layout/fragment_festival_operate_0", R.layout.fragment_festival_operate);
      layoutIds.put("layout/fragment_friend_circle_0", R.layout.fragment_friend_circle);
      layoutIds.put("layout/fragment_friend_request_0", R.layout.fragment_friend_request);
      // Key for fragment_friendship. The next key, for fragment_friendship_container, is longer,
      // and HashMap compares whole keys, so neither lookup lands on the other's value.
      layoutIds.put("layout/fragment_friendship_0", R.layout.fragment_friendship);
      layoutIds.put("layout/fragment_friendship_container_0", R.layout.fragment_friendship_container);
      layoutIds.put("layout/fragment_fun_check_in_method_0", R.layout.fragment_fun_check_in_method);
      layoutIds.put("layout/fragment_game_account_bind_0", R.layout.fragment_game_account_bind);
      layoutIds.put("layout/fragment_game_push_subscribe_0", R.layout.fragment_game_push_subscribe);
      layoutIds.put("layout/fragment_game_recommend_0", R.layout.fragment_game_recommend);
      layoutIds.put("layout/fragment_game_role_bind_0", R.layout.fragment_game_role_bind);
      layoutIds.put("layout/fragment_game_role_bind_manager_0", R.layout.fragment_game_role_bind_manager);
      layoutIds.put("layout/fragment_game_role_detection_result_0", R.layout.fragment_game_role_detection_result);
      layoutIds.put("layout/fragment_gift_wall_0", R.layout.fragment_gift_wall);
      layoutIds.put("layout/fragment_gifts_0", R.layout.fragment_gifts);
      layoutIds.put("layout/fragment_group_at_0", R.layout.fragment_group_at);
      layoutIds.put("layout/fragment_group_at_search_0", R.layout.fragment_group_at_search);
      layoutIds.put("layout/fragment_group_chat_manage_v2_0", R.layout.fragment_group_chat_manage_v2);
      // Key for fragment_group_chat_v2, which leads to internal id 125 and so to
      // internalGetViewDataBinding2.
      layoutIds.put("layout/fragment_group_chat_v2_0", R.layout.fragment_group_chat_v2);
      layoutIds.put("layout/fragment_group_member_last_dy_0", R.layout.fragment_group_member_last_dy);
      layoutIds.put("layout/fragment_group_notice_0", R.layout.fragment_group_notice);
      layoutIds.put("layout/fragment_guard_list_0", R.layout.fragment_guard_list);
      layoutIds.put("layout/fragment_home_circle_setting_0", R.layout.fragment_home_circle_setting);
      layoutIds.put("layout/fragment_hot_topic_list_0", R.layout.fragment_hot_topic_list);
      layoutIds.put("layout/fragment_identity_add_member_0", R.layout.fragment_identity_add_member);
      layoutIds.put("layout/fragment_identity_advanced_permission_0", R.layout.fragment_identity_advanced_permission);
      layoutIds.put("layout/fragment_identity_base_setting_0", R.layout.fragment_identity_base_setting);
      layoutIds.put("layout/fragment_identity_group_manage_0", R.layout.fragment_identity_group_manage);
      layoutIds.put("layout/fragment_identity_group_viewable_channel_dialog_0", R.layout.fragment_identity_group_viewable_channel_dialog);
      layoutIds.put("layout/fragment_identity_member_manage_0", R.layout.fragment_identity_member_manage);
      layoutIds.put("layout/fragment_left_list_0", R.layout.fragment_left_list);
      layoutIds.put("layout/fragment_left_panel_0", R.layout.fragment_left_panel);
      layoutIds.put("layout/fragment_location_0", R.layout.fragment_location);
      layoutIds.put("layout/fragment_login_bottom_sheet_0", R.layout.fragment_login_bottom_sheet);
      layoutIds.put("layout/fragment_login_code_0", R.layout.fragment_login_code);
      layoutIds.put("layout/fragment_login_home_0", R.layout.fragment_login_home);
      layoutIds.put("layout/fragment_login_phone_0", R.layout.fragment_login_phone);
      layoutIds.put("layout/fragment_long_dynamic_comment_dialog_0", R.layout.fragment_long_dynamic_comment_dialog);
      layoutIds.put("layout/fragment_main_0", R.layout.fragment_main);
      layoutIds.put("layout/fragment_main_tab_circle_0", R.layout.fragment_main_tab_circle);
      layoutIds.put("layout/fragment_manage_account_0", R.layout.fragment_manage_account);
      layoutIds.put("layout/fragment_manage_channel_0", R.layout.fragment_manage_channel);
      layoutIds.put("layout/fragment_manhua_drama_0", R.layout.fragment_manhua_drama);
      // Key for internal id 150, the last literal case of internalGetViewDataBinding2.
      layoutIds.put("layout/fragment_manhua_drama_episode_dialog_0", R.layout.fragment_manhua_drama_episode_dialog);
      // Chain: layout/fragment_manhua_drama_recommend_0 gives
      // R.layout.fragment_manhua_drama_recommend, then LAYOUT_FRAGMENTMANHUADRAMARECOMMEND (151),
      // then internalGetViewDataBinding3, whose case uses that same constant.
      layoutIds.put("layout/fragment_manhua_drama_recommend_0", R.layout.fragment_manhua_drama_recommend);
      layoutIds.put("layout/fragment_manhua_drama_theater_0", R.layout.fragment_manhua_drama_theater);
      layoutIds.put("layout/fragment_master_evaluation_dialog_0", R.layout.fragment_master_evaluation_dialog);
      layoutIds.put("layout/fragment_menter_declaration_0", R.layout.fragment_menter_declaration);
      layoutIds.put("layout/fragment_menter_invite_0", R.layout.fragment_menter_invite);
      layoutIds.put("layout/fragment_mentor_relation_0", R.layout.fragment_mentor_relation);
      layoutIds.put("layout/fragment_message_notify_setting_0", R.layout.fragment_message_notify_setting);
      // fragment_mine and fragment_mini_game_room are separate keys, and a HashMap lookup never
      // matches one of them by the other's prefix.
      layoutIds.put("layout/fragment_mine_0", R.layout.fragment_mine);
      layoutIds.put("layout/fragment_mini_game_room_0", R.layout.fragment_mini_game_room);
      layoutIds.put("layout/fragment_my_face_list_0", R.layout.fragment_my_face_list);
      layoutIds.put("layout/fragment_new_ranking_list_0", R.layout.fragment_new_ranking_list);
      layoutIds.put("layout/fragment_nickname_editor_0", R.layout.fragment_nickname_editor);
      layoutIds.put("layout/fragment_no_chat_default_0", R.layout.fragment_no_chat_default);
      layoutIds.put("layout/fragment_official_0", R.layout.fragment_official);
      layoutIds.put("layout/fragment_official_recommend_0", R.layout.fragment_official_recommend);
      layoutIds.put("layout/fragment_open_lottery_0", R.layout.fragment_open_lottery);
      layoutIds.put("layout/fragment_personal_background_viewer_0", R.layout.fragment_personal_background_viewer);
      layoutIds.put("layout/fragment_personal_dynamic_search_0", R.layout.fragment_personal_dynamic_search);
      layoutIds.put("layout/fragment_personal_info_manage_0", R.layout.fragment_personal_info_manage);
      layoutIds.put("layout/fragment_private_letter_list_0", R.layout.fragment_private_letter_list);
      layoutIds.put("layout/fragment_prohibition_0", R.layout.fragment_prohibition);
      layoutIds.put("layout/fragment_publish_clearance_share_0", R.layout.fragment_publish_clearance_share);
      layoutIds.put("layout/fragment_publish_default_0", R.layout.fragment_publish_default);
      layoutIds.put("layout/fragment_publish_dynamic_at_member_0", R.layout.fragment_publish_dynamic_at_member);
      layoutIds.put("layout/fragment_publish_square_0", R.layout.fragment_publish_square);
      layoutIds.put("layout/fragment_ranking_0", R.layout.fragment_ranking);
      layoutIds.put("layout/fragment_ranking_list_0", R.layout.fragment_ranking_list);
      layoutIds.put("layout/fragment_recently_received_gift_0", R.layout.fragment_recently_received_gift);
      layoutIds.put("layout/fragment_recommend_dynamic_0", R.layout.fragment_recommend_dynamic);
      layoutIds.put("layout/fragment_red_envelope_input_0", R.layout.fragment_red_envelope_input);
      layoutIds.put("layout/fragment_robot_store_0", R.layout.fragment_robot_store);
      layoutIds.put("layout/fragment_search_user_0", R.layout.fragment_search_user);
      layoutIds.put("layout/fragment_select_collect_circle_filter_0", R.layout.fragment_select_collect_circle_filter);
      layoutIds.put("layout/fragment_select_game_0", R.layout.fragment_select_game);
      layoutIds.put("layout/fragment_select_game_bind_method_0", R.layout.fragment_select_game_bind_method);
      layoutIds.put("layout/fragment_select_game_channel_dialog_0", R.layout.fragment_select_game_channel_dialog);
      layoutIds.put("layout/fragment_select_recommend_photo_0", R.layout.fragment_select_recommend_photo);
      layoutIds.put("layout/fragment_select_target_user_0", R.layout.fragment_select_target_user);
      layoutIds.put("layout/fragment_send_gifts_0", R.layout.fragment_send_gifts);
      layoutIds.put("layout/fragment_server_channel_search_0", R.layout.fragment_server_channel_search);
      layoutIds.put("layout/fragment_server_content_0", R.layout.fragment_server_content);
      layoutIds.put("layout/fragment_server_group_at_0", R.layout.fragment_server_group_at);
      layoutIds.put("layout/fragment_server_home_0", R.layout.fragment_server_home);
      layoutIds.put("layout/fragment_server_info_0", R.layout.fragment_server_info);
      layoutIds.put("layout/fragment_server_moments_0", R.layout.fragment_server_moments);
      layoutIds.put("layout/fragment_server_setting_0", R.layout.fragment_server_setting);
      layoutIds.put("layout/fragment_service_more_0", R.layout.fragment_service_more);
      layoutIds.put("layout/fragment_service_operate_0", R.layout.fragment_service_operate);
      layoutIds.put("layout/fragment_set_pwd_0", R.layout.fragment_set_pwd);
      // Key for internal id 200, the last one internalGetViewDataBinding3 receives.
      layoutIds.put("layout/fragment_share_bottom_dialog_0", R.layout.fragment_share_bottom_dialog);
      // Chain: layout/fragment_share_friend_list_0 gives R.layout.fragment_share_friend_list, then
      // internal id 201, then internalGetViewDataBinding4 because (201 - 1) / 50 = 4.
      layoutIds.put("layout/fragment_share_friend_list_0", R.layout.fragment_share_friend_list);
      layoutIds.put("layout/fragment_share_phrases_0", R.layout.fragment_share_phrases);
      layoutIds.put("layout/fragment_share_picture_dialog_0", R.layout.fragment_share_picture_dialog);
      layoutIds.put("layout/fragment_share_sure_bottom_dialog_0", R.layout.fragment_share_sure_bottom_dialog);
      layoutIds.put("layout/fragment_shortcuts_tips_0", R.layout.fragment_shortcuts_tips);
      layoutIds.put("layout/fragment_silence_time_0", R.layout.fragment_silence_time);
      layoutIds.put("layout/fragment_square_0", R.layout.fragment_square);
      layoutIds.put("layout/fragment_square_play_together_0", R.layout.fragment_square_play_together);
      layoutIds.put("layout/fragment_square_search_0", R.layout.fragment_square_search);
      layoutIds.put("layout/fragment_square_search_list_0", R.layout.fragment_square_search_list);
      layoutIds.put("layout/fragment_strange_chat_list_0", R.layout.fragment_strange_chat_list);
      layoutIds.put("layout/fragment_strategy_dynamic_list_0", R.layout.fragment_strategy_dynamic_list);
      layoutIds.put("layout/fragment_strategy_secondary_dynamic_0", R.layout.fragment_strategy_secondary_dynamic);
      layoutIds.put("layout/fragment_sub_group_add_member_0", R.layout.fragment_sub_group_add_member);
      layoutIds.put("layout/fragment_sub_group_bind_game_0", R.layout.fragment_sub_group_bind_game);
      layoutIds.put("layout/fragment_sub_group_manager_0", R.layout.fragment_sub_group_manager);
      layoutIds.put("layout/fragment_sub_group_setting_0", R.layout.fragment_sub_group_setting);
      layoutIds.put("layout/fragment_switch_environment_0", R.layout.fragment_switch_environment);
      layoutIds.put("layout/fragment_tab_circle_0", R.layout.fragment_tab_circle);
      layoutIds.put("layout/fragment_tab_circle_new_0", R.layout.fragment_tab_circle_new);
      layoutIds.put("layout/fragment_team_hall_search_0", R.layout.fragment_team_hall_search);
      // Key for fragment_temp_empty, internal id 222. Like every key here, its value is an
      // R.layout id, which INTERNAL_LAYOUT_ID_LOOKUP must translate before any binding is chosen.
      layoutIds.put("layout/fragment_temp_empty_0", R.layout.fragment_temp_empty);
      layoutIds.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
      layoutIds.put("layout/fragment_user_info_manager_0", R.layout.fragment_user_info_manager);
      layoutIds.put("layout/fragment_verify_new_phone_0", R.layout.fragment_verify_new_phone);
      layoutIds.put("layout/fragment_verify_old_phone_0", R.layout.fragment_verify_old_phone);
      layoutIds.put("layout/fragment_video_upload_error_logic_0", R.layout.fragment_video_upload_error_logic);
      layoutIds.put("layout/fragment_view_edit_photo_0", R.layout.fragment_view_edit_photo);
      layoutIds.put("layout/fragment_vip_center_0", R.layout.fragment_vip_center);
      layoutIds.put("layout/fragment_vote_image_detail_0", R.layout.fragment_vote_image_detail);
      // Chain: layout/fragment_web_0 gives R.layout.fragment_web, then internal id 231, then (231
      // - 1) / 50 = 4 and case 231, which builds FragmentWebBindingImpl.
      layoutIds.put("layout/fragment_web_0", R.layout.fragment_web);
      layoutIds.put("layout/fragment_welfar_0", R.layout.fragment_welfar);
      layoutIds.put("layout/fragment_who_can_see_0", R.layout.fragment_who_can_see);
      layoutIds.put("layout/fragment_wiki_dynamic_list_0", R.layout.fragment_wiki_dynamic_list);
      // Key for header_search_dynamic_result, internal id 235, the only header_ layout in either
      // table.
      layoutIds.put("layout/header_search_dynamic_result_0", R.layout.header_search_dynamic_result);
      layoutIds.put("layout/item_component_banner_0", R.layout.item_component_banner);
      layoutIds.put("layout/item_component_grid_0", R.layout.item_component_grid);
      // The key keeps the digit as item_component_grid_1_cell_0. A tag written with the word one
      // instead of the digit would find nothing and make getLayoutId return 0.
      layoutIds.put("layout/item_component_grid_1_cell_0", R.layout.item_component_grid_1_cell);
      layoutIds.put("layout/item_component_grid_2_cell_0", R.layout.item_component_grid_2_cell);
      layoutIds.put("layout/item_component_grid_rectangle_cell_0", R.layout.item_component_grid_rectangle_cell);
      layoutIds.put("layout/item_component_grid_square_cell_0", R.layout.item_component_grid_square_cell);
      layoutIds.put("layout/item_fly_gift_0", R.layout.item_fly_gift);
      layoutIds.put("layout/item_friendship_0", R.layout.item_friendship);
      layoutIds.put("layout/item_official_recommend_announcement_0", R.layout.item_official_recommend_announcement);
      layoutIds.put("layout/item_official_recommend_banner_and_role_0", R.layout.item_official_recommend_banner_and_role);
      layoutIds.put("layout/item_official_recommend_chat_room_0", R.layout.item_official_recommend_chat_room);
      layoutIds.put("layout/item_official_recommend_day_welfare_0", R.layout.item_official_recommend_day_welfare);
      layoutIds.put("layout/item_official_recommend_empty_holder_0", R.layout.item_official_recommend_empty_holder);
      layoutIds.put("layout/item_official_recommend_hot_fun_0", R.layout.item_official_recommend_hot_fun);
      // Key for internal id 250, the last one for internalGetViewDataBinding4.
      layoutIds.put("layout/item_official_recommend_ranking_0", R.layout.item_official_recommend_ranking);
      // Chain: layout/item_official_recommend_video_welfare_0 gives its R.layout id, then internal
      // id 251, then internalGetViewDataBinding5 because (251 - 1) / 50 = 5.
      layoutIds.put("layout/item_official_recommend_video_welfare_0", R.layout.item_official_recommend_video_welfare);
      layoutIds.put("layout/item_official_recommend_welfare_0", R.layout.item_official_recommend_welfare);
      layoutIds.put("layout/item_official_recommend_wonderful_activities_0", R.layout.item_official_recommend_wonderful_activities);
      layoutIds.put("layout/item_stack_item_0", R.layout.item_stack_item);
      layoutIds.put("layout/item_task_remind_0", R.layout.item_task_remind);
      layoutIds.put("layout/layout_choice_recommend_or_custom_photo_0", R.layout.layout_choice_recommend_or_custom_photo);
      layoutIds.put("layout/layout_dynamic_comment_dialog_0", R.layout.layout_dynamic_comment_dialog);
      layoutIds.put("layout/layout_share_phrases_dialog_0", R.layout.layout_share_phrases_dialog);
      layoutIds.put("layout/layout_slow_mode_setting_0", R.layout.layout_slow_mode_setting);
      layoutIds.put("layout/layout_spark_invite_dlg_0", R.layout.layout_spark_invite_dlg);
      layoutIds.put("layout/layout_square_recommend_topic_0", R.layout.layout_square_recommend_topic);
      layoutIds.put("layout/layout_topic_static_list_0", R.layout.layout_topic_static_list);
      // Key for title_bar, internal id 263, which is built as TitleBarBindingImpl in the last
      // block method.
      layoutIds.put("layout/title_bar_0", R.layout.title_bar);
      // Key for tree_channel, internal id 264. tree_circle on the next line maps to 265; the two
      // split on h before i.
      layoutIds.put("layout/tree_channel_0", R.layout.tree_channel);
      layoutIds.put("layout/tree_circle_0", R.layout.tree_circle);
      layoutIds.put("layout/user_guide_dialog_0", R.layout.user_guide_dialog);
      layoutIds.put("layout/view_circle_content_top_head_0", R.layout.view_circle_content_top_head);
      layoutIds.put("layout/view_dynamic_header_0", R.layout.view_dynamic_header);
      layoutIds.put("layout/view_dynamic_list_head_0", R.layout.view_dynamic_list_head);
      layoutIds.put("layout/view_fame_hall_0", R.layout.view_fame_hall);
      layoutIds.put("layout/view_host_setting_0", R.layout.view_host_setting);
      layoutIds.put("layout/view_invite_friend_head_0", R.layout.view_invite_friend_head);
      layoutIds.put("layout/view_link_type_0", R.layout.view_link_type);
      layoutIds.put("layout/view_message_top_0", R.layout.view_message_top);
      layoutIds.put("layout/view_slide_gifts_0", R.layout.view_slide_gifts);
      layoutIds.put("layout/view_sq_search_all_top_0", R.layout.view_sq_search_all_top);
      layoutIds.put("layout/view_square_play_together_list_top_0", R.layout.view_square_play_together_list_top);
      // Key for view_square_top, internal id 278, the last entry given in sorted name order.
      layoutIds.put("layout/view_square_top_0", R.layout.view_square_top);
      // This key and the next four come after view_square_top instead of in name order, as their
      // constants 279 to 284 do. Where a put sits in this block has no effect on lookup.
      layoutIds.put("layout/activity_personal_moment_0", R.layout.activity_personal_moment);
      layoutIds.put("layout/fragment_circle_function_page_0", R.layout.fragment_circle_function_page);
      // Key for fragment_follow_friend, internal id 281, which is built in
      // internalGetViewDataBinding5 because (281 - 1) / 50 = 5.
      layoutIds.put("layout/fragment_follow_friend_0", R.layout.fragment_follow_friend);
      layoutIds.put("layout/fragment_qa_comment_0", R.layout.fragment_qa_comment);
      // Key for fragment_tab_message, internal id 283. The value stored is the R.layout id, never
      // the internal number.
      layoutIds.put("layout/fragment_tab_message_0", R.layout.fragment_tab_message);
      // This is the last of the 284 entries. Adding or removing an entry changes the count that
      // the initial capacity of 284 matches. Up to 384 entries still fit without a resize.
      layoutIds.put("layout/view_square_list_head_0", R.layout.view_square_list_head);
    }
  }

  /**
   * Holds the names for binding variable ids 0 to 3, and within this class only
   * convertBrIdToString reads it. Its static block runs on the first use of this nested class, not
   * when DataBinderMapperImpl is initialized.
   */
  public static class BindingVariableNames {
    /**
     * The capacity of 4 matches the four puts below. SparseArray keeps its keys sorted, so ids 0
     * to 3 occupy its first four slots in id order.
     */
    public static final SparseArray<String> variableNames = new SparseArray<>(4);

    static {
      // Id 0 maps to _all, and convertBrIdToString(0) returns that string like any other entry.
      variableNames.put(0, "_all");
      // clickHandler takes id 1, so convertBrIdToString(1) returns it.
      variableNames.put(1, "clickHandler");
      // viewModel takes 2, and viewmodel takes 3 on the next line. A lookup by id is exact, so
      // each id returns its own spelling.
      variableNames.put(2, "viewModel");
      variableNames.put(3, "viewmodel");
    }
  }
}
