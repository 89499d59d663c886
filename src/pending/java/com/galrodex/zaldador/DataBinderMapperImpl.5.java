package com.galrodex.zaldador;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps the internal layout ids 151 through 200 to the binding class for each fragment layout. Each
 * id is paired with one layout name and one binding class, and these three must stay in step. If a
 * constant changes, the tag string and binding class in its case must change with it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The ids rise by one in the same order as the layout names, starting here at 151. They are
   * switch labels, so Java rejects any two that share a value at compile time.
   */
  private static final int LAYOUT_FRAGMENTMANHUADRAMARECOMMEND = 151;

  private static final int LAYOUT_FRAGMENTMANHUADRAMATHEATER = 152;

  private static final int LAYOUT_FRAGMENTMASTEREVALUATIONDIALOG = 153;

  private static final int LAYOUT_FRAGMENTMENTERDECLARATION = 154;

  private static final int LAYOUT_FRAGMENTMENTERINVITE = 155;

  private static final int LAYOUT_FRAGMENTMENTORRELATION = 156;

  private static final int LAYOUT_FRAGMENTMESSAGENOTIFYSETTING = 157;

  private static final int LAYOUT_FRAGMENTMINE = 158;

  private static final int LAYOUT_FRAGMENTMINIGAMEROOM = 159;

  private static final int LAYOUT_FRAGMENTMYFACELIST = 160;

  private static final int LAYOUT_FRAGMENTNEWRANKINGLIST = 161;

  private static final int LAYOUT_FRAGMENTNICKNAMEEDITOR = 162;

  private static final int LAYOUT_FRAGMENTNOCHATDEFAULT = 163;

  private static final int LAYOUT_FRAGMENTOFFICIAL = 164;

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

  private static final int LAYOUT_FRAGMENTRANKINGLIST = 177;

  private static final int LAYOUT_FRAGMENTRECENTLYRECEIVEDGIFT = 178;

  private static final int LAYOUT_FRAGMENTRECOMMENDDYNAMIC = 179;

  private static final int LAYOUT_FRAGMENTREDENVELOPEINPUT = 180;

  private static final int LAYOUT_FRAGMENTROBOTSTORE = 181;

  private static final int LAYOUT_FRAGMENTSEARCHUSER = 182;

  private static final int LAYOUT_FRAGMENTSELECTCOLLECTCIRCLEFILTER = 183;

  private static final int LAYOUT_FRAGMENTSELECTGAME = 184;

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

  private static final int LAYOUT_FRAGMENTSERVERSETTING = 196;

  private static final int LAYOUT_FRAGMENTSERVICEMORE = 197;

  private static final int LAYOUT_FRAGMENTSERVICEOPERATE = 198;

  private static final int LAYOUT_FRAGMENTSETPWD = 199;

  /**
   * This is the last id handled in this method. Any id above 200, or below 151, matches no case
   * and falls through to the null return.
   */
  private static final int LAYOUT_FRAGMENTSHAREBOTTOMDIALOG = 200;

  /**
   * Builds the binding for one inflated root view. It returns null only when internalId is outside
   * 151..200. For an id in range it either returns a new binding or throws; it never returns null
   * in that case. The tag is whatever was stored on the root view. It is typed Object, so a null
   * or non-String value is possible and is handled by the checks below.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case checks that the view's tag matches the layout the id names before building
    // anything. Because every case ends in either a return or a throw, no case falls through into
    // the next one.
    switch(internalId) {
      case  LAYOUT_FRAGMENTMANHUADRAMARECOMMEND: {
        // The literal sits on the left of equals, so a null tag simply compares false here instead
        // of throwing a NullPointerException. A null tag therefore ends in the
        // IllegalArgumentException below. A tag that is not a String also compares false.
        if ("layout/fragment_manhua_drama_recommend_0".equals(tag)) {
          return new FragmentManhuaDramaRecommendBindingImpl(component, view);
        }
        // The id says this is fragment_manhua_drama_recommend, but the view's tag says otherwise.
        // Building the binding anyway would attach this layout's field lookups to a different view
        // tree. Throwing here puts the received tag in the message, so a mismatch between id and
        // view shows up at once.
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
      // fragment_ranking and fragment_ranking_list (next case) share a prefix. The tag test is an
      // exact string match, so "layout/fragment_ranking_list_0" is rejected here and is only
      // accepted under LAYOUT_FRAGMENTRANKINGLIST.
      case  LAYOUT_FRAGMENTRANKING: {
        if ("layout/fragment_ranking_0".equals(tag)) {
          return new FragmentRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
      }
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
      // The same applies to fragment_select_game and the two names that extend it, bind_method and
      // channel_dialog. Each tag matches only its own case, never a case whose name is a prefix of
      // it.
      case  LAYOUT_FRAGMENTSELECTGAME: {
        if ("layout/fragment_select_game_0".equals(tag)) {
          return new FragmentSelectGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_game is invalid. Received: " + tag);
      }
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
      // The binding class name FragmentSetPwdBindingImpl follows the layout name fragment_set_pwd
      // as it stands. Renaming one without the other breaks either the import or the tag match.
      case  LAYOUT_FRAGMENTSETPWD: {
        if ("layout/fragment_set_pwd_0".equals(tag)) {
          return new FragmentSetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_pwd is invalid. Received: " + tag);
      }
      // This is the highest id in the range (200). A layout added after it in name order would
      // need a new constant, a new case here, and a matching import. Without the case, the new id
      // would reach the null return.
      case  LAYOUT_FRAGMENTSHAREBOTTOMDIALOG: {
        if ("layout/fragment_share_bottom_dialog_0".equals(tag)) {
          return new FragmentShareBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_bottom_dialog is invalid. Received: " + tag);
      }
      }
    // Reached only for an internalId that no case above matches. Callers must treat null as "not
    // handled by this method" rather than as a failed tag check, since tag failures always throw
    // instead.
    return null;
  }

}
