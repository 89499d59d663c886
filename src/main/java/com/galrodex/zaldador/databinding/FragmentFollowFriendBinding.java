/*
 * Exposes the views of the fragment_follow_friend layout as final fields, plus a bindable click
 * handler typed as FollowFriendFragment.ClickHandler. Every static inflate and bind overload ends
 * in a ViewDataBinding call keyed to R.layout.fragment_follow_friend, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). FragmentFollowFriendBindingImpl supplies
 * the located views to the constructor and implements setClickHandler, while getClickHandler reads
 * back the field that setter assigns.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.message.friend.FollowFriendFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFollowFriendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFriends;

  @NonNull
  public final LinearLayout rllvLayout;

  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final View titleLayout;

  /**
   * Holds the handler last passed to setClickHandler; it stays null until a setter call or
   * setVariable stores one.
   */
  @Bindable
  public FollowFriendFragment.ClickHandler mClickHandler;

  /**
   * Receives views already located by the caller and only stores them, so each argument must be
   * the view for the field in the same position or later casts and lookups point at the wrong
   * view.
   */
  public FragmentFollowFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFriends, LinearLayout rllvLayout, RecyclerView rvFriend,
      SmartRefreshLayout srl, View titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFriends = llFriends;
    this.rllvLayout = rllvLayout;
    this.rvFriend = rvFriend;
    this.srl = srl;
    this.titleLayout = titleLayout;
  }

  /**
   * FragmentFollowFriendBindingImpl implements this by assigning mClickHandler, which
   * getClickHandler then returns.
   */
  public abstract void setClickHandler(@Nullable FollowFriendFragment.ClickHandler clickHandler);

  @Nullable
  public FollowFriendFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentFollowFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that pass no component get whatever default DataBindingUtil currently holds, and the
    // call continues in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFollowFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_follow_friend under root, attaching it only when attachToRoot is
    // true, and returns the binding for the new view tree.
    return ViewDataBinding.<FragmentFollowFriendBinding>inflateInternal(inflater, R.layout.fragment_follow_friend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFollowFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is not attached anywhere and the caller
    // must add its root view itself.
    return ViewDataBinding.<FragmentFollowFriendBinding>inflateInternal(inflater, R.layout.fragment_follow_friend, null, false, component);
  }

  public static FragmentFollowFriendBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_follow_friend, because that layout id is passed for the
    // lookup and the result is cast to this type.
    return (FragmentFollowFriendBinding)bind(component, view, R.layout.fragment_follow_friend);
  }
}
