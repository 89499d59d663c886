/*
 * Declares the view references for the badges-manager layout and the static factories that create
 * or attach a binding for it. Every factory ends in ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_badges_manager and casts the result to this type. The non-deprecated overloads
 * only supply DataBindingUtil's default component and delegate. The fields are final, are set once
 * in the constructor, and are read by the fragment code.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

/**
 * 勋章管理
 */
public abstract class FragmentBadgesManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOwnedBadge;

  @NonNull
  public final LinearLayout llWearingBadge;

  @NonNull
  public final RecyclerView rvBadgesOwned;

  @NonNull
  public final RecyclerView rvBadgesWearing;

  /**
   * The binding of the included title bar, not a plain view; its views are reached through it.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  /**
   * Takes the views already looked up by a concrete subclass; _localFieldCount tells the base
   * class how many observable fields to track.
   */
  public FragmentBadgesManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOwnedBadge, LinearLayout llWearingBadge, RecyclerView rvBadgesOwned,
      RecyclerView rvBadgesWearing, TitleBarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOwnedBadge = llOwnedBadge;
    this.llWearingBadge = llWearingBadge;
    this.rvBadgesOwned = rvBadgesOwned;
    this.rvBadgesWearing = rvBadgesWearing;
    this.titleLayout = titleLayout;
  }

  /**
   * The view must be the root of an inflated fragment_badges_manager layout for the cast to
   * succeed.
   */
  public static FragmentBadgesManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBadgesManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBadgesManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBadgesManagerBinding)bind(component, view, R.layout.fragment_badges_manager);
  }

  @Deprecated
  @NonNull
  public static FragmentBadgesManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBadgesManagerBinding)inflateInternal(inflater, R.layout.fragment_badges_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBadgesManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBadgesManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the result unattached.
    return (FragmentBadgesManagerBinding)inflateInternal(inflater, R.layout.fragment_badges_manager, null, false, component);
  }
}
