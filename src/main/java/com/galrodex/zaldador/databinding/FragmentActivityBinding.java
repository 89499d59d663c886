/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout of the fragment_activity layout
 * and provides the static factories that create the binding. The inflate and bind overloads
 * without a component argument fill in DataBindingUtil's default component. They then delegate to
 * the deprecated overloads that take one, which inflate or bind R.layout.fragment_activity through
 * the ViewDataBinding base.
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

public abstract class FragmentActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlvActivity;

  @NonNull
  public final SmartRefreshLayout srlActivity;

  /**
   * Both views are supplied by the mapping subclass, which passes srlActivity from the root slot
   * of the layout.
   */
  public FragmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlvActivity, SmartRefreshLayout srlActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvActivity = rlvActivity;
    this.srlActivity = srlActivity;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached: with no parent the root's layout params are not resolved, so the caller
    // has to add the view itself.
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the future parent as root lets its layout params apply even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, root, attachToRoot, bindingComponent);
  }

  public static FragmentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout ID tells the base which binding class to create for the already-inflated view;
    // the cast assumes fragment_activity maps to this type.
    return (FragmentActivityBinding)bind(bindingComponent, view, R.layout.fragment_activity);
  }
}
