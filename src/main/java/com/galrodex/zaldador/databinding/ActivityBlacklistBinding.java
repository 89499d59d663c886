/*
 * Exposes the blacklist layout's RecyclerView, its SmartRefreshLayout and the included title bar's
 * binding as public final fields, with static inflate and bind entry points. Overloads without a
 * component use DataBindingUtil's default component and forward to versions that pass
 * R.layout.activity_blacklist to ViewDataBinding.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_blacklist.
 */
public abstract class ActivityBlacklistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBlacklist;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * This is a nested binding rather than a view, so the title bar's own views are reached through
   * it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * The fields are assigned once here from views the implementing subclass extracts from the tree.
   */
  public ActivityBlacklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBlacklist,
      SmartRefreshLayout srl,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBlacklist = rvBlacklist;
    this.srl = srl;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlacklistBinding>inflateInternal(inflater, R.layout.activity_blacklist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false mean the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ActivityBlacklistBinding>inflateInternal(inflater, R.layout.activity_blacklist, null, false, component);
  }

  public static ActivityBlacklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlacklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_blacklist.
    return (ActivityBlacklistBinding)bind(component, view, R.layout.activity_blacklist);
  }
}
