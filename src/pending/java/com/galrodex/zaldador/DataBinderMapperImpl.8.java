package com.galrodex.zaldador;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

// Nested lookup tables of the data binder mapper: one maps layout names to layout ids, the other maps binding variable ids to variable names.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The table lives in its own nested class, so the 278 puts below run only when LayoutIdLookup is
   * first used, not when DataBinderMapperImpl itself is loaded. Java initializes a nested static
   * class separately from its outer class. The JVM runs the static block exactly once and finishes
   * it before any thread can read layoutIds through this class.
   */
  public static class LayoutIdLookup {
    /**
     * The capacity of 278 equals the number of puts below. HashMap rounds it up to a table of 512
     * buckets. With the default load factor of 0.75 that gives a resize threshold of 384. So all
     * 278 entries go in without rehashing, and up to 106 more could be added before the first
     * resize.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(278);

    static {
      // Every key is "layout/" plus the layout resource name plus "_0", and its value is that
      // layout's R.layout id. For example, layout activity_about gives key
      // "layout/activity_about_0". Lookup compares whole strings and is case-sensitive, so a key
      // that differs by one character or by case finds nothing. A tag that was never put makes get
      // return null, so a caller that wants an int must check for null before unboxing. If the
      // same key were put twice, the later id would silently replace the earlier one, and the map
      // would hold fewer entries than the 278 the capacity matches. The entries are sorted
      // alphabetically by layout name. HashMap ignores insertion order, so this order only helps
      // reading; a new entry can go anywhere without changing any lookup.
      layoutIds.put("layout/activity_about_0", R.layout.activity_about);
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
      layoutIds.put("layout/activity_home_0", R.layout.activity_home);
      layoutIds.put("layout/activity_login_0", R.layout.activity_login);
      layoutIds.put("layout/activity_login_fast_0", R.layout.activity_login_fast);
      layoutIds.put("layout/activity_login_fast_sheet_0", R.layout.activity_login_fast_sheet);
      layoutIds.put("layout/activity_my_account_0", R.layout.activity_my_account);
      layoutIds.put("layout/activity_my_circle_0", R.layout.activity_my_circle);
      layoutIds.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
      layoutIds.put("layout/activity_personal_info_common_circle_list_0", R.layout.activity_personal_info_common_circle_list);
      layoutIds.put("layout/activity_personal_page_0", R.layout.activity_personal_page);
      layoutIds.put("layout/activity_prohibit_speech_0", R.layout.activity_prohibit_speech);
      layoutIds.put("layout/activity_scanner_add_friend_0", R.layout.activity_scanner_add_friend);
      layoutIds.put("layout/activity_select_game_circle_0", R.layout.activity_select_game_circle);
      layoutIds.put("layout/activity_set_information_0", R.layout.activity_set_information);
      layoutIds.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutIds.put("layout/activity_web_0", R.layout.activity_web);
      layoutIds.put("layout/activity_welcome_0", R.layout.activity_welcome);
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
      layoutIds.put("layout/fragment_alert_dialog_0", R.layout.fragment_alert_dialog);
      layoutIds.put("layout/fragment_all_badges_0", R.layout.fragment_all_badges);
      layoutIds.put("layout/fragment_all_circle_channel_0", R.layout.fragment_all_circle_channel);
      layoutIds.put("layout/fragment_all_guard_list_0", R.layout.fragment_all_guard_list);
      layoutIds.put("layout/fragment_all_strategy_category_0", R.layout.fragment_all_strategy_category);
      layoutIds.put("layout/fragment_attendance_info_0", R.layout.fragment_attendance_info);
      layoutIds.put("layout/fragment_badges_manager_0", R.layout.fragment_badges_manager);
      layoutIds.put("layout/fragment_bind_mini_program_desc_0", R.layout.fragment_bind_mini_program_desc);
      layoutIds.put("layout/fragment_bind_role_0", R.layout.fragment_bind_role);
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
      layoutIds.put("layout/fragment_dynamic_list_0", R.layout.fragment_dynamic_list);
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
      // The "_v2" here is part of the layout name, and only the trailing "_0" comes from the key
      // format. So layout fragment_group_chat_manage_v2 gives key
      // "layout/fragment_group_chat_manage_v2_0".
      layoutIds.put("layout/fragment_group_chat_manage_v2_0", R.layout.fragment_group_chat_manage_v2);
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
      layoutIds.put("layout/fragment_manhua_drama_episode_dialog_0", R.layout.fragment_manhua_drama_episode_dialog);
      layoutIds.put("layout/fragment_manhua_drama_recommend_0", R.layout.fragment_manhua_drama_recommend);
      layoutIds.put("layout/fragment_manhua_drama_theater_0", R.layout.fragment_manhua_drama_theater);
      layoutIds.put("layout/fragment_master_evaluation_dialog_0", R.layout.fragment_master_evaluation_dialog);
      layoutIds.put("layout/fragment_menter_declaration_0", R.layout.fragment_menter_declaration);
      layoutIds.put("layout/fragment_menter_invite_0", R.layout.fragment_menter_invite);
      layoutIds.put("layout/fragment_mentor_relation_0", R.layout.fragment_mentor_relation);
      layoutIds.put("layout/fragment_message_notify_setting_0", R.layout.fragment_message_notify_setting);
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
      layoutIds.put("layout/fragment_share_bottom_dialog_0", R.layout.fragment_share_bottom_dialog);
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
      layoutIds.put("layout/fragment_temp_empty_0", R.layout.fragment_temp_empty);
      layoutIds.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
      layoutIds.put("layout/fragment_user_info_manager_0", R.layout.fragment_user_info_manager);
      layoutIds.put("layout/fragment_verify_new_phone_0", R.layout.fragment_verify_new_phone);
      layoutIds.put("layout/fragment_verify_old_phone_0", R.layout.fragment_verify_old_phone);
      layoutIds.put("layout/fragment_video_upload_error_logic_0", R.layout.fragment_video_upload_error_logic);
      layoutIds.put("layout/fragment_view_edit_photo_0", R.layout.fragment_view_edit_photo);
      layoutIds.put("layout/fragment_vip_center_0", R.layout.fragment_vip_center);
      layoutIds.put("layout/fragment_vote_image_detail_0", R.layout.fragment_vote_image_detail);
      layoutIds.put("layout/fragment_web_0", R.layout.fragment_web);
      layoutIds.put("layout/fragment_welfar_0", R.layout.fragment_welfar);
      layoutIds.put("layout/fragment_who_can_see_0", R.layout.fragment_who_can_see);
      layoutIds.put("layout/fragment_wiki_dynamic_list_0", R.layout.fragment_wiki_dynamic_list);
      layoutIds.put("layout/header_search_dynamic_result_0", R.layout.header_search_dynamic_result);
      layoutIds.put("layout/item_component_banner_0", R.layout.item_component_banner);
      layoutIds.put("layout/item_component_grid_0", R.layout.item_component_grid);
      // The "_1_cell" and "_2_cell" here belong to the layout names and are not indexes. Only the
      // final "_0" is added by the key format. So layout item_component_grid_2_cell gives key
      // "layout/item_component_grid_2_cell_0".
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
      layoutIds.put("layout/item_official_recommend_ranking_0", R.layout.item_official_recommend_ranking);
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
      layoutIds.put("layout/title_bar_0", R.layout.title_bar);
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
      // This is the last of the 278 entries. Adding or removing an entry changes the count that
      // the initial capacity of 278 matches. Up to 384 entries still fit without a resize.
      layoutIds.put("layout/view_square_top_0", R.layout.view_square_top);
    }
  }

  /**
   * This table maps each binding variable id to its name. The ids here run from 0 to 3 with no
   * gaps, and they are put in ascending order.
   */
  public static class BindingVariableNames {
    /**
     * SparseArray keeps its int keys in a sorted array and finds them by binary search, so no
     * Integer boxing is needed as it would be with a HashMap. The capacity of 4 matches the four
     * puts below.
     */
    public static final SparseArray<String> variableNames = new SparseArray<>(4);

    static {
      // Each put here uses a key larger than every key already stored, so SparseArray appends it
      // at the end instead of shifting existing elements. Calling get with an id outside 0 to 3
      // returns null. Id 0 carries the name "_all".
      variableNames.put(0, "_all");
      variableNames.put(1, "clickHandler");
      // "viewModel" (id 2) and "viewmodel" (id 3) differ only in letter case, and each is a
      // separate variable with its own id. A lookup by id never mixes them up. Code that goes from
      // a name back to an id must compare names case-sensitively, or the two will collide.
      variableNames.put(2, "viewModel");
      variableNames.put(3, "viewmodel");
    }
  }
}
