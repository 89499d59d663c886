/*
 * Exposes thirteen views of view_square_list_head as typed final fields. Static factories inflate
 * that layout or wrap a view already inflated from it. The inflate overloads lead to
 * ViewDataBinding.inflateInternal and the bind overloads lead to ViewDataBinding.bind, both with
 * R.layout.view_square_list_head, and the short versions fill in the default component from
 * DataBindingUtil. Each field is set once in the constructor and never changes afterwards.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.DkBannerViewPager;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ViewSquareListHeadBinding extends ViewDataBinding {
  @NonNull
  public final DkBannerViewPager behindBanner;

  @NonNull
  public final ConstraintLayout clTodayRecommend;

  @NonNull
  public final FrameLayout flParticipant;

  @NonNull
  public final FrameLayout flTodayRecommend;

  /**
   * This is the layout's root view, so it is the same object the binding returns as its root.
   */
  @NonNull
  public final LinearLayout llDynamicHeader;

  @NonNull
  public final LinearLayout llJoiningLayout;

  @NonNull
  public final RecyclerView rvRecommendTopic;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for sortPlaceholder1.
   */
  @NonNull
  public final View sortPlaceholder;

  @NonNull
  public final View sortPlaceholder1;

  @NonNull
  public final TextView tvGoJoin;

  @NonNull
  public final TextView tvJoinDesc;

  /**
   * Typed as MediumTv rather than TextView, as is tvTopicTitle, so code using these two fields
   * sees the MediumTv type.
   */
  @NonNull
  public final MediumTv tvTitle;

  @NonNull
  public final MediumTv tvTopicTitle;

  /**
   * The parameter order is alphabetical by field name and must match the argument order of the
   * subclass's super call, because each argument is assigned positionally to the field of the same
   * name. For example, swapping the two MediumTv parameters would swap the views assigned to
   * tvTitle and tvTopicTitle without any type error.
   */
  public ViewSquareListHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DkBannerViewPager behindBanner, ConstraintLayout clTodayRecommend, FrameLayout flParticipant,
      FrameLayout flTodayRecommend, LinearLayout llDynamicHeader, LinearLayout llJoiningLayout,
      RecyclerView rvRecommendTopic, View sortPlaceholder, View sortPlaceholder1,
      TextView tvGoJoin, TextView tvJoinDesc, MediumTv tvTitle, MediumTv tvTopicTitle) {
    // The super call must come first, so the component, root and local field count reach
    // ViewDataBinding before the thirteen fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.behindBanner = behindBanner;
    this.clTodayRecommend = clTodayRecommend;
    this.flParticipant = flParticipant;
    this.flTodayRecommend = flTodayRecommend;
    this.llDynamicHeader = llDynamicHeader;
    this.llJoiningLayout = llJoiningLayout;
    this.rvRecommendTopic = rvRecommendTopic;
    this.sortPlaceholder = sortPlaceholder;
    this.sortPlaceholder1 = sortPlaceholder1;
    this.tvGoJoin = tvGoJoin;
    this.tvJoinDesc = tvJoinDesc;
    this.tvTitle = tvTitle;
    this.tvTopicTitle = tvTopicTitle;
  }

  @NonNull
  public static ViewSquareListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and defers to the overload that inflates with no parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSquareListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in only the default component, leaving parent and attachToParent as the caller gave
    // them.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSquareListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewSquareListHeadBinding>inflateInternal(inflater, R.layout.view_square_list_head, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewSquareListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToParent false, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<ViewSquareListHeadBinding>inflateInternal(inflater, R.layout.view_square_list_head, null, false, component);
  }

  public static ViewSquareListHeadBinding bind(@NonNull View view) {
    // Binds to an existing view from view_square_list_head; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSquareListHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind call for this layout id to this type before returning it.
    return (ViewSquareListHeadBinding)bind(component, view, R.layout.view_square_list_head);
  }
}
