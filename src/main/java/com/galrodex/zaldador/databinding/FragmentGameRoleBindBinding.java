/*
 * Declares the typed view holder for the fragment_game_role_bind layout: the NestedScrollView,
 * RelativeLayout, VerticalRecyclerView, MediumTv and placeholder View it exposes are all set once
 * in the constructor. Static bind overloads wrap an inflated view and inflate overloads create
 * one. The forms without a component pass DataBindingUtil's default component on to the deprecated
 * forms that take one.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentGameRoleBindBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlBindGameRole;

  @NonNull
  public final VerticalRecyclerView rlvGameRoleInfo;

  @NonNull
  public final MediumTv tvBindRoleDes;

  /**
   * Typed only as View, so callers get the base View API for this placeholder.
   */
  @NonNull
  public final View vTopPlaceholder;

  /**
   * Assigns each view exactly as given, in parameter order, and passes _localFieldCount to
   * ViewDataBinding.
   */
  public FragmentGameRoleBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nestedScrollView, RelativeLayout rlBindGameRole,
      VerticalRecyclerView rlvGameRoleInfo, MediumTv tvBindRoleDes, View vTopPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedScrollView = nestedScrollView;
    this.rlBindGameRole = rlBindGameRole;
    this.rlvGameRoleInfo = rlvGameRoleInfo;
    this.tvBindRoleDes = tvBindRoleDes;
    this.vTopPlaceholder = vTopPlaceholder;
  }

  public static FragmentGameRoleBindBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_game_role_bind layout for the cast in the
    // two-argument form to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameRoleBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameRoleBindBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the cast narrows it to
    // this type.
    return (FragmentGameRoleBindBinding)bind(component, view, R.layout.fragment_game_role_bind);
  }

  @Deprecated
  @NonNull
  public static FragmentGameRoleBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, following LayoutInflater.
    return (FragmentGameRoleBindBinding)ViewDataBinding.<FragmentGameRoleBindBinding>inflateInternal(inflater, R.layout.fragment_game_role_bind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameRoleBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameRoleBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is returned detached, with no parent to supply layout params.
    return (FragmentGameRoleBindBinding)ViewDataBinding.<FragmentGameRoleBindBinding>inflateInternal(inflater, R.layout.fragment_game_role_bind, null, false, component);
  }
}
