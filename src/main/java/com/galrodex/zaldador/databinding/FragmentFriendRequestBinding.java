/*
 * Gives typed access to the friend-request layout: a back icon, a request list and a refresh
 * container. The subclass passes the views in through the constructor. The inflate and bind
 * factories go through ViewDataBinding with R.layout.fragment_friend_request, using
 * DataBindingUtil's default component unless one is given.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_friend_request.
 */
public abstract class FragmentFriendRequestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final RecyclerView rvRequest;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * The subclass passes 0 as _localFieldCount, since nothing in this layout is observed.
   */
  public FragmentFriendRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitleBack,
      RecyclerView rvRequest,
      SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
    this.rvRequest = rvRequest;
    this.srl = srl;
  }

  @NonNull
  public static FragmentFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the view to that
    // root.
    return ViewDataBinding.<FragmentFriendRequestBinding>inflateInternal(inflater, R.layout.fragment_friend_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<FragmentFriendRequestBinding>inflateInternal(inflater, R.layout.fragment_friend_request, null, false, component);
  }

  public static FragmentFriendRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_friend_request layout, since the binding class is
    // chosen by that layout id.
    return (FragmentFriendRequestBinding)bind(component, view, R.layout.fragment_friend_request);
  }
}
