package com.galrodex.zaldador;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps a numeric layout id and the view's tag to the matching binding implementation, built from
 * the given component and view. The method shown covers the ids 201 to 250.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout IDs 201 to 250 to their binding implementation classes, checking each layout tag
   * along the way.
   */
  private final ViewDataBinding internalGetViewDataBinding4(final DataBindingComponent component,
      final View view, final int internalId, final Object tag) {
    // Each case ties one id to one tag string and one binding class. All three must be changed
    // together: if an id points at the wrong tag, every lookup for that layout throws. If it
    // points at the wrong class, a binding of another layout is built on the view. Every case ends
    // in a return or a throw, so no case falls through into the next.
    switch(internalId) {
      case  201: {
        // The string literal is the receiver of equals, so a null tag fails the match and reaches
        // the throw below instead of raising a NullPointerException. The match is exact and
        // case-sensitive. The "layout/" prefix, the layout name and the "_0" suffix must all be
        // present. Any other form of the same name is rejected.
        if ("layout/fragment_share_friend_list_0".equals(tag)) {
          return new FragmentShareFriendListBindingImpl(component, view);
        }
        // The id has already selected this layout, so a different tag means the view does not
        // carry the fragment_share_friend_list tag. The message includes the received tag, and it
        // reads "Received: null" when the view had no tag.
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
      case  207: {
        // Exact matching keeps layouts with shared name prefixes apart. For id 207,
        // "layout/fragment_square_0" returns FragmentSquareBindingImpl. The tag
        // "layout/fragment_square_search_0" throws "The tag for fragment_square is invalid.
        // Received: layout/fragment_square_search_0".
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
        // fragment_tab_circle (219) and fragment_tab_circle_new (220) share a prefix. Neither tag
        // satisfies the other case, because equals is used rather than a prefix test.
        if ("layout/fragment_tab_circle_0".equals(tag)) {
          return new FragmentTabCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_circle is invalid. Received: " + tag);
      }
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
        // fragment_user_info (223) and fragment_user_info_manager (224) are likewise told apart
        // only by their full tag strings.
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
        // item_component_grid (237) is separate from the cell layouts at 238 to 241. If a cell
        // view's tag arrives with id 237, this case throws rather than binding the cell as a grid.
        if ("layout/item_component_grid_0".equals(tag)) {
          return new ItemComponentGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_component_grid is invalid. Received: " + tag);
      }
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
      case  250: {
        // 250 is the last id handled here. The next id up is not covered by this switch and falls
        // through to the null return.
        if ("layout/item_official_recommend_ranking_0".equals(tag)) {
          return new ItemOfficialRecommendRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_official_recommend_ranking is invalid. Received: " + tag);
      }
    }
    // Any internalId outside 201 to 250 reaches this line, so an unknown id yields null rather
    // than an exception. Only a known id paired with a wrong tag throws. Callers must check for
    // null before using the result.
    return null;
  }
}
