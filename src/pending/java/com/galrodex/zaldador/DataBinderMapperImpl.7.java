package com.galrodex.zaldador;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an outside layout id to an internal id from 1 to 278. The capacity matches the highest
   * internal id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(278);

  // Internal layout ids 251..278 (the sixth block of 50)
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      case 251:
        // The tag must name this exact layout with the "_0" suffix. A view inflated from some
        // other layout throws here rather than being bound with the wrong binding class. The
        // literal is the receiver of equals, so a null tag would fail the check instead of
        // throwing a NullPointerException.
        if(!"layout/item_official_recommend_video_welfare_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_official_recommend_video_welfare is invalid. Received: " + tag);
        }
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
      // This is reached only if the lookup table and the case labels disagree on an id in this
      // block.
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a missing key, so 0 means this mapper does not know the
    // layout and null is returned. Internal ids must therefore start at 1.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Binding relies on the root tag to confirm the layout. An untagged view fails here before
      // any block method is chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Ids start at 1, so subtracting 1 before dividing keeps each block at exactly 50 ids: 50
      // gives (49)/50 = 0 and goes to block 0, while 251 gives 250/50 = 5 and goes to
      // internalGetViewDataBinding5. Adding ids past 300 needs a new case here and a new block
      // method.
      switch((localizedLayoutId-1)/50) {
        case 0:
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        case 1:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        case 2:
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        case 3:
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        case 4:
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        case 5:
          // No case exists for block 6 or higher, so such ids fall through to the final return
          // null.
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked. This overload then returns null
    // for every layout id, tagged or not.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated like an unknown tag, and 0 means "no layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An absent key gives 0 instead of unboxing null, which would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the five mappers added below. The list is built fresh on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.galrodex.zaldador.guideview.DataBinderMapperImpl());
    result.add(new com.galrodex.mvvm.DataBinderMapperImpl());
    result.add(new com.eldavel.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a layout tag such as "layout/title_bar_0" to a layout id for getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity matches the 278 entries of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(278);
  }
}
