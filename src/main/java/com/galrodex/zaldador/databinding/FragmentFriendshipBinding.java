/*
 * Gives typed access to the friendship layout: a clearable search field, a search bar container, a
 * cancel label, a refresh container and two vertical lists. The subclass passes the views in
 * through the constructor in parameter order. All static factories reach ViewDataBinding with
 * R.layout.fragment_friendship. They use DataBindingUtil's default component unless a deprecated
 * overload is given one.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.ClearEditText;
import com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_friendship.
 */
public abstract class FragmentFriendshipBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText cetSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout srlFollow;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final VerticalRecyclerView vrvFollow;

  @NonNull
  public final VerticalRecyclerView vrvSearch;

  /**
   * Parameter order is the contract with the subclass. Swapping two views of the same type, such
   * as the two lists, would still compile but bind the wrong view.
   */
  public FragmentFriendshipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText cetSearch,
      LinearLayout llSearch,
      SmartRefreshLayout srlFollow,
      TextView txtCancel,
      VerticalRecyclerView vrvFollow,
      VerticalRecyclerView vrvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetSearch = cetSearch;
    this.llSearch = llSearch;
    this.srlFollow = srlFollow;
    this.txtCancel = txtCancel;
    this.vrvFollow = vrvFollow;
    this.vrvSearch = vrvSearch;
  }

  @NonNull
  public static FragmentFriendshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the view to that
    // root.
    return ViewDataBinding.<FragmentFriendshipBinding>inflateInternal(inflater, R.layout.fragment_friendship, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the caller must attach the returned view.
    return ViewDataBinding.<FragmentFriendshipBinding>inflateInternal(inflater, R.layout.fragment_friendship, null, false, component);
  }

  public static FragmentFriendshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendshipBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_friendship layout, since the binding class is
    // chosen by that layout id.
    return (FragmentFriendshipBinding)bind(component, view, R.layout.fragment_friendship);
  }
}
