/*
 * Holds the views of the fragment_share_friend_list layout as final, non-null fields, including a
 * SmartRefreshLayout and the binding of an included title bar, and provides static factories that
 * bind an existing view or inflate the layout. The short factories add DataBindingUtil's default
 * component and forward to deprecated overloads. Those pass R.layout.fragment_share_friend_list to
 * ViewDataBinding and cast the result to this type.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentShareFriendListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFriends;

  /**
   * The implementing subclass supplies slot 0, the layout's root, here, so this field is the root
   * view itself.
   */
  @NonNull
  public final LinearLayout rllvLayout;

  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Nested binding for the included title bar rather than a view; its views are reached through
   * its own fields.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Stores the arguments as given; _localFieldCount tells ViewDataBinding how many observed fields
   * the subclass uses.
   */
  public FragmentShareFriendListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llFriends, LinearLayout rllvLayout,
      RecyclerView rvFriend, SmartRefreshLayout srl, TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFriends = llFriends;
    this.rllvLayout = rllvLayout;
    this.rvFriend = rvFriend;
    this.srl = srl;
    this.titleBar = titleBar;
  }

  /**
   * Binds a view already inflated from this layout, using the current default component.
   */
  public static FragmentShareFriendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareFriendListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentShareFriendListBinding)bind(component, view, R.layout.fragment_share_friend_list);
  }

  /**
   * Every inflate path ends here; root gives layout parameters, and receives the tree only when
   * attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static FragmentShareFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentShareFriendListBinding)inflateInternal(inflater, R.layout.fragment_share_friend_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as passing a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentShareFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentShareFriendListBinding)inflateInternal(inflater, R.layout.fragment_share_friend_list, null, false, component);
  }
}
