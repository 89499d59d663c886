/*
 * Declares the view fields for the fragment_group_member_last_dy layout and the static ways to get
 * an instance. It can inflate the layout or wrap a view that was already inflated. Inflate
 * overloads without a component use the default DataBindingComponent and all end in
 * inflateInternal. The bind overloads end in ViewDataBinding.bind and cast the result to this
 * type. Fields are final and set once, by a subclass constructor that supplies views it has
 * already looked up.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGroupMemberLastDyBinding extends ViewDataBinding {

  @NonNull
  public final com.galrodex.zaldador.widget.DkBannerViewPager dvpLastDy;

  @NonNull
  public final android.widget.FrameLayout flMemberAvatar;

  @NonNull
  public final android.widget.LinearLayout llMemberAvatarLayout;

  @NonNull
  public final android.widget.LinearLayout llOpenOrClose;

  @NonNull
  public final android.widget.LinearLayout llRootView;

  @NonNull
  public final android.widget.TextView tvMemberCount;

  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvOpenOrClose;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields. The view
   * arguments are positional, so a subclass must pass them in exactly this order.
   */
  public FragmentGroupMemberLastDyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.galrodex.zaldador.widget.DkBannerViewPager dvpLastDy,
      android.widget.FrameLayout flMemberAvatar, android.widget.LinearLayout llMemberAvatarLayout,
      android.widget.LinearLayout llOpenOrClose, android.widget.LinearLayout llRootView,
      android.widget.TextView tvMemberCount, com.galrodex.zaldador.widget.textView.MediumTv tvOpenOrClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dvpLastDy = dvpLastDy;
    this.flMemberAvatar = flMemberAvatar;
    this.llMemberAvatarLayout = llMemberAvatarLayout;
    this.llOpenOrClose = llOpenOrClose;
    this.llRootView = llRootView;
    this.tvMemberCount = tvMemberCount;
    this.tvOpenOrClose = tvOpenOrClose;
  }

  @NonNull
  public static FragmentGroupMemberLastDyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot keep their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGroupMemberLastDyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupMemberLastDyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout params are applied during inflation.
    return ViewDataBinding.<FragmentGroupMemberLastDyBinding>inflateInternal(inflater, com.galrodex.zaldador.R.layout.fragment_group_member_last_dy, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGroupMemberLastDyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged; the layout id fixes which layout is
    // inflated.
    return ViewDataBinding.<FragmentGroupMemberLastDyBinding>inflateInternal(inflater, com.galrodex.zaldador.R.layout.fragment_group_member_last_dy, root, attachToRoot, component);
  }

  public static FragmentGroupMemberLastDyBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component, without inflating anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupMemberLastDyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the result can be cast to this type; view is expected to be the
    // root of fragment_group_member_last_dy.
    return (FragmentGroupMemberLastDyBinding)bind(component, view, com.galrodex.zaldador.R.layout.fragment_group_member_last_dy);
  }
}
