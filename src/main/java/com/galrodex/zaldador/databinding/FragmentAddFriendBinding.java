/*
 * Exposes the two ImageViews and the RecyclerView of the fragment_add_friend layout as final
 * fields, assigned once in the constructor, and provides static factories for the binding. The
 * inflate and bind overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads. Those overloads inflate or bind R.layout.fragment_add_friend
 * through ViewDataBinding.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

public abstract class FragmentAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * _localFieldCount sets how many observable fields the base class tracks for the subclass; the
   * views arrive already cast.
   */
  public FragmentAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScan, ImageView ivTitleBack, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScan = ivScan;
    this.ivTitleBack = ivTitleBack;
    this.rvContent = rvContent;
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the returned view is detached and its root layout params are not resolved.
    return ViewDataBinding.<FragmentAddFriendBinding>inflateInternal(inflater, R.layout.fragment_add_friend, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Supplying root resolves the root's layout params against it; attachToRoot decides whether
    // the view is also added to it.
    return ViewDataBinding.<FragmentAddFriendBinding>inflateInternal(inflater, R.layout.fragment_add_friend, root, attachToRoot, bindingComponent);
  }

  public static FragmentAddFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddFriendBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // For an already-inflated view, the layout ID tells the base which binding class to create,
    // and the cast assumes fragment_add_friend maps to this type.
    return (FragmentAddFriendBinding)bind(bindingComponent, view, R.layout.fragment_add_friend);
  }
}
