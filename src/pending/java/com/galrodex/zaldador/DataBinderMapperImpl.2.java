package com.galrodex.zaldador;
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

/**
 * Maps layout ids to their generated view binding implementations, checking the tag supplied
 * with the view before creating the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding object for one layout, chosen by internalId, after checking that the view's
   * tag names that same layout. The two must agree: an id that matches a case but arrives with a
   * different layout's tag is rejected, not bound to the wrong class. Ids 1 to 50 are handled
   * here, and any other id falls through to a null result. The component and view go unchanged
   * into the binding constructor, so the new binding is attached to exactly the view the caller
   * passed.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case returns or throws, so no case can fall through into the next one. A new case must
    // follow the same pattern, or one id would build or reject another layout's binding.
    switch(internalId) {
      case  1: {
        // The literal is the receiver of equals, so a null tag gives false and leads to the
        // exception below rather than a NullPointerException. The match is exact and
        // case-sensitive, including the "layout/" prefix and the "_0" suffix. A tag with any other
        // suffix, or without the prefix, is treated as invalid for this id.
        if ("layout/activity_about_0".equals(tag)) {
          // A binding is built only after the tag check passes, so a view whose tag does not match
          // never gets a half-built binding.
          return new ActivityAboutBindingImpl(component, view);
        }
        // The received tag is added by string concatenation, so a null tag shows as "null" in the
        // message. The layout name in the message is written out separately from the tag literal
        // above, so renaming a layout means changing both strings.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  2: {
        // Same rule as the first case: the exact tag string for this layout, otherwise an
        // IllegalArgumentException naming the layout and the tag actually received.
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
      // From here on, ids keep rising in the alphabetical order of the layout names. An id alone
      // says nothing about the layout, so each case must keep its own id, tag literal, binding
      // class and message in step.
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
      case  14: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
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
      case  29: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // The dialog_ layouts follow the same tag rule as the activity_ layouts. Only the prefix
      // inside the tag string changes.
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
      // The dlg_ layouts are separate names from the dialog_ ones, so their tags start with
      // "layout/dlg_". A tag written with "dialog_" would be rejected here.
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
      // The fragment_ layouts use the same check. The tag for fragment_activity is
      // "layout/fragment_activity_0", which is a different string from any activity_ tag, so the
      // two cannot be confused.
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
      // This is the highest id handled in this method. Any id above 50, as well as zero or a
      // negative id, skips every case.
      case  50: {
        if ("layout/fragment_alert_dialog_0".equals(tag)) {
          return new FragmentAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert_dialog is invalid. Received: " + tag);
      }
    }
    // This is reached only when internalId matches no case. A mismatched tag never gets here,
    // because it has already thrown. Callers must treat null as "no binding for this id" and not
    // as a failed tag check.
    return null;
  }

}
