/*
 * Gives typed access to the friend-circle layout: a frame container, a content LinearLayout and
 * the included title bar as a nested binding. The subclass fills these in through the constructor.
 * The static inflate and bind methods all go through ViewDataBinding with
 * R.layout.fragment_friend_circle, falling back to DataBindingUtil's default component.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

/**
 * Binding for fragment_friend_circle.
 */
public abstract class FragmentFriendCircleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDynamic;

  @NonNull
  public final LinearLayout llContentLayout;

  /**
   * This is a nested binding, not a view; its views are reached through its own fields.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  /**
   * The subclass passes 1 as _localFieldCount, because the nested title bar binding is observed.
   */
  public FragmentFriendCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDynamic,
      LinearLayout llContentLayout,
      TitleBarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDynamic = flDynamic;
    this.llContentLayout = llContentLayout;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static FragmentFriendCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendCircleBinding>inflateInternal(inflater, R.layout.fragment_friend_circle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result comes back detached.
    return ViewDataBinding.<FragmentFriendCircleBinding>inflateInternal(inflater, R.layout.fragment_friend_circle, null, false, component);
  }

  public static FragmentFriendCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_friend_circle layout, since the binding class is
    // chosen by that layout id.
    return (FragmentFriendCircleBinding)bind(component, view, R.layout.fragment_friend_circle);
  }
}
