package com.galrodex.zaldador;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps a layout id plus the root view's tag to the binding class for each layout listed here. Each
 * mapping lives in three places that must agree: the case number, the tag literal and the
 * constructed Impl class. Changing one without the others makes the tag check throw, or builds the
 * wrong class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Resolves ids 101 through 150 only. The tag is checked before any binding is built. A view
   * whose tag does not fit the id is rejected here rather than bound by a class meant for another
   * layout. Returns null for an id outside this range, and throws IllegalArgumentException when
   * the id is in range but the tag does not match.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The ids run from 101 to 150, one per layout. There is no default branch, so any other id
    // leaves the switch untouched. Java rejects duplicate case labels, so two layouts can never
    // share an id inside this method.
    switch(internalId) {
      // Every case block ends in either a return or a throw, so control never falls through into
      // the next case. The braces keep each block's scope separate.
      case 101: {
        // The literal is the receiver of equals, so a null tag gives false rather than a
        // NullPointerException and reaches the throw below. The match is exact and case sensitive;
        // a tag that differs by one character, including in the trailing suffix, is rejected.
        if ("layout/fragment_dynamic_search_0".equals(tag)) {
          return new FragmentDynamicSearchBindingImpl(component, view);
        }
        // String concatenation turns a null tag into the text "null", so the message then ends in
        // "Received: null". The layout name in the message is written out by hand and must be kept
        // in step with the tag literal above.
        throw new IllegalArgumentException("The tag for fragment_dynamic_search is invalid. Received: " + tag);
      }
      case 102: {
        // The name is spelled "prases" in the tag, the message and the class name alike. Renaming
        // any one of them alone breaks the match.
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
      // Lowest id handled here; smaller ids fall through to the null return at the end.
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
      // Same naming as the case above: "fragment_group_chat_v2" plus the "_0" suffix gives
      // "layout/fragment_group_chat_v2_0".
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
      // The longest tag in this method; the class name follows the same words in camel case, so a
      // typo in either one only shows up when this case throws.
      case 135: {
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
      // Highest id handled here; larger ids fall through to the null return at the end.
      case 150: {
        if ("layout/fragment_manhua_drama_episode_dialog_0".equals(tag)) {
          return new FragmentManhuaDramaEpisodeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manhua_drama_episode_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150, since every case above returns or throws. A null
    // result therefore means this method does not handle the id. That differs from the exception,
    // which means the id was known but the view's tag did not fit it.
    return null;
  }
}
