/*
 * Declares typed handles for the friendship container layout (top bar, close button, content
 * column, tab strip and ViewPager2 pager) plus the static ways to create or attach a binding.
 * Every bind and inflate overload ends in one of two ViewDataBinding calls keyed by
 * R.layout.fragment_friendship_container. Overloads without a component argument substitute
 * DataBindingUtil's default component. The concrete subclass supplies the view lookup and the
 * rebinding logic.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrodex.zaldador.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentFriendshipContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTopBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp2Content;

  /**
   * _localFieldCount is how many observable fields the subclass watches; views arrive already
   * resolved and are stored once in final fields, in alphabetical name order that the subclass's
   * super call must match.
   */
  public FragmentFriendshipContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTopBar, ImageView ivClose, LinearLayout llContentLayout, TabLayout tabLayout,
      ViewPager2 vp2Content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTopBar = flTopBar;
    this.ivClose = ivClose;
    this.llContentLayout = llContentLayout;
    this.tabLayout = tabLayout;
    this.vp2Content = vp2Content;
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static FragmentFriendshipContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFriendshipContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendshipContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class is built, so the cast holds only when view came
    // from fragment_friendship_container.
    return (FragmentFriendshipContainerBinding)bind(component, view, R.layout.fragment_friendship_container);
  }

  @NonNull
  @Deprecated
  public static FragmentFriendshipContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root, if given, only
    // supplies layout params.
    return ViewDataBinding.<FragmentFriendshipContainerBinding>inflateInternal(inflater, R.layout.fragment_friendship_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendshipContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendshipContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned tree is detached; the caller adds getRoot() to
    // a parent itself.
    return ViewDataBinding.<FragmentFriendshipContainerBinding>inflateInternal(inflater, R.layout.fragment_friendship_container, null, false, component);
  }
}
