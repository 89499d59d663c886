/*
 * Declares the typed holder for the fragment_game_role_bind_manager layout: a footer View, a
 * RecyclerView, a TextView and titleBar, which is a nested TitleBarBinding and not a view. Static
 * bind overloads wrap an inflated view and inflate overloads create one. The forms without a
 * component forward DataBindingUtil's default component to the deprecated forms.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

public abstract class FragmentGameRoleBindManagerBinding extends ViewDataBinding {
  @NonNull
  public final View layoutGameRoleBindManagerFooter;

  @NonNull
  public final RecyclerView rlvGameRoleInfo;

  /**
   * A binding object for an included layout; its own views are reached through it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvMobile;

  /**
   * Stores each argument exactly as given; _localFieldCount goes to ViewDataBinding.
   */
  public FragmentGameRoleBindManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View layoutGameRoleBindManagerFooter, RecyclerView rlvGameRoleInfo,
      TitleBarBinding titleBar, TextView tvMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGameRoleBindManagerFooter = layoutGameRoleBindManagerFooter;
    this.rlvGameRoleInfo = rlvGameRoleInfo;
    this.titleBar = titleBar;
    this.tvMobile = tvMobile;
  }

  public static FragmentGameRoleBindManagerBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_game_role_bind_manager layout for the cast in the
    // two-argument form to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameRoleBindManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameRoleBindManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the cast narrows it to
    // this type.
    return (FragmentGameRoleBindManagerBinding)bind(component, view, R.layout.fragment_game_role_bind_manager);
  }

  @Deprecated
  @NonNull
  public static FragmentGameRoleBindManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentGameRoleBindManagerBinding)ViewDataBinding.<FragmentGameRoleBindManagerBinding>inflateInternal(inflater, R.layout.fragment_game_role_bind_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameRoleBindManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameRoleBindManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is returned detached, with no parent supplying layout params.
    return (FragmentGameRoleBindManagerBinding)ViewDataBinding.<FragmentGameRoleBindManagerBinding>inflateInternal(inflater, R.layout.fragment_game_role_bind_manager, null, false, component);
  }
}
