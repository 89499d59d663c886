/*
 * Gives typed access to the fragment_collect_option_member layout: a search field, two
 * RecyclerViews and the binding of an included title bar. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_collect_option_member. Overloads with no component use DataBindingUtil's
 * default one. titleBar holds a whole nested TitleBarBinding, not a View, so title bar views are
 * reached through it.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.ClearEditText;

public abstract class FragmentCollectOptionMemberBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText cetSearch;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * A nested binding for the included layout. Its own views are fields of TitleBarBinding.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * FragmentCollectOptionMemberBindingImpl passes a localFieldCount of 1, which gives the nested
   * title bar binding one observed slot.
   */
  public FragmentCollectOptionMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText cetSearch, RecyclerView rvMember, RecyclerView rvSearch,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetSearch = cetSearch;
    this.rvMember = rvMember;
    this.rvSearch = rvSearch;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentCollectOptionMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with a null parent, so the root stays unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCollectOptionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload to get LayoutParams from a parent without necessarily attaching to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectOptionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding, including the nested title bar binding, is built while the layout is
    // inflated.
    return ViewDataBinding.<FragmentCollectOptionMemberBinding>inflateInternal(inflater, R.layout.fragment_collect_option_member, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCollectOptionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentCollectOptionMemberBinding>inflateInternal(inflater, R.layout.fragment_collect_option_member, null, false, component);
  }

  public static FragmentCollectOptionMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectOptionMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires that view be the root of an inflated fragment_collect_option_member.
    return (FragmentCollectOptionMemberBinding)bind(component, view, R.layout.fragment_collect_option_member);
  }
}
