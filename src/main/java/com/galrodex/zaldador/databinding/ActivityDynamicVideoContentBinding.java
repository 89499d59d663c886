/*
 * Holds a typed, non-null reference to each view of the activity_dynamic_video_content layout,
 * plus one bindable click-handler variable, and supplies the static entry points that inflate or
 * attach that layout. Callers get an instance through inflate or bind. Both pass
 * R.layout.activity_dynamic_video_content to ViewDataBinding, which returns the concrete subclass
 * that fills the fields. The view fields are final and set once in the constructor, so they stay
 * fixed for the life of a binding. The click handler is the only mutable state: the getter here
 * reads it, and the subclass does the setting so it can schedule a rebind.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldador.utilslib.weight.textView.ShimmerTextView;
import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment;
import com.galrodex.zaldador.widget.TopicStaticListLayout;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityDynamicVideoContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final FrameLayout flCommentLayout;

  @NonNull
  public final FrameLayout flNicknameBadge;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivLogVip;

  @NonNull
  public final ShapeableImageView ivOfficialCert;

  @NonNull
  public final ImageView ivRichAt;

  @NonNull
  public final ImageView ivRichEmoji;

  @NonNull
  public final ImageView ivRichPic;

  @NonNull
  public final TopicStaticListLayout layoutTopic;

  @NonNull
  public final LinearLayout llBottomContent;

  @NonNull
  public final LinearLayout llDynamicContent;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitleContent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlWebHideElements;

  @NonNull
  public final RelativeLayout rvAddCommentLayout;

  @NonNull
  public final RecyclerView rvLikes;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView tvCombatPower;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentPermission;

  @NonNull
  public final TextView tvCommentSort;

  @NonNull
  public final TextView tvDynamicContent;

  @NonNull
  public final MediumTv tvLikeCount;

  @NonNull
  public final ShimmerTextView tvNickname;

  @NonNull
  public final MediumTv tvTopCommentCount;

  @NonNull
  public final TextView tvTopCommentSort;

  @NonNull
  public final View viewCommentDi;

  @NonNull
  public final View viewLikeDi;

  /**
   * Bindable variable for this layout. It stays null until setClickHandler is called, and the
   * subclass skips every click while it is null.
   */
  @Bindable
  protected DynamicVideoContentFragment.ClickHandler mClickHandler;

  /**
   * Stores each view the subclass has already located into its field. _localFieldCount tells the
   * base class how many observable fields it must track. The parameter order must match the order
   * in which the subclass passes its casts, or views land in the wrong fields.
   */
  public ActivityDynamicVideoContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAvatar, FrameLayout flComment,
      FrameLayout flCommentLayout, FrameLayout flNicknameBadge, ImageView ivCrown,
      ImageView ivLogVip, ShapeableImageView ivOfficialCert, ImageView ivRichAt,
      ImageView ivRichEmoji, ImageView ivRichPic, TopicStaticListLayout layoutTopic,
      LinearLayout llBottomContent, LinearLayout llDynamicContent, LinearLayout llName,
      LinearLayout llTitle, LinearLayout llTitleContent, RelativeLayout rlContent,
      RelativeLayout rlWebHideElements, RelativeLayout rvAddCommentLayout, RecyclerView rvLikes,
      NestedScrollView scroll, ShapeableImageView sivAvatar, TextView tvAddComment,
      TextView tvCombatPower, TextView tvCommentCount, TextView tvCommentPermission,
      TextView tvCommentSort, TextView tvDynamicContent, MediumTv tvLikeCount,
      ShimmerTextView tvNickname, MediumTv tvTopCommentCount, TextView tvTopCommentSort,
      View viewCommentDi, View viewLikeDi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAvatar = clAvatar;
    this.flComment = flComment;
    this.flCommentLayout = flCommentLayout;
    this.flNicknameBadge = flNicknameBadge;
    this.ivCrown = ivCrown;
    this.ivLogVip = ivLogVip;
    this.ivOfficialCert = ivOfficialCert;
    this.ivRichAt = ivRichAt;
    this.ivRichEmoji = ivRichEmoji;
    this.ivRichPic = ivRichPic;
    this.layoutTopic = layoutTopic;
    this.llBottomContent = llBottomContent;
    this.llDynamicContent = llDynamicContent;
    this.llName = llName;
    this.llTitle = llTitle;
    this.llTitleContent = llTitleContent;
    this.rlContent = rlContent;
    this.rlWebHideElements = rlWebHideElements;
    this.rvAddCommentLayout = rvAddCommentLayout;
    this.rvLikes = rvLikes;
    this.scroll = scroll;
    this.sivAvatar = sivAvatar;
    this.tvAddComment = tvAddComment;
    this.tvCombatPower = tvCombatPower;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentPermission = tvCommentPermission;
    this.tvCommentSort = tvCommentSort;
    this.tvDynamicContent = tvDynamicContent;
    this.tvLikeCount = tvLikeCount;
    this.tvNickname = tvNickname;
    this.tvTopCommentCount = tvTopCommentCount;
    this.tvTopCommentSort = tvTopCommentSort;
    this.viewCommentDi = viewCommentDi;
    this.viewLikeDi = viewLikeDi;
  }

  /**
   * Returns the handler as last stored by setClickHandler, or null if none has been set.
   */
  @Nullable
  public DynamicVideoContentFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Abstract so the implementation can store the handler, mark it dirty and request a rebind in
   * one step.
   */
  public abstract void setClickHandler(@Nullable DynamicVideoContentFragment.ClickHandler p0);

  @NonNull
  public static ActivityDynamicVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDynamicVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated tree is returned unattached and the caller must add
    // binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding. When attachToRoot is true the
    // new view is added to root.
    return ViewDataBinding.<ActivityDynamicVideoContentBinding>inflateInternal(inflater, R.layout.activity_dynamic_video_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so layout params from a parent are not applied
    // here.
    return ViewDataBinding.<ActivityDynamicVideoContentBinding>inflateInternal(inflater, R.layout.activity_dynamic_video_content, null, false, component);
  }

  public static ActivityDynamicVideoContentBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicVideoContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of activity_dynamic_video_content, because the base
    // bind picks the binding class by layout id.
    return (ActivityDynamicVideoContentBinding)bind(component, view, R.layout.activity_dynamic_video_content);
  }
}
