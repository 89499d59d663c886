package com.galrodex.zaldador;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps an internal layout id, plus the tag on the view's root, to the binding class for that
 * layout. The id and the tag must agree, or no binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding for layout ids 51 to 100 after checking the view's layout tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns or throws, so none falls through into the next case even though
    // there are no break statements. A case that could finish without returning or throwing would
    // drop into the next case's tag check.
    switch(internalId) {
      // The case number and the tag string in each case form a pair and must be changed together.
      // If only one is edited, every view of that layout takes the throw path.
      case  51: {
        // The literal is on the left of equals, so a null tag compares false instead of throwing
        // NullPointerException. A view with no tag therefore reaches the throw below, and the
        // message ends in "Received: null". The match is exact and case-sensitive. A tag from
        // another layout, even the one listed next to it, is refused instead of producing the
        // wrong binding class.
        if ("layout/fragment_all_badges_0".equals(tag)) {
          return new FragmentAllBadgesBindingImpl(component, view);
        }
        // The message names the layout without the "layout/" prefix and the "_0" suffix that the
        // check requires. The received tag is printed through string concatenation, so any object
        // type, or null, can appear in the message.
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
      // Under the same ordering, "c2c" sorts before "cancel" because digits come before letters.
      // So fragment_c2c_chat and its setting layout take 59 and 60, ahead of
      // fragment_cancel_vote_dlg at 61.
      case  59: {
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
      // Id 100 is the top of this method's range. Id 101 is not a case here, so it returns null.
      case  100: {
        if ("layout/fragment_dynamic_list_0".equals(tag)) {
          return new FragmentDynamicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_list is invalid. Received: " + tag);
      }
    }
    // Ids outside 51 to 100 match no case and end here with null instead of an exception. So null
    // means this method does not handle the id. An IllegalArgumentException means the id was
    // handled but the view's tag did not fit it.
    return null;
  }

}
